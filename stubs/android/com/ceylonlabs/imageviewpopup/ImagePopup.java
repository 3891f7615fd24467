/*
 * STAND-IN for com.ceylonlabs.imageviewpopup.ImagePopup (AndroidImagePopup, which no package
 * registry serves). Written for this app from its caller (ImagePopupClickListener); not the
 * library's code. viewPopup() shows a Dialog holding the image (80% x 60% of the screen unless full
 * screen), a close button unless hidden, and dims what is behind it.
 */
package com.ceylonlabs.imageviewpopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ImagePopup {

    private final Context context;
    private Drawable drawable;
    private boolean hideCloseIcon;
    private boolean fullScreen;
    private Dialog dialog;

    public ImagePopup(Context context) {
        this.context = context;
    }

    public void setHideCloseIcon(boolean hideCloseIcon) {
        this.hideCloseIcon = hideCloseIcon;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void initiatePopup(Drawable drawable) {
        this.drawable = drawable;
    }

    /** Loads the image file at {@code path}; a missing or unreadable file leaves the popup empty. */
    public void initiatePopupWithGlide(String path) {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        initiatePopup(bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap));
    }

    public void viewPopup() {
        FrameLayout layout = new FrameLayout(context);
        layout.setBackgroundColor(Color.TRANSPARENT);

        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageDrawable(drawable);
        layout.addView(image, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (!hideCloseIcon) {
            ImageView close = new ImageView(context);
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            close.setContentDescription("Close");
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            layout.addView(close, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.TOP | Gravity.END));
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            int width = fullScreen ? metrics.widthPixels : (int) (metrics.widthPixels * 0.8);
            int height = fullScreen ? metrics.heightPixels : (int) (metrics.heightPixels * 0.6);
            window.setLayout(width, height);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.3f);
        }
    }

    /** Stand-in read-back: the dialog of the last viewPopup(), or null. */
    public Dialog getDialog() {
        return dialog;
    }
}
