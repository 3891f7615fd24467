package app.ui.callbacks;

import com.google.gson.JsonObject;

import app.api.ApiService;
import app.callbacks.AppRequests;
import app.callbacks.ConfigurationCallback;

import fr.solmetra.connect.activities.LoginActivity;

import java.util.Objects;

public final class LoginTokenListener implements g.i.a.b.m.f_2 {
    public final LoginActivity activity;
    public final JsonObject tokenPayload;

    public LoginTokenListener(LoginActivity activity, JsonObject tokenPayload) {
        this.activity = activity;
        this.tokenPayload = tokenPayload;
    }

    @Override
    public final void e(Object obj) {
        LoginActivity loginActivity = activity;
        JsonObject jsonObject = tokenPayload;
        g.i.c.m.q_2 tokenResult = (g.i.c.m.q_2) obj;
        Objects.requireNonNull(loginActivity);
        // The callback result is added under Token_Android before the configuration request, so
        // the request carries it.
        jsonObject.addProperty("Token_Android", tokenResult.a());
        LoginConfigurationCallback configurationCallback = new LoginConfigurationCallback(loginActivity);
        ApiService apiService = AppRequests.service;
        // The payload is modified in place, so the caller's JsonObject also holds the token.
        i.a.f_2.f(i.a.f_2.h().getConfiguration(jsonObject), new ConfigurationCallback(loginActivity, configurationCallback));
    }
}
