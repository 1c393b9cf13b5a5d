package items;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import apps.AppInfo;

import com.lw.striphighstyle.launcher.Launcher;

import icons.AppIcon;

import java.util.List;

/**
 * Builds the app items that the pages place by hand.
 */
public final class AppItemViews {

    // The app at index as a p.width by p.height item, placed by p.rules and shifted by the offsets;
    // past the end of the list an empty item of the same size keeps the place.
    public static View createItemView(List apps, int index, GridSize p) {
        Launcher launcher = Launcher.instance;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(p.width, p.height);
        for (int rule : p.rules) {
            params.addRule(rule);
        }
        // The placeholder gets the rules but not the offsets.
        if (index >= apps.size()) {
            View empty = new View(launcher);
            empty.setLayoutParams(params);
            return empty;
        }
        AppInfo app = (AppInfo) apps.get(index);
        RelativeLayout item = new RelativeLayout(launcher);
        item.setLayoutParams(params);
        // Translation moves only the drawing; RelativeLayout still places neighbours by the
        // unshifted bounds.
        item.setTranslationX(p.offsetX);
        item.setTranslationY(p.offsetY);

        // Example: a 100 by 140 item at 60 percent gives a 60-pixel square icon.
        int iconSize = Math.min(p.width, p.height) * p.iconSizePercent / 100;
        ImageView icon = new ImageView(launcher);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        icon.setImageDrawable(AppIcon.iconOf(launcher, app.packageName));
        item.addView(icon, iconParams);

        TextView label = new TextView(launcher);
        label.setText(app.name);
        // textColor needs its hex digits without the "#", or parseColor throws.
        label.setTextColor(Color.parseColor("#" + p.textColor));
        label.setTypeface(p.typeface);
        // GONE, so a hidden label takes no room.
        label.setVisibility(p.labelVisible ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        labelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        labelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        item.addView(label, labelParams);

        // Without clickEnabled the item takes no taps.
        if (p.clickEnabled) {
            item.setOnClickListener(v -> helpers.LauncherActions.launchPackage(app.packageName));
        }
        return item;
    }
}
