package app.callbacks;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.text.helpers.StringHelper;
import app.ui.callbacks.MessengerDocumentsHolder;

import fr.solmetra.connect.activities.MessengerDocumentsActivity;
import fr.solmetra.connect.adapters.DocumentsListAdapter;
import fr.solmetra.connect.models.DocumentsData.Documents;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Triggered for the callback of the documents load request.
 */
public final class DocumentsCallback implements Callback<Documents> {

    private final MessengerDocumentsHolder view;
    private final Context context;

    /**
     * Create the class to receive the callback.
     * @param view View
     * @param context Context
     */
    public DocumentsCallback(MessengerDocumentsHolder view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Triggered when a reponse to request is not received from the server due to failure.
     * @param call Executed call
     * @param t Failure cause
     **/
    @Override
    public void onFailure(Call<Documents> call, Throwable t) {
        // A network failure shows the default error, and the shimmer is left visible.
        AppUtils.showDefaultError(context);
    }

    /**
     * Triggered when a reponse to request is received from the server.
     * @param call Executed call
     * @param response Response from the server
     **/
    @Override
    public void onResponse(Call<Documents> call, Response<Documents> response) {
        // A missing view or body returns early, so the shimmer stays on screen and no list is
        // shown.
        if (null == this.view || null == response.body())
            return;

        // Create documents data model
        Documents documents = response.body();

        // Show requests
        MessengerDocumentsActivity activity = view.activity;
        activity.mShimmerViewContainer.stopShimmer(); // Close shimmer display
        activity.mShimmerViewContainer.setVisibility(View.GONE); // Hide shimmer container
        // The adapter below is built from activity.documents, so this assignment must come first.
        activity.documents = documents;
        activity.documentsAdapter = new DocumentsListAdapter(
                activity.documents.getData().getDocuments()
        );

        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        StringHelper.setDefaultItemAnimator(activity.documents_list_recyclerview);

        // Each response replaces the adapter and the layout manager, so a repeated load shows only
        // the latest documents.
        activity.documents_list_recyclerview.setAdapter(activity.documentsAdapter);
        activity.documents_list_recyclerview.setLayoutManager(linearLayoutManager);
    }
}
