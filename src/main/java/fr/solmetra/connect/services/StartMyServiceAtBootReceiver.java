/*
 * Logs every broadcast it receives together with its action; a completed boot is recognized but
 * starts no work.
 */
package fr.solmetra.connect.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.text.helpers.StringHelper;

public class StartMyServiceAtBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent)
    {
        Log.e("BootReceiver",StringHelper.newBuilder("onReceive,  action: ").append(intent.getAction())
                .toString());

        // The constant is on the left, so a null action gives false instead of throwing.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()))
        {
            // Nothing is done on boot.
        }
    }
}
