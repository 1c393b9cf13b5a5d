/*
 * Builds the player's full-screen header layout: a pager of music pages across the left four
 * fifths of the screen, and a cloud strip on the right fifth with a torch button, a menu button
 * and a vertical three-tab bar bound to the pager. Static appContext must be set, as a
 * FragmentActivity, before build() runs, and setPageEffect works only after build() has created
 * the pager. build() sizes everything from Launcher.instance's screen size and unit and creates
 * the pager first. It then passes the shared sizes to cloudViewSetup, which needs that pager so
 * the tabs can bind to it.
 */
package app.player.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;
import com.lw.striphighstyle.launcher.customkeyboard.CustomKeyboardView1;
import com.lw.striphighstyle.launcher.customkeyboard.CustomKeyboardView2;

import handlers.ClickListener;
import handlers.MenuHolder;

import common.Preferences;

import callbacks.TorchClickListener;

import settings.Settings;

import app.clock.CloudView;
import app.clock.IconView;

public final class HeaderBuilder {

    public static Preferences keyTheme;
    public CameraManager cameraManager;
    public String cameraId;
    /**
     * Read by build() for every view it creates; static, so every builder shares it, and it must
     * be assigned before build() runs.
     */
    public static Context appContext;
    public static MenuHolder optionsMenu;

    /**
     * Assigned by build(); each call replaces it with a new layout, and that new layout is what
     * build() returns.
     */
    public RelativeLayout rootLayout;
    public ViewPager viewPager;
    /**
     * Assigned in cloudViewSetup and starts with the torch_off image.
     */
    public ImageView torchButton;

    public String titleText;
    public String subtitleText;
    public int titleWidth;
    public int titleHeight;
    public int titleX;
    public int titleY;
    public String labelText;
    public String labelDetail;
    public int labelWidth;
    public int labelHeight;
    public int labelX;
    public int labelY;
    public int iconWidth;
    public int iconHeight;
    public int iconX;
    public int iconY;
    public String footerText;
    public String footerDetail;
    public int footerWidth;
    public int footerHeight;

    // The strip pager's page transition.
    public final void setPageEffect(ViewPager.PageTransformer transformer) {
        // Throws NullPointerException if called before build(), since viewPager is only assigned
        // there; false keeps the normal child drawing order.
        viewPager.setPageTransformer(false, transformer);
    }

