package app.ui.listeners;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;

import fr.solmetra.connect.R;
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
        g.d.a.c imagePopup = new g.d.a.c(chatListAdapter.activity);
        // Must match ChatImageLoader's path: external files dir, then "<datetime>.jpg".
        String str = chatListAdapter.imageHolder.itemView.getContext().getExternalFilesDir(null) + File.separator + message.getDatetime() + ".jpg";
        try {
            imagePopup.d = ((LayoutInflater) imagePopup.b.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup, (ViewGroup) imagePopup.findViewById(R.id.popup));
            imagePopup.d.setBackgroundColor(imagePopup.getBackgroundColor());
            imagePopup.e = (ImageView) imagePopup.d.findViewById(R.id.imageView);
            g.c.a.b.e(imagePopup.b).m().H(str).F(imagePopup.e);
        } catch (Exception e) {
            // An inflate or load failure is only logged, and the popup setup continues.
            e.printStackTrace();
            Log.e("ImagePopup ", e.getMessage());
        }
        imagePopup.setHideCloseIcon(true);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) imagePopup.getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Full display size in pixels, used for the popup dimensions below.
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        if (imagePopup.j) {
            imagePopup.c = new PopupWindow(imagePopup.d, width, height, true);
        } else if (imagePopup.f != 0 || imagePopup.g != 0) {
            imagePopup.c = new PopupWindow(imagePopup.d, imagePopup.g, imagePopup.f, true);
        } else {
            // The default size is 80% by 60% of the display, for example 1080x1920 gives 864x1152.
            imagePopup.c = new PopupWindow(imagePopup.d, (int) (((double) width) * 0.8d), (int) (((double) height) * 0.6d), true);
        }
        // Gravity 17 is CENTER, so the popup shows centred with no offset.
        imagePopup.c.showAtLocation(imagePopup.d, 17, 0, 0);
        ImageView imageView = (ImageView) imagePopup.d.findViewById(R.id.closeBtn);
        if (imagePopup.i) {
            // 8 is GONE, so the close button is hidden without taking space.
            imageView.setVisibility(8);
        }
        imageView.setOnClickListener(new g.d.a.a(imagePopup));
        if (imagePopup.h) {
            imagePopup.e.setOnClickListener(new g.d.a.b(imagePopup));
        }
        PopupWindow popupWindow = imagePopup.c;
        // Dim the window behind the popup
        try {
            View popupView;
            // The window root sits at a different depth depending on whether a background is set
            // and on API level 23, so the view whose params are changed varies.
            if (popupWindow.getBackground() == null) {
                popupView = Build.VERSION.SDK_INT < 23 ? popupWindow.getContentView() : (View) popupWindow.getContentView().getParent();
            } else {
                popupView = Build.VERSION.SDK_INT >= 23 ? (View) popupWindow.getContentView().getParent().getParent() : (View) popupWindow.getContentView().getParent();
            }
            WindowManager windowManager = (WindowManager) popupWindow.getContentView().getContext().getSystemService(Context.WINDOW_SERVICE);
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) popupView.getLayoutParams();
            // Assigning 2 (FLAG_DIM_BEHIND) replaces every other flag on the popup window.
            layoutParams.flags = 2;
            layoutParams.dimAmount = 0.3f;
            windowManager.updateViewLayout(popupView, layoutParams);
        } catch (Exception e) {
            // A dimming failure is only printed, and the popup stays shown without dimming.
            e.printStackTrace();
        }
    }

    public ImagePopupClickListener(ChatListAdapter chatListAdapter, Message message) {
        this.adapter = chatListAdapter;
        this.message = message;
    }
}
