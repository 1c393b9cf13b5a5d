package com.lw.striphighstyle.launcher.customkeyboard;

/**
 * Keyboard theme: holds the colour the keyboard draws its keys in.
 */
public final class CustomKeyboardView2 {
    /**
     * Static, so every keyboard of this theme shares one colour.
     */
    public static String colorHex;

    public static void setColor(String colorHex) {
        CustomKeyboardView2.colorHex = colorHex;
    }
}
