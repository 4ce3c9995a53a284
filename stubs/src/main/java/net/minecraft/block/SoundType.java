// Stand-in for Minecraft's SoundType: a block's step and break sounds.
package net.minecraft.block;

import net.minecraft.util.SoundEvent;

public class SoundType {
    private final SoundEvent stepSound;
    private final SoundEvent breakSound;

    /**
     * Builds both sound names from a material name. Minecraft's constructor instead takes volume,
     * pitch and the sound events themselves.
     */
    public SoundType(String material) {
        stepSound = new SoundEvent("block." + material + ".step");
        breakSound = new SoundEvent("block." + material + ".break");
    }

    public SoundEvent func_185844_d() {
        return stepSound;
    }

    public SoundEvent func_185845_c() {
        return breakSound;
    }
}
