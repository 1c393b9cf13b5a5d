/*
 * Starts the launcher activity through Robolectric and checks the static instance and the screen
 * metrics it records, then draws the whole window once, which must finish without throwing.
 */
package com.lw.striphighstyle.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherTest {
    @Test
    public void startsWithScreenMetrics() {
        // setup takes the activity through create, start and resume before any field is read.
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertSame(launcher, Launcher.instance);
        assertEquals(1080, launcher.screenWidth);
        assertEquals(20, launcher.unitSize);
        // The first frame, at once: the pages beside the start page are drawn before any refresh.
        View window = launcher.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
