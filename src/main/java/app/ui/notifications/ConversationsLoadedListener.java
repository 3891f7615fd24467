/*
 * Reacts to onReady by moving the messages fragment from its shimmer state to a list backed by
 * messenger data cached in AppConfig. It then calls setupRecyclerView so the fragment attaches the
 * new adapter.
 */
package app.ui.notifications;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.api.ReadyListener;
import app.callbacks.AppConfig;

import fr.solmetra.connect.adapters.ConversationListAdapter;
import fr.solmetra.connect.fragments.messenger.MessagesFragment;

/**
 * Hides the loading placeholder and shows the loaded conversations.
 */
public final class ConversationsLoadedListener implements ReadyListener {
    public final MessagesFragment fragment;

    public ConversationsLoadedListener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReady() {
        ShimmerFrameLayout mShimmerViewContainer = fragment.mShimmerViewContainer;
        // A null shimmer container is skipped, and the adapter is still rebuilt.
        if (mShimmerViewContainer != null) {
            if (mShimmerViewContainer.isShimmerStarted()) {
                fragment.mShimmerViewContainer.stopShimmer();
            }
            fragment.mShimmerViewContainer.setVisibility(View.GONE);
        }
        // messengerData, getData and getMessagerie are read when this runs and none is
        // null-checked, so messengerData must be set before onReady fires.
        fragment.conversationAdapter =
                new ConversationListAdapter(
                        AppConfig
                                .getInstance()
                                .messengerData
                                .getData()
                                .getMessagerie());
        // setupRecyclerView runs last so it sees the adapter just assigned.
        fragment.setupRecyclerView();
    }
}
