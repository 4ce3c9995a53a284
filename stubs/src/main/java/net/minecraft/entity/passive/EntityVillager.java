// Stand-in for Minecraft's EntityVillager: a passive villager.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityVillager extends EntityLiving {
    public EntityVillager(World world) {
        super(world, 0.6F, 1.95F);
    }
}
