/*
 * Fills the given container with a black column: a title row over a scrollable list that fill
 * builds from the launcher's appList, one white text row per app in list order. Tapping a row
 * moves that app to the front of appList, rebuilds the rows so it shows first, and then launches
 * its package. row is the shared line style, also used by the settings list.
 */
package widgets;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import apps.AppInfo;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import helpers.LauncherActions;

/**
 * The all-apps layer of the dock panel: a title over the launcher's app list, the app launched
 * last on top; a tap launches the app.
 */
public final class RecentAppsWidget {
    public View container;
    public TextView title;
    public Context context;
    public final LinearLayout list;

    public RecentAppsWidget(RelativeLayout container) {
        this.container = container;
        this.context = container.getContext();
        container.setBackgroundColor(Color.BLACK);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        title = row(context, context.getString(R.string.recent_apps), null);
        column.addView(title);
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        column.addView(scroll);
        container.addView(column, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        fill();
    }

    public final void fill() {
        // Clearing first keeps each rebuild from stacking new rows on the old ones.
        list.removeAllViews();
        for (AppInfo app : Launcher.instance.appList) {
            list.addView(row(context, app.name, v -> {
                // Remove then insert at 0 moves the app to the front: [A, B, C] with C tapped
                // becomes [C, A, B].
                Launcher.instance.appList.remove(app);
                Launcher.instance.appList.add(0, app);
                fill();
                LauncherActions.launchPackage(app.packageName);
            }));
        }
    }

    // One line of text in white, as the app lists show them.
    public static TextView row(Context context, String text, View.OnClickListener listener) {
        TextView row = new TextView(context);
        int unit = Launcher.instance.unitSize;
        // Two units of padding at the sides and one above and below.
        row.setPadding(unit * 2, unit, unit * 2, unit);
        row.setTextColor(Color.WHITE);
        row.setTextSize(18);
        row.setText(text);
        row.setOnClickListener(listener);
        return row;
    }
}
