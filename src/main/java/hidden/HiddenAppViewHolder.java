package hidden;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import hideapps.AppListConfig;

import icons.AppIcon;

import launcher.list.AppListAdapter;

/**
 * Icon of the hidden-apps grid; a tap hides the app, or shows it again, and the launcher's app
 * list follows.
 */
public final class HiddenAppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final AppIcon icon;

    /**
     * The icon is both the item view and the view whose clicks this holder takes.
     */
    public HiddenAppViewHolder(AppListAdapter owner, AppIcon icon) {
        super(icon);
        adapter = owner;
        this.icon = icon;
        icon.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        ((AppListConfig) adapter.listener).toggle((String) v.getTag(R.string.TAG_APP_PACKAGE_NAME));
        // The adapter's extra is the launcher that owns the app list.
        Launcher launcher = (Launcher) adapter.extra;
        // The app list is rebuilt only after the toggle is stored.
        launcher.appList = launcher.loadApps(false);
        if (launcher.recentAppsWidget != null) {
            launcher.recentAppsWidget.fill();
        }
        // Only the tapped cell is refreshed, not the whole grid.
        adapter.notifyItemChanged((Integer) v.getTag(R.string.TAG_HIDEAPP_POSITION));
    }
}
