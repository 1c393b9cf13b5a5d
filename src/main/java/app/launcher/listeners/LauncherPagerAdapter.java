/*
 * Supplies pages to a ViewPager in one of two modes, set by the constructor that runs. Mode 0
 * builds the launcher's theme pages from its ThemeLayout, and mode 1 fills a PageHost with two
 * prebuilt views. Both constructors build every page in advance into the owner's list, and
 * instantiateItem only attaches the stored view. In mode 0 the dock page also connects the sliding
 * all-apps panel, its state handler and the recent-apps widget to the launcher.
 */
package app.launcher.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import androidx.viewpager.widget.PagerAdapter;

import pages.PageHost;

import panel.PanelState;

import screens.ScreenFactory;

import theme.ThemeLayout;

import app.colorpicker.LayoutUtil;

import widgets.RecentAppsWidget;


public final class LauncherPagerAdapter extends PagerAdapter {
    /**
     * A Launcher in mode 0 and a PageHost in mode 1. Every cast of source relies on mode matching
     * this type.
     */
    public final Object source;

    /**
     * 0 for theme pages and 1 for the two-page host; only the constructors set it.
     */
    public final int mode;

    public LauncherPagerAdapter(PageHost pageHost) {
        super();
        this.mode = 1;
        this.source = pageHost;
        // Clearing first means a rebuild does not duplicate pages. Positions 0 and 1 map to the
        // two views added below.
        pageHost.pageViews.clear();
        pageHost.pageViews.add((RelativeLayout) new PageHost(1).createView());
        pageHost.pageViews.add((RelativeLayout) new ScreenFactory(3).build());
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        switch (this.mode) {
            case 0:
                viewGroup.removeView((View) object);
                return;
            default:
                viewGroup.removeView((View) object);
                return;
        }
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                // This matches the size of pages, because the mode 0 constructor adds exactly one
                // entry on each of its pageCount iterations.
                return ((Launcher) this.source).themeLayout.pageCount;
            default:
                // Fixed at the two views the PageHost constructor added.
                return 2;
        }
    }

    @Override
    public final int getItemPosition(Object object) {
        // Every notifyDataSetChanged recreates all pages.
        return POSITION_NONE;
    }

    /**
     * Builds one entry per theme page. An entry stays null when no branch creates a view for its
     * index.
     */
    public LauncherPagerAdapter(Launcher launcher) {
        super();
        this.mode = 0;
        this.source = launcher;
        launcher.pages.clear();
        int i = 0;
        while (i < launcher.themeLayout.pageCount) {
            RelativeLayout relativeLayout = null;
            // The dock branch inflates the dock layout, sizes the dock seat to dockHeight and
            // places an upward arrow at its top.
            if (launcher.themeLayout.appListType.equals("THEME_APP_LIST_TYPE_DOCK") && launcher.themeLayout.appListPage == i) {
                relativeLayout = (RelativeLayout) ((LayoutInflater) ((Launcher) this.source).getApplicationContext().getSystemService("layout_inflater")).inflate(R.layout.fragment_default_dock, null);
                Launcher dockLauncher = (Launcher) this.source;
                dockLauncher.getClass();
                RelativeLayout dockSeat = (RelativeLayout) relativeLayout.findViewById(R.id.dockSeat);
                dockSeat.setLayoutParams(new RelativeLayout.LayoutParams(-1, dockLauncher.dockHeight));
                ImageView imageView = new ImageView(Launcher.instance);
                // The arrow is a square two units wide, three units below the top and centred
                // horizontally. For example, a unitSize of 20 gives a 40 px arrow with a 60 px top
                // margin.
                int arrowSize = Launcher.instance.unitSize * 2;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(arrowSize, arrowSize);
                layoutParams.setMargins(0, Launcher.instance.unitSize * 3, 0, 0);
                layoutParams.addRule(14);
                layoutParams.addRule(10);
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.arrow_down);
                // Turning the down-arrow image 180 degrees makes it point up.
                imageView.setRotation(180.0f);
                dockSeat.addView(imageView);
                dockLauncher.slidingPanel = (SlidingUpPanelLayout) relativeLayout.findViewById(R.id.sliding_layout_base);
                // When collapsed, the panel shows only the dock's height.
                dockLauncher.slidingPanel.setPanelHeight(dockLauncher.dockHeight);
                dockLauncher.slidingPanel.setShadowHeight(0);
                SlidingUpPanelLayout panel = dockLauncher.slidingPanel;
                if (panel != null) {
                    // Starting collapsed matches the all-apps layout being made transparent just
                    // below.
                    panel.setPanelState(PanelState.COLLAPSED);
                }
                dockLauncher.allAppsLayout = (RelativeLayout) relativeLayout.findViewById(R.id.slidingLayoutAllApps);
                // It stays invisible until SlidingPanelStateHandler sets alpha 1 on EXPANDED.
                dockLauncher.allAppsLayout.setAlpha(0.0f);
                RelativeLayout homeBase = (RelativeLayout) relativeLayout.findViewById(R.id.fragmentHomeBase);
                SlidingUpPanelLayout panelLayout = dockLauncher.slidingPanel;
                SlidingPanelStateHandler stateHandler = new SlidingPanelStateHandler(dockLauncher, dockSeat);
                // The handler is added while holding the lock on the panel's H list, so it
                // receives later panel state changes.
                synchronized (panelLayout.H) {
                    panelLayout.H.add(stateHandler);
                }
                dockLauncher.recentAppsWidget = new RecentAppsWidget(dockLauncher.allAppsLayout);
                View homeView = dockLauncher.themeLayout.createHomeView();
                homeBase.addView(homeView);
                // Touches on the home view go to a kind 0 TouchActionListener, whose gestures call
                // this launcher directly.
                homeView.setOnTouchListener(new TouchActionListener(dockLauncher, Launcher.instance, 0));
            } else if (((Launcher) this.source).themeLayout.appListType.equals("THEME_APP_LIST_TYPE_SIDE") && ((Launcher) this.source).themeLayout.appListPage == i) {
                // The side variant is an empty full-size layout that only hosts the recent-apps
                // widget.
                RelativeLayout sideLayout = new RelativeLayout(Launcher.instance);
                LayoutUtil.applyLayoutParams(-1, -1, sideLayout);
                ((Launcher) this.source).recentAppsWidget = new RecentAppsWidget(sideLayout);
                relativeLayout = sideLayout;
            } else {
                ((Launcher) this.source).themeLayout.getClass();
                // Index 0, when it is not the app list page, gets the theme's home view.
                if (i == 0) {
                    relativeLayout = ((Launcher) this.source).themeLayout.createHomeView();
                } else {
                    ((Launcher) this.source).themeLayout.getClass();
                    if (i == 0) {
                        ((Launcher) this.source).themeLayout.getClass();
                    } else {
                        ThemeLayout themeLayout = ((Launcher) this.source).themeLayout;
                        // Other pages become blank white layouts (-1 is opaque white), except the
                        // two reserved pages, which stay null.
                        if (themeLayout.firstReservedPage != i && themeLayout.secondReservedPage != i) {
                            relativeLayout = new RelativeLayout(Launcher.instance);
                            relativeLayout.setBackgroundColor(-1);
                        }
                    }
                }
            }
            // Null entries are still added so that list indexes keep matching pager positions.
            launcher.pages.add(relativeLayout);
            // After the loop this is pageCount - 1. When pageCount is 0 the loop never runs and
            // the field is unchanged.
            launcher.lastPageIndex = i;
            i++;
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, final int position) {
        switch (this.mode) {
            case 0:
                View page = (RelativeLayout) ((Launcher) this.source).pages.get(position);
                viewGroup.addView(page);
                // Each attach installs a new kind 1 touch listener, which reaches the launcher
                // through this adapter's source.
                page.setOnTouchListener(new TouchActionListener(this, Launcher.instance, 1));
                return page;
            default:
                // Positions 0 and 1 map to the two views the PageHost constructor stored.
                RelativeLayout relativeLayout = ((PageHost) this.source).pageViews.get(position);
                viewGroup.addView(relativeLayout);
                return relativeLayout;
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        boolean same;
        switch (this.mode) {
            case 0:
                // The stored page view is itself the item key, so an identity check is enough.
                same = view == object;
                break;
            default:
                same = view == object;
                break;
        }
        return same;
    }
}
