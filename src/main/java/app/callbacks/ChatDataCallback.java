/*
 * Hands the sections and infos of a chat data response to a ChatInfoListener. Failures and
 * responses without a body are dropped silently, so the listener is called only when there is a
 * usable body.
 */
package app.callbacks;

import app.api.ChatInfoListener;

import fr.solmetra.connect.models.Chat.ChatData;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChatDataCallback implements Callback<ChatData> {
    private final ChatInfoListener dataListener;

    /**
     * @param dataListener
     *         data listener
     */
    public ChatDataCallback(final ChatInfoListener dataListener) {
        this.dataListener = dataListener;
    }

    /**
     * @param call
     *         call
     * @param response
     *         response
     */
    @Override
    public void onResponse(final Call<ChatData> call, final Response<ChatData> response) {
        // Retrofit gives a null body for non-2xx answers, so both checks keep error replies away
        // from the listener.
        if (dataListener != null && response.body() != null) {
            dataListener.onSectionsLoaded(response.body().getData().getSections(), response.body().getData().getInfos());
        }
    }

    /**
     * @param call
     *         call
     * @param t
     *         error
     */
    @Override
    public void onFailure(final Call<ChatData> call, final Throwable t) {
    }
}
