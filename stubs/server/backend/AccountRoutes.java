// Backend stand-in for the app's REST API (used by tests and by the README's start command): session and account paths.
package backend;

import static backend.Store.obj;
import static backend.Store.ok;
import static backend.Store.str;

import backend.BackendServer.Part;
import backend.BackendServer.Route;
import backend.BackendServer.Status;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.List;
import java.util.Map;

/** Login, token refresh, logout, password help, configuration, position and the user's own account. */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(Store store, Map<String, Route> routes) {
        routes.put("/login_check", req -> {
            JsonObject user = store.userByLogin(req.get("_username"));
            if (user == null || !str(user, "password").equals(req.get("_password"))) {
                return obj("success", false, "user_roles", new JsonArray());
            }
            String token = store.newToken();
            String refresh = store.newToken();
            store.sessions.put(token, new Store.Session(str(user, "Id"), refresh));
            store.refreshTokens.put(refresh, str(user, "Id"));
            return obj("success", true, "token", token, "refresh_token", refresh,
                    "user_roles", user.getAsJsonArray("Roles").deepCopy());
        });

        routes.put("/refresh_token", req -> {
            String refresh = req.get("_refresh_token");
            String userId = store.refreshTokens.get(refresh);
            if (userId == null) {
                throw new Status(401, "invalid refresh token");
            }
            String token = store.newToken();
            store.sessions.put(token, new Store.Session(userId, refresh));
            return obj("success", true, "token", token, "user_roles", store.user(userId).getAsJsonArray("Roles").deepCopy());
        });

        routes.put("/logout", req -> {
            Store.Session session = store.sessions.remove(req.token);
            // The refresh token of that login, and every access token it gave, stop working too.
            store.refreshTokens.remove(session.refreshToken);
            store.sessions.values().removeIf(s -> s.refreshToken.equals(session.refreshToken));
            return ok();
        });

        routes.put("/reset_password", req -> {
            store.root.getAsJsonArray("DemandesMotDePasse").add(req.get("login"));
            return ok();
        });

        routes.put("/messenger/ajax/get_configuration", req -> {
            JsonObject user = req.user;
            user.add("Appareil", obj("Constructeur", req.get("Constructeur"), "Reference", req.get("Reference"),
                    "Version", req.get("Version"), "Token_Android", req.get("Token_Android")));
            int visible = IncidentRoutes.visible(store, user).size();
            long open = IncidentRoutes.visible(store, user).stream().filter(IncidentRoutes::isOpen).count();
            JsonObject societe = obj("IdSociete", Integer.parseInt(store.companyId()), "IsAdmin", "0",
                    "NbIncidents", Long.toString(open), "NbIncidentsTotal", visible,
                    "numeroDurgence", str(store.company(), "numeroDurgence"), "Referent", Store.isReferent(user));
            JsonObject utilisateur = obj("Id", str(user, "Id"), "Nom", str(user, "Nom"), "Prenom", str(user, "Prenom"),
                    "Email", str(user, "Email"), "Photo", str(user, "Photo"));
            return obj("success", true, "message", "", "data", obj("Error", obj("code", 0, "message", ""),
                    "Utilisateur", utilisateur, "Societe", societe, "Geofences", IncidentRoutes.geofences(store)));
        });

        routes.put("/messenger/ajax/updatePosition", req -> {
            String position = Store.unquote(req.get("Position"));
            if (!position.isEmpty()) {
                req.user.addProperty("Position", position);
                req.user.addProperty("TimestampPosition", Store.now());
            }
            return ok();
        });

        routes.put("/messenger/ajax/myAccount", req -> {
            JsonObject u = req.user;
            return obj("success", true, "message", "", "data", obj("Prenom", str(u, "Prenom"), "Nom", str(u, "Nom"),
                    "Fonction", str(u, "Fonction"), "Email", str(u, "Email"), "Telephone2", str(u, "Portable"),
                    "photoProfil", str(u, "Photo")));
        });

        routes.put("/messenger/ajax/saveMyAccount", req -> {
            JsonObject u = req.user;
            String[][] keys = {{"email", "Email"}, {"telephoneportable", "Portable"}, {"prenom", "Prenom"},
                    {"nom", "Nom"}, {"fonction", "Fonction"}};
            for (String[] k : keys) {
                if (req.json.has(k[0])) {
                    u.addProperty(k[1], req.get(k[0]));
                }
            }
            String password = req.get("motdepasse");
            if (req.json.has("motdepasse") && !password.equals("_ACME_")) { // the app's "unchanged" mask
                if (password.isEmpty()) {
                    return Store.fail("mot de passe vide");
                }
                u.addProperty("password", password);
            }
            return ok();
        });

        routes.put("/upload_currentuser_photo", req -> {
            List<Part> files = req.parts("file");
            if (files.isEmpty() || files.get(0).data().length == 0) {
                return Store.fail("aucun fichier");
            }
            req.user.addProperty("Photo", Base64.getEncoder().encodeToString(files.get(0).data()));
            return ok();
        });
    }
}
