package icons;

import android.content.Context;

import app.visualizer.HexagonView;
import app.visualizer.RingView;

import items.GridSize;

/**
 * App icons in the launcher's icon style (Launcher.getIconStyle()).
 */
public final class IconFactory {

    // 1 a ring, otherwise a hexagon.
    public static AppIcon createIcon(Context context, GridSize gridSize, int iconStyle) {
        // The iconStyle argument decides, not gridSize.iconStyle.
        return iconStyle == 1 ? new RingView(context, gridSize) : new HexagonView(context, gridSize);
    }
}
