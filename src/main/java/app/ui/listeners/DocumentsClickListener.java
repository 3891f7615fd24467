/*
 * On tap, opens the downloads location through AppUtils, using the context of the document row's
 * item view; the row's content plays no part.
 */
package app.ui.listeners;

import android.view.View;

import fr.solmetra.connect.adapters.DocumentsListAdapter;

import app.callbacks.AppUtils;

public final class DocumentsClickListener implements View.OnClickListener {
    public final DocumentsListAdapter.MyViewHolder holder;

    @Override
    public final void onClick(View view) {
        AppUtils.openDownloads(this.holder.itemView.getContext());
    }

    public DocumentsClickListener(DocumentsListAdapter.MyViewHolder myViewHolder) {
        this.holder = myViewHolder;
    }
}
