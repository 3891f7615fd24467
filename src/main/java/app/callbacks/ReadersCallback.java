package app.callbacks;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ViewHolderWrapper;

import fr.solmetra.connect.activities.MessengerAcknowledgmentActivity;
import fr.solmetra.connect.models.Readers.ReadersData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Triggered for the callback of the Chat readers fetch
 */
public final class ReadersCallback implements Callback<ReadersData> {
    /**
     * Holder whose view context starts the readers screen. The stored context is used only to show
     * the error.
     */
    private final ViewHolderWrapper holder;
    private final Context context;

    /**
     * Create the class to receive the readers callback.
     * @param holder Holder of the View to be refreshed
     * @param context Context of the accoun holder
     */
    public ReadersCallback(ViewHolderWrapper holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    /**
     * Triggered when a reponse to request is received from the server.
     * @param call Executed call
     * @param response Response from the server
     **/
    @Override
    public void onResponse(Call<ReadersData> call, Response<ReadersData> response) {

        // Check if response or holder are not empty
        if (holder == null || response.body() == null)
            return;

        // Save the readers
        AppConfig.getInstance().readers = response.body();

        // Open the readers list
        RecyclerView.ViewHolder viewHolder = holder.holder;
        // Readers are saved to AppConfig before the screen starts, and the intent carries no
        // extras. Starting from the item view's context ties the launch to the list item's screen.
        viewHolder.itemView.getContext().startActivity(new Intent(viewHolder.itemView.getContext(), MessengerAcknowledgmentActivity.class));
    }

    /**
     * Triggered when a reponse to request is not received from the server due to failure.
     * @param call Executed call
     * @param t Failure cause
     **/
    @Override
    public void onFailure(Call<ReadersData> call, Throwable t) {
        // A network failure shows the default error, and AppConfig.readers keeps its previous
        // value.
        AppUtils.showDefaultError(context);
    }
}
