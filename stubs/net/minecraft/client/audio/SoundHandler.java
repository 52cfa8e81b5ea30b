// Stand-in for the game (Minecraft 1.7.10): the sound device; it takes the sound and plays nothing.
package net.minecraft.client.audio;

public class SoundHandler {
    public void func_147682_a(PositionedSoundRecord sound) {
    }
}
