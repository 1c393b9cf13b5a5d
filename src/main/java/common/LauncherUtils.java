/*
 * Static helpers shared by the pages. One styles a TextView from a bare hex colour, a size and a
 * typeface, one maps an effect number to a ViewPager.PageTransformer lambda, and one clears the
 * static handler and counter on PageEffectFragment.
 */
package common;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.launcher.pageeffect.PageEffectFragment;

/**
 * Launcher-wide helpers shared by the pages.
 */
public final class LauncherUtils {

    // Text of size + base sp in the colour colorHex (bare hex), with the typeface in that style.
    public static void applyTextStyle(TextView textView, int size, int base, String colorHex, Typeface typeface, int style) {
        // Color.parseColor accepts 6 (RGB) or 8 (ARGB) hex digits after the '#', so "40" plus six
        // digits works; any other value throws IllegalArgumentException.
        textView.setTextColor(Color.parseColor("#" + colorHex));
        textView.setTypeface(typeface, style);
        // Size is in sp, so it follows the user's font scale; size 14 with base 0 gives 14 sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size + base);
    }

    /**
     * Page transition effects: 1 zoom, 2 gate, 3 depth, 4 pop, 5 vertical flip, 6 horizontal flip,
     * 7 clock, 8 cube; 9 (none) and any other number give null.
     */
    public static ViewPager.PageTransformer getPageTransformer(int effect) {
        // position is the page's offset in page widths: 0 is centred, -1 fully left, 1 fully
        // right; pages further off get values beyond ±1.
        switch (effect) {
            case 1:
                return (page, position) -> {
                    // Scale floors at 0.85, and alpha maps 0.85..1 onto 0.5..1; at position 0.1,
                    // scale is 0.9 and alpha is 0.5 + 0.05/0.15*0.5 ≈ 0.67.
                    float scale = Math.max(0.85f, 1 - Math.abs(position));
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                    page.setAlpha(0.5f + (scale - 0.85f) / 0.15f * 0.5f);
                };
            case 2:
                return (page, position) -> {
                    // The counter-translation holds the page in place while it swings about its
                    // outer edge; pages on both sides get a negative angle, -45° at position ±0.5.
                    page.setTranslationX(-position * page.getWidth());
                    page.setPivotX(position < 0 ? 0 : page.getWidth());
                    page.setRotationY(position < 0 ? 90 * position : -90 * position);
                };
            case 3:
                return (page, position) -> {
                    // Only the page leaving to the right (0 < position ≤ 1) fades, is held in
                    // place and shrinks toward 0.75; at 0.4, alpha is 0.6 and scale is 0.9. Every
                    // other page is set back to full size and opacity, because view properties
                    // persist from earlier calls.
                    boolean outgoing = position > 0 && position <= 1;
                    float scale = outgoing ? 0.75f + 0.25f * (1 - position) : 1;
                    page.setAlpha(outgoing ? 1 - position : 1);
                    page.setTranslationX(outgoing ? -position * page.getWidth() : 0);
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                };
            case 4:
                return (page, position) -> {
                    // Over one page of distance, scale falls from 1 to 0.5 and alpha from 1 to 0,
                    // and both stay there beyond it; at -0.3 the scale is 0.85 and the alpha 0.7.
                    float scale = 1 - Math.min(1, Math.abs(position)) * 0.5f;
                    page.setScaleX(scale);
                    page.setScaleY(scale);
                    page.setAlpha(1 - Math.min(1, Math.abs(position)));
                };
            case 5:
                return (page, position) -> {
                    page.setTranslationX(-position * page.getWidth());
                    // Held in place, the page flips 180° per page about the horizontal axis; from
                    // |position| 0.5 it is past edge-on, so it is hidden.
                    page.setRotationX(position * 180);
                    page.setAlpha(Math.abs(position) < 0.5f ? 1 : 0);
                };
            case 6:
                return (page, position) -> {
                    page.setTranslationX(-position * page.getWidth());
                    page.setRotationY(position * 180);
                    page.setAlpha(Math.abs(position) < 0.5f ? 1 : 0);
                };
            case 7:
                return (page, position) -> {
                    // A pivot at the bottom centre swings pages like clock hands, 90° per page of
                    // offset.
                    page.setPivotX(page.getWidth() / 2f);
                    page.setPivotY(page.getHeight());
                    page.setRotation(position * 90);
                };
            case 8:
                return (page, position) -> {
                    // The pivot is the edge shared with the neighbouring page (right for a page on
                    // the left, left for one on the right), so the two turn like faces of a cube.
                    page.setPivotX(position < 0 ? page.getWidth() : 0);
                    page.setPivotY(page.getHeight() / 2f);
                    page.setRotationY(position * 90);
                };
            default:
                return null;
        }
    }

    // Stops the preview pager's pending scrolls.
    public static void reset() {
        // Drops every pending callback and message on the shared handler, not only scrolls, and
        // zeroes the shared counter.
        PageEffectFragment.handler.removeCallbacksAndMessages(null);
        PageEffectFragment.counter = 0;
    }
}
