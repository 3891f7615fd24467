package app.callbacks;

import timber.log.Timber;
import android.content.Context;
import android.content.Intent;

import app.text.helpers.StringHelper;
import app.ui.callbacks.MessengerContactListHolder;

import fr.solmetra.connect.R;
import fr.solmetra.connect.activities.MessengerChatActivity;
import fr.solmetra.connect.activities.MessengerContactListActivity;
import fr.solmetra.connect.models.Messenger.Messagerie;
import fr.solmetra.connect.models.NewChatData.NewChat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Triggered for the callback of the New Chat request.
 */
public final class NewChatCallback implements Callback<NewChat> {

    private final MessengerContactListHolder view;
    private final Context context;

    /**
     * Create the class to receive the callback.
     * @param view View of the maker of the request.
     * @param context Context of the maker of the request.
     */
    public NewChatCallback(MessengerContactListHolder view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Triggered when a reponse to request is received from the server.
     * @param call Executed call
     * @param response Response from the server
     **/
    @Override
    public void onResponse(Call<NewChat> call, Response<NewChat> response) {
        // Missing response or view
        if (null == view || null == response.body())
            return;

        Timber.d(StringHelper.newBuilder(
                "Sam - startNewConversation - callback - idGroupeDeDiscussion = ")
                .append(response.body().getData().getIdGroupeDeDiscussion()).toString());

        // The server sends the group ID as a string. A non-numeric value throws
        // NumberFormatException here, and no chat is opened.
        int conversationId = Integer.parseInt(response.body().getData().getIdGroupeDeDiscussion());
        MessengerContactListActivity activity = view.activity;
        Timber.d("Sam - MessengerContactListActivity - Apr\u00e8s startNewConversation ? " + conversationId);

        // A new conversation replaces the current one, so the chat opens on the new ID
        AppConfig.getInstance().messagerie = null;
        // Create the conversation if there is no current one
        if (AppConfig.getInstance().messagerie == null) {
            Timber.d("Sam - MessengerContactListActivity - actual_conversation == null donc on cr\u00e9e et on rempli");
            // Placeholder conversation with the new ID and the default new-chat title. It is
            // stored only when AppConfig holds no conversation.
            Messagerie messagerie = new Messagerie();
            messagerie.setId(conversationId);
            messagerie.setNom(activity.getResources().getString(R.string.messenger_new_chat_title));
            AppConfig.getInstance().messagerie = messagerie;
        }

        // Open the conversation
        if (AppConfig.getInstance().messagerie != null) {
            Timber.d(StringHelper.newBuilder(
                    "Sam - MessengerContactListActivity - AppConfig.getInstance().actual_conversation == PAS NULL, getId() = ")
                    .append(AppConfig.getInstance().messagerie.getId()).toString());
            // The chat screen receives the ID through the "conversation_id" extra, the same ID as
            // the conversation now in AppConfig.
            Intent intent = new Intent(activity, MessengerChatActivity.class);
            intent.putExtra("conversation_id", conversationId);
            activity.startActivity(intent);
            // Finishing the contact list removes it from the back stack, so pressing back from the
            // chat skips it.
            activity.finish();
        } else {
            Timber.d("Sam - MessengerContactListActivity - AppConfig.getInstance().actual_conversation == NULL, impossible normalement !");
        }
    }

    /**
     * Triggered when a reponse to request is not received from the server due to failure.
     * @param call Executed call
     * @param t Failure cause
     **/
    @Override
    public void onFailure(Call<NewChat> call, Throwable t) {
        // A network failure shows the default error, and no conversation is created or opened.
        AppUtils.showDefaultError(context);
    }
}
