/*
 * Lets the user pick contacts and groups to start a new conversation. Two lists are built from the
 * shared messenger data in AppConfig, with the group list hidden at first; the binding class swaps
 * the lists and filters the contact one. Picks are stored on the Contact and Groupe models. The
 * validate menu action reads them back, joins their ids and asks the server to start the
 * conversation, or shows a toast when nothing is picked.
 */
package fr.solmetra.connect.activities;

import timber.log.Timber;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.ContactListAdapter;
import fr.solmetra.connect.adapters.GroupListAdapter;
import fr.solmetra.connect.models.Messenger.Contact;
import fr.solmetra.connect.models.Messenger.Groupe;

import app.ui.callbacks.MessengerContactListHolder;
import app.callbacks.AppRequests;
import app.callbacks.AppUtils;
import app.callbacks.BaseActivity;
import app.callbacks.AppConfig;
import app.callbacks.NotificationHelper;
import app.callbacks.NewChatCallback;

import app.api.ApiRequestHelper;

import java.util.Map;

public class MessengerContactListActivity extends BaseActivity {
    @BindView(R.id.contact_list_recyclerview)
    public RecyclerView contact_list_recyclerview;
    @BindView(R.id.group_list_recyclerview)
    public RecyclerView group_list_recyclerview;
    @BindView(R.id.ic_switch)
    public ImageView ic_switch;

    /**
     * Starts true to match the group list being made invisible at the end of onCreate. The switch
     * button flips this flag and both lists together.
     */
    public boolean showContacts = true;
    /**
     * Kept as a field rather than a local because the search watcher in the binding class filters
     * it.
     */
    public ContactListAdapter contactListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Timber.d("Alex - MessengerContactListActivity - OnCreate");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_messenger_contact_list);

        // Binding must follow setContentView so the views exist. It also runs before the adapters
        // below are created.
        ButterKnife.bind(this, getWindow().getDecorView());

        if (getSupportActionBar() != null)
            AppUtils.setupToolbar(getSupportActionBar(), getString(R.string.messenger_contact_list_title));

        Timber.d("Alex - MessengerContactListActivity - setContactListView");

        contactListAdapter = new ContactListAdapter(AppConfig.getInstance().messengerData.getData().getContacts());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        contact_list_recyclerview.setItemAnimator(new DefaultItemAnimator());
        contact_list_recyclerview.setAdapter(contactListAdapter);
        // A maximum of 0 for view type 0 keeps no scrapped views of that type in the pool, so such
        // rows are never taken from it for reuse.
        contact_list_recyclerview.getRecycledViewPool().setMaxRecycledViews(0, 0);
        contact_list_recyclerview.setLayoutManager(mLayoutManager);

        GroupListAdapter groupListAdapter = new GroupListAdapter(AppConfig.getInstance().messengerData.getData().getGroupes());
        mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        group_list_recyclerview.setItemAnimator(new DefaultItemAnimator());
        group_list_recyclerview.setAdapter(groupListAdapter);
        group_list_recyclerview.getRecycledViewPool().setMaxRecycledViews(0, 0);
        group_list_recyclerview.setLayoutManager(mLayoutManager);
        group_list_recyclerview.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Timber.d("Alex - MessengerContactListActivity - onOptionsItemSelected - " + item.getItemId() + " ==? 2131362646");
        // Only the validate item builds a request, but every path still ends in the superclass
        // call.
        if (item.getItemId() == R.id.validate_contact_list) {
            JsonObject params = AppUtils.buildSocieteParams();
            StringBuilder idUtiParam = new StringBuilder();
            StringBuilder idGroParam = new StringBuilder();
            // Set by any selected contact or group. The current user's own id does not count.
            boolean selectionnezAuMoinsUnUtilisateur = false;

            // The current user's id always starts the Utilisateurs string, and selected contact
            // ids follow with # separators. For example, user 7 with contacts 12 and 15 selected
            // gives 7#12#15. Groups have no leading id: groups 3 and 9 give 3#9, and no group
            // gives an empty string.
            idUtiParam.append(AppConfig.getInstance().user.getId());
            for (Contact contact: AppConfig.getInstance().messengerData.getData().getContacts()) {
                if (contact.isSelected()) {
                    idUtiParam.append("#").append(contact.getId());
                    selectionnezAuMoinsUnUtilisateur = true;
                }
            }

            for (Groupe groupe: AppConfig.getInstance().messengerData.getData().getGroupes()) {
                if (groupe.isSelected()) {
                    if (idGroParam.length() != 0) {
                        idGroParam.append("#");
                    }
                    idGroParam.append(groupe.getId());
                    selectionnezAuMoinsUnUtilisateur = true;
                }
            }

            if (selectionnezAuMoinsUnUtilisateur) {
                params.addProperty("Utilisateurs", idUtiParam.toString());
                params.addProperty("Groupes", idGroParam.toString());

                if (!params.get("Utilisateurs").getAsString().isEmpty() || !params.get("Groupes").getAsString().isEmpty()) {
                    MessengerContactListHolder callback = new MessengerContactListHolder(this);
                    // The server reply goes to NewChatCallback, which wraps a holder built for
                    // this activity.
                    ApiRequestHelper.enqueue(this, AppRequests.service.startNewConversation(params), new NewChatCallback(callback, this));
                }
            } else {
                Timber.d("Alex - MessengerContactListActivity - selectionnez auMoinsUnUtilisateur == false");
                NotificationHelper.showInformationToast(this, getString(R.string.error_newmessage_selectcontact));
            }
        } else {
            Timber.d("Alex - MessengerContactListActivity - onOptionsItemSelected - ELSE - Donc Pas égale !!");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just closes this screen.
        finish();
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies validate_contact_list, the item handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.messenger_contact_action_bar_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
