/*
 * Lists the employees who share one safety-check status in a vertical RecyclerView. onCreate reads
 * the "status" extra and maps "no_response", "safe" or "not_safe" to the matching list in
 * AppConfig's collaborateurs. It wraps that list in the adapter type for that status and also
 * keeps the adapter in the field of that type. Any other status returns early, so the list is
 * shown with no adapter.
 */
package fr.solmetra.connect.activities;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.InDangerListAdapter;
import fr.solmetra.connect.adapters.InNoResponseListAdapter;
import fr.solmetra.connect.adapters.InSafeListAdapter;

import app.callbacks.AppConfig;
import app.callbacks.AppState;
import app.callbacks.AppUtils;
import app.callbacks.BaseActivity;
import app.text.helpers.StringHelper;

public class TrackIncidentEmployeesList extends BaseActivity {
    @BindView(R.id.employees_list_recyclerview)
    public RecyclerView employees_list_recyclerview;
    /**
     * Only the field that matches the received status is set; the other two stay null.
     */
    public InDangerListAdapter inDangerAdapter;
    public InSafeListAdapter inSafeAdapter;
    public InNoResponseListAdapter inNoResponseAdapter;
    public String status;
    public final String tag = getClass().getSimpleName();

    @Override
    public void onCreate(Bundle bundle) {
        Log.i(this.tag, "Sam - TrackIncidentEmployeesList - onCreate");
        // Set before super.onCreate, so AppState.currentActivity already points here while the
        // base class initialises.
        AppState.currentActivity = this;
        super.onCreate(bundle);
        setContentView(R.layout.activity_track_employees_list);
        // Must follow setContentView: binding against the decor view before the layout is inflated
        // would not find employees_list_recyclerview.
        ButterKnife.bind(this, getWindow().getDecorView());

        //Récupération du status envoyé
        this.status = getIntent().getStringExtra("status");

        //Construction de la Toolbar
        if (getSupportActionBar() != null) {
            AppUtils.setupToolbar(getSupportActionBar(), getResources().getString(R.string.localize_search_hint));
        }

        //Construction de la Recyclerview avec personnalisation du layout
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mLayoutManager.setOrientation(1);
        this.employees_list_recyclerview.setLayoutManager(mLayoutManager);

        //Activation de l'animation
        StringHelper.setDefaultItemAnimator(this.employees_list_recyclerview);

        //Configuration de la Recyclerview selon le status envoyé
        RecyclerView.Adapter adapter;
        String statusValue = this.status;
        int statusIndex;
        // The case constants are compared with the string's hashCode, and each match is then
        // confirmed with equals, because different strings can share a hash. A hash match whose
        // text differs falls back to -1.
        switch (statusValue.hashCode()) {
            case -684121857:
                if (statusValue.equals("no_response")) {
                    statusIndex = 0;
                    break;
                }
                statusIndex = -1;
                break;
            case 3522445:
                if (statusValue.equals("safe")) {
                    statusIndex = 1;
                    break;
                }
                statusIndex = -1;
                break;
            case 1576507769:
                if (statusValue.equals("not_safe")) {
                    statusIndex = 2;
                    break;
                }
                statusIndex = -1;
                break;
            default:
                statusIndex = -1;
                break;
        }
        // Maps 0, 1 and 2 to the no-response, safe and in-danger lists read from AppConfig at this
        // moment; -1 reaches default.
        switch (statusIndex) {
            case 0:
                adapter = new InNoResponseListAdapter(AppConfig.getInstance().collaborateurs.getEnSansReponse());
                this.inNoResponseAdapter = (InNoResponseListAdapter) adapter;
                break;
            case 1:
                adapter = new InSafeListAdapter(AppConfig.getInstance().collaborateurs.getEnSecurite());
                this.inSafeAdapter = (InSafeListAdapter) adapter;
                break;
            case 2:
                adapter = new InDangerListAdapter(AppConfig.getInstance().collaborateurs.getEnDanger());
                this.inDangerAdapter = (InDangerListAdapter) adapter;
                break;
            default:
                // An unknown status returns before setAdapter, so onCreate ends with the
                // RecyclerView laid out but empty.
                return;
        }
        this.employees_list_recyclerview.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Navigating up just closes this screen and goes back to whichever activity started it.
        finish();
        return false;
    }
}
