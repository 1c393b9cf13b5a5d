/*
 * Builds a settings page for choosing the page transition effect: a preview pager near the top and
 * a three-by-three grid of nine selectable tiles below it. buildView lays out the containers and
 * swaps the pager's scroller through reflection. It then creates each tile with createEffectItem,
 * reads the stored effect number and passes it to highlightEffect. createEffectItem stores each
 * tile's icon and label in the per-effect fields, and highlightEffect recolours those same fields,
 * so the tiles must exist before any highlight. The back handlers use changed and savedIndex to
 * reapply an effect to the desktop before the page is left.
 */
package app.launcher.pageeffect;

import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import androidx.appcompat.view.menu.DrawSteps;
import androidx.viewpager.widget.ViewPager;

import app.colorpicker.LayoutUtil;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import handlers.ClickListener;

import common.BackHandler;
import common.LauncherUtils;

import divider.DividerView;

import java.lang.reflect.Field;

import listeners.IndexedClickListener;

import preview.PreviewFrameView;

import settings.SettingsPage;

import util.ColorUtil;

/**
 * Extends SettingsPage, which is where initLayout, rootView, the screen sizes, padding, prefs,
 * colours and fonts used below must come from, since none of them is declared here. BackHandler
 * supplies the two back callbacks at the end.
 */
public final class PageEffectFragment extends SettingsPage implements BackHandler {

    /**
     * One label and one icon per effect tile. Each pair is filled only by the matching index
     * branch of createEffectItem, so a tile that has not been created leaves its pair null.
     */
    public TextView zoomLabel;
    public TextView gateLabel;
    public TextView depthLabel;
    public TextView popLabel;
    public TextView verticalFlipLabel;
    public TextView horizontalFlipLabel;
    public TextView clockLabel;
    public TextView cubeLabel;
    public TextView noneLabel;
    public ImageView zoomIcon;
    public ImageView gateIcon;
    public ImageView depthIcon;
    public ImageView popIcon;
    public ImageView verticalFlipIcon;
    public ImageView horizontalFlipIcon;
    public ImageView clockIcon;
    public ImageView cubeIcon;
    public ImageView noneIcon;
    /**
     * Effect number passed to LauncherUtils.getPageTransformer when a back press finds changed
     * set.
     */
    public int savedIndex;
    /**
     * When true, the next back press reapplies savedIndex and keeps the page open instead of
     * leaving; both back handlers clear it.
     */
    public boolean changed;
    /**
     * Static, so every instance shares one pager and each buildView call replaces the one stored
     * before.
     */
    public static PreviewPager pager;
    /**
     * Created when the class is initialised and bound to the looper of that thread.
     */
    public static final Handler handler = new Handler();
    public EffectPagerAdapter adapter;
    public static int counter = 0;

