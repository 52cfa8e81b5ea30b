// Stand-in for the game (Minecraft 1.7.10): names a key by its Keyboard constant.
package net.minecraft.client.settings;

import java.lang.reflect.Field;

import org.lwjgl.input.Keyboard;

public class GameSettings {
    public static String func_74298_c(int keyCode) {
        // Only the keys this Keyboard stub declares get a name here. The game's method names every
        // key through LWJGL.
        for (Field field : Keyboard.class.getFields()) {
            try {
                if (field.getName().startsWith("KEY_") && field.getInt(null) == keyCode) {
                    return field.getName().substring(4);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return "Key " + keyCode;
    }
}
