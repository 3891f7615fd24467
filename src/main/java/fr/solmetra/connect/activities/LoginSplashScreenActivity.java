/*
 * Shows the splash layout, then after a fixed delay hands control to SplashNavigationTask.
 */
package fr.solmetra.connect.activities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import fr.solmetra.connect.R;

import app.ui.callbacks.SplashNavigationTask;

public class LoginSplashScreenActivity extends Activity {
    public SharedPreferences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_splashscreen);
        preferences = getBaseContext().getSharedPreferences("VAR", Context.MODE_PRIVATE);
        // The Handler binds to the main thread's looper, so the task runs there after 3000 ms.
        new Handler().postDelayed(new SplashNavigationTask(this), 3000);
    }
}
