package theme;

import android.graphics.Typeface;

/**
 * A view that follows the launcher's theme: colour (bare hex), typeface and labels.
 */
public interface Item {
    /**
     * Takes bare hex, without the '#'.
     */
    void setColor(String colorHex);

    void setTypeface(Typeface typeface);

    void refreshLabels();
}
