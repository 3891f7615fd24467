/*
 * Shows the conversation list. While the fragment is resumed, a local broadcast receiver listens
 * for "newMessage", and each resume or broadcast calls loadConversations. That method shows any
 * cached AppConfig messengerData at once, then enqueues a server request whose MessengerCallback
 * and ConversationsLoadedListener receive the result. The conversationAdapter field is shared with
 * MessagesFragment_ViewBinding, whose search text watcher filters it.
 */
package fr.solmetra.connect.fragments.messenger;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import timber.log.Timber;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.lifecycle.ViewModelProvider;

import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.HomeFragmentActivity;
import fr.solmetra.connect.activities.MessengerContactListActivity;
import fr.solmetra.connect.adapters.ConversationListAdapter;

import app.api.ApiRequestHelper;

import app.callbacks.AppConfig;
import app.callbacks.AppRequests;
import app.callbacks.AppUtils;
import app.callbacks.MessengerCallback;
import app.text.helpers.StringHelper;

import app.ui.notifications.ConversationsLoadedListener;
import app.ui.notifications.NotificationsViewModel;

import java.util.Objects;

public class MessagesFragment extends Fragment {

    @BindView(R.id.conversation_list_recyclerview)
    public RecyclerView conversation_list_recyclerview;

    @BindView(R.id.shimmer_view_container)
    public ShimmerFrameLayout mShimmerViewContainer;

    public Unbinder unbinder;
    /**
     * Replaced on each load that finds cached conversations; it stays null until the first such
     * load, and search input is ignored until then.
     */
    public ConversationListAdapter conversationAdapter;
    public static final int defaultIndex = 0;

    public MessagesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        new ViewModelProvider(this).get(NotificationsViewModel.class);

        ((HomeFragmentActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
        ((HomeFragmentActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.messenger_main_title));
        View root = inflater.inflate(R.layout.fragment_messages, container, false);
        unbinder = ButterKnife.bind(this, root);

        setHasOptionsMenu(true);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the registration in onResume, so broadcasts reach this fragment only between
        // onResume and onPause.
        LocalBroadcastManager.getInstance(Objects.requireNonNull(getActivity())).unregisterReceiver(messageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();

        LocalBroadcastManager.getInstance(Objects.requireNonNull(getActivity())).registerReceiver(messageReceiver, new IntentFilter("newMessage"));

        // Runs on every resume, so returning to this tab always refreshes the list from the
        // server.
        loadConversations();
    }

    public final void loadConversations() {
        // When messengerData is null, the shimmer is neither hidden nor started here, and the list
        // stays as it was until the request result arrives.
        if (AppConfig.getInstance().messengerData != null) {
            // A present messengerData without a messagerie list leaves the shimmer running as the
            // loading indicator.
            if (AppConfig.getInstance().messengerData.getData().getMessagerie() != null) {
                conversationAdapter = new ConversationListAdapter(AppConfig.getInstance().messengerData.getData().getMessagerie());
                mShimmerViewContainer.setVisibility(View.GONE);

                setupRecyclerView();
            }
            mShimmerViewContainer.startShimmer();
        }

        Timber.d(StringHelper.newBuilder("Sam - getConversationList? IdParamSociete == ").append(AppUtils.buildSocieteParams()).toString());

        // Enqueued on every call whether or not cached data was shown, so each resume and each
        // "newMessage" broadcast causes one network fetch.
        ApiRequestHelper.enqueue(AppRequests.service.getConversationList(AppUtils.buildSocieteParams()),
                new MessengerCallback(
                        new ConversationsLoadedListener(this)));
    }

    /**
     * LocalBroadcastManager delivers on the main thread, so loadConversations can touch views from
     * here.
     */
    public BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //now we can call our method
            loadConversations();
        }
    };

    /**
     * Attaches the current conversationAdapter with a vertical LinearLayoutManager; each call
     * replaces the adapter and the layout manager, and nothing is kept from earlier calls.
     */
    public final void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        // unbind() nulls this field, so attaching is skipped once the views are unbound.
        if (conversation_list_recyclerview == null)
            return;

        StringHelper.setDefaultItemAnimator(conversation_list_recyclerview);
        conversation_list_recyclerview.setAdapter(conversationAdapter);
        conversation_list_recyclerview.setLayoutManager(layoutManager);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Loaded because onCreateView called setHasOptionsMenu(true).
        inflater.inflate(R.menu.fragment_messenger_action_bar_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();

        if (i == R.id.ic_create_new_message) {
            Intent intent = new Intent(getActivity(), MessengerContactListActivity.class);
            startActivity(intent);
        }

        // Returning false lets the host activity and other fragments still handle the item.
        return false;
    }
}
