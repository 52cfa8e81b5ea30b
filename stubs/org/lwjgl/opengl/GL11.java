// Stand-in for the game (LWJGL 2's OpenGL): the renderer; it takes the calls and draws nothing.
package org.lwjgl.opengl;

public class GL11 {
    public static final int GL_POINT_SMOOTH = 0x0B10;
    public static final int GL_POINT_SMOOTH_HINT = 0x0C51;
    public static final int GL_BLEND = 0x0BE2;
    public static final int GL_TEXTURE_2D = 0x0DE1;
    public static final int GL_SRC_ALPHA = 0x0302;
    public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;
    public static final int GL_FASTEST = 0x1101;

    /**
     * No matrix stack is kept, so unbalanced push and pop go unnoticed here, whereas OpenGL flags
     * a stack underflow or overflow.
     */
    public static void glPushMatrix() {
    }

    public static void glPopMatrix() {
    }

    public static void glTranslatef(float x, float y, float z) {
    }

    public static void glScalef(float x, float y, float z) {
    }

    public static void glColor3f(float red, float green, float blue) {
    }

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }

    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glBlendFunc(int sfactor, int dfactor) {
    }

    public static void glHint(int target, int mode) {
    }
}
