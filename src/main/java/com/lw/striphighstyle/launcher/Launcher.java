package com.lw.striphighstyle.launcher;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import common.Preferences;

/**
 * The home-screen Activity that the host starts: it holds the screen metrics, the theme colour,
 * the typeface and the preferences that the pages read.
 */
public class Launcher extends AppCompatActivity {
    public static Launcher instance;

    public final String prefsName = "launcher";

    public int screenWidth;
    public int screenHeight;
    // One base unit: 20 px on a 1080 px wide screen.
    public int unitSize;
    // Bare six hex digits, no '#'.
    public String colorHex;

    public FrameLayout root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        instance = this;
        super.onCreate(savedInstanceState);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        unitSize = screenWidth / 54;
        Preferences.instance = new Preferences(this, prefsName);
        colorHex = Preferences.instance.getString(R.string.pref_key__theme_color, "00E5FF");
        root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        setContentView(root);
        screens.ScreenFactory.applyWallpaper(Preferences.instance.getInt(R.string.pref_key__wallpaper_pattern, -1));
    }

    public String getColorHex() {
        return colorHex;
    }

    public Typeface getTypeface() {
        return Typeface.DEFAULT;
    }

    public int getTextStyle() {
        return 0;
    }
}