    /**
     * Builds one grid tile: a black box of width by height at horizontal offset x, holding a
     * square preview frame. For index 1 to 9 it also adds an icon and a label and stores them in
     * that effect's fields. Any other index gives a tile with only the preview frame and no fields
     * filled.
     */
    public final RelativeLayout createEffectItem(Launcher Launcher, int width, int height, int x, int padding, int index) {
        RelativeLayout item = new RelativeLayout(Launcher);
        LayoutParams itemParams = new LayoutParams(width, height);
        item.setLayoutParams(itemParams);
        item.setBackgroundColor(Color.BLACK);
        item.setX(x);
        item.setY(0);

        // Example: height 266 gives iconHeight 88 and labelHeight 88 + 26 = 114, so the upper
        // container is 266 - 114 = 152 tall. iconHeight is used only to derive labelHeight.
        int iconHeight = height / 3;
        int labelHeight = iconHeight + height / 10;

        RelativeLayout container = new RelativeLayout(Launcher);
        LayoutParams containerParams = new LayoutParams(width, height - labelHeight);
        container.setLayoutParams(containerParams);
        container.setBackgroundColor(Color.TRANSPARENT);
        item.addView(container);

        // The preview frame is a square whose side is the container height less half the padding.
        // With the numbers above and padding 20, the side is 152 - 10 = 142.
        PreviewFrameView getHit = new PreviewFrameView(Launcher, (height - labelHeight) - (padding / 2),
                (height - labelHeight) - (padding / 2), boxStyle, prefs);
        LayoutParams getHitParams = new LayoutParams((height - labelHeight) - (padding / 2), (height - labelHeight) - (padding / 2));
        getHit.setLayoutParams(getHitParams);
        getHit.setBackgroundColor(Color.TRANSPARENT);
        // Adding the rule after setLayoutParams still takes effect because the view holds this
        // same params object and has not been laid out yet.
        getHitParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.addView(getHit);

        // The branches differ only in which fields they fill and which string resource they show.
        // All nine use the same drawable, tinted light grey until highlightEffect recolours them.
        if (index == 1) {
            zoomIcon = new ImageView(Launcher);
            // The icon is one third of the tile width wide and one half of it tall, centred over
            // the preview frame inside the container.
            LayoutParams zoomIconParams = new LayoutParams(width / 3, width / 2);
            zoomIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            zoomIcon.setLayoutParams(zoomIconParams);
            zoomIcon.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
            zoomIcon.setBackgroundColor(Color.TRANSPARENT);
            zoomIcon.setImageResource(R.drawable.ic_icon_pack);
            zoomIcon.setColorFilter(Color.LTGRAY);
            container.addView(zoomIcon);

            zoomLabel = new TextView(Launcher);
            LayoutParams zoomLabelParams = new LayoutParams(width, labelHeight);
            zoomLabel.setLayoutParams(zoomLabelParams);
            zoomLabel.setTextColor(Color.LTGRAY);
            // The top padding is padding / 2 * 4 in integer maths. Padding 20 gives 40, but
            // padding 21 also gives 40, not 42. This pushes the text down inside the label box.
            zoomLabel.setPadding(padding / 2, padding / 2 * 4, padding / 2, padding / 2);
            zoomLabel.setGravity(Gravity.CENTER);
            zoomLabel.setY(labelHeight);
            LauncherUtils.applyTextStyle(zoomLabel, 12, fontFamily, "FFFFFF", typeface, 0);
            item.addView(zoomLabel);
            LayoutUtil.setText(Launcher, R.string.zoom_effect, zoomLabel);
        } else if (index == 2) {
            gateIcon = new ImageView(Launcher);
            LayoutParams gateIconParams = new LayoutParams(width / 3, width / 2);
            gateIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            gateIcon.setLayoutParams(gateIconParams);
            gateIcon.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
            gateIcon.setBackgroundColor(Color.TRANSPARENT);
            gateIcon.setImageResource(R.drawable.ic_icon_pack);
            gateIcon.setColorFilter(Color.LTGRAY);
            container.addView(gateIcon);

            gateLabel = new TextView(Launcher);
            LayoutParams gateLabelParams = new LayoutParams(width, labelHeight);
            gateLabel.setLayoutParams(gateLabelParams);
            gateLabel.setTextColor(Color.LTGRAY);
            gateLabel.setPadding(padding / 2, padding / 2 * 4, padding / 2, padding / 2);
            gateLabel.setGravity(Gravity.CENTER);
            gateLabel.setY(labelHeight);
            LauncherUtils.applyTextStyle(gateLabel, 12, fontFamily, "FFFFFF", typeface, 0);
            item.addView(gateLabel);
            LayoutUtil.setText(Launcher, R.string.gate_effect, gateLabel);
        } else if (index == 3) {
            depthIcon = new ImageView(Launcher);
            LayoutParams depthIconParams = new LayoutParams(width / 3, width / 2);
            depthIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            depthIcon.setLayoutParams(depthIconParams);
            depthIcon.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
            depthIcon.setBackgroundColor(Color.TRANSPARENT);
            depthIcon.setImageResource(R.drawable.ic_icon_pack);
            depthIcon.setColorFilter(Color.LTGRAY);
            container.addView(depthIcon);

            depthLabel = new TextView(Launcher);
            LayoutParams depthLabelParams = new LayoutParams(width, labelHeight);
            depthLabel.setLayoutParams(depthLabelParams);
            depthLabel.setTextColor(Color.LTGRAY);
            depthLabel.setPadding(padding / 2, padding / 2 * 4, padding / 2, padding / 2);
            depthLabel.setGravity(Gravity.CENTER);
            depthLabel.setY(labelHeight);
            LauncherUtils.applyTextStyle(depthLabel, 12, fontFamily, "FFFFFF", typeface, 0);
            item.addView(depthLabel);
            LayoutUtil.setText(Launcher, R.string.depth_effect, depthLabel);
        } else if (index == 4) {
            popIcon = new ImageView(Launcher);
            LayoutParams popIconParams = new LayoutParams(width / 3, width / 2);
            popIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            popIcon.setLayoutParams(popIconParams);
            popIcon.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
            popIcon.setBackgroundColor(Color.TRANSPARENT);
            popIcon.setImageResource(R.drawable.ic_icon_pack);
            popIcon.setColorFilter(Color.LTGRAY);
            container.addView(popIcon);

            popLabel = new TextView(Launcher);
            LayoutParams popLabelParams = new LayoutParams(width, labelHeight);
            popLabel.setLayoutParams(popLabelParams);
            popLabel.setTextColor(Color.LTGRAY);
            popLabel.setPadding(padding / 2, padding / 2 * 4, padding / 2, padding / 2);
            popLabel.setGravity(Gravity.CENTER);
            popLabel.setY(labelHeight);
            LauncherUtils.applyTextStyle(popLabel, 12, fontFamily, "FFFFFF", typeface, 0);
            item.addView(popLabel);
            LayoutUtil.setText(Launcher, R.string.pop_effect, popLabel);
        } else if (index == 5) {
            verticalFlipIcon = new ImageView(Launcher);
            LayoutParams verticalFlipIconParams = new LayoutParams(width / 3, width / 2);
            verticalFlipIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            verticalFlipIcon.setLayoutParams(verticalFlipIconParams);
            verticalFlipIcon.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
            verticalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            verticalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            verticalFlipIcon.setColorFilter(Color.LTGRAY);
            container.addView(verticalFlipIcon);

            verticalFlipLabel = new TextView(Launcher);
            LayoutParams verticalFlipLabelParams = new LayoutParams(width, labelHeight);
            verticalFlipLabel.setLayoutParams(verticalFlipLabelParams);
            verticalFlipLabel.setY(labelHeight);
            verticalFlipLabel.setTextColor(Color.LTGRAY);
            verticalFlipLabel.setPadding(padding / 2, padding / 2 * 4, padding / 2, padding / 2);
            verticalFlipLabel.setGravity(Gravity.CENTER);
            LauncherUtils.applyTextStyle(verticalFlipLabel, 12, fontFamily, "FFFFFF", typeface, 0);
            item.addView(verticalFlipLabel);
            LayoutUtil.setText(Launcher, R.string.vertical_flip_effect, verticalFlipLabel);
        } else if (index == 6) {
            horizontalFlipIcon = new ImageView(Launcher);
            LayoutParams horizontalFlipIconParams = new LayoutParams(width / 3, width / 2);
            horizontalFlipIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            horizontalFlipIcon.setLayoutParams(horizontalFlipIconParams);
            horizontalFlipIcon.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
            horizontalFlipIcon.setBackgroundColor(Color.TRANSPARENT);
            horizontalFlipIcon.setImageResource(R.drawable.ic_icon_pack);
            horizontalFlipIcon.setColorFilter(Color.LTGRAY);
            container.addView(horizontalFlipIcon);

            horizontalFlipLabel = new TextView(Launcher);
            LayoutParams horizontalFlipLabelParams = new LayoutParams(width, labelHeight);
            horizontalFlipLabel.setLayoutParams(horizontalFlipLabelParams);
            horizontalFlipLabel.setY(labelHeight);
            horizontalFlipLabel.setTextColor(Color.LTGRAY);
            horizontalFlipLabel.setPadding(padding / 2, padding / 2 * 4, padding / 2, padding / 2);
            horizontalFlipLabel.setGravity(Gravity.CENTER);
            LauncherUtils.applyTextStyle(horizontalFlipLabel, 12, fontFamily, "FFFFFF", typeface, 0);
            item.addView(horizontalFlipLabel);
            LayoutUtil.setText(Launcher, R.string.horizontal_flip_effect, horizontalFlipLabel);
        } else if (index == 7) {
            clockIcon = new ImageView(Launcher);
            LayoutParams clockIconParams = new LayoutParams(width / 3, width / 2);
            clockIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            clockIcon.setLayoutParams(clockIconParams);
            clockIcon.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
            clockIcon.setBackgroundColor(Color.TRANSPARENT);
            clockIcon.setImageResource(R.drawable.ic_icon_pack);
            clockIcon.setColorFilter(Color.LTGRAY);
            container.addView(clockIcon);

            clockLabel = new TextView(Launcher);
            LayoutParams clockLabelParams = new LayoutParams(width, labelHeight);
            clockLabel.setLayoutParams(clockLabelParams);
            clockLabel.setY(labelHeight);
            clockLabel.setTextColor(Color.LTGRAY);
            clockLabel.setPadding(padding / 2, padding / 2 * 4, padding / 2, padding / 2);
            clockLabel.setGravity(Gravity.CENTER);
            LauncherUtils.applyTextStyle(clockLabel, 12, fontFamily, "FFFFFF", typeface, 0);
            item.addView(clockLabel);
            LayoutUtil.setText(Launcher, R.string.clock_effect, clockLabel);
        } else if (index == 8) {
            cubeIcon = new ImageView(Launcher);
            LayoutParams cubeIconParams = new LayoutParams(width / 3, width / 2);
            cubeIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            cubeIcon.setLayoutParams(cubeIconParams);
            cubeIcon.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
            cubeIcon.setBackgroundColor(Color.TRANSPARENT);
            cubeIcon.setImageResource(R.drawable.ic_icon_pack);
            cubeIcon.setColorFilter(Color.LTGRAY);
            container.addView(cubeIcon);

            cubeLabel = new TextView(Launcher);
            LayoutParams cubeLabelParams = new LayoutParams(width, labelHeight);
            cubeLabel.setLayoutParams(cubeLabelParams);
            cubeLabel.setY(labelHeight);
            cubeLabel.setTextColor(Color.LTGRAY);
            cubeLabel.setPadding(padding / 2, padding / 2 * 4, padding / 2, padding / 2);
            cubeLabel.setGravity(Gravity.CENTER);
            LauncherUtils.applyTextStyle(cubeLabel, 12, fontFamily, "FFFFFF", typeface, 0);
            item.addView(cubeLabel);
            LayoutUtil.setText(Launcher, R.string.cube_effect, cubeLabel);
        } else if (index == 9) {
            noneIcon = new ImageView(Launcher);
            LayoutParams noneIconParams = new LayoutParams(width / 3, width / 2);
            noneIconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            noneIcon.setLayoutParams(noneIconParams);
            noneIcon.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
            noneIcon.setBackgroundColor(Color.TRANSPARENT);
            noneIcon.setImageResource(R.drawable.ic_icon_pack);
            noneIcon.setColorFilter(Color.LTGRAY);
            container.addView(noneIcon);

            noneLabel = new TextView(Launcher);
            LayoutParams noneLabelParams = new LayoutParams(width, labelHeight);
            noneLabel.setLayoutParams(noneLabelParams);
            noneLabel.setY(labelHeight);
            noneLabel.setTextColor(Color.LTGRAY);
            noneLabel.setPadding(padding / 2, padding / 2 * 4, padding / 2, padding / 2);
            noneLabel.setGravity(Gravity.CENTER);
            LauncherUtils.applyTextStyle(noneLabel, 12, fontFamily, "FFFFFF", typeface, 0);
            item.addView(noneLabel);
            LayoutUtil.setText(Launcher, R.string.none, noneLabel);
        }

        // Every tile gets the same listener class, built with its own index and the constant 3, so
        // the click handling can tell the nine tiles apart.
        item.setOnClickListener(new IndexedClickListener(index, 3, this));
        return item;
    }

