/*
 * Binds the three profile text fields of SettingsEditProfileActivity by id and clears them again
 * on unbind; no listeners are involved.
 */
package fr.solmetra.connect.activities;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.solmetra.connect.R;

public class SettingsEditProfileActivity_ViewBinding implements Unbinder {
    public SettingsEditProfileActivity target;

    public SettingsEditProfileActivity_ViewBinding(SettingsEditProfileActivity target, View view) {
        this.target = target;
        // Each lookup fails with the quoted field name when the id is absent from the view tree or
        // the view is not an EditText.
        target.edit_first_name = Utils.castView(Utils.findRequiredView(view, R.id.profile_first_name, "field 'edit_first_name'"), R.id.profile_first_name, "field 'edit_first_name'", EditText.class);
        target.edit_last_name = Utils.castView(Utils.findRequiredView(view, R.id.profile_last_name, "field 'edit_last_name'"), R.id.profile_last_name, "field 'edit_last_name'", EditText.class);
        target.edit_job = Utils.castView(Utils.findRequiredView(view, R.id.profile_job, "field 'edit_job'"), R.id.profile_job, "field 'edit_job'", EditText.class);
    }

    @Override
    public void unbind() {
        // Nulling target before the fields makes a second unbind throw instead of silently
        // repeating.
        SettingsEditProfileActivity bound = this.target;
        if (bound == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
        this.target = null;
        bound.edit_first_name = null;
        bound.edit_last_name = null;
        bound.edit_job = null;
        }
    }
}
