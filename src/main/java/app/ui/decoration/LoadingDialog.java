/*
 * Wraps a ProgressDialog built on the given Context and exposes it through the public dialog
 * field.
 */
package app.ui.decoration;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {
    public ProgressDialog dialog;

    public LoadingDialog(Context context) {
        this.dialog = new ProgressDialog(context);
    }
}
