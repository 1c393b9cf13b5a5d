package app.colorpicker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import screens.ScreenFactory;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatternsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Draws into a fresh bitmap of the given size and returns it for pixel checks.
     */
    private static Bitmap draw(BaseColorView view, int width, int height) {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        return frame;
    }

    // Every preset and a custom colour draw at two sizes, before and after a brightness change
    // (a preset once kept a null suffix and some presets held fewer colours than onDraw reads).
    @Test
    public void everyPatternDrawsEachPresetAndCustomColourAtTwoSizes() {
        int[][] sizes = {{216, 384}, {432, 768}};
        for (int number = 0; number < ScreenFactory.PATTERN_COUNT; number++) {
            // Presets are counted once at the smaller size, then each is tried at both sizes.
            int presets = ScreenFactory.create(context, number, 216, 384, -1, "FF8800").getPossibleColorList().size();
            for (int[] size : sizes) {
                // Index -1 is the custom colour "FF8800"; the others are presets, given a null
                // suffix.
                for (int index = -1; index < presets; index++) {
                    String where = "pattern " + number + " preset " + index + " at " + size[0];
                    try {
                        BaseColorView view = ScreenFactory.create(context, number, size[0], size[1], index, index < 0 ? "FF8800" : null);
                        draw(view, size[0], size[1]);
                        // Dropping 5 below the default and committing makes the second draw use
                        // rebuilt colours.
                        view.setBrightness(view.getDefaultBrightness() - 5);
                        view.onSelectionCommitted();
                        draw(view, size[0], size[1]);
                    } catch (RuntimeException e) {
                        // Wrapping the error with pattern, preset and size names the failing case.
                        throw new AssertionError(where, e);
                    }
                }
            }
        }
    }

    // A thumbnail narrower than a pattern's unit is drawn too: a unit of 0 kept the drawing loops
    // from advancing.
    @Test
    public void everyPatternFinishesDrawingTwentyPixelsWide() throws InterruptedException {
        for (int number = 0; number < ScreenFactory.PATTERN_COUNT; number++) {
            BaseColorView view = ScreenFactory.create(context, number, 20, 36, -1, "FF8800");
            // A daemon thread can't hold the run open if a loop never ends; the 30 s join bounds
            // the wait.
            Thread drawing = new Thread(() -> draw(view, 20, 36));
            drawing.setDaemon(true);
            drawing.start();
            drawing.join(30_000);
            assertFalse("pattern " + number, drawing.isAlive());
        }
    }

    // The binary digits are filled text on every frame, and the glow dial's outline band is
    // painted below its centre.
    @Test
    public void digitsRedrawAsTheFirstFrameAndTheDialOutlineIsPainted() {
        BaseColorView digits = ScreenFactory.create(context, 0, 216, 384, -1, "FF8800");
        // Two draws of the same view must match pixel for pixel.
        assertTrue(draw(digits, 216, 384).sameAs(draw(digits, 216, 384)));
        BaseColorView dial = ScreenFactory.create(context, 10, 216, 384, -1, "FF8800");
        dial.setBrightness(100);
        Bitmap frame = draw(dial, 216, 384);
        // The band lies between 32 % and 33.7 % of the width below the centre (108, 58).
        for (int x = 100; x <= 116; x++) {
            assertEquals("x " + x, 0xFFFF8800, frame.getPixel(x, 128));
        }
    }

    private static String[] colours(BaseColorView view) throws IllegalAccessException {
        // Takes the first public String[] field; getFields gives no order, so each view should
        // have only one.
        for (Field field : view.getClass().getFields()) {
            if (field.getType() == String[].class) {
                return (String[]) field.get(view);
            }
        }
        throw new AssertionError(view);
    }

    // Each setter at the default brightness rebuilds exactly the colours that the constructor
    // built from the suffix.
    @Test
    public void setterAtDefaultBrightnessRebuildsTheCustomColours() throws IllegalAccessException {
        for (int number = 0; number < ScreenFactory.PATTERN_COUNT; number++) {
            BaseColorView view = ScreenFactory.create(context, number, 216, 384, -1, "FF8800");
            // Cloned so that a setter writing into the same array can't make the comparison pass
            // on its own.
            String[] built = colours(view).clone();
            view.setBrightness(view.getDefaultBrightness());
            assertArrayEquals("pattern " + number, built, colours(view));
        }
    }

    @Test
    public void subtractScaledTakesTheShareFromTheBase() {
        // PatternView: 1920 less 29 % of 1920 is 1364.
        assertEquals(1364, PathMath.subtractScaled(1920, 29, 100, 1920));
        // ratioOffset must give the same result as subtractScaled for the same numbers.
        assertEquals(1364, PathMath.ratioOffset(1920, 29, 100, 1920));
    }
}
