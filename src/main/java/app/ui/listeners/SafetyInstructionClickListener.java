/*
 * Returns the chosen safety instruction to the screen that started this list, then closes the
 * list. The title and id go back as result extras under "instruction_titre" and "instruction_id",
 * so the caller must read those exact keys.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import fr.solmetra.connect.adapters.SafetyInstructionListAdapter;
import fr.solmetra.connect.models.NewIncident.Consigne;

public class SafetyInstructionClickListener implements View.OnClickListener {
    public final SafetyInstructionListAdapter adapter;
    public final Consigne consigne;

    public SafetyInstructionClickListener(SafetyInstructionListAdapter adapter, Consigne consigne) {
        this.adapter = adapter;
        this.consigne = consigne;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("instruction_titre", consigne.getTitre());
        intent.putExtra("instruction_id", consigne.getId());
        // setResult must come before finish, or the caller receives no result data.
        adapter.activity.setResult(Activity.RESULT_OK, intent);
        adapter.activity.finish();
    }
}
