/*
 * Shows the current conversation's details (participant count, shared document count, group name),
 * read from the AppConfig singleton's infos, and lets the group's creator rename it from the
 * toolbar. Views are bound in onCreate before any of them is touched. Creator status from
 * AppUtils.isCurrentUserCreator decides three things: whether the name field takes focus, whether
 * the remove row is shown, and whether the validate menu item is visible. A rename sends the
 * conversation id from createGroupIdObject plus the typed name, and the binding class reuses
 * createGroupIdObject for its delete and leave requests.
 */
package fr.solmetra.connect.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import fr.solmetra.connect.R;

import app.ui.callbacks.GroupNameSaveListener;
import app.callbacks.AppRequests;
import app.callbacks.AppUtils;
import app.callbacks.BaseActivity;
import app.callbacks.AppConfig;
import app.callbacks.AppState;
import app.callbacks.SimpleSuccessCallback;

import app.api.ApiRequestHelper;

/***************************************************************************************************************
 * MessengerInfosActivity
 **************************************************************************************************************/
public class MessengerInfosActivity extends BaseActivity {

    public final String className = this.getClass().getSimpleName();
    public final static int INITIAL_FLAG = 0x0000;

    /* _____________________________________________Declarations_______________________________________________ */
    @BindView(R.id.cl_remove)
    public ConstraintLayout cl_remove;
    @BindView(R.id.group_name_edit_text)
    public TextView group_name_edit_text;
    @BindView(R.id.document_textview)
    public TextView document_textview;
    @BindView(R.id.members_textview)
    public TextView members_textview;

    /* ___________________________________________Initializations______________________________________________ */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messenger_infos);

        // Binding to the decor view right after setContentView sets every @BindView field before
        // the setters below run; any earlier, they would be null.
        ButterKnife.bind(this, getWindow().getDecorView());
        if (getSupportActionBar() != null) {
            AppUtils.setupToolbar(getSupportActionBar(), getString(R.string.messenger_informations_title));
        }
        // concat takes only a String, so the count getters return text; with the label "Members"
        // and a count of "4" the view reads "Members (4)".
        members_textview.setText(getString(R.string.messenger_informations_members_text).concat(" (").concat(AppConfig.getInstance().infos.getNbParticipants()).concat(")"));
        document_textview.setText(getString(R.string.messenger_informations_shared_text).concat(" (").concat(AppConfig.getInstance().infos.getNbDocuments()).concat(")"));
        group_name_edit_text.setText(AppConfig.getInstance().infos.getNomGroupe());
        // Non-creators still see the name, but setFocusable(false) stops the field from taking
        // input focus.
        group_name_edit_text.setFocusable(AppUtils.isCurrentUserCreator());
        // GONE rather than INVISIBLE, so for non-creators the remove row also gives up its layout
        // space.
        cl_remove.setVisibility(AppUtils.isCurrentUserCreator() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.validate_group_name) {
            JsonObject jsonParams = createGroupIdObject();
            // The name is read when the action is tapped, so the request carries whatever is in
            // the field, including an empty string.
            jsonParams.addProperty("nomGroupe", group_name_edit_text.getText().toString());
            GroupNameSaveListener groupNameSaveListener = new GroupNameSaveListener(this);
            ApiRequestHelper.enqueue(this, AppRequests.service.editConversationName(jsonParams), new SimpleSuccessCallback(groupNameSaveListener));
            // AppState.newGroupName is set when the request is enqueued, not in the success
            // listener, so it holds the typed name before the server has answered.
            AppState.newGroupName = group_name_edit_text.getText().toString();
        }
        // Every item, including the validate action, is still passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation simply closes this screen rather than navigating to a declared parent
        // activity.
        this.finish();
        return false;
    }

    /**
     * Builds the request body shared by rename, delete and leave: a new JSON object whose single
     * key holds the current conversation id from AppConfig's messagerie. Each call returns a fresh
     * object, so callers can add their own keys without affecting one another.
     */
    public final JsonObject createGroupIdObject() {
        JsonObject jsonParams = new JsonObject();
        jsonParams.addProperty("IdGroupeDeDiscussion", AppConfig.getInstance().messagerie.getId());
        return jsonParams;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.messenger_informations_action_bar_menu, menu);
        MenuItem validate_group_name = menu.findItem(R.id.validate_group_name);
        // Hiding the item for non-creators is what keeps the rename branch of
        // onOptionsItemSelected out of their reach.
        validate_group_name.setVisible(AppUtils.isCurrentUserCreator());
        return super.onCreateOptionsMenu(menu);
    }
}
