/*
 * Places a phone call to the person in danger shown in this row, using the number from
 * getPortable() and the context of the holder's item view.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.solmetra.connect.adapters.InDangerListAdapter;
import fr.solmetra.connect.models.IncidentSingle.EnDanger;

import app.callbacks.AppUtils;

public final class DangerCallClickListener implements View.OnClickListener {
    public final InDangerListAdapter.MyViewHolder holder;
    public final EnDanger danger;

    @Override
    public final void onClick(View view) {
        // Only itemView is needed, so the holder is read through its RecyclerView.ViewHolder type.
        RecyclerView.ViewHolder viewHolder = this.holder;
        EnDanger danger = this.danger;
        AppUtils.call(viewHolder.itemView.getContext(), danger.getPortable());
    }

    public DangerCallClickListener(InDangerListAdapter.MyViewHolder myViewHolder, EnDanger enDanger) {
        this.holder = myViewHolder;
        this.danger = enDanger;
    }
}