    /**
     * Recolours the tiles so that only the one numbered value uses accentColor and every other
     * tile keeps inactiveColor. A value outside 1 to 9 leaves all nine inactive. It reads all
     * eighteen icon and label fields, so buildView calls it only after creating the nine tiles.
     */
    public final void highlightEffect(int value) {
        // Reset every effect to the inactive color, then mark the selected one
        ColorUtil.applyColorFilter(new StringBuilder("#"), inactiveColor, zoomIcon);
        ColorUtil.applyTextColor(new StringBuilder("#"), inactiveColor, zoomLabel);
        ColorUtil.applyColorFilter(new StringBuilder("#"), inactiveColor, gateIcon);
        ColorUtil.applyTextColor(new StringBuilder("#"), inactiveColor, gateLabel);
        ColorUtil.applyColorFilter(new StringBuilder("#"), inactiveColor, depthIcon);
        ColorUtil.applyTextColor(new StringBuilder("#"), inactiveColor, depthLabel);
        ColorUtil.applyColorFilter(new StringBuilder("#"), inactiveColor, popIcon);
        ColorUtil.applyTextColor(new StringBuilder("#"), inactiveColor, popLabel);
        ColorUtil.applyColorFilter(new StringBuilder("#"), inactiveColor, verticalFlipIcon);
        ColorUtil.applyTextColor(new StringBuilder("#"), inactiveColor, verticalFlipLabel);
        ColorUtil.applyColorFilter(new StringBuilder("#"), inactiveColor, horizontalFlipIcon);
        ColorUtil.applyTextColor(new StringBuilder("#"), inactiveColor, horizontalFlipLabel);
        ColorUtil.applyColorFilter(new StringBuilder("#"), inactiveColor, clockIcon);
        ColorUtil.applyTextColor(new StringBuilder("#"), inactiveColor, clockLabel);
        ColorUtil.applyColorFilter(new StringBuilder("#"), inactiveColor, cubeIcon);
        ColorUtil.applyTextColor(new StringBuilder("#"), inactiveColor, cubeLabel);
        ColorUtil.applyColorFilter(new StringBuilder("#"), inactiveColor, noneIcon);
        ColorUtil.applyTextColor(new StringBuilder("#"), inactiveColor, noneLabel);
        // Case numbers match the index passed to createEffectItem. Renumbering tiles there
        // requires the same change here.
        switch (value) {
            case 1:
                ColorUtil.applyColorFilter(new StringBuilder("#"), accentColor, zoomIcon);
                ColorUtil.applyTextColor(new StringBuilder("#"), accentColor, zoomLabel);
                break;
            case 2:
                ColorUtil.applyColorFilter(new StringBuilder("#"), accentColor, gateIcon);
                ColorUtil.applyTextColor(new StringBuilder("#"), accentColor, gateLabel);
                break;
            case 3:
                ColorUtil.applyColorFilter(new StringBuilder("#"), accentColor, depthIcon);
                ColorUtil.applyTextColor(new StringBuilder("#"), accentColor, depthLabel);
                break;
            case 4:
                ColorUtil.applyColorFilter(new StringBuilder("#"), accentColor, popIcon);
                ColorUtil.applyTextColor(new StringBuilder("#"), accentColor, popLabel);
                break;
            case 5:
                ColorUtil.applyColorFilter(new StringBuilder("#"), accentColor, verticalFlipIcon);
                ColorUtil.applyTextColor(new StringBuilder("#"), accentColor, verticalFlipLabel);
                break;
            case 6:
                ColorUtil.applyColorFilter(new StringBuilder("#"), accentColor, horizontalFlipIcon);
                ColorUtil.applyTextColor(new StringBuilder("#"), accentColor, horizontalFlipLabel);
                break;
            case 7:
                ColorUtil.applyColorFilter(new StringBuilder("#"), accentColor, clockIcon);
                ColorUtil.applyTextColor(new StringBuilder("#"), accentColor, clockLabel);
                break;
            case 8:
                ColorUtil.applyColorFilter(new StringBuilder("#"), accentColor, cubeIcon);
                ColorUtil.applyTextColor(new StringBuilder("#"), accentColor, cubeLabel);
                break;
            case 9:
                ColorUtil.applyColorFilter(new StringBuilder("#"), accentColor, noneIcon);
                ColorUtil.applyTextColor(new StringBuilder("#"), accentColor, noneLabel);
                break;
        }
    }

