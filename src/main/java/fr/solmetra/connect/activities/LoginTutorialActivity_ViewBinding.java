/*
 * Wires the tutorial's start button so that it opens LoginActivity and closes the tutorial. unbind
 * detaches the listener if one was set, and throws on a second call.
 */
package fr.solmetra.connect.activities;

import android.content.Intent;
import android.view.View;

import butterknife.Unbinder;

import app.clicks.ThrottledClickListener;

import fr.solmetra.connect.R;

import java.util.Objects;

public class LoginTutorialActivity_ViewBinding implements Unbinder{
    public LoginTutorialActivity target;
    public View startButtonView;

    public LoginTutorialActivity_ViewBinding(LoginTutorialActivity loginTutorialActivity, View view) {
        this.target = loginTutorialActivity;

        // findViewById returns null instead of throwing, so a layout without the start button is
        // tolerated and then no listener is set.
        View start = view.findViewById(R.id.tutorial_button_start);
        if(start != null) {
            this.startButtonView = start;

            start.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View view) {
                    LoginTutorialActivity activity = loginTutorialActivity;
                    Objects.requireNonNull(activity);
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                    // Finishing here removes the tutorial from the back stack, so back does not
                    // return to it.
                    activity.finish();
                }
            });
        }

    }

    @Override
    public void unbind() {
        if (target != null){
            target = null;
            // Covers the case where the start button was absent at bind time.
            if (startButtonView != null){
                startButtonView.setOnClickListener(null);
                startButtonView = null;
            }
        }else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
