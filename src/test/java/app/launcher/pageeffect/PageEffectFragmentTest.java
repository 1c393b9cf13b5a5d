/*
 * Exercises the page-effect screen and the transformer factory behind it. openEffects goes from
 * gesture 2 through the first list entry into the effect page. desktopEffect reads which
 * PageTransformer the desktop pager currently holds. The tests check label colours, the stored
 * effect number, back navigation and what the next start applies. The last test feeds position 0.5
 * to each transformer from LauncherUtils.getPageTransformer and compares the view properties it
 * sets.
 */
package app.launcher.pageeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;
import com.lw.striphighstyle.launcher.TestApps;

import common.LauncherUtils;
import common.Preferences;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PageEffectFragmentTest {

    /**
     * Expects gesture 2 to push one page whose third child is a list headed by the pager-animation
     * entry. Clicking that entry pushes a second page tagged PAGER_ANIMATION, which is returned.
     * The assertions fail early if the order of the entries changes.
     */
    private static ViewGroup openEffects(Launcher launcher) {
        launcher.handleGesture(2);
        ViewGroup settings = (ViewGroup) launcher.openPages.get(0);
        ViewGroup list = (ViewGroup) settings.getChildAt(2);
        TextView entry = (TextView) list.getChildAt(0);
        assertEquals(launcher.getString(R.string.pager_animation), entry.getText().toString());
        entry.performClick();
        assertEquals("PAGER_ANIMATION", launcher.openPageTags.get(1));
        return (ViewGroup) launcher.openPages.get(1);
    }

    private static ViewPager.PageTransformer desktopEffect(Launcher launcher) throws Exception {
        // ViewPager keeps its transformer in a private field with no getter, so reflection is used
        // to read it. If the field is absent, NoSuchFieldException propagates out of the test.
        java.lang.reflect.Field field = ViewPager.class.getDeclaredField("mPageTransformer");
        field.setAccessible(true);
        return (ViewPager.PageTransformer) field.get(launcher.desktop.viewPager);
    }

    @Test
    public void settingsOpensTheEffectPageWithTheStoredEffectHighlighted() throws Exception {
        Launcher launcher = TestApps.start();
        // A fresh start has no transformer on the desktop pager.
        assertNull(desktopEffect(launcher));
        openEffects(launcher);
        PageEffectFragment page = (PageEffectFragment) launcher.currentPage;
        // getColorHex returns hex digits without a leading hash, so one is added before parsing.
        int accent = Color.parseColor("#" + launcher.getColorHex());
        // The stored effect's label takes the accent colour and the others take a fixed colour;
        // the none and cube labels are checked here.
        assertEquals(accent, page.noneLabel.getCurrentTextColor());
        assertEquals(0xFF787878, page.cubeLabel.getCurrentTextColor());
        // The preview pager runs slowed on the library's scroller field.
        assertNotNull(page.pager.scroller);
        // The preview pager is expected to carry its own scroller with a factor of 6.
        assertEquals(6.0, page.pager.scroller.scrollFactor, 0);
    }

    @Test
    public void tappingAnEffectPreviewsKeepsItAndBackAppliesItThenLeaves() throws Exception {
        Launcher launcher = TestApps.start();
        openEffects(launcher);
        PageEffectFragment page = (PageEffectFragment) launcher.currentPage;
        ((View) page.cubeLabel.getParent()).performClick();
        assertEquals(Color.parseColor("#" + launcher.getColorHex()), page.cubeLabel.getCurrentTextColor());
        assertEquals(0xFF787878, page.noneLabel.getCurrentTextColor());
        // Passing 9 as the default means this check can pass only if 8 was actually written.
        assertEquals(8, Preferences.instance.getInt(R.string.pref_key__pager_animation_number, 9));
        // Choosing an effect also applies it to the desktop pager at once.
        assertNotNull(desktopEffect(launcher));
        // After one second of idling, the preview is expected to have moved to its second page.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, PageEffectFragment.pager.getCurrentItem());

        // The first back after a change keeps both pages open and resets changed and counter. Only
        // the second back closes the effect page, leaving one page and no current page.
        launcher.onBackPressed();
        assertEquals(2, launcher.openPages.size());
        assertFalse(page.changed);
        assertEquals(0, PageEffectFragment.counter);
        launcher.onBackPressed();
        assertEquals(1, launcher.openPages.size());
        assertNull(launcher.currentPage);

        // The next start uses the kept effect.
        assertNotNull(desktopEffect(TestApps.start()));
    }

    @Test
    public void backWithoutAChangeLeavesAndTheArrowDoesToo() {
        Launcher launcher = TestApps.start();
        openEffects(launcher);
        // Without a change, a single back closes the effect page, and a second back closes the
        // page beneath it.
        launcher.onBackPressed();
        assertEquals(1, launcher.openPages.size());
        launcher.onBackPressed();
        assertTrue(launcher.openPages.isEmpty());
        openEffects(launcher);
        PageEffectFragment page = (PageEffectFragment) launcher.currentPage;
        // The on-screen back arrow is expected to act like that first back.
        page.backView.performClick();
        assertEquals(1, launcher.openPages.size());
    }

    @Test
    public void eachEffectNumberGivesItsTransformer() {
        View page = new View(TestApps.start());
        page.layout(0, 0, 100, 200);
        // Rows are for effects 1 to 8 in order. For example, effect 2 turns the page -45 degrees
        // about Y at half a page's offset, while effect 8 turns it +45.
        float[][] expected = {
                // scaleX, alpha, rotation, rotationX, rotationY at position 0.5
                {0.85f, 0.5f, 0, 0, 0}, {1, 1, 0, 0, -45}, {0.875f, 0.5f, 0, 0, 0}, {0.75f, 0.5f, 0, 0, 0},
                {1, 0, 0, 90, 0}, {1, 0, 0, 0, 90}, {1, 1, 45, 0, 0}, {1, 1, 0, 0, 45}};
        for (int effect = 1; effect <= 8; effect++) {
            // A fresh view for each effect keeps properties set by one transformer from leaking
            // into the next check. Laying it out gives it a 100 by 200 size for transformers that
            // depend on width or height.
            View fresh = new View(page.getContext());
            fresh.layout(0, 0, 100, 200);
            LauncherUtils.getPageTransformer(effect).transformPage(fresh, 0.5f);
            float[] e = expected[effect - 1];
            String at = "effect " + effect;
            assertEquals(at, e[0], fresh.getScaleX(), 0.001f);
            assertEquals(at, e[1], fresh.getAlpha(), 0.001f);
            assertEquals(at, e[2], fresh.getRotation(), 0.001f);
            assertEquals(at, e[3], fresh.getRotationX(), 0.001f);
            assertEquals(at, e[4], fresh.getRotationY(), 0.001f);
        }
        // Numbers outside 1 to 8, checked here at 9 and 0, yield no transformer.
        assertNull(LauncherUtils.getPageTransformer(9));
        assertSame(null, LauncherUtils.getPageTransformer(0));
    }
}
