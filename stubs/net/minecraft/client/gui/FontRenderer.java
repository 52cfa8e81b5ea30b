// Stand-in for the game (Minecraft 1.7.10): the font. A character is 6 pixels wide, a § and the code after it
// take none; drawing is the renderer's and does nothing.
package net.minecraft.client.gui;

public class FontRenderer {
    private static final int CHAR_WIDTH = 6;

    public int func_78256_a(String text) {
        int width = 0;
        for (int i = 0; i < text.length(); ++i) {
            if (text.charAt(i) == '\u00a7') {
                ++i;
            } else {
                width += CHAR_WIDTH;
            }
        }
        return width;
    }

    public void func_78276_b(String text, int x, int y, int color) {
    }
}
