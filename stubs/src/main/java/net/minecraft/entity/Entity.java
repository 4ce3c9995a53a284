// Stand-in for Minecraft's Entity: position, motion, rotation, size and tags; it moves by its motion each tick, and the motion then decays.
package net.minecraft.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.util.DamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class Entity {
    private static int nextEntityId = 0;

    private final int entityId = nextEntityId++;
    private final UUID uniqueId = UUID.randomUUID();
    private boolean sprinting;
    private final Set<String> tags = new HashSet<>();

    public double field_70165_t, field_70163_u, field_70161_v;
    public double field_70159_w, field_70181_x, field_70179_y;
    public float field_70177_z, field_70125_A, field_70126_B, field_70127_C;
    public World field_70170_p;
    public boolean field_70128_L;
    public boolean field_70133_I;
    public float width;
    public float field_70131_O;

    public Entity(World world, float width, float height) {
        this.field_70170_p = world;
        this.width = width;
        this.field_70131_O = height;
    }

    public boolean func_70089_S() {
        return !field_70128_L;
    }

    public double func_70068_e(Entity other) {
        double dx = field_70165_t - other.field_70165_t;
        double dy = field_70163_u - other.field_70163_u;
        double dz = field_70161_v - other.field_70161_v;
        return dx * dx + dy * dy + dz * dz;
    }

    public AxisAlignedBB func_174813_aQ() {
        double half = width / 2.0;
        return new AxisAlignedBB(field_70165_t - half, field_70163_u, field_70161_v - half,
                field_70165_t + half, field_70163_u + field_70131_O, field_70161_v + half);
    }

    public UUID func_110124_au() {
        return uniqueId;
    }

    public BlockPos func_180425_c() {
        return new BlockPos(field_70165_t, field_70163_u, field_70161_v);
    }

    public float func_70047_e() {
        return field_70131_O * 0.85F;
    }

    public Vec3d func_70040_Z() {
        double yaw = Math.toRadians(field_70177_z);
        double pitch = Math.toRadians(field_70125_A);
        return new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public int func_145782_y() {
        return entityId;
    }

    public boolean func_184211_a(String tag) {
        // Tags have no cap here; Minecraft's entity refuses a new tag once it already holds 1024.
        return tags.add(tag);
    }

    public boolean func_184197_b(String tag) {
        return tags.remove(tag);
    }

    public boolean func_70097_a(DamageSource source, float amount) {
        return false;
    }

    public void func_70107_b(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
    }

    public void func_70016_h(double x, double y, double z) {
        field_70159_w = x;
        field_70181_x = y;
        field_70179_y = z;
    }

    public void func_70031_b(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean func_70051_ag() {
        return sprinting;
    }

    /**
     * The host's movement: one step of the motion, which then decays.
     */
    public void move() {
        // No gravity or block collision here, unlike Minecraft's movement; a motion of 1.0 moves
        // 1.0, then 0.6, then 0.36 over three ticks.
        func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
        field_70159_w *= 0.6;
        field_70181_x *= 0.6;
        field_70179_y *= 0.6;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "#" + entityId;
    }
}
