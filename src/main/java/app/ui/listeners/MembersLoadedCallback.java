/*
 * Stores the loaded members on the adapter's activity, then asks that activity to set up its
 * contact list. The assignment comes first, so setupContactList runs with the new members already
 * in place.
 */
package app.ui.listeners;

import fr.solmetra.connect.adapters.ConversationContactListAdapter;
import fr.solmetra.connect.models.MembersData.Members;

import app.api.MembersListener;

public final class MembersLoadedCallback implements MembersListener {
	
	public final ConversationContactListAdapter adapter;
	
	public MembersLoadedCallback(final ConversationContactListAdapter contactListAdapter) {
		this.adapter = contactListAdapter;
	}
	
	@Override
	public final void onMembersLoaded(Members members_) {
		adapter.membersActivity.members = members_;
		adapter.membersActivity.setupContactList();
	}
}
