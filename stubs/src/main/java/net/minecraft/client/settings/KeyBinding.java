// Stand-in for Minecraft's KeyBinding: a key the host presses and releases.
package net.minecraft.client.settings;

public class KeyBinding {
    private boolean pressed;

    public boolean func_151470_d() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
