/*
 * Holds one shortcut tile. On tap it saves the tapped shortcut key as the setting for the gesture
 * the adapter was built for, then tells the launcher the shortcut changed.
 */
package launcher.list;

import android.view.View;
import android.widget.TextView;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import common.Preferences;

import androidx.recyclerview.widget.RecyclerView;

import tiles.TileLayout;

public final class ShortcutViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final TextView label;

    public ShortcutViewHolder(final AppListAdapter owner, TileLayout tile) {
        super(tile);
        adapter = owner;
        // The label is the tile's first child, the TextView the adapter adds when it builds the
        // tile.
        label = (TextView) tile.getChildAt(0);
        tile.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The key comes from the TAG_CLICK tag set when the row was last bound, so it matches the
        // row's current item.
        final String tag = (String) v.getTag(R.string.TAG_CLICK);
        // The adapter's data names the gesture whose shortcut is being chosen
        switch (((String) adapter.data)) {
            case "DOUBLE_TAP": {
                ((Preferences) adapter.listener).putString(R.string.pref_key__double_tap_shortcut, tag);
                break;
            }
            case "SWIPE_DOWN": {
                ((Preferences) adapter.listener).putString(R.string.pref_key__swipe_down_shortcut, tag);
                break;
            }
            case "SWIPE_UP": {
                ((Preferences) adapter.listener).putString(R.string.pref_key__swipe_up_shortcut, tag);
                break;
            }
        }

        // Runs for any gesture name, including one that matched no case and saved nothing.
        Launcher.instance.onShortcutChanged();
    }
}
