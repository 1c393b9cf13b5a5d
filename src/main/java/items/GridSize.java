package items;

import android.graphics.Typeface;

/**
 * The settings of one app item: its size, icon and label, colours, touch and placement.
 */
public final class GridSize {
    /**
     * Pixels. AppIcon also takes width as the side of its shape's square.
     */
    public int width;
    public int height;
    public int density;
    public int widthPercent;
    public int heightPercent;
    public int iconWidthPercent;
    public int iconHeightPercent;
    /**
     * Percent of the item's shorter side.
     */
    public int iconSizePercent;
    // Launcher.getIconStyle(): 0 hexagon icon, 1 ring icon.
    public int iconStyle;
    /**
     * Colour strings are hex digits without the leading "#".
     */
    public String textColor;
    public String colorHex;
    public Typeface typeface;
    public boolean labelVisible;
    public boolean clickEnabled;
    public boolean longClickEnabled;
    public int offsetX;
    public int offsetY;
    // RelativeLayout rules added to the item's layout params.
    public int[] rules;
}
