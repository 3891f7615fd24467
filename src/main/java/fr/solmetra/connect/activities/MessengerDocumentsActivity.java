/*
 * Shows the documents of the current discussion group. Each resume starts the shimmer placeholder
 * and requests the list for AppConfig's current messagerie id, handing the reply to
 * DocumentsCallback with a holder for this activity. Each pause stops the shimmer.
 */
package fr.solmetra.connect.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.gson.JsonObject;

import fr.solmetra.connect.R;
import fr.solmetra.connect.adapters.DocumentsListAdapter;
import fr.solmetra.connect.models.DocumentsData.Documents;

import app.ui.callbacks.MessengerDocumentsHolder;
import app.callbacks.AppRequests;
import app.callbacks.AppUtils;
import app.callbacks.BaseActivity;
import app.callbacks.AppConfig;
import app.callbacks.DocumentsCallback;

import app.api.ApiRequestHelper;

import java.util.Map;

public class MessengerDocumentsActivity extends BaseActivity {
    @BindView(R.id.documents_list_recyclerview)
    public RecyclerView documents_list_recyclerview;
    @BindView(R.id.shimmer_view_container)
    public ShimmerFrameLayout mShimmerViewContainer;

    /**
     * Neither of these fields is assigned in this class.
     */
    public DocumentsListAdapter documentsAdapter;
    public Documents documents;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_messenger_documents);

        if (getSupportActionBar() != null)
            AppUtils.setupToolbar(getSupportActionBar(), getString(R.string.messenger_media_title));

        // Binding follows setContentView, and onResume needs mShimmerViewContainer to be bound by
        // the time it runs.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @Override
    public void onResume() {
        super.onResume();

        // startShimmer here is paired with stopShimmer in onPause, so the shimmer calls match one to one across
        // each resume and pause.
        mShimmerViewContainer.startShimmer();
        JsonObject json = new JsonObject();
        // The request runs on every resume, so coming back to the screen reloads the list.
        json.addProperty("IdGroupeDeDiscussion", AppConfig.getInstance().messagerie.getId());
        MessengerDocumentsHolder callback = new MessengerDocumentsHolder(this);
        ApiRequestHelper.enqueue(AppRequests.service.getDocumentsList(json), new DocumentsCallback(callback, this));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just closes this screen.
        finish();
        return false;
    }

    @Override
    public void onPause() {
        // stopShimmer is called before super.onPause(), while the bound view is still in place.
        mShimmerViewContainer.stopShimmer();
        super.onPause();
    }
}
