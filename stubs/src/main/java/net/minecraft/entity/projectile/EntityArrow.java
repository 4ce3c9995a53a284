// Stand-in for Minecraft's EntityArrow: an arrow with its shooter and whether it can be picked up.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class EntityArrow extends Entity {
    public enum PickupStatus {
        DISALLOWED, ALLOWED
    }

    public Entity field_70250_c;
    public PickupStatus field_70251_a = PickupStatus.DISALLOWED;

    public EntityArrow(World world, Entity shooter) {
        super(world, 0.5F, 0.5F);
        this.field_70250_c = shooter;
        func_70107_b(shooter.field_70165_t, shooter.field_70163_u + shooter.func_70047_e() - 0.1, shooter.field_70161_v);
    }
}
