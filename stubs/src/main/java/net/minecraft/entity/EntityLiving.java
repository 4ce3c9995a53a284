// Stand-in for Minecraft's EntityLiving: a mob, whose AI can be switched off.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLiving extends EntityLivingBase {
    private boolean noAI;

    public EntityLiving(World world, float width, float height) {
        super(world, width, height);
    }

    public void func_94061_f(boolean disable) {
        noAI = disable;
    }

    public boolean func_175446_cd() {
        return noAI;
    }
}
