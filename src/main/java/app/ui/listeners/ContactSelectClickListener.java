/*
 * Toggles a contact's selection when its row is tapped, keeping the Contact model and the row's
 * check icon in step.
 */
package app.ui.listeners;

import android.view.View;

import fr.solmetra.connect.adapters.AddContactListAdapter;
import fr.solmetra.connect.models.MembersData.Contact;

public final class ContactSelectClickListener implements View.OnClickListener {
    public final Contact contact;
    public final AddContactListAdapter.MyViewHolder holder;

    @Override
    public final void onClick(View view) {
        Contact contact = this.contact;
        AddContactListAdapter.MyViewHolder holder = this.holder;
        // The new state comes from the icon rather than the model: INVISIBLE (4) means it was
        // unselected, so the tap selects it; any other visibility deselects it.
        contact.setSelected(holder.ic_contact_selected.getVisibility() == 4);
        // Shows the icon (VISIBLE, 0) when selected and hides it with INVISIBLE otherwise.
        holder.ic_contact_selected.setVisibility(contact.isSelected() ? 0 : 4);
    }

    public ContactSelectClickListener(Contact contact, AddContactListAdapter.MyViewHolder holder) {
        this.contact = contact;
        this.holder = holder;
    }
}
