// Stand-in for Minecraft's ItemStack: what a hand holds; EMPTY holds no item.
package net.minecraft.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item func_77973_b() {
        return item;
    }
}
