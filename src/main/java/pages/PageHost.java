/*
 * Keeps an id and a page list; createView returns a new empty RelativeLayout on the running
 * launcher each call, not one taken from pageViews.
 */
package pages;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.striphighstyle.launcher.Launcher;

import java.util.ArrayList;

/**
 * Holds the two fixed pages of LauncherPagerAdapter's second mode.
 */
public final class PageHost {
    public final int id;
    public final ArrayList<RelativeLayout> pageViews = new ArrayList<>();

    public PageHost(int id) {
        this.id = id;
    }

    public final View createView() {
        return new RelativeLayout(Launcher.instance);
    }
}
