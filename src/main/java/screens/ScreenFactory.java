/*
 * Builds launcher pages by id and creates the background patterns by number. For id 2, build lays
 * out a scrolling black page with a title over a three-column grid of every pattern drawn small in
 * the theme colour. A tap stores the pattern number in preferences and calls applyWallpaper, which
 * builds the same pattern at full screen size and puts it first in the launcher's root. Any other
 * id yields an empty full-size page. create is the one switch from number to view, shared by the
 * grid and applyWallpaper.
 */
package screens;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.colorpicker.ArcGlowView;
import app.colorpicker.BaseColorView;
import app.colorpicker.BinaryDigitView;
import app.colorpicker.CharacterView;
import app.colorpicker.DialView;
import app.colorpicker.DiamondPatternView;
import app.colorpicker.DotGridView;
import app.colorpicker.GlowRingView;
import app.colorpicker.GridPatternView;
import app.colorpicker.GridPatternView2;
import app.colorpicker.GridPickerView;
import app.colorpicker.HatchView;
import app.colorpicker.HatchView2;
import app.colorpicker.MosaicView;
import app.colorpicker.PaletteView;
import app.colorpicker.PatternView;
import app.colorpicker.RadialGridView;
import app.colorpicker.RadialPatternView;
import app.colorpicker.RadialSpinnerView;
import app.colorpicker.RadialStarView;
import app.colorpicker.RingsView;
import app.colorpicker.RippleWaveView;
import app.colorpicker.ScribbleView;
import app.colorpicker.SolidColorView;
import app.colorpicker.SparkleView;
import app.colorpicker.SwirlView;
import app.colorpicker.WavePatternView;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import common.Preferences;

/**
 * Pages built by id: 2 is the wallpaper page (a grid of the background patterns; a tap puts one
 * behind the launcher's home), 3 a plain full-size page.
 */
public final class ScreenFactory {
    /**
     * Numbers run 0 to 25; create sends 25 to its default branch, the solid colour, so a larger
     * count without new cases only adds more solid-colour entries.
     */
    public static final int PATTERN_COUNT = 26;

    public final int id;

    public ScreenFactory(int id) {
        this.id = id;
    }

    public final View build() {
        Launcher launcher = Launcher.instance;
        RelativeLayout page = new RelativeLayout(launcher);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Every id other than 2 stops here with the empty page, not just id 3.
        if (id != 2) {
            return page;
        }
        page.setBackgroundColor(Color.BLACK);
        int unit = launcher.unitSize;
        LinearLayout column = new LinearLayout(launcher);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(launcher);
        title.setText(R.string.wallpaper);
        title.setTextColor(Color.WHITE);
        title.setTypeface(launcher.getTypeface());
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, unit * 2);
        title.setPadding(unit, unit, unit, unit);
        column.addView(title);

        // Three thumbnails a row, each drawn at its own size with the screen's proportions.
        GridLayout grid = new GridLayout(launcher);
        grid.setColumnCount(3);
        // With a 1080 by 1920 screen and a unit of 18, width is 360 - 18 = 342 and height 342 *
        // 1920 / 1080 = 608; the unit/2 margins on both sides bring each cell back to 360, so
        // three cells fill a row. Multiplying before dividing keeps the integer height true to the
        // screen ratio.
        int width = launcher.screenWidth / 3 - unit;
        int height = width * launcher.screenHeight / launcher.screenWidth;
        for (int number = 0; number < PATTERN_COUNT; number++) {
            // Index -1 with the theme hex builds each thumbnail's colours from the current theme
            // rather than from a preset.
            BaseColorView thumbnail = create(launcher, number, width, height, -1, launcher.getColorHex());
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = width;
            params.height = height;
            params.setMargins(unit / 2, unit / 2, unit / 2, unit / 2);
            // A copy per iteration, since the lambda cannot capture the loop variable that keeps
            // changing.
            int chosen = number;
            thumbnail.setOnClickListener(view -> {
                // The number is stored before applying, so the choice outlives this launcher and
                // can be rebuilt later, as when the theme colour changes.
                Preferences.instance.putInt(R.string.pref_key__wallpaper_pattern, chosen);
                applyWallpaper(chosen);
            });
            grid.addView(thumbnail, params);
        }
        column.addView(grid);
        ScrollView scroll = new ScrollView(launcher);
        scroll.addView(column);
        page.addView(scroll, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    // Puts pattern number (none when negative) in the theme colour at its default brightness
    // behind the launcher's home, in place of the previous one.
    public static void applyWallpaper(int number) {
        // A negative number leaves the current wallpaper in place.
        if (number < 0) {
            return;
        }
        Launcher launcher = Launcher.instance;
        BaseColorView wallpaper = create(launcher, number, launcher.screenWidth, launcher.screenHeight, -1, launcher.getColorHex());
        // Brightness first, then the commit, the same order the pattern tests follow after a
        // brightness change.
        wallpaper.setBrightness(wallpaper.getDefaultBrightness());
        wallpaper.onSelectionCommitted();
        // Only an earlier pattern at index 0 is removed, so the first call leaves whatever other
        // view sits first in the root; inserting at index 0 draws the wallpaper beneath the root's
        // other children.
        if (launcher.root.getChildAt(0) instanceof BaseColorView) {
            launcher.root.removeViewAt(0);
        }
        launcher.root.addView(wallpaper, 0, new FrameLayout.LayoutParams(launcher.screenWidth, launcher.screenHeight));
    }

    // The patterns in page order; index -1 with a six-digit suffix builds the colours from it.
    public static BaseColorView create(Context context, int number, int width, int height, int index, String suffix) {
        // Numbers 0 to 10 take the context first and a trailing false, 11 to 23 take the sizes
        // first and the context fourth, 24 gets no height, and every other number, negative or
        // above 24, falls to the size-less SolidColorView.
        switch (number) {
            case 0: return new BinaryDigitView(context, width, height, index, suffix, false);
            case 1: return new CharacterView(context, width, height, index, suffix, false);
            case 2: return new DotGridView(context, width, height, index, suffix, false);
            case 3: return new GridPatternView(context, width, height, index, suffix, false);
            case 4: return new GridPickerView(context, width, height, index, suffix, false);
            case 5: return new RingsView(context, width, height, index, suffix, false);
            case 6: return new RippleWaveView(context, width, height, index, suffix, false);
            case 7: return new SparkleView(context, width, height, index, suffix, false);
            case 8: return new PaletteView(context, width, height, index, suffix, false);
            case 9: return new PatternView(context, width, height, index, suffix, false);
            case 10: return new ArcGlowView(context, width, height, index, suffix, false);
            case 11: return new DialView(width, height, index, context, suffix);
            case 12: return new GlowRingView(width, height, index, context, suffix);
            case 13: return new HatchView(width, height, index, context, suffix);
            case 14: return new HatchView2(width, height, index, context, suffix);
            case 15: return new RadialGridView(width, height, index, context, suffix);
            case 16: return new RadialPatternView(width, height, index, context, suffix);
            case 17: return new RadialStarView(width, height, index, context, suffix);
            case 18: return new ScribbleView(width, height, index, context, suffix);
            case 19: return new SwirlView(width, height, index, context, suffix);
            case 20: return new WavePatternView(width, height, index, context, suffix);
            case 21: return new MosaicView(width, height, index, context, suffix);
            case 22: return new DiamondPatternView(width, height, index, context, suffix);
            case 23: return new RadialSpinnerView(width, height, index, context, suffix);
            case 24: return new GridPatternView2(context, width, index, suffix, false);
            default: return new SolidColorView(index, context, suffix);
        }
    }
}
