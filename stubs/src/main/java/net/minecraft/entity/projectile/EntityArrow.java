// Stand-in for Minecraft's EntityArrow: an arrow with its shooter, whether it can be picked up, and its hit.
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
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

    /**
     * The arrow strikes the target. As in the game, a hit that the target refuses sends the arrow
     * back at a tenth of its speed.
     */
    public void onHit(Entity target, float damage) {
        if (!target.func_70097_a(new DamageSource("arrow", this, field_70250_c), damage)) {
            field_70159_w *= -0.1F;
            field_70181_x *= -0.1F;
            field_70179_y *= -0.1F;
        }
    }
}
