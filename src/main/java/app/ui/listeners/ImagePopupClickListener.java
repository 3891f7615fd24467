/*
 * Opens a full-screen popup of a chat image, loaded with Glide from the external files directory
 * file named after the message datetime, the same file ChatImageLoader shows in the list, with the
 * close icon hidden.
 */
package app.ui.listeners;

import android.view.View;

import com.ceylonlabs.imageviewpopup.ImagePopup;

import fr.solmetra.connect.adapters.ChatListAdapter;
import fr.solmetra.connect.models.Chat.Message;

import java.io.File;

public final class ImagePopupClickListener implements View.OnClickListener {
    public final ChatListAdapter adapter;
    public final Message message;

    @Override
    public final void onClick(View view) {
        ChatListAdapter chatListAdapter = this.adapter;
        Message message = this.message;
        ImagePopup imagePopup = new ImagePopup(chatListAdapter.activity);
        // The context comes from the adapter's imageHolder field, not the tapped view; a datetime
        // X gives a path ending in /X.jpg.
        String str = chatListAdapter.imageHolder.itemView.getContext().getExternalFilesDir(null) + File.separator + message.getDatetime() + ".jpg";
        imagePopup.initiatePopupWithGlide(str);
        imagePopup.setHideCloseIcon(true);
        imagePopup.viewPopup();
    }

    public ImagePopupClickListener(ChatListAdapter chatListAdapter, Message message) {
        this.adapter = chatListAdapter;
        this.message = message;
    }
}
