// Stand-in for Minecraft's FoodStats: a player's food level, 20 when full.
package net.minecraft.util;

public class FoodStats {
    private int foodLevel = 20;

    public int func_75116_a() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
