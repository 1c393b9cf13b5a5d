package format;

import java.util.Random;

/**
 * Colour strings for the patterns: an alpha byte as two hex digits.
 */
public final class HexFormat {

    // Two hex digits for percent % opacity, rounded; percent is clamped to 0..100.
    public static String toAlphaHex(int percent) {
        int clamped = Math.max(0, Math.min(100, percent));
        // Example: 50 gives 127.5, rounded to 128, so "80"; 100 gives "FF"; 0 gives "00".
        return String.format("%02X", Math.round(clamped * 255 / 100f));
    }

    /**
     * bound must be positive or nextInt throws; each call makes a new Random.
     */
    public static int randomInt(int bound) {
        return new Random().nextInt(bound);
    }
}