    /**
     * Builds the whole page into rootView and returns it. The order of steps matters: initLayout
     * runs first, inactiveColor is set before any highlight, and the tiles are created before
     * highlightEffect reads their fields.
     */
    public final View buildView() {
        initLayout();
        inactiveColor = "787878";
        // Example: screenWidth 1080 gives width 720 and minValue 360, so three tiles 360 wide fill
        // a row at x = 0, 360 and 720.
        int width = screenWidth * 2 / 3;
        int pagerOffset = DrawSteps.addScaled(padding, 3, 2, width);
        int iconSize = padding / 3 + pagerOffset;
        // With screenHeight 2000, the pager block is 1100 tall and the bottom grid block 800 tall,
        // so together they cover 95% of the height.
        int pagerHeight = screenHeight * 55 / 100;
        int iconPadding = screenHeight * 40 / 100;
        int minValue = screenWidth / 3;
        // Registers this page as the launcher's current page before any view is built.
        Launcher.instance.currentPage = this;

        RelativeLayout relativeLayout = new RelativeLayout(launcher);
        // Outer container width is 110% of iconSize; the pager itself is only iconSize wide.
        LayoutParams relativeLayoutParams = new LayoutParams(iconSize * 110 / 100, pagerHeight);
        relativeLayout.setLayoutParams(relativeLayoutParams);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.setBackgroundColor(Color.TRANSPARENT);
        rootView.addView(relativeLayout);

        // pagerParentLayout has the same size as the outer box. It is centred inside it and then
        // shifted down by topOffset.
        LayoutParams params = new LayoutParams(iconSize * 110 / 100, pagerHeight);
        RelativeLayout pagerParentLayout = new RelativeLayout(launcher);
        pagerParentLayout.setLayoutParams(params);
        pagerParentLayout.setBackgroundColor(Color.TRANSPARENT);
        // getLayoutParams returns params itself, so the rule added next lands on the object
        // already set on the view.
        LayoutParams pagerContainerParams = (LayoutParams) pagerParentLayout.getLayoutParams();
        pagerContainerParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pagerParentLayout.setY(topOffset);
        relativeLayout.addView(pagerParentLayout);

        // scroller starts null and is replaced only if the reflection block below completes.
        PreviewPager previewPager = new PreviewPager(launcher);
        previewPager.scroller = null;
        previewPager.customScroll = true;

        // Swap the pager's private scroller for one whose duration can be scaled
        try {
            // Reads ViewPager's private mScroller and static sInterpolator by name. The
            // interpolator is read with get(null) because the field is static, so the replacement
            // scroller eases the same way as the default one.
            Field field1 = ViewPager.class.getDeclaredField("mScroller");
            field1.setAccessible(true);
            Field field2 = ViewPager.class.getDeclaredField("sInterpolator");
            field2.setAccessible(true);
            PagerScroller customScroller = new PagerScroller(previewPager.getContext(), (Interpolator) field2.get(null));
            customScroller.scrollFactor = 1;
            previewPager.scroller = customScroller;
            // Writing into mScroller is the step that makes the pager actually use the new
            // scroller; previewPager.scroller only keeps a reference to it.
            field1.set(previewPager, customScroller);
        } catch (Exception ignored) {
        }

        // Any failure above is swallowed. In that case the pager keeps its default scroller and
        // previewPager.scroller stays null.
        pager = previewPager;
        // The pager is iconSize wide, narrower than its parent at 110%, and centred in it. For
        // example, iconSize 600 gives a parent 660 wide and a 30 margin on each side.
        LayoutParams newParams = new LayoutParams(iconSize, pagerHeight);
        pager.setLayoutParams(newParams);
        newParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        pager.setY(topOffset / 4f);
        // A generated id gives the pager a unique view id at runtime, which ViewPager relies on
        // when saving and restoring its state.
        pager.setId(View.generateViewId());
        // This runs after the swap block, so the scroller field is already set, or is still null
        // if the swap failed.
        pager.setScrollDurationFactor(6);

        pagerParentLayout.addView(pager);
        // The adapter is kept in a field and attached only after the pager is in its parent.
        adapter = new EffectPagerAdapter();
        pager.setAdapter(adapter);

        // The divider spans the same 110% width as the pager's parent and sits at 110% of
        // topOffset. For example, topOffset 100 places it at 110, just below where
        // pagerParentLayout starts.
        DividerView myLineView = new DividerView(launcher, iconSize * 110 / 100);
        RelativeLayout.LayoutParams linePagerParams = new RelativeLayout.LayoutParams(iconSize * 110 / 100, pagerHeight);
        myLineView.setLayoutParams(linePagerParams);
        linePagerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        myLineView.setBackgroundColor(Color.TRANSPARENT);
        myLineView.setY(topOffset * 110 / 100f);
        relativeLayout.addView(myLineView);

        // The bottom block is full width and iconPadding tall, aligned to the bottom of rootView,
        // and holds the three tile rows.
        RelativeLayout appsInLayout = new RelativeLayout(launcher);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, iconPadding);
        appsInLayout.setLayoutParams(layoutParams2);
        LayoutParams layoutParams = (LayoutParams) appsInLayout.getLayoutParams();
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // The next call overrides this parsed colour, so the block ends up transparent.
        appsInLayout.setBackgroundColor(Color.parseColor("#" + backgroundColor));
        appsInLayout.setBackgroundColor(Color.TRANSPARENT);
        appsInLayout.setGravity(Gravity.CENTER);
        rootView.addView(appsInLayout);

