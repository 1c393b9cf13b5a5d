/*
 * initLayout reads the theme and screen values from the running launcher and builds the root: a
 * black, click-absorbing RelativeLayout with a square back arrow at the top left and a title
 * beside it, both topOffset high. Pages then add their own views below topOffset and set the
 * title. handleBackPress calls the launcher's closePage.
 */
package settings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import common.Preferences;

import handlers.ClickListener;

/**
 * Base of the settings pages: a black full-screen root with a title bar holding a back arrow and
 * the title, and the theme values the pages draw with.
 */
public class SettingsPage {
    public Launcher launcher;
    public RelativeLayout rootView;
    public int screenWidth;
    public int screenHeight;
    public int padding;
    // Height of the title bar.
    public int topOffset;
    public String backgroundColor;
    public String inactiveColor;
    public String accentColor;
    public int fontFamily;
    public Typeface typeface;
    public int boxStyle;
    public Preferences prefs;
    public View backView;
    public TextView titleView;

    /**
     * Every field below stays null or zero until this runs.
     */
    public void initLayout() {
        launcher = Launcher.instance;
        screenWidth = launcher.screenWidth;
        screenHeight = launcher.screenHeight;
        padding = launcher.unitSize;
        // Six units tall; with a unit of 18 the bar and the arrow's square are 108 pixels.
        topOffset = padding * 6;
        backgroundColor = "000000";
        inactiveColor = "787878";
        accentColor = launcher.getColorHex();
        fontFamily = launcher.getTextSizeOffset();
        typeface = launcher.getTypeface();
        prefs = Preferences.instance;
        rootView = new RelativeLayout(launcher);
        rootView.setBackgroundColor(Color.BLACK);
        // Touches stop here rather than reaching the launcher below.
        rootView.setClickable(true);
        ImageView back = new ImageView(launcher);
        back.setImageResource(R.drawable.arrow_down);
        // Turning the down arrow 90 degrees clockwise makes it point left.
        back.setRotation(90);
        back.setPadding(padding * 2, padding * 2, padding * 2, padding * 2);
        back.setOnClickListener(new ClickListener(this, 16));
        rootView.addView(back, new RelativeLayout.LayoutParams(topOffset, topOffset));
        backView = back;
        titleView = new TextView(launcher);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(20);
        // The title starts where the arrow's square ends.
        titleView.setX(topOffset);
        titleView.setPadding(0, padding * 2, 0, 0);
        rootView.addView(titleView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, topOffset));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    // The page's own back arrow.
    public boolean handleBackPress() {
        Launcher.instance.closePage();
        // Returning true reports the back press as handled.
        return true;
    }
}
