/*
 * Checks the player home held in the dock page. It is a three-page ViewPager with a tab strip, and
 * a cloud strip sits beside it; the pages show the player, song-list and widget fragments. The
 * tests switch pages and follow which fragment the adapter marks as primary. They check that the
 * selected tab's icon is drawn in white with a translucent accent and that a rebuilt home opens on
 * page 2. They also check that the torch button turns a shadowed camera's flash on and off.
 * Settings.selectedPage is expected to track the pager's current page.
 */
package app.player.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.clock.CloudView;
import app.clock.IconView;

import com.google.android.material.tabs.TabLayout;
import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;
import com.lw.striphighstyle.launcher.TestApps;

import helpers.LauncherActions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;

import settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class HeaderBuilderTest {

    /**
     * Searches only root's direct children for a group whose first child is a TabLayout, and
     * returns that TabLayout. Any other layout fails the test with an AssertionError.
     */
    private static TabLayout tabs(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() > 0 && ((ViewGroup) child).getChildAt(0) instanceof TabLayout) {
                return (TabLayout) ((ViewGroup) child).getChildAt(0);
            }
        }
        throw new AssertionError("no tabs");
    }

    private static IconView icon(TabLayout tabs, int tab) {
        // The tab's custom view is a group whose first child is the IconView.
        return (IconView) ((ViewGroup) tabs.getTabAt(tab).getCustomView()).getChildAt(0);
    }

    @Test
    public void homeViewIsTheStripPagerOfThreePagesBesideTheCloudStrip() {
        Launcher launcher = TestApps.start();
        ViewGroup home = launcher.desktop.rootLayout;
        ViewPager pager = launcher.desktop.viewPager;
        // The home root must be the first child of the dock page's home base, so the object the
        // desktop holds is the one on screen.
        assertSame(home, ((ViewGroup) launcher.pages.get(0).findViewById(R.id.fragmentHomeBase)).getChildAt(0));
        assertEquals(3, pager.getAdapter().getCount());
        // The pager starts on its last page, index 2, which holds the widget fragment.
        assertEquals(2, pager.getCurrentItem());
        MusicPagerAdapter adapter = (MusicPagerAdapter) pager.getAdapter();
        assertTrue(adapter.currentPrimary instanceof WidgetPageFragment);
        pager.setCurrentItem(0, false);
        // Idling lets the pager's fragment transactions finish, after which the adapter's primary
        // item matches the shown page.
        ShadowLooper.idleMainLooper();
        assertTrue(adapter.currentPrimary instanceof MusicPlayerFragment);
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertTrue(adapter.currentPrimary instanceof SongListFragment);
        // All three fragments remain in the manager after each page has been visited.
        assertEquals(3, launcher.getSupportFragmentManager().getFragments().size());

        CloudView cloud = (CloudView) home.getChildAt(1);
        // Integer division applies, so a 1080 px screen gives a 216 px cloud.
        assertEquals(launcher.screenWidth / 5, cloud.width);
        // Both the cloud and the icon of the widget tab are expected in the widget registry.
        assertTrue(Launcher.widgetRegistry.elements.contains(cloud));
        assertTrue(Launcher.widgetRegistry.elements.contains(icon(tabs(home), 2)));

        // The menu button opens the drawer; the widgets gesture comes back to page 2.
        ((ViewGroup) cloud.getChildAt(1)).performClick();
        assertEquals(View.VISIBLE, launcher.drawer.getVisibility());
        // The pager was left on page 1 above, so landing on 2 shows that gesture 4 moved it.
        launcher.handleGesture(4);
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void selectedTabIconIsOutlinedAndFollowsThePage() {
        Launcher launcher = TestApps.start();
        TabLayout tabs = tabs(launcher.desktop.rootLayout);
        ViewPager pager = launcher.desktop.viewPager;
        String hex = launcher.getColorHex();
        assertEquals(2, Settings.selectedPage);
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            ShadowLooper.idleMainLooper();
            assertEquals(page, Settings.selectedPage);
            assertEquals(page, tabs.getSelectedTabPosition());
            for (int tab = 0; tab < 3; tab++) {
                IconView icon = icon(tabs, tab);
                // The selected icon is filled white and gets an alpha colour of "66" followed by
                // the accent hex, for example "6676FF03" for 76FF03. The other icons are filled
                // with the accent and get "00000000".
                assertEquals(tab == page ? "FFFFFF" : hex, icon.fillColor);
                assertEquals(tab == page ? "66" + hex : "00000000", icon.alphaColor);
            }
        }
        // Selecting a tab drives the pager in the other direction, from tab to page.
        tabs.getTabAt(0).select();
        ShadowLooper.idleMainLooper();
        assertEquals(0, pager.getCurrentItem());
        assertEquals("FFFFFF", icon(tabs, 0).fillColor);

        // A rebuilt home opens on page 2, and the next colour outlines that page's icon.
        launcher.refreshHome();
        ShadowLooper.idleMainLooper();
        LauncherActions.setThemeColor("76FF03");
        assertEquals(2, launcher.desktop.viewPager.getCurrentItem());
        assertEquals("FFFFFF", icon(tabs(launcher.desktop.rootLayout), 2).fillColor);
    }

    @Test
    public void torchButtonSwitchesTheFlashAndItsIcon() throws Exception {
        Launcher launcher = TestApps.start();
        CameraManager cameras = (CameraManager) launcher.getSystemService(Context.CAMERA_SERVICE);
        // Gives the shadow camera service one camera, id "0", that reports a flash, so the button
        // has a torch to switch.
        CameraCharacteristics withFlash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(withFlash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(cameras).addCamera("0", withFlash);
        View torch = (View) launcher.desktop.torchButton.getParent();
        torch.performClick();
        // The first press records the camera it found, turns torch mode on and swaps in the
        // torch_on drawable.
        assertEquals("0", launcher.desktop.cameraId);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.torch_on, shadowOf(launcher.desktop.torchButton.getDrawable()).getCreatedFromResId());
        torch.performClick();
        // getTorchMode returns a Boolean, so the off state is compared with Boolean.FALSE.
        assertEquals(Boolean.FALSE, shadowOf(cameras).getTorchMode("0"));
        assertEquals(R.drawable.torch_off, shadowOf(launcher.desktop.torchButton.getDrawable()).getCreatedFromResId());
    }
}
