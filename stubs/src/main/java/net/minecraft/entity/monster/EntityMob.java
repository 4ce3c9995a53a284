// Stand-in for Minecraft's EntityMob: a hostile mob, neither animal nor villager.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityMob extends EntityLiving {
    public EntityMob(World world) {
        super(world, 0.6F, 1.95F);
    }
}
