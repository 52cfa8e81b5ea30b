// Stand-in for the game (Minecraft 1.7.10): translation. No language is loaded, so a key is its own
// translation, formatted with the arguments.
package net.minecraft.client.resources;

public class I18n {
    public static String func_135052_a(String key, Object... args) {
        return String.format(key, args);
    }
}
