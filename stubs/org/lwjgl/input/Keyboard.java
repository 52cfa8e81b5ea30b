// Stand-in for the game (LWJGL 2's keyboard): the key codes the mod uses.
package org.lwjgl.input;

public class Keyboard {
    public static final int KEY_X = 0x2D;
}
