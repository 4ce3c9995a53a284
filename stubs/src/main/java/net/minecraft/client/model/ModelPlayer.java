// Stand-in for Minecraft's ModelPlayer: the player model's head and headwear parts.
package net.minecraft.client.model;

public class ModelPlayer {
    public final ModelRenderer field_78116_c = new ModelRenderer();
    public final ModelRenderer field_178720_f = new ModelRenderer();
}
