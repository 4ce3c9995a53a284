// Stand-in for Minecraft's World: flat ground up to y 63, set light levels, a clock, its entities; sounds and particles are printed.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public class World {
    private static final int GROUND_Y = 63;

    public boolean field_72995_K;
    public final List<EntityPlayer> field_73010_i = new ArrayList<>();
    public final WorldProvider field_73011_w = new WorldProvider();
    public final List<Entity> entities = new ArrayList<>();
    public Block ground = Blocks.GRASS;
    public int blockLight = 0;
    public int skyLight = 15;
    public long time;

    public void addEntity(Entity entity) {
        entities.add(entity);
        if (entity instanceof EntityPlayer) field_73010_i.add((EntityPlayer) entity);
    }

    /**
     * The game asks the block at pos if it is air; here anything above y 63 is.
     */
    public boolean func_175623_d(BlockPos pos) {
        return pos.func_177956_o() > GROUND_Y;
    }

    public IBlockState func_180495_p(BlockPos pos) {
        return (func_175623_d(pos) ? Blocks.AIR : ground).defaultState;
    }

    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category,
            float volume, float pitch) {
        System.out.println(String.format(Locale.ROOT, "sound %s %s at %.3f %.3f %.3f volume %.3f pitch %.3f",
                sound, category, x, y, z, volume, pitch));
    }

    /**
     * The game's World leaves this empty, only the client world plays it; here it prints, ignoring
     * distanceDelay.
     */
    public void func_184134_a(double x, double y, double z, SoundEvent sound, SoundCategory category, float volume,
            float pitch, boolean distanceDelay) {
        func_184148_a(null, x, y, z, sound, category, volume, pitch);
    }

    public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double xSpeed, double ySpeed,
            double zSpeed, int... parameters) {
        particle(type, x, y, z, 1, parameters);
    }

    protected void particle(EnumParticleTypes type, double x, double y, double z, int count, int... parameters) {
        StringBuilder args = new StringBuilder();
        for (int parameter : parameters) args.append(args.length() == 0 ? " args " : ",").append(parameter);
        System.out.println(String.format(Locale.ROOT, "particle %s at %.3f %.3f %.3f count %d%s", type, x, y, z, count, args));
    }

    public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
        List<Entity> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity != except && entity.func_174813_aQ().intersects(box)) found.add(entity);
        }
        return found;
    }

    public Entity func_73045_a(int id) {
        for (Entity entity : entities) {
            if (entity.func_145782_y() == id) return entity;
        }
        return null;
    }

    /**
     * Both light methods ignore pos here, returning the set levels.
     */
    public int func_175642_b(EnumSkyBlock type, BlockPos pos) {
        return type == EnumSkyBlock.SKY ? skyLight : blockLight;
    }

    public int func_175699_k(BlockPos pos) {
        return Math.max(blockLight, skyLight);
    }

    /**
     * The game judges daytime by dimmed sky light; here ticks 0 to 11999 of each 24000 are day.
     */
    public boolean func_72935_r() {
        return time % 24000L < 12000L;
    }

    public long func_72820_D() {
        return time;
    }

    public EntityPlayer func_72890_a(Entity entity, double range) {
        EntityPlayer closest = null;
        double closestDistance = range * range;
        for (EntityPlayer player : field_73010_i) {
            double distance = player.func_70068_e(entity);
            if (player != entity && distance <= closestDistance) {
                closest = player;
                closestDistance = distance;
            }
        }
        return closest;
    }
}