    public final RelativeLayout build() {

        rootLayout = new RelativeLayout(appContext);
        // Sized to the whole screen; the pager and the cloud strip inside it split this width four
        // fifths to one fifth.
        rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, Launcher.instance.screenHeight));

        CustomKeyboardView1.setColor(Launcher.instance.getColorHex());
        CustomKeyboardView2.setColor(Launcher.instance.getColorHex());


        // PAGER
        {
            int screenWidth = Launcher.instance.screenWidth;
            int screenHeight = Launcher.instance.screenHeight;
            int margin = Launcher.instance.unitSize;
            String colorHex = Launcher.instance.getColorHex();
            // Example: a 1080-pixel-wide screen gives a 216-pixel cloud strip and an 864-pixel
            // pager; any remainder from the integer division goes to the pager.
            int cloudWidth = screenWidth / 5;
            int cloudHeight = screenHeight;

            int pagerWidth = screenWidth - cloudWidth;
            int pagerHeight = Launcher.instance.screenHeight;

            viewPager = new ViewPager(appContext);
            viewPager.setLayoutParams(new RelativeLayout.LayoutParams(pagerWidth, pagerHeight));
            // The tabs below expect three pages, so a limit of 3 keeps every page's view alive
            // while switching between them.
            viewPager.setOffscreenPageLimit(3);
            viewPager.setBackgroundColor(Color.TRANSPARENT);
            // The adapter below is given a fragment manager, and fragment pages in a ViewPager
            // need their container to have an id.
            viewPager.setId(View.generateViewId());
            rootLayout.addView(viewPager);

            // The cast throws ClassCastException unless appContext is a FragmentActivity.
            MusicPagerAdapter pagerAdapter = new MusicPagerAdapter(((FragmentActivity) appContext).getSupportFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            // Opens on index 2, the third page.
            viewPager.setCurrentItem(2);
            // The tab icons built below outline the page that this new pager opens on.
            Settings.selectedPage = viewPager.getCurrentItem();


            // CLOUD VIEW
            cloudViewSetup(screenWidth, screenHeight, margin, colorHex, cloudWidth, cloudHeight);
        }

        return rootLayout;
    }

    private void cloudViewSetup(int screenWidth, int screenHeight, int margin, String colorHex, int cloudWidth, int cloudHeight) {
        // One square size shared by the torch, menu and tab icons: 135 pixels on a 1080-pixel
        // screen.
        int torchSize = screenWidth / 8;
        // margin * 5 / 2 is integer arithmetic before widening to float, so a margin of 41 gives
        // 102, not 102.5.
        float buttonX = margin * 5 / 2;
        CloudView cloudView = new CloudView(appContext, cloudWidth, cloudHeight, colorHex);
        cloudView.setLayoutParams(new RelativeLayout.LayoutParams(cloudWidth, cloudHeight));
        ((RelativeLayout.LayoutParams) cloudView.getLayoutParams()).addRule(11);
        cloudView.setBackgroundColor(Color.TRANSPARENT);
        Launcher.widgetRegistry.register(cloudView);
        rootLayout.addView(cloudView);

        // TORCH
        SharedPreferences sharedPreferences = appContext.getSharedPreferences(Launcher.instance.prefsName, Context.MODE_PRIVATE);

        RelativeLayout torchSub1 = new RelativeLayout(appContext);
        torchSub1.setLayoutParams(new RelativeLayout.LayoutParams(torchSize, torchSize));
        ((RelativeLayout.LayoutParams) torchSub1.getLayoutParams()).addRule(15);
        torchSub1.setX(buttonX);
        torchSub1.setY(-torchSize - Launcher.instance.screenHeight / 5);

        torchButton = new ImageView(appContext);
        torchButton.setLayoutParams(new RelativeLayout.LayoutParams(torchSize, torchSize));
        ((RelativeLayout.LayoutParams) torchButton.getLayoutParams()).addRule(13);
        torchButton.setBackgroundColor(Color.TRANSPARENT);
        torchButton.setPadding(margin / 2, margin / 2, margin / 2, margin / 2);

        torchSub1.addView(torchButton);

        torchButton.setImageResource(R.drawable.torch_off);
        torchSub1.setOnClickListener(new TorchClickListener(8,this,sharedPreferences));
        cloudView.addView(torchSub1);

        // MENU
        RelativeLayout menuButton = new RelativeLayout(appContext);
        menuButton.setLayoutParams(new RelativeLayout.LayoutParams(torchSize, torchSize));
        ((RelativeLayout.LayoutParams) menuButton.getLayoutParams()).addRule(15);
        menuButton.setX(buttonX);
        // Mirrors the torch offset: the same distance, torchSize plus a fifth of the height, below
        // the vertical centre.
        menuButton.setY(Launcher.instance.screenHeight / 5 + torchSize);
        menuButton.setBackgroundColor(Color.TRANSPARENT);
        menuButton.setOnClickListener(new ClickListener(this,18));

        ImageView menuButtonIcon = new ImageView(appContext);
        menuButtonIcon.setLayoutParams(new RelativeLayout.LayoutParams(torchSize, torchSize));
        ((RelativeLayout.LayoutParams) menuButtonIcon.getLayoutParams()).addRule(13);
        menuButtonIcon.setBackgroundColor(Color.TRANSPARENT);
        int iconPadding = Launcher.instance.unitSize / 2;
        menuButtonIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

        menuButton.addView(menuButtonIcon);
        menuButtonIcon.setImageResource(R.drawable.menu_dots_button);
        cloudView.addView(menuButton);

        // CLOUD VIEW TABS
        {

            // With a 1080 screen and a margin of 40: tabW = 1080 - 360 = 720 and tabH = 180 - 6 =
            // 174.
            int tabW = screenWidth -  screenWidth/3;
            int tabH = screenWidth / 6  -  margin / 6;

            AppBarLayout appBarLayout = new AppBarLayout(appContext);
            appBarLayout.setLayoutParams(new RelativeLayout.LayoutParams(tabW,tabH));
            ((RelativeLayout.LayoutParams) appBarLayout.getLayoutParams()).addRule(13);
            // The bar is laid out horizontally and centred, then turned 90 degrees about its
            // centre, and this X shift moves it into the cloud strip. Example with the numbers
            // above and a 216 strip: 360 + 87 - (216 - 180) + 13 = 424.
            appBarLayout.setX(tabW/2+tabH/2-(cloudWidth-screenWidth/6)+margin/3 );
            appBarLayout.setBackgroundColor(Color.TRANSPARENT);
            appBarLayout.setRotation(90);
            rootLayout.addView(appBarLayout);

            TabLayout tabLayout = new TabLayout(appContext);
            tabLayout.setLayoutParams(new AppBarLayout.LayoutParams(tabW,tabH));
            int selectedTabColor = Color.parseColor("#" + Launcher.instance.getColorHex());
            tabLayout.setSelectedTabIndicatorColor(selectedTabColor);
            // A zero indicator height hides the underline, so the custom icon views are the only
            // sign of which tab is selected.
            tabLayout.setSelectedTabIndicatorHeight(0);
            tabLayout.setTabRippleColor(ColorStateList.valueOf(Color.TRANSPARENT));
            // Creates one tab per adapter page. getTabAt(0), (1) and (2) below return null, and
            // setCustomView then throws, unless the adapter reports at least three pages.
            tabLayout.setupWithViewPager(viewPager);
            appBarLayout.addView(tabLayout);

            IconView firstIcon;
            IconView secondIcon;
            IconView thirdIcon;

            {
                RelativeLayout second = new RelativeLayout(appContext);
                second.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth/6,screenWidth/6));
                second.setBackgroundColor(Color.TRANSPARENT);
                // Each tab gets a square container a sixth of the screen wide; the icon inside is
                // rotated -90 degrees to cancel the bar's 90-degree turn so it stands upright.
                tabLayout.getTabAt(0).setCustomView(second);
                firstIcon = new IconView(torchSize,torchSize,1,appContext,Launcher.instance.getColorHex());
                firstIcon.setLayoutParams(new RelativeLayout.LayoutParams(torchSize,torchSize));
                ((RelativeLayout.LayoutParams) firstIcon.getLayoutParams()).addRule(13);
                firstIcon.setRotation(-90);
                firstIcon.setBackgroundColor(Color.TRANSPARENT);
                Launcher.widgetRegistry.register(firstIcon);
                second.addView(firstIcon);
            }

            {
                RelativeLayout second = new RelativeLayout(appContext);
                second.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth/6,screenWidth/6));
                second.setBackgroundColor(Color.TRANSPARENT);
                tabLayout.getTabAt(1).setCustomView(second);
                secondIcon = new IconView(torchSize,torchSize,2,appContext,Launcher.instance.getColorHex());
                secondIcon.setLayoutParams(new RelativeLayout.LayoutParams(torchSize,torchSize));
                ((RelativeLayout.LayoutParams) secondIcon.getLayoutParams()).addRule(13);
                secondIcon.setRotation(-90);
                secondIcon.setBackgroundColor(Color.TRANSPARENT);
                second.addView(secondIcon);
                Launcher.widgetRegistry.register(secondIcon);
            }


            {
                RelativeLayout second = new RelativeLayout(appContext);
                second.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth/6,screenWidth/6));
                second.setBackgroundColor(Color.TRANSPARENT);
                tabLayout.getTabAt(2).setCustomView(second);
                thirdIcon = new IconView(torchSize,torchSize,0,appContext,Launcher.instance.getColorHex());
                thirdIcon.setLayoutParams(new RelativeLayout.LayoutParams(torchSize,torchSize));
                ((RelativeLayout.LayoutParams) thirdIcon.getLayoutParams()).addRule(13);
                thirdIcon.setRotation(-90);
                second.addView(thirdIcon);
                thirdIcon.setBackgroundColor(Color.TRANSPARENT);
                Launcher.widgetRegistry.register(thirdIcon);
            }

            viewPager.setCurrentItem(2);
            tabLayout.getTabAt(0).view.setSelected(true);

            // Added after the pager is already on page 2, so that starting position raises no
            // page-change callback; note the icons are passed in the order second, first, third.
            viewPager.addOnPageChangeListener(new SelectionOrderListener(secondIcon,firstIcon,thirdIcon));

        }
    }
}
