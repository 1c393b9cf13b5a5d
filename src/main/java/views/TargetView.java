package views;

import android.content.Context;
import android.view.View;

/**
 * A view that a touch animates.
 */
public class TargetView extends View {
    /**
     * There is no (Context, AttributeSet) constructor, so this view can't be inflated from XML.
     */
    public TargetView(Context context) {
        super(context);
    }
}
