// Stand-in for the game (Minecraft 1.7.10): the running game, made by the host.
package net.minecraft.client;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.Session;

public class Minecraft {
    private static Minecraft theMinecraft;
    public int field_71443_c;
    public int field_71440_d;
    public FontRenderer field_71466_p = new FontRenderer();
    public TextureManager field_71446_o = new TextureManager();
    private final SoundHandler soundHandler = new SoundHandler();
    private final Session session;

    /**
     * This constructor only stores the session and display size, unlike the game's constructor,
     * which sets up much more.
     */
    public Minecraft(Session session, int displayWidth, int displayHeight) {
        this.session = session;
        this.field_71443_c = displayWidth;
        this.field_71440_d = displayHeight;
        theMinecraft = this;
    }

    public static Minecraft func_71410_x() {
        return theMinecraft;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public Session func_110432_I() {
        return session;
    }
}
