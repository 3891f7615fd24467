/*
 * Lists, vertically, the users found in the readers data of the AppConfig singleton, after binding
 * the recycler view and setting the toolbar title.
 */
package fr.solmetra.connect.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.ReadersListAdapter;

import app.callbacks.AppConfig;
import app.callbacks.AppUtils;
import app.text.helpers.StringHelper;

/**
 * Lists the readers held in AppConfig. The class extends AppCompatActivity directly rather than BaseActivity.
 */
public class MessengerAcknowledgmentActivity extends AppCompatActivity {
    @BindView(R.id.contact_list_recyclerview)
    public RecyclerView contactListRecyclerview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messenger_acknowledgment);
        ButterKnife.bind(this, this.getWindow().getDecorView());

        // The toolbar title is set only when an action bar exists.
        if (getSupportActionBar() != null) {
            AppUtils.setupToolbar(getSupportActionBar(), getString(R.string.messenger_title_acknowledgment));
        }

        // readers must already be loaded before this screen opens; a null anywhere in this chain
        // throws NullPointerException.
        ReadersListAdapter adapter = new ReadersListAdapter(AppConfig.getInstance().readers.getData().getUtilisateurs());
        // 1 is the vertical orientation constant, and false keeps the normal item order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, 1, false);
        // Sets the same vertical orientation again.
        linearLayoutManager.setOrientation(1);
        StringHelper.setDefaultItemAnimator(contactListRecyclerview);
        contactListRecyclerview.setAdapter(adapter);
        contactListRecyclerview.setLayoutManager(linearLayoutManager);


    }
}
