// Stand-in for Minecraft's DamageSource: the kind of damage and the entities behind it.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
    /**
     * The game's source also bypasses armour and is marked magic; this one has just its name.
     */
    public static final DamageSource field_76376_m = new DamageSource("magic", null, null);

    public final String damageType;
    private final Entity immediateSource;
    private final Entity trueSource;

    public DamageSource(String damageType, Entity immediateSource, Entity trueSource) {
        this.damageType = damageType;
        this.immediateSource = immediateSource;
        this.trueSource = trueSource;
    }

    public static DamageSource func_76358_a(EntityLivingBase mob) {
        return new DamageSource("mob", mob, mob);
    }

    public static DamageSource func_76365_a(EntityPlayer player) {
        return new DamageSource("player", player, player);
    }

    public Entity func_76364_f() {
        return immediateSource;
    }

    public Entity func_76346_g() {
        return trueSource;
    }
}
