/*
 * Wraps a TileLayout row for the search list: its first child is kept as the label, and a tap
 * looks up the result at the row's stored position in the owning adapter's items and launches its
 * package.
 */
package search;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.striphighstyle.launcher.R;

import helpers.LauncherActions;

import launcher.list.AppListAdapter;

import java.util.ArrayList;

import tiles.TileLayout;

/**
 * Row of the search results; a tap opens the app.
 */
public final class SearchResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final TextView label;

    public SearchResultViewHolder(AppListAdapter owner, TileLayout tile) {
        super(tile);
        adapter = owner;
        label = (TextView) tile.getChildAt(0);
        tile.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // The row must carry an Integer index under TAG_POSITION.
        final int position = (Integer) v.getTag(R.string.TAG_POSITION);
        LauncherActions.launchPackage(((SearchResult) ((ArrayList) adapter.items).get(position)).packageName);
    }
}
