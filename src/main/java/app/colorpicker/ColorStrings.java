package app.colorpicker;

/**
 * The alpha step of the patterns under one more outlined name.
 */
public final class ColorStrings {

    public static StringBuilder appendAlpha(int brightness, int step, StringBuilder builder) {
        return ArcUtil.appendAlpha(brightness, step, builder);
    }
}
