// Stand-in for Minecraft's EntityAnimal: a passive mob.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityAnimal extends EntityLiving {
    public EntityAnimal(World world) {
        super(world, 0.9F, 1.4F);
    }
}
