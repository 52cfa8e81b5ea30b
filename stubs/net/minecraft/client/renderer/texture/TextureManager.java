// Stand-in for the game (Minecraft 1.7.10): the renderer's textures; it takes the call and binds nothing.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public void func_110577_a(ResourceLocation location) {
    }
}
