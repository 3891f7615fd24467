/*
 * Edits the signed-in account's first name, last name and job. onCreate inflates the layout, binds
 * the three text fields and fills them from AppConfig's shared account data. A menu action then
 * copies the field values into that same shared object and sends them to the server, while the Up
 * button simply closes the screen.
 */
package fr.solmetra.connect.activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;

import fr.solmetra.connect.R;

import app.ui.callbacks.SettingsProfileSaveCallback;
import app.callbacks.ActionCallback;
import app.callbacks.AppRequests;
import app.callbacks.AppUtils;
import app.callbacks.AppConfig;
import app.callbacks.BaseActivity;

import app.api.ApiRequestHelper;

import tools.logging.Logger;

import app.text.helpers.StringHelper;

public class SettingsEditProfileActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate through the generated binding class; null until then.
     */
    @BindView(R.id.profile_first_name)
    public EditText edit_first_name;
    @BindView(R.id.profile_job)
    public EditText edit_job;
    @BindView(R.id.profile_last_name)
    public EditText edit_last_name;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.debug("Milo - onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_edit_profil);
        // Must follow setContentView, since binding looks each field up in the inflated view tree
        // and fails on a missing id.
        ButterKnife.bind(this, getWindow().getDecorView());
        // The toolbar title is set only when the theme supplies an action bar.
        if (getSupportActionBar() != null) {
            AppUtils.setupToolbar(getSupportActionBar(), getString(R.string.profile_title));
        }
        // Needs AppConfig's account data to be loaded before this screen opens.
        this.edit_first_name.setText(AppConfig.getInstance().accountData.getPrenom());
        this.edit_last_name.setText(AppConfig.getInstance().accountData.getNom());
        this.edit_job.setText(AppConfig.getInstance().accountData.getFonction());
    }

    /**
     * Any menu item but Up triggers a save. The local accountData is
     * updated before the request is sent, without waiting for its result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up leaves without saving: onSupportNavigateUp closes the screen.
        if (item.getItemId() == android.R.id.home) return super.onOptionsItemSelected(item);
        // Logs the three current field values in one message, built by chaining logAndAppend
        // calls.
        Logger.debug(StringHelper.logAndAppend(StringHelper.logAndAppend(StringHelper.logAndAppend("Milo - onOptionsItemSelected()", new Object[0], "Milo - edit_prenom - ").append(this.edit_first_name.getText()).toString(), new Object[0], "Milo - edit_nom - ").append(this.edit_last_name.getText().toString()).toString(), new Object[0], "Milo - fonction - ").append(this.edit_job.getText().toString()).toString());
        // The request body uses the keys prenom, nom and fonction, holding the same values that
        // are then written into the shared account object.
        JsonObject accountModification = new JsonObject();
        accountModification.addProperty("prenom", this.edit_first_name.getText().toString());
        accountModification.addProperty("nom", this.edit_last_name.getText().toString());
        accountModification.addProperty("fonction", this.edit_job.getText().toString());
        AppConfig.getInstance().accountData.setPrenom(this.edit_first_name.getText().toString());
        AppConfig.getInstance().accountData.setNom(this.edit_last_name.getText().toString());
        AppConfig.getInstance().accountData.setFonction(this.edit_job.getText().toString());
        // The callback receives the pressed menu item along with this activity.
        SettingsProfileSaveCallback saveCallback = new SettingsProfileSaveCallback(this, item);
        ApiRequestHelper.enqueue(this, AppRequests.service.saveMyAccount(accountModification), new ActionCallback(saveCallback, this));
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onSupportNavigateUp() {
        Logger.debug("Milo - onSupportNavigateUp()");
        finish();
        // Closing here discards any edits not yet saved through the menu.
        return false;
        }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Logger.debug("Milo - onCreateOptionsMenu()");
        // Inflates the action bar menu whose items lead to onOptionsItemSelected, where any item
        // other than Up saves.
        getMenuInflater().inflate(R.menu.settings_action_bar_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
