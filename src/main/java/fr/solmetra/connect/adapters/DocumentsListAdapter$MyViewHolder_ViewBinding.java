/*
 * Fills and clears the four view fields of a document row holder. document_name, document_date and
 * document_icon come from findViewById and stay null if the layout lacks them. cl_document_item
 * must exist, or binding throws. Utils.castView type-checks each view.
 */
package fr.solmetra.connect.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class DocumentsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Reference used by unbind; set to null on the first unbind.
     */
    public DocumentsListAdapter.MyViewHolder holder;

    public DocumentsListAdapter$MyViewHolder_ViewBinding(DocumentsListAdapter.MyViewHolder holder, View source) {
        this.holder = holder;

        holder.document_name = Utils.castView(source.findViewById(R.id.document_name), R.id.document_name, "field 'document_name'", TextView.class);
        holder.document_date = Utils.castView(source.findViewById(R.id.document_date), R.id.document_date, "field 'document_date'", TextView.class);
        // Unlike its siblings, cl_document_item goes through findRequiredView and not findViewById.
        // onBindViewHolder uses it without a null check.
        holder.cl_document_item = Utils.castView(Utils.findRequiredView(source, R.id.cl_document_item, "field 'cl_document_item'"), R.id.cl_document_item, "field 'cl_document_item'", ConstraintLayout.class);
        holder.document_icon = Utils.castView(source.findViewById(R.id.document_icon), R.id.document_icon, "field 'document_icon'", ImageView.class);
    }

    @Override
    public void unbind() {
        DocumentsListAdapter.MyViewHolder holder = this.holder;
        // Unbinding twice throws, since the holder reference is already gone.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The holder reference goes first, then each view field, so the row views are no
            // longer held through this object.
            this.holder = null;
            holder.document_name = null;
            holder.document_date = null;
            holder.cl_document_item = null;
            holder.document_icon = null;
        }
    }
}
