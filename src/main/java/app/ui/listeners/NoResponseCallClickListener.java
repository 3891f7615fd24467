/*
 * Calls the unanswered person shown in this row, dialing the number from getPortable() with the
 * context of the holder's item view; it mirrors DangerCallClickListener for the no-response list.
 */
package app.ui.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fr.solmetra.connect.adapters.InNoResponseListAdapter;
import fr.solmetra.connect.models.IncidentSingle.EnSansReponse;

import app.callbacks.AppUtils;

public final class NoResponseCallClickListener implements View.OnClickListener {
    public final InNoResponseListAdapter.MyViewHolder holder;
    public final EnSansReponse noResponse;

    @Override
    public final void onClick(View view) {
        // Only itemView is needed, so the holder is handled as a plain RecyclerView.ViewHolder.
        RecyclerView.ViewHolder viewHolder = this.holder;
        EnSansReponse noResponse = this.noResponse;
        AppUtils.call(viewHolder.itemView.getContext(), noResponse.getPortable());
    }

    public NoResponseCallClickListener(InNoResponseListAdapter.MyViewHolder myViewHolder, EnSansReponse enSansReponse) {
        this.holder = myViewHolder;
        this.noResponse = enSansReponse;
    }
}
