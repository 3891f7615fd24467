/*
 * Copies a group checkbox into the shared AppConfig.checkedStates list at this row's position and
 * logs the group name and new state. That list must already have an entry at the index, since set
 * replaces an element rather than adding one.
 */
package app.ui.listeners;

import timber.log.Timber;
import android.widget.CompoundButton;

import app.callbacks.AppConfig;

import fr.solmetra.connect.adapters.WarningGroupListAdapter;
import fr.solmetra.connect.models.NewIncident.Groupe;

public class WarningGroupCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int position;
    public final Groupe groupe;


    public WarningGroupCheckedListener(WarningGroupListAdapter adapter, int position, Groupe groupe) {
        this.position = position;
        this.groupe = groupe;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Timber.d("Alex - onCheckedChanged - position : " + position +
                " - " + groupe.getNomGroupe() + " - " + isChecked);
        // List.set throws IndexOutOfBoundsException when position is at or past the end, for
        // example position 3 on a list of size 3.
        AppConfig.getInstance().checkedStates.set(position, isChecked);
    }
}
