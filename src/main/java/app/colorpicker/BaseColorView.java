package app.colorpicker;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * One background pattern. It draws from the sizes given to its constructor, in colours taken from
 * a preset or built from a six-digit RGB suffix at a brightness (an alpha percent).
 */
public abstract class BaseColorView extends View {

    public BaseColorView(Context context) {
        super(context);
    }

    public abstract int getDefaultBrightness();

    public abstract List<String[]> getPossibleColorList();

    // Rebuilds the colours from the suffix at this brightness and redraws.
    public abstract void setBrightness(int brightness);

    // Called once the pattern has been chosen.
    public abstract void onSelectionCommitted();

    // The RGB of a preset colour: its last six hex digits.
    static String rgbOf(String color) {
        // The colour needs at least six characters, or substring throws. For "#330BD318" this
        // returns "0BD318".
        return color.substring(color.length() - 6);
    }
}
