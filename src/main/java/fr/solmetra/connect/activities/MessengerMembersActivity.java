/*
 * Lists the members of the current conversation in a RecyclerView, shows a Shimmer placeholder
 * while loading, and offers a toolbar action that opens MessengerAddMembersActivity. onCreate
 * binds the views and reads a serialized Members object from the "members_list" intent extra.
 * Every onResume starts the shimmer and requests the member list again, with MembersLoadedListener
 * receiving the response. setupContactList builds the adapter from the members field, and it runs
 * again when the add-members screen returns RESULT_OK under request code 1.
 */
package fr.solmetra.connect.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.ConversationContactListAdapter;
import fr.solmetra.connect.models.MembersData.Members;

import app.ui.callbacks.MembersLoadedListener;
import app.callbacks.AppRequests;
import app.callbacks.AppUtils;
import app.callbacks.BaseActivity;
import app.callbacks.MembersCallback;
import app.text.helpers.StringHelper;

import app.api.ApiRequestHelper;

/***************************************************************************************************************
 * MessengerMembersActivity
 **************************************************************************************************************/
public class MessengerMembersActivity extends BaseActivity {

    /* _____________________________________________Declarations_______________________________________________ */
    @BindView(R.id.contact_list_recyclerview)
    public RecyclerView contact_list_recyclerview;
    @BindView(R.id.shimmer_view_container)
    public ShimmerFrameLayout mShimmerViewContainer;
    /**
     * Replaced on every setupContactList call; the binding's search watcher reads this field on
     * each keystroke, so it always filters the newest adapter.
     */
    public ConversationContactListAdapter contactListAdapter;
    public Menu optionsMenu;
    /**
     * Filled from the intent extra, so it can be null; setupContactList dereferences it and needs
     * it set before it runs.
     */
    public Members members;

    /* ___________________________________________Initializations______________________________________________ */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messenger_members);

        ButterKnife.bind(this, getWindow().getDecorView());
        // getSerializableExtra returns null when the key is absent, and the cast keeps that null.
        members = (Members) getIntent().getSerializableExtra("members_list");
        if (getSupportActionBar() != null) {
            AppUtils.setupToolbar(getSupportActionBar(), getString(R.string.messenger_informations_members_text));
        }
    }

    @Override
    public void onResume() {
        // Because the request is sent in onResume, coming back from any other screen, such as the
        // add-members screen, reloads the list.
        super.onResume();
        mShimmerViewContainer.startShimmer();
        // The group parameters come from AppUtils, not from anything in this activity's intent.
        JsonObject jsonParams = AppUtils.buildGroupParams();
        MembersLoadedListener successListener = new MembersLoadedListener(this);
        ApiRequestHelper.enqueue(AppRequests.service.getMembersList(jsonParams), new MembersCallback(successListener, this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        this.finish();
        return false;
    }

    /**
     * Precondition: members and its data are non-null. Each call builds a new adapter and layout
     * manager and replaces the old ones, discarding any filtering applied to the previous adapter.
     */
    public final void setupContactList() {
        contactListAdapter = new ConversationContactListAdapter(members.getData().getContacts(), this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        StringHelper.setDefaultItemAnimator(contact_list_recyclerview);
        contact_list_recyclerview.setAdapter(contactListAdapter);
        contact_list_recyclerview.setLayoutManager(mLayoutManager);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 1 is the one passed to startActivityForResult in onOptionsItemSelected, so only
            // results from the add-members screen reach this branch.
            case 1:
                if (resultCode == RESULT_OK) {
                    // The list is rebuilt from the members field as it stands; the result intent's
                    // data is not read.
                    setupContactList();
                }
                break;
            default:
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.messenger_members_action_bar_menu, menu);
        optionsMenu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add_members:
                Intent intent = new Intent(this, MessengerAddMembersActivity.class);
                // Request code 1 ties this launch to the case-1 branch of onActivityResult.
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
