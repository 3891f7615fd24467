/*
 * Removes one contact from the current conversation and then refreshes the member list. The click
 * builds a JSON payload from the shared AppConfig conversation and this contact, and
 * ApiRequestHelper enqueues the delete request. MemberRemovedCallback then chains into
 * MembersLoadedCallback, which writes the members it receives into the adapter's activity and
 * rebuilds the list.
 */
package app.ui.listeners;

import android.content.Context;
import android.view.View;

import com.google.gson.JsonObject;

import app.api.ApiRequestHelper;
import app.callbacks.AppConfig;
import app.callbacks.AppRequests;
import app.callbacks.MemberRemovedCallback;

import fr.solmetra.connect.adapters.ConversationContactListAdapter;
import fr.solmetra.connect.models.MembersData.Contact;

public final class ConversationContactRemoveClickListener implements View.OnClickListener {
	
	public final ConversationContactListAdapter adapter;
	public final Contact                        contact;
	public final ConversationContactListAdapter.MyViewHolder holder;
	
	public ConversationContactRemoveClickListener(final ConversationContactListAdapter contactListAdapter, final Contact contact, final ConversationContactListAdapter.MyViewHolder myViewHolder) {
		this.adapter = contactListAdapter;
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
		// Context comes from the bound row's itemView, and that same context is given to
		// MemberRemovedCallback.
		final Context context = holder.itemView.getContext();
		
		final JsonObject payload = new JsonObject();
		// The conversation id is read from global AppConfig state rather than from the adapter, so
		// messagerie must be set before this click.
		payload.addProperty("IdGroupeDeDiscussion", AppConfig.getInstance().messagerie.getId());
		payload.addProperty("IdUtilisateur", contact.getId());
		
		// MemberRemovedCallback wraps a MembersLoadedCallback, which rebuilds this adapter's activity
		// contact list from the members it receives.
		ApiRequestHelper.enqueue(context, AppRequests.service
				.deleteUserFromConversation(payload), new MemberRemovedCallback(new MembersLoadedCallback(adapter), context));
	}
	
}
