// Stand-in for Minecraft's ModelRenderer: one part of a model, hidden or shown.
package net.minecraft.client.model;

public class ModelRenderer {
    public boolean field_78807_k = false;
    public boolean field_78806_j = true;
}
