// Stand-in for Minecraft's EntityPlayer: a player, with its food stats.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.FoodStats;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    private final FoodStats foodStats = new FoodStats();

    public EntityPlayer(World world) {
        super(world, 0.6F, 1.8F);
    }

    public FoodStats func_71024_bL() {
        return foodStats;
    }

    @Override
    public float func_70047_e() {
        // Fixed here; Minecraft lowers it when sneaking or sleeping.
        return 1.62F;
    }

    public SoundCategory func_184176_by() {
        return SoundCategory.PLAYERS;
    }
}
