/*
 * Shows the tutorial layout and binds it; the start button, wired in the view binding, leads to
 * the login screen.
 */
package fr.solmetra.connect.activities;

import android.os.Bundle;

import butterknife.ButterKnife;

import fr.solmetra.connect.R;

import app.callbacks.BaseActivity;

public class LoginTutorialActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_tutorial);
        ButterKnife.bind(this, getWindow().getDecorView());
    }
}
