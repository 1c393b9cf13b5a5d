/*
 * Holds a text row's item view and two public TextView fields, which the constructor leaves unset
 * for the binding code to fill.
 */
package entries;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a text row: a title and a subtitle.
 */
public final class TextViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public TextView titleView;
    public TextView subtitleView;

    public TextViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
