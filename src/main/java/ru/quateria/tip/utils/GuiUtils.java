/*
 * Draws GUI text, flat rectangles and textured quads in immediate mode through GL11 calls and a
 * shared tessellator. A static initializer caches the client instance and the tessellator in
 * fields that the drawing methods share, and decrypts the single entry of strings, which supplies
 * the color of the shadow rectangle. The text methods end in mc.field_71466_p.func_78276_b, and
 * the scaled variants wrap it in a pushed matrix so their translate and scale do not leak. Both
 * hex-color drawing methods end in the eight-argument renderRect, which restores GL state
 * afterwards.
 */
package ru.quateria.tip.utils;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiUtils {
    static Minecraft mc;
    static Tessellator tessellator;
    /**
     * Filled once in the static block; index 0 is read only by drawRectWithShadow, as its shadow
     * color string.
     */
    private static String[] strings;

    static {
        // Runs before any drawing method can be called, so strings[0] is ready; if decryptDes
        // fails, the slot holds null.
        strings = new String[1];
        strings[0] = decryptDes("", "");
        mc = Minecraft.func_71410_x();
        tessellator = Tessellator.field_78398_a;
    }

    // Decodes a Base64 string and decrypts it with DES, keyed by the first 8 bytes of a digest of the key
    private static String decryptDes(String encoded, String key) {
        try {
            // Arrays.copyOf cuts the digest to 8 bytes because a DES key is 8 bytes long; a
            // failure in the digest, key, cipher or Base64 step lands in the catch and yields
            // null.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void renderText(String text, int x, int y, int color) {
        mc.field_71466_p.func_78276_b(text, x, y, color);
    }

    public static void renderText(String text, int x, int y) {
        // 16777215 equals 0xFFFFFF, so text drawn without a color argument has every RGB channel
        // at full value.
        renderText(text, x, y, 16777215);
    }

    /**
     * The text is drawn at the origin after translating to (x, y), so scaling grows it from its
     * top-left corner; at scale 2 and (10, 10), that corner stays at (10, 10).
     */
    public static void renderTextScaled(String text, int x, int y, float scale) {
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0.0F);
        GL11.glScalef(scale, scale, scale);
        renderText(text, 0, 0);
        GL11.glPopMatrix();
    }

    public static void renderCenteredTextScaled(String text, int x, int y, float scale, int color) {
        // Half the value from func_78256_a is taken with integer division before scaling: 41 gives
        // 20, and at scale 1.5 that is 30.0, so the text starts 30 units left of x.
        double w = mc.field_71466_p.func_78256_a(text) / 2 * scale;
        GL11.glPushMatrix();
        GL11.glTranslatef((float) (x - w), y, 0.0F);
        GL11.glScalef(scale, scale, scale);
        mc.field_71466_p.func_78276_b(text, 0, 0, color);
        GL11.glPopMatrix();
    }

    /**
     * Turns width and height into corner coordinates and the hex string into 0..1 channel floats
     * through Color.decode; "#FF8000" gives red 1.0, green about 0.502 and blue 0.
     */
    public static void renderRect(double x, double y, double width, double height, String hex, float alpha) {
        Color c = Color.decode(hex);
        float red = c.getRed() / 255.0F;
        float green = c.getGreen() / 255.0F;
        float blue = c.getBlue() / 255.0F;
        renderRect(x, y, x + width, y + height, red, green, blue, alpha);
    }

    public static void renderRect(double x1, double y1, double x2, double y2, float red, float green, float blue, float alpha) {
        GL11.glPushMatrix();
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(red, green, blue, alpha);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        // The four corners are added in the order (x1,y2), (x2,y2), (x2,y1), (x1,y1), between
        // func_78382_b and func_78381_a.
        tessellator.func_78382_b();
        tessellator.func_78377_a(x1, y2, 0.0D);
        tessellator.func_78377_a(x2, y2, 0.0D);
        tessellator.func_78377_a(x2, y1, 0.0D);
        tessellator.func_78377_a(x1, y1, 0.0D);
        tessellator.func_78381_a();
        // Texturing is turned back on, blending off, and the color reset to opaque white, so later
        // text and image draws are not tinted by this rectangle's color.
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        GL11.glPopMatrix();
    }

    public static void drawRectWithShadow(double x, double y, double width, double height, String hex, float alpha) {
        // The shadow uses the width-and-height overload, so it reaches one unit past the rectangle
        // on every side: (10,10,50,20) gets a shadow from (9,9) to (61,31) at alpha 0.2, drawn
        // first so the main rectangle covers its middle.
        renderRect(x - 1.0D, y - 1.0D, width + 2.0D, height + 2.0D, strings[0], 0.2F);
        renderRect(x, y, width, height, hex, alpha);
    }

    public static void drawImage(double x, double y, ResourceLocation locationIn, double width, double height) {
        // The client is looked up again here instead of using mc, and the color is set to white
        // first so a leftover glColor does not tint the image.
        Minecraft client = Minecraft.func_71410_x();
        GL11.glColor3f(1.0F, 1.0F, 1.0F);
        client
                .field_71446_o.func_110577_a(locationIn);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glEnable(GL11.GL_POINT_SMOOTH);
        GL11.glHint(GL11.GL_POINT_SMOOTH_HINT, GL11.GL_FASTEST);
        tessellator.func_78382_b();
        // The final two arguments run from 0 to 1 across the four corners, following the same
        // corner order as the positions.
        tessellator.func_78374_a(x, y + height, 0, 0, 1);
        tessellator.func_78374_a(x + width, y + height, 0, 1, 1);
        tessellator.func_78374_a(x + width, y, 0, 1, 0);
        tessellator.func_78374_a(x, y, 0, 0, 0);
        tessellator.func_78381_a();
        // Blending and point smoothing are switched off again, but the color and texture state set
        // here are left in place.
        GL11.glDisable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_POINT_SMOOTH);

    }
}
