/*
 * Editor-action listener that submits the login form by clicking the login button when Enter or
 * Done fires.
 */
package app.ui.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import fr.solmetra.connect.activities.LoginActivity;

import java.util.Objects;

public final class LoginEnterKeyListener implements TextView.OnEditorActionListener {
    public final LoginActivity activity;

    public LoginEnterKeyListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        LoginActivity loginActivity = activity;

        Objects.requireNonNull(loginActivity);
        // 66 is KeyEvent.KEYCODE_ENTER and 6 is EditorInfo.IME_ACTION_DONE; the null check covers
        // IME actions that come without a key event.
        if ((keyEvent != null && keyEvent.getKeyCode() == 66) || actionId == 6) {
            // performClick runs the button's own click listener, so this goes through the same
            // login path as a tap.
            loginActivity.login_button.performClick();
        }
        // false leaves the action to default handling too.
        return false;
    }
}
