// Stand-in for Minecraft's key binding.
package net.minecraft;

import java.util.ArrayList;

public record class_304(String translationKey, int code, String category) {
    static final ArrayList<Integer> PRESSED = new ArrayList<>();

    public boolean method_1436() {
        // Presses are numbers read from stdin by main; each call consumes one queued press.
        return PRESSED.remove((Integer) code);
    }
}