        // Each row is one third of the block: iconPadding 800 gives space 266, and 3 × 266 = 798
        // fits inside 800.
        int space = iconPadding / 3;

        // The first row gets no rule, so it sits at the top. The second is centred vertically and
        // the third aligned to the bottom, which stacks three rows of equal height.
        RelativeLayout layout1 = new RelativeLayout(launcher);
        LayoutParams layoutParamsL1 = new LayoutParams(screenWidth, space);
        layout1.setLayoutParams(layoutParamsL1);
        appsInLayout.addView(layout1);

        RelativeLayout layout2 = new RelativeLayout(launcher);
        LayoutParams layoutParamsL2 = new LayoutParams(screenWidth, space);
        layout2.setLayoutParams(layoutParamsL2);
        appsInLayout.addView(layout2);
        layout2.setBackgroundColor(Color.TRANSPARENT);
        layoutParamsL2.addRule(RelativeLayout.CENTER_VERTICAL);

        RelativeLayout layout3 = new RelativeLayout(launcher);
        LayoutParams layoutParamsL3 = new LayoutParams(screenWidth, space);
        layout3.setLayoutParams(layoutParamsL3);
        appsInLayout.addView(layout3);
        layout3.setBackgroundColor(Color.TRANSPARENT);
        layoutParamsL3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        // Tiles are numbered row by row: 1 to 3 on top, 4 to 6 in the middle, 7 to 9 at the
        // bottom. This matches the cases in highlightEffect.
        layout1.addView(createEffectItem(launcher, minValue, space, 0, padding, 1));
        layout1.addView(createEffectItem(launcher, minValue, space, minValue, padding, 2));
        layout1.addView(createEffectItem(launcher, minValue, space, minValue * 2, padding, 3));

