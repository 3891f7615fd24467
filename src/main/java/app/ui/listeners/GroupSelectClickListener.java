/*
 * Toggles a group's selection on tap, mirroring the state in the Groupe model and the row's check
 * icon.
 */
package app.ui.listeners;

import android.view.View;

import fr.solmetra.connect.adapters.GroupListAdapter;
import fr.solmetra.connect.models.Messenger.Groupe;

public final class GroupSelectClickListener implements View.OnClickListener {
    public final Groupe group;
    public final GroupListAdapter.MyViewHolder holder;

    @Override
    public final void onClick(View view) {
        Groupe groupe = this.group;
        GroupListAdapter.MyViewHolder myViewHolder = this.holder;
        // Selection is inferred from the icon: GONE (8) means it was unselected, so the tap
        // selects it; unlike the contact list, hidden here means GONE, not INVISIBLE.
        groupe.setSelected(myViewHolder.ic_contact_selected.getVisibility() == 8);
        myViewHolder.ic_contact_selected.setVisibility(groupe.isSelected() ? 0 : 8);
    }

    public GroupSelectClickListener(Groupe groupe, GroupListAdapter.MyViewHolder myViewHolder) {
        this.group = groupe;
        this.holder = myViewHolder;
    }
}
