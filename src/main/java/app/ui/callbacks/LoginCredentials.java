/*
 * Immutable holder pairing a login screen with a username and a password, with no behaviour of its
 * own.
 */
package app.ui.callbacks;

import fr.solmetra.connect.activities.LoginActivity;

public final class LoginCredentials {
    public final LoginActivity activity;
    public final String username;
    public final String password;

    public LoginCredentials(LoginActivity activity, String username, String password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }
}
