// Backend stand-in for the app's REST API (used by tests and by the README's start command): the in-memory state.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Everything the stand-in knows, seeded from /backend/seed.json. The domain data lives in one JSON
 * tree ({@link #root}) so tests can read it back through BackendServer.state(); uploaded bytes and
 * sessions are kept beside it. Callers synchronize on the Store.
 */
final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String REFERENT = "ROLE_CONNECT_REFERENT";

    /** Societe, Utilisateurs {id: user}, Groupes {id: group}, TypeIncidents [], Consignes [],
     *  Favoris [], Incidents {id: incident}, Conversations {id: conversation}, DemandesMotDePasse [],
     *  Diffusions []. */
    final JsonObject root;
    /** Stored file bytes by message id. */
    final Map<String, byte[]> files = new HashMap<>();
    /** Access token -> session; refresh token -> user id. */
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> refreshTokens = new HashMap<>();

    private final Map<String, Integer> counters = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long lastDatetime;

    static final class Session {
        final String userId;
        final String refreshToken;
        boolean expired;

        Session(String userId, String refreshToken) {
            this.userId = userId;
            this.refreshToken = refreshToken;
        }
    }

    Store(InputStream seed) {
        JsonObject s = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        root = new JsonObject();
        root.add("Societe", s.getAsJsonObject("Societe"));
        root.add("Utilisateurs", index(s.getAsJsonArray("Utilisateurs"), "Id"));
        root.add("Groupes", index(s.getAsJsonArray("Groupes"), "Id"));
        root.add("TypeIncidents", s.getAsJsonArray("TypeIncidents"));
        root.add("Consignes", s.getAsJsonArray("Consignes"));
        root.add("Favoris", s.getAsJsonArray("Favoris"));
        root.add("Incidents", index(s.getAsJsonArray("Incidents"), "Id"));
        root.add("Conversations", index(s.getAsJsonArray("Conversations"), "Id"));
        root.add("DemandesMotDePasse", new JsonArray());
        root.add("Diffusions", new JsonArray());
        for (JsonElement e : s.getAsJsonArray("Incidents")) {
            for (JsonElement ev : e.getAsJsonObject().getAsJsonArray("Evenements")) {
                bump("evenement", ev.getAsJsonObject());
            }
            bump("incident", e.getAsJsonObject());
        }
        for (JsonElement c : s.getAsJsonArray("Conversations")) {
            bump("conversation", c.getAsJsonObject());
            for (JsonElement m : c.getAsJsonObject().getAsJsonArray("Messages")) {
                JsonObject msg = m.getAsJsonObject();
                bump("message", msg);
                lastDatetime = Math.max(lastDatetime, Long.parseLong(str(msg, "datetime")));
                if (msg.has("Donnees")) { // seeded file content, kept out of the JSON state
                    byte[] bytes = Base64.getMimeDecoder().decode(str(msg, "Donnees"));
                    files.put(str(msg, "Id"), bytes);
                    msg.remove("Donnees");
                    msg.addProperty("Taille", bytes.length);
                }
            }
        }
    }

    private static JsonObject index(JsonArray items, String key) {
        JsonObject byId = new JsonObject();
        for (JsonElement e : items) {
            byId.add(str(e.getAsJsonObject(), key), e);
        }
        return byId;
    }

    private void bump(String kind, JsonObject item) {
        counters.merge(kind, Integer.parseInt(str(item, "Id")), Math::max);
    }

    /** Next free id of a kind (incident, evenement, conversation, message); never reused. */
    int nextId(String kind) {
        return counters.merge(kind, 1, Integer::sum);
    }

    /** Epoch seconds for a new message: now, but strictly after the previous one (the app uses it as a file name). */
    String nextDatetime() {
        lastDatetime = Math.max(now(), lastDatetime + 1);
        return Long.toString(lastDatetime);
    }

    String newToken() {
        byte[] b = new byte[24];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // ---- domain lookups ----

    JsonObject company() {
        return root.getAsJsonObject("Societe");
    }

    String companyId() {
        return str(company(), "IdSociete");
    }

    JsonObject users() {
        return root.getAsJsonObject("Utilisateurs");
    }

    JsonObject user(String id) {
        JsonElement u = users().get(id == null ? "" : id);
        return u == null ? null : u.getAsJsonObject();
    }

    JsonObject userByLogin(String login) {
        return users().entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                .filter(u -> str(u, "login").equals(login)).findFirst().orElse(null);
    }

    JsonObject groups() {
        return root.getAsJsonObject("Groupes");
    }

    JsonObject incidents() {
        return root.getAsJsonObject("Incidents");
    }

    JsonObject conversations() {
        return root.getAsJsonObject("Conversations");
    }

    /** The groups as the app lists them: Id, NomGroupe, IdSociete, Actif. */
    JsonArray groupList() {
        JsonArray out = new JsonArray();
        groups().entrySet().forEach(g -> out.add(obj("Id", g.getKey(), "NomGroupe",
                str(g.getValue().getAsJsonObject(), "NomGroupe"), "IdSociete", companyId(), "Actif", "1")));
        return out;
    }

    static boolean isReferent(JsonObject user) {
        return user.getAsJsonArray("Roles").contains(new JsonPrimitive(REFERENT));
    }

    static String fullName(JsonObject user) {
        return user == null ? "" : (str(user, "Prenom") + " " + str(user, "Nom")).trim();
    }

    /** The users of the listed groups ("4-9" or "4#9"). */
    List<String> membersOfGroups(String groupIds) {
        Set<String> out = new LinkedHashSet<>();
        for (String g : split(groupIds)) {
            if (groups().has(g)) {
                out.addAll(strings(groups().getAsJsonObject(g).getAsJsonArray("Membres")));
            }
        }
        return new ArrayList<>(out);
    }

    // ---- JSON helpers ----

    /** The member as text: "" when absent or null, numbers and booleans as written. */
    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** "lat,lng" from a value that may arrive wrapped in JSON quotes ("\"48.8,2.3\""). */
    static String unquote(String s) {
        s = s.trim();
        while (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            s = s.substring(1, s.length() - 1).trim();
        }
        return s;
    }

    /** Builds an object from key/value pairs; values are JSON elements, strings, numbers, booleans or null. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                o.add(k, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static JsonArray strArr(Collection<String> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        if (a != null) {
            a.forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    /** Ids separated by '#', '-' or ','; blanks dropped. */
    static List<String> split(String ids) {
        List<String> out = new ArrayList<>();
        for (String p : ids.split("[#,\\-]")) {
            if (!p.isBlank()) {
                out.add(p.trim());
            }
        }
        return out;
    }

    /** The Success shape. */
    static JsonObject ok() {
        return obj("success", true, "message", "", "redirect", "");
    }

    static JsonObject fail(String message) {
        return obj("success", false, "message", message, "redirect", "");
    }

    static long now() {
        return Instant.now().getEpochSecond();
    }

    static String fmt(long epochSeconds, String pattern) {
        return DateTimeFormatter.ofPattern(pattern, Locale.FRANCE)
                .format(Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()));
    }

    static long epoch(JsonObject o, String key) {
        String s = str(o, key);
        return s.isEmpty() ? 0 : Long.parseLong(s);
    }
}
