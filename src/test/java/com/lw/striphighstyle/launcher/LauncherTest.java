package com.lw.striphighstyle.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void startsWithScreenMetrics() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertSame(launcher, Launcher.instance);
        assertEquals(1080, launcher.screenWidth);
        assertEquals(20, launcher.unitSize);
    }
}
