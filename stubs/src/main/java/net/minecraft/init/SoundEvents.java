// Stand-in for Minecraft's SoundEvents: the five sounds the mod plays, named by their use here.
package net.minecraft.init;

import net.minecraft.util.SoundEvent;

public class SoundEvents {
    public static final SoundEvent field_187767_eL = new SoundEvent("bash.iron_hit");
    public static final SoundEvent field_187727_dV = new SoundEvent("bash.shield_block");
    public static final SoundEvent field_187635_cQ = new SoundEvent("parry.hit");
    public static final SoundEvent field_187800_eb = new SoundEvent("parry.ring");
    public static final SoundEvent field_187730_dW = new SoundEvent("dash.whoosh");
}
