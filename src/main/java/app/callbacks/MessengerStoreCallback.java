package app.callbacks;

import app.api.ReadyListener;

import fr.solmetra.connect.models.Messenger.MessengerData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MessengerStoreCallback implements Callback<MessengerData> {
    private final ReadyListener listener;

    /**
     * @param listener         listener
     */
    public MessengerStoreCallback(final ReadyListener listener) {
        this.listener = listener;
    }

    /**
     * @param call
     *         call
     * @param response
     *         response
     */
    @Override
    public void onResponse(final Call<MessengerData> call,
                           final Response<MessengerData> response) {
        // An error answer has no body: the stored data stays and the listener is not told.
        if (response.body() == null) return;
        AppConfig.getInstance().messengerData = response.body();

        if(this.listener != null) {
            this.listener.onReady();
        }
    }

    /**
     * @param call
     *         call
     * @param t
     *         error
     */
    @Override
    public void onFailure(final Call<MessengerData> call, final Throwable t) {
    }
}
