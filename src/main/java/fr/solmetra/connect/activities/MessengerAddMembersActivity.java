/*
 * Lets the user pick extra members for the current discussion group. Each resume shows a shimmer
 * placeholder and requests the list of other members again through AddMembersCallback. The menu's
 * add action sends the selected contacts' ids and closes the screen once the server call reports
 * ready. The members model comes from the launching intent, and its contacts carry the selection
 * state.
 */
package fr.solmetra.connect.activities;

import app.api.ApiRequestHelper;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.AddContactListAdapter;
import fr.solmetra.connect.models.MembersData.Contact;
import fr.solmetra.connect.models.MembersData.Members;

import app.api.ReadyListener;
import app.callbacks.AppConfig;
import app.callbacks.AppRequests;
import app.callbacks.AppUtils;
import app.callbacks.BaseActivity;
import app.callbacks.MembersContextCallback;
import app.callbacks.MembersRetryCallback;
import app.ui.callbacks.AddMembersCallback;

public class MessengerAddMembersActivity extends BaseActivity {
    @BindView(R.id.contact_list_recyclerview)
    public RecyclerView contact_list_recyclerview;
    @BindView(R.id.shimmer_view_container)
    public ShimmerFrameLayout mShimmerViewContainer;

    public AddContactListAdapter contactListAdapter;
    /**
     * Read from the intent extra "others_members"; onOptionsItemSelected reads its contacts.
     */
    public Members members;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messenger_add_members);
        ButterKnife.bind(this, this.getWindow().getDecorView());
        // getSerializableExtra returns null when the extra is absent, and the add action then
        // fails with NullPointerException.
        this.members = (Members) getIntent().getSerializableExtra("others_members");
        if (getSupportActionBar() != null) {
            AppUtils.setupToolbar(getSupportActionBar(), getString(R.string.messenger_add_members_title));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the add action sends a request; every item, including up navigation, still reaches
        // the superclass.
        if (menuItem.getItemId() == R.id.add_members_to_conversation) {
            JsonObject j = new JsonObject();
            // The target group is whichever discussion AppConfig currently holds.
            j.addProperty("IdGroupeDeDiscussion", AppConfig.getInstance().messagerie.getId());
            StringBuilder userIdList = new StringBuilder();
            String separator = "";

            // Joins the ids of the selected contacts with "#": selecting ids 4 and 9 in that order
            // gives "4#9", one selection gives "4", and none gives an empty string, which is still
            // sent.
            for (Contact contact : this.members.getData().getContacts()) {
                if (contact.isSelected()) {
                    userIdList.append(separator);
                    userIdList.append(contact.getId());
                    separator = "#";
                }
            }

            j.addProperty("Utilisateurs", userIdList.toString());
            // Closes the screen only when the callback signals ready.
            ReadyListener readyListener = this::finish;
            ApiRequestHelper.enqueue(this, AppRequests.service.addOtherMember(j), new MembersContextCallback(readyListener, this));
        }
        return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so returning to the screen restarts the shimmer and fetches the
        // list again.
        mShimmerViewContainer.startShimmer();
        JsonObject join = AppUtils.buildGroupParams();
        AddMembersCallback addMembersCallback = new AddMembersCallback(this);

        // Results go through MembersRetryCallback to the AddMembersCallback built for this
        // activity.
        ApiRequestHelper.enqueue(AppRequests.service.getOtherMemberList(join), new MembersRetryCallback(addMembersCallback, this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.messenger_add_members_action_bar_menu, menu);
        // The add action item comes from this menu resource.
        return super.onCreateOptionsMenu(menu);
    }

}
