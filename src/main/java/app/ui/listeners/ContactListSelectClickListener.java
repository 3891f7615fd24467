/*
 * Toggles a contact's selection when its row is clicked, using the check icon's visibility as the
 * current state. The model flag is set first and the icon is then derived from it, so the two stay
 * in step.
 */
package app.ui.listeners;

import android.view.View;

import fr.solmetra.connect.adapters.ContactListAdapter;
import fr.solmetra.connect.models.Messenger.Contact;

public final class ContactListSelectClickListener implements View.OnClickListener {
	
	public final Contact                          contact;
	public final ContactListAdapter.MyViewHolder  holder;
	
	public ContactListSelectClickListener(Contact contact, ContactListAdapter.MyViewHolder myViewHolder) {
		this.contact = contact;
		this.holder = myViewHolder;
	}
	/**
	 * Called when a view has been clicked.
	 *
	 * @param v The view that was clicked.
	 */
	@Override
	public final void onClick(final View v) {
		// A GONE icon means not selected, so the click selects; VISIBLE or INVISIBLE means the
		// click deselects.
		contact.setSelected(holder.ic_contact_selected.getVisibility() == View.GONE);
		holder.ic_contact_selected.setVisibility(contact.isSelected() ? View.VISIBLE : View.GONE);
	}
}
