// Stand-in for Minecraft's RenderPlayer: the renderer that draws players with one shared model.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelPlayer;

public class RenderPlayer {
    private final ModelPlayer model = new ModelPlayer();

    public ModelPlayer func_177087_b() {
        return model;
    }
}
