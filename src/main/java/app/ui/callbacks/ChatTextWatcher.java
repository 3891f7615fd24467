/*
 * Watches the chat input. Each change switches between the send-message and voice icons by text
 * length. The first change while voiceRecordPending is false sends a notifyUsers request, with a
 * TypingTimeoutCallback wrapped in ValidatedReloadCallback as the response handler.
 */
package app.ui.callbacks;

import app.api.ApiRequestHelper;
import timber.log.Timber;
import android.content.Context;
import android.text.Editable;

import com.google.gson.JsonObject;

import fr.solmetra.connect.activities.MessengerChatActivity;

import app.callbacks.AppRequests;
import app.callbacks.ValidatedReloadCallback;
import app.text.helpers.StringHelper;

public class ChatTextWatcher implements android.text.TextWatcher {
    public final fr.solmetra.connect.activities.MessengerChatActivity chatActivity;

    public ChatTextWatcher(fr.solmetra.connect.activities.MessengerChatActivity messengerChatActivity) {
        this.chatActivity = messengerChatActivity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Timber.d(StringHelper.newBuilder("Jordan - initialisation - onTextChanged (").append(charSequence.length()).append(") : ")
                .append((Object) charSequence).toString());
        // Non-empty text shows the message icon (0, VISIBLE) and hides the voice icon with 4
        // (INVISIBLE), which keeps its space so the row does not shift; empty text swaps them
        // back.
        if (charSequence.length() > 0) {
            this.chatActivity.ic_send_message.setVisibility(0);
            this.chatActivity.ic_send_vocal.setVisibility(4);
        } else {
            this.chatActivity.ic_send_message.setVisibility(4);
            this.chatActivity.ic_send_vocal.setVisibility(0);
        }
        MessengerChatActivity messengerChatActivity = this.chatActivity;
        // The flag gates the request: this class only ever sets it to true, so while it stays
        // true, later keystrokes send nothing.
        if (!messengerChatActivity.voiceRecordPending) {
            messengerChatActivity.voiceRecordPending = true;
            Context applicationContext = messengerChatActivity.getApplicationContext();
            JsonObject jsonObject = this.chatActivity.getConversationJson();
            TypingTimeoutCallback typingTimeoutCallback = new TypingTimeoutCallback(this);
            ApiRequestHelper.enqueue(AppRequests.service.notifyUsers(jsonObject), new ValidatedReloadCallback(typingTimeoutCallback, applicationContext));
        }
    }
}
