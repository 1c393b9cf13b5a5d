/*
 * Checks the wallpaper picker page. It must build a titled grid of patterns, and a tap must put
 * the chosen pattern view at index 0 of the launcher's root, behind everything else. A second tap
 * must replace the first view rather than stack on it. A launcher started afterwards must restore
 * the saved choice at full screen width. find walks the view tree depth first and returns the
 * first view of the wanted type, or null.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import app.colorpicker.BaseColorView;
import app.colorpicker.HatchView;
import app.colorpicker.SolidColorView;

import com.lw.striphighstyle.launcher.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenFactoryTest {

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void tappingAPatternPutsItBehindTheHomeAndTheNextStartRestoresIt() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // A freshly started launcher has no wallpaper view yet.
        assertNull(find(launcher.root, BaseColorView.class));
        View page = new ScreenFactory(2).build();
        assertEquals("Wallpaper", find(page, TextView.class).getText().toString());
        GridLayout grid = find(page, GridLayout.class);
        assertEquals(ScreenFactory.PATTERN_COUNT, grid.getChildCount());
        // The child count before any choice; after two taps, exactly one view must have been
        // added.
        int childCount = launcher.root.getChildCount();

        // The solid pattern at its default brightness 20 % over black: 0x00E5FF at alpha 0x33.
        grid.getChildAt(ScreenFactory.PATTERN_COUNT - 1).performClick();
        // The last grid child is the solid colour; 0xE5 is 229, and 229 × 0x33 / 255 ≈ 45.8 rounds
        // to 46, while 0xFF gives 51, each checked within 1, with red at 0.
        View wallpaper = launcher.root.getChildAt(0);
        assertTrue(wallpaper instanceof SolidColorView);
        Bitmap bitmap = Bitmap.createBitmap(launcher.screenWidth, launcher.screenHeight, Bitmap.Config.ARGB_8888);
        wallpaper.draw(new Canvas(bitmap));
        int pixel = bitmap.getPixel(10, 10);
        assertEquals(0, Color.red(pixel));
        assertEquals(46, Color.green(pixel), 1);
        assertEquals(51, Color.blue(pixel), 1);

        // A second choice replaces the first.
        grid.getChildAt(13).performClick();
        assertEquals(childCount + 1, launcher.root.getChildCount());
        assertTrue(launcher.root.getChildAt(0) instanceof HatchView);

        // The restarted launcher must read the stored choice and size the view to its own screen
        // width.
        Launcher restarted = Robolectric.buildActivity(Launcher.class).setup().get();
        assertTrue(restarted.root.getChildAt(0) instanceof HatchView);
        assertEquals(restarted.screenWidth, restarted.root.getChildAt(0).getLayoutParams().width);
    }
}
