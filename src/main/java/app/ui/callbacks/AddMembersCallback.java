/*
 * Reacts to the members list arriving for the add-members screen: it hides the loading shimmer,
 * keeps the loaded data on the activity, and fills the contact RecyclerView with a new adapter and
 * a vertical layout manager.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.LinearLayoutManager;

public final class AddMembersCallback implements app.api.MembersListener {
    public final fr.solmetra.connect.activities.MessengerAddMembersActivity activity;

    @Override
    public final void onMembersLoaded(fr.solmetra.connect.models.MembersData.Members members) {
        fr.solmetra.connect.activities.MessengerAddMembersActivity messengerAddMembersActivity = this.activity;
        // stopShimmer ends the animation, then visibility 8 (GONE) takes the placeholder out of
        // the layout so the list can take its place.
        messengerAddMembersActivity.mShimmerViewContainer.stopShimmer();
        messengerAddMembersActivity.mShimmerViewContainer.setVisibility(8);
        messengerAddMembersActivity.members = members;
        messengerAddMembersActivity.contactListAdapter = new fr.solmetra.connect.adapters.AddContactListAdapter(members.getData().getContacts());
        // Orientation 1 is VERTICAL and false leaves the order unreversed, so contacts appear top
        // to bottom in the order getContacts() returns them.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(messengerAddMembersActivity, 1, false);
        linearLayoutManager.setOrientation(1);
        app.text.helpers.StringHelper.setDefaultItemAnimator(messengerAddMembersActivity.contact_list_recyclerview);
        messengerAddMembersActivity.contact_list_recyclerview.setAdapter(messengerAddMembersActivity.contactListAdapter);
        messengerAddMembersActivity.contact_list_recyclerview.setLayoutManager(linearLayoutManager);
    }

    public AddMembersCallback(fr.solmetra.connect.activities.MessengerAddMembersActivity messengerAddMembersActivity) {
        this.activity = messengerAddMembersActivity;
    }
}