        layout2.addView(createEffectItem(launcher, minValue, space, 0, padding, 4));
        layout2.addView(createEffectItem(launcher, minValue, space, minValue, padding, 5));
        layout2.addView(createEffectItem(launcher, minValue, space, minValue * 2, padding, 6));

        layout3.addView(createEffectItem(launcher, minValue, space, 0, padding, 7));
        layout3.addView(createEffectItem(launcher, minValue, space, minValue, padding, 8));
        layout3.addView(createEffectItem(launcher, minValue, space, minValue * 2, padding, 9));

        // When no effect number is stored, the default 9 highlights the last tile, the one
        // labelled with the none string.
        int currentPageerEffectNumber = prefs.getInt(R.string.pref_key__pager_animation_number, 9);
        highlightEffect(currentPageerEffectNumber);
        setTitle(launcher.getResources().getString(R.string.pager_animation));

        backView.setOnClickListener(new ClickListener(this, 16));

        // Called last, once rootView holds the complete page and the highlight has been applied.
        Launcher.instance.onPageCreated();

        return rootView;
    }

    /**
     * When changed is set, clears it, calls LauncherUtils.reset, applies the transformer for
     * savedIndex to the desktop, refreshes the desktop and keeps the page open. Otherwise it
     * closes the page. It returns true on both paths, so the press is always consumed here.
     */
    @Override
    public final boolean handleBackPress() {
        if (changed) {
            changed = false;
            LauncherUtils.reset();
            Launcher.instance.desktop.setPageEffect(LauncherUtils.getPageTransformer(savedIndex));
            Launcher.instance.refreshDesktop();
            return true;
        }
        Launcher.instance.closePage();
        return true;
    }

    /**
     * Handles a pending change the same way as handleBackPress. When nothing changed, it only
     * calls LauncherUtils.reset and returns false, leaving the page to the caller instead of
     * closing it.
     */
    @Override
    public final boolean handleBack() {
        if (changed) {
            changed = false;
            LauncherUtils.reset();
            Launcher.instance.desktop.setPageEffect(LauncherUtils.getPageTransformer(savedIndex));
            Launcher.instance.refreshDesktop();
            return true;
        }
        // reset runs on this path too, so both outcomes of handleBack pass through it.
        LauncherUtils.reset();
        return false;
    }
}
