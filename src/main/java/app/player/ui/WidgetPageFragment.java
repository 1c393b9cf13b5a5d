/*
 * Builds one launcher widget page: a transparent DashedGraphView root, four fifths of the screen
 * wide, that holds a calendar, a battery indicator, a clock, a settings button and a pattern panel
 * with five app shortcuts. onCreateView reads the screen size, unit size, colour and typeface from
 * Launcher.instance, so that instance must exist before the view is created. The root and pattern
 * views are registered with Launcher.widgetRegistry, and the calendar, battery and clock views are
 * stored in its fields, so each new view creation replaces those references. createItemParams
 * builds the GridSize used for each shortcut.
 */
package app.player.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import handlers.ClickListener;

import app.clock.BatteryView;
import app.clock.CalendarView;
import app.clock.ClockView;
import app.clock.DashedGraphView;
import app.clock.IndicatorTouchAction;
import app.clock.PatternView;

import app.colorpicker.LayoutUtil;

import app.launcher.listeners.TouchActionListener;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import items.GridSize;
import items.AppItemViews;

import java.util.List;

public class WidgetPageFragment extends Fragment {
    /**
     * These public fields are filled only in onCreateView, so they stay null or zero until the
     * view has been created.
     */
    public Context context;
    public int screenWidth;
    public int density;
    public String colorHex;
    public Typeface typeface;
    public int panelWidth;
    public int screenHeight;
    public DashedGraphView rootView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }


    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        context = getContext();
        screenWidth = Launcher.instance.screenWidth;
        density = Launcher.instance.unitSize;
        colorHex = Launcher.instance.getColorHex();
        screenHeight = Launcher.instance.screenHeight;
        typeface = Launcher.instance.getTypeface();


        // The panel is screenWidth minus a fifth: a 1080 wide screen gives 1080 - 216 = 864.
        panelWidth = screenWidth - (screenWidth / 5);
        rootView = new DashedGraphView(context,colorHex);
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        RelativeLayout.LayoutParams rootParams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
        rootParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        rootView.setBackgroundColor(Color.TRANSPARENT);

        Launcher.widgetRegistry.register(rootView);

        //calendar
        int l = (panelWidth - (panelWidth / 17) * 2);
        // The box leaves a panelWidth/17 margin on each side: with a panel of 864, l = 864 - 2 *
        // 50 = 764. With a density of 10, h = 576 + 40 = 616.
        int h = ((panelWidth * 2 / 3) + density * 4);
        RelativeLayout calendarLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams calendarLayoutParams = new RelativeLayout.LayoutParams(l, h);
        // The "#00" prefix sets alpha to zero, so the box is transparent; parseColor throws if
        // colorHex is not six hex digits.
        calendarLayout.setBackgroundColor(Color.parseColor("#00" + colorHex));
        calendarLayout.setX((panelWidth / 17));
        calendarLayout.setY(screenHeight / 7);
        calendarLayout.setLayoutParams(calendarLayoutParams);
        // The calendar is a square 90% of the box height, for example 616 * 90 / 100 = 554.
        int calendarWidth = h * 90 / 100;
        CalendarView calendarView = new CalendarView
                (
                        calendarWidth,
                        calendarWidth,
                        context,
                        Launcher.instance.getColorHex(),
                        Launcher.instance.getTypeface()
                );
        RelativeLayout.LayoutParams calendarParams = new RelativeLayout.LayoutParams(calendarWidth, calendarWidth);
        calendarView.setLayoutParams(calendarParams);
         // The rule is added to the params object already attached to the view, so it still
         // applies at the next layout.
         calendarParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        calendarView.setBackgroundColor(Color.TRANSPARENT);
        calendarView.setOnTouchListener(new TouchActionListener(calendarView, context, 2));
        Launcher.widgetRegistry.calendarView = calendarView;
        calendarLayout.addView(calendarView);

        rootView.addView(calendarLayout);

        //battery
        int bw = panelWidth - (panelWidth / 6);
        // With a panel of 864 and a 1920 high screen, the battery is 864 - 144 = 720 wide and 345
        // high.
        int bh = screenHeight * 18 / 100;
        int fix = density * 2;

        // Integer division makes fx zero whenever density is below 3.
        int fx = (density/ 3);
        BatteryView batteryView = new BatteryView(
                bw,
                bh,
                fx,
                colorHex,
                context,
                typeface
        );
        RelativeLayout.LayoutParams batteryParams = new RelativeLayout.LayoutParams(bw, bh);
        batteryView.setLayoutParams(batteryParams);
        batteryParams.addRule(RelativeLayout.CENTER_VERTICAL);
        batteryView.setBackgroundColor(Color.TRANSPARENT);
        // The view has not been laid out yet, so setX and setY act as offsets added to the place
        // the layout rules give, here the vertical centre.
        batteryView.setX(fix);
        batteryView.setY(screenHeight * 9.8f / 100);
        batteryView.setOnTouchListener(new IndicatorTouchAction(batteryView, context, bw, bh, context, 0));
        Launcher.widgetRegistry.batteryView = batteryView;
        rootView.addView(batteryView);

        //Clock

        int clockWidth = (panelWidth / 3) + (density * 3);
        // With a panel of 864 and a density of 10, the clock is 288 + 30 = 318 wide and 192 high.
        int clockHeight = screenHeight / 10;

        ClockView clockView = new ClockView
                (
                        clockWidth,
                        clockHeight,
                        context,
                        colorHex,
                        typeface
                );
        RelativeLayout.LayoutParams clockParams = new RelativeLayout.LayoutParams(clockWidth, clockHeight);
        clockView.setLayoutParams(clockParams);
        clockView.setY(density);
        clockView.setX(density);
        clockView.setBackgroundColor(Color.TRANSPARENT);
        clockView.setOnTouchListener(new IndicatorTouchAction(clockView, context, clockWidth, clockHeight, context, 1));
        Launcher.widgetRegistry.clockView = clockView;
        rootView.addView(clockView);


        //settings icon
        int adx = panelWidth/7;
        int st = panelWidth / 2 + density * 2 - (density / 2) ;
        // The icon is panelWidth/7 square; sl subtracts half of it so the icon's centre lands near
        // half the clock height (screenHeight/10/2), lining it up with the clock. With 864, 1920
        // and a density of 10: st = 432 + 20 - 5 = 447, sl = 7 + 96 - 61 = 42.
        int sl = (density * 3) / 4 + screenHeight / 10 / 2 - adx / 2;
        int padding = (density * 3) / 2;
        RelativeLayout iBackground = new RelativeLayout(context);
        LayoutUtil.setLayoutSize(adx, adx, iBackground);
        iBackground.setX(st);
        iBackground.setY(sl);

        ImageView settingsIcon = new ImageView(context);
        RelativeLayout.LayoutParams iParams = new RelativeLayout.LayoutParams(adx, adx);
        iParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        settingsIcon.setLayoutParams(iParams);
        settingsIcon.setPadding(padding, padding, padding, padding);
        iBackground.addView(settingsIcon);
        settingsIcon.setImageResource(R.drawable.settings);
        iBackground.setOnClickListener(new ClickListener(this, 19));
        rootView.addView(iBackground);


        //Pattern
        List items = Launcher.instance.appList;
        int[] rules = new int[]{RelativeLayout.CENTER_IN_PARENT};
        // This is panelWidth recomputed from Launcher.instance, then cut to 90%: 864 gives 777.
        // The height is a fifth of the screen.
        int pw = (Launcher.instance.screenWidth - Launcher.instance.screenWidth / 5) * 90 / 100;
        int ph = Launcher.instance.screenHeight * 20 / 100;
        PatternView patternView = new PatternView(pw, ph, context, Launcher.instance.getColorHex());
        RelativeLayout.LayoutParams patternParams = new RelativeLayout.LayoutParams(pw, ph);
        patternView.setLayoutParams(patternParams);
        patternParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        patternParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        patternView.setBackgroundColor(Color.TRANSPARENT);
        // A negative offset lifts the bottom-aligned panel by 3% of the screen height.
        patternView.setY(-Launcher.instance.screenHeight * 3 / 100);
        Launcher.widgetRegistry.register(patternView);
        rootView.addView(patternView);
        // Each shortcut is a square a sixth of the panel width, for example 777 / 6 = 129. h___
        // raises the top row by 15% of the panel height.
        int xy = pw / 6;
        int h_ = xy * 100 / 100;
        int h___ = -ph * 15 / 100;
        // Items 0 to 2 form a top row at x offsets 0 and ±32% of pw (±248 for 777). Items 3 and 4
        // sit at ±16% (±124) with a y offset of 14% of pw (108). All five share the centre rule,
        // so each offset is measured from the panel's centre.
        patternView.addView(AppItemViews.createItemView(items, 0, createItemParams(xy, h_, 0, h___, rules)));
        patternView.addView(AppItemViews.createItemView(items, 1, createItemParams(xy, h_, -pw * 32 / 100, h___, rules)));
        patternView.addView(AppItemViews.createItemView(items, 2, createItemParams(xy, h_, pw * 32 / 100, h___, rules)));
        patternView.addView(AppItemViews.createItemView(items, 3, createItemParams(xy, h_, -pw * 16 / 100, pw * 14 / 100, rules)));
        patternView.addView(AppItemViews.createItemView(items, 4, createItemParams(xy, h_, pw * 16 / 100, pw * 14 / 100, rules)));

        return rootView;
    }

    /**
     * Each call returns a new GridSize, but every item built from the same array shares that rules
     * array. Unit size, icon style, typeface and colour are read from Launcher.instance on each
     * call. The label is always hidden, the text is white, the icon takes 70%, and both click and
     * long click are turned on.
     */
    public static GridSize createItemParams(int w, int h, int x, int y, int[] rules){
        GridSize n = new GridSize();
        n.width = w;
        n.height = h;
        n.density = Launcher.instance.unitSize;
        n.widthPercent = 100;
        n.heightPercent = 100;
        n.iconWidthPercent = 70 ;
        n.iconHeightPercent = 70;
        n.iconStyle = Launcher.instance.getIconStyle();
        n.textColor = "FFFFFF";
        n.typeface = Launcher.instance.getTypeface();
        n.colorHex = Launcher.instance.getColorHex();
        n.labelVisible = false;
        n.offsetX = x;
        n.offsetY = y;
        n.iconSizePercent = 70;
        n.rules = rules;
        n.clickEnabled = true;
        n.longClickEnabled = true;
        return n;
    }
}
