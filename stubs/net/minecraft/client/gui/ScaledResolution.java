// Stand-in for the game (Minecraft 1.7.10): the screen in GUI pixels, plain: one GUI pixel a display pixel.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {
    private final int scaledWidth;

    /**
     * The height and the GUI scale setting are ignored here, whereas the game uses both.
     */
    public ScaledResolution(Minecraft mc, int width, int height) {
        this.scaledWidth = width;
    }

    public int func_78326_a() {
        return scaledWidth;
    }
}
