/*
 * Once members are loaded, hides the shimmer, shows the add-members menu item only to the group
 * creator, stores the members and builds the contact list.
 */
package app.ui.callbacks;

import app.api.MembersListener;
import app.callbacks.AppConfig;

import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.MessengerMembersActivity;
import fr.solmetra.connect.models.MembersData.Members;

public final class MembersLoadedListener implements MembersListener {
    public final MessengerMembersActivity activity;

    public MembersLoadedListener(MessengerMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMembersLoaded(Members members) {
        MessengerMembersActivity messengerMembersActivity = activity;

        messengerMembersActivity.mShimmerViewContainer.stopShimmer();
        messengerMembersActivity.mShimmerViewContainer.setVisibility(8);
        // Compares the logged-in user's id with the creator id in the loaded data; for anyone else
        // the item stays hidden, and optionsMenu must already exist at this point.
        messengerMembersActivity.optionsMenu.findItem(R.id.add_members).setVisible(
                AppConfig.getInstance().user.getId().equals(members.getData().getInfos().getIdCreateurDuGroupe())
        );
        // This is assigned before setupContactList runs.
        messengerMembersActivity.members = members;
        messengerMembersActivity.setupContactList();
    }
}
