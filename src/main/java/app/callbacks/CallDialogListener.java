/*
 * Positive-button handler for the dialog built by AppUtils.call. It appends the stored number to
 * the tel URI prefix from resources and starts an ACTION_CALL intent, which dials directly, which
 * is why AppUtils.call checks CALL_PHONE first. It then cancels the dialog.
 */
package app.callbacks;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import fr.solmetra.connect.R;

public final class CallDialogListener implements DialogInterface.OnClickListener {

	public final Context context;
	public final String phone;

	@Override
	public final void onClick(DialogInterface dialog, int i) {
		Context context = this.context;
		String phone = this.phone;
		String uri_tel = context.getResources().getString(R.string.uri_tel);
		String telUri = uri_tel + phone;
		Intent callIntent = new Intent(Intent.ACTION_CALL).setData(Uri.parse(telUri));
		String message = "Call " + telUri;
		Log.i("AppUtils", message);
		context.startActivity(callIntent);
		dialog.cancel();
	}

	public CallDialogListener(Context context, String phone) {
		this.context = context;
		this.phone = phone;
	}
}
