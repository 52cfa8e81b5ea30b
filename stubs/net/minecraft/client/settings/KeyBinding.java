// Stand-in for the game (Minecraft 1.7.10): a key of the game's controls, counting its presses.
package net.minecraft.client.settings;

import java.util.HashMap;
import java.util.Map;

public class KeyBinding {
    private static final Map<Integer, KeyBinding> BY_KEY_CODE = new HashMap<>();
    private final String description;
    private final String category;
    private final int keyCode;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
        this.category = category;
        BY_KEY_CODE.put(keyCode, this);
    }

    public static void func_74507_a(int keyCode) {
        KeyBinding binding = BY_KEY_CODE.get(keyCode);
        if (binding != null) {
            ++binding.pressTime;
        }
    }

    public int func_151463_i() {
        return keyCode;
    }

    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        --pressTime;
        return true;
    }
}
