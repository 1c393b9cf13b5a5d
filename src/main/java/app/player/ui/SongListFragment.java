/*
 * Builds one pager page: a chart view panel with three overlays, namely a patterned label panel at
 * the top left, a touch-driven text badge near the bottom and a reload button. All sizes come from
 * Launcher.instance's screen size and unit. The panel width, screen width minus a fifth, matches
 * the width HeaderBuilder gives its pager. Each onCreateView call builds a fresh view tree, stores
 * the sizes in public fields and returns the chart view as the fragment's root.
 */
package app.player.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import app.colorpicker.LayoutUtil;

import app.clock.LabelView;
import app.clock.PatternView;
import app.clock.WeatherChartView;
import app.launcher.listeners.TouchActionListener;

import badge.TextBadge;

import handlers.ClickListener;

public class SongListFragment extends Fragment {

    public WeatherChartView chartView;
    public Context context;

    public int panelWidth;
    public int screenWidth;
    public int screenHeight;
    public int margin;
    public String colorHex;
    public Typeface typeface;
    public Animation animation;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // getContext() is non-null here because onCreateView runs while the fragment is attached.
        context = getContext();
        screenWidth = Launcher.instance.screenWidth;
        margin = Launcher.instance.unitSize;
        colorHex = Launcher.instance.getColorHex();
        screenHeight = Launcher.instance.screenHeight;
        typeface = Launcher.instance.getTypeface();
        // On a 1080-pixel screen: 1080 - 216 = 864.
        panelWidth = screenWidth - screenWidth / 5;
        chartView= WeatherChartView.at(context,typeface, colorHex);
        // Takes the full panel width and the parent's height, and rule 13 (CENTER_IN_PARENT)
        // centres it.
        chartView.setLayoutParams(new RelativeLayout.LayoutParams(panelWidth, RelativeLayout.LayoutParams.MATCH_PARENT));
        ((RelativeLayout.LayoutParams) chartView.getLayoutParams()).addRule(13);
        chartView.setBackgroundColor(Color.TRANSPARENT);
        chartView.setOnTouchListener(new TouchActionListener(chartView, context, 3));
        Launcher.widgetRegistry.register(chartView);

        {
            // With panelWidth 864, margin 40 and height 1920: width = 288 + 120 = 408 and size =
            // 192. The panel is placed one margin in from the top-left corner.
            int width = panelWidth / 3 + margin * 3;
            int size = screenHeight / 10;
            RelativeLayout undoLayout = new RelativeLayout(context);
            LayoutUtil.setSize(width, size, undoLayout);
            undoLayout.setY(margin);
            undoLayout.setX(margin);
            undoLayout.setBackgroundColor(Color.TRANSPARENT);

            PatternView pattern = new PatternView(width, size, context,typeface,colorHex);
            pattern.setLayoutParams(new RelativeLayout.LayoutParams(width, size));
            ((RelativeLayout.LayoutParams) pattern.getLayoutParams()).addRule(13);
            pattern.setBackgroundColor(Color.TRANSPARENT);

            Launcher.widgetRegistry.register(pattern);

            undoLayout.addView(pattern);

            // The label is two margins narrower than the pattern and centred in it, which leaves
            // one margin free on each side.
            LabelView label = new LabelView(width - margin * 2, size, 1, context,Launcher.instance.getTypeface());
            label.setLayoutParams(new RelativeLayout.LayoutParams(width - margin * 2, size));
            ((RelativeLayout.LayoutParams) label.getLayoutParams()).addRule(13);
            label.setBackgroundColor(Color.TRANSPARENT);

            pattern.addView(label);
            Launcher.widgetRegistry.register(label);
            chartView.addView(undoLayout);
        }

        {
            // Example: width = 432 + 144 = 576 and height = 216 + 108 = 324. y = 1920 - 640 =
            // 1280, so the box starts two thirds of the way down the screen.
            int width = (panelWidth / 2) + panelWidth / 6;
            int height = panelWidth / 4 + panelWidth / 4 / 2;
            float x = margin;
            float y = screenHeight - screenHeight / 3;
            RelativeLayout recordLayout = new RelativeLayout(context);
            LayoutUtil.setSize(width, height, recordLayout);
            recordLayout.setX(x);
            recordLayout.setY(y);

            // The badge is five sixths of the box width and half as tall, 480 by 240; setX below
            // shifts it two margins right of its centred position.
            int labelWidth = width / 2 + width / 3;
            int labelHeight = labelWidth / 2;
            TextBadge recordLable = new TextBadge(context, labelWidth, labelHeight, Launcher.instance.getColorHex());
            recordLable.setLayoutParams(new RelativeLayout.LayoutParams(labelWidth, labelHeight));
            ((RelativeLayout.LayoutParams) recordLable.getLayoutParams()).addRule(13);
            recordLable.setBackgroundColor(Color.TRANSPARENT);
            recordLable.setX(margin * 2);
            Launcher.widgetRegistry.register(recordLable);
            recordLayout.addView(recordLable);

            // The listener is set on the whole box, not just the badge, so touches anywhere in it
            // reach the listener, which also receives this fragment.
            recordLayout.setOnTouchListener(new ScaleTouchListener(this,recordLable));

            chartView.addView(recordLayout);
        }

        // RELOAD
        {
            // Example: size = 864 / 7 = 123 and x = 432 + 80 - 20 = 492, right of the top panel's
            // edge at 448. y = 96 + 30 - 61 = 65, which centres the button at half the top panel's
            // height plus three quarters of a margin.
            int size =  panelWidth / 7;
            int x = (int) (panelWidth/2 + margin*2 -margin/2);
            int y = (int) (screenHeight/10/2 +margin*3/4 -size/2 );
            RelativeLayout test1= new RelativeLayout(context);
            LayoutUtil.setSize(size, size, test1);
            test1.setX(x);
            test1.setY(y);
            // The padding shrinks the drawn icon while the clickable square keeps its full size.
            int pad = margin*3/2;
            ImageView test2 = new ImageView(context);
            test2.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
            ((RelativeLayout.LayoutParams) test2.getLayoutParams()).addRule(13);
            test2.setBackgroundColor(Color.TRANSPARENT);
            test2.setPadding(pad,pad,pad,pad);
            test1.addView(test2);
            // The white filter tints the reload icon whatever theme colour the rest of the page
            // uses.
            test2.setColorFilter(Color.WHITE);
            test2.setImageResource(R.drawable.ic_reload);
            test1.setOnClickListener(new ClickListener(this,20));
            chartView.addView(test1);
        }

        return chartView;
    }
}
