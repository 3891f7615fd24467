/*
 * Immutable holder of a single RecyclerView.ViewHolder reference, set once at construction.
 */
package app.ui.listeners;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewHolderWrapper {
    public final RecyclerView.ViewHolder holder;

    public ViewHolderWrapper(RecyclerView.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }
}
