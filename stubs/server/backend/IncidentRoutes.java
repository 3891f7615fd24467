// Backend stand-in for the app's REST API (used by tests and by the README's start command): incident paths.
package backend;

import static backend.Store.arr;
import static backend.Store.fmt;
import static backend.Store.obj;
import static backend.Store.str;

import backend.BackendServer.Req;
import backend.BackendServer.Route;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Incidents: list, detail, declaration and update, events, finish, diffusion, safety answers and
 * geofences. Etat: "0" awaiting a referent, "1" live, "2" refused, "3" finished. Radius is kept in
 * metres; each answer converts it to the unit its reader expects.
 */
final class IncidentRoutes {
    private static final String DATE = "dd/MM/yyyy HH:mm";

    private IncidentRoutes() {
    }

    static void register(Store store, Map<String, Route> routes) {
        routes.put("/messenger/ajax/listeIncidents", req -> {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject inc : visible(store, req.user)) {
                items.add(summary(store, inc, false));
            }
            return obj("success", true, "message", "", "data", obj("ListeIncidents", arr(items),
                    "NbBadgeIncidents", Integer.toString(unanswered(store, req.user)), "NbMessagerie",
                    MessengerRoutes.unreadConversations(store, req.user)));
        });

        routes.put("/messenger/ajax/updateZoneIncident", req -> geofences(store));

        routes.put("/messenger/ajax/incident", req -> {
            JsonObject inc = incident(store, req.get("Id"));
            return inc == null ? Store.fail("incident inconnu") : detail(store, inc, req.user);
        });

        routes.put("/messenger/ajax/incident/ajouterEvenement", req -> {
            JsonObject inc = incident(store, req.get("IdIncident"));
            String text = req.get("Evenement").trim();
            if (inc == null || text.isEmpty()) {
                return eventsAnswer(store, inc, inc == null ? "incident inconnu" : "evenement vide");
            }
            inc.getAsJsonArray("Evenements").add(obj("Id", Integer.toString(store.nextId("evenement")),
                    "IdUtilisateur", req.userId(), "Description", text, "timestamp", Store.now()));
            return eventsAnswer(store, inc, null);
        });

        routes.put("/messenger/ajax/incident/supprimerEvenement", req -> {
            if (!Store.isReferent(req.user)) {
                return eventsAnswer(store, null, "reserve aux referents");
            }
            String id = req.get("IdEvenement");
            for (Map.Entry<String, JsonElement> e : store.incidents().entrySet()) {
                JsonObject inc = e.getValue().getAsJsonObject();
                JsonArray events = inc.getAsJsonArray("Evenements");
                for (int i = 0; i < events.size(); i++) {
                    if (str(events.get(i).getAsJsonObject(), "Id").equals(id)) {
                        events.remove(i);
                        return eventsAnswer(store, inc, null);
                    }
                }
            }
            return eventsAnswer(store, null, "evenement inconnu");
        });

        routes.put("/messenger/ajax/incident/terminer", req -> {
            JsonObject inc = incident(store, req.get("IdIncident"));
            if (inc == null || !Store.isReferent(req.user)) {
                return eventsAnswer(store, null, inc == null ? "incident inconnu" : "reserve aux referents");
            }
            inc.addProperty("Etat", req.get("Terminer").equals("1") ? "3" : "1");
            return eventsAnswer(store, inc, null);
        });

        routes.put("/messenger/ajax/incident/diffuseIncident", req -> {
            JsonObject inc = incident(store, req.get("IdIncident"));
            if (inc == null || !Store.isReferent(req.user)) {
                return Store.fail(inc == null ? "incident inconnu" : "reserve aux referents");
            }
            String answer = req.get("reponse");
            store.root.getAsJsonArray("Diffusions").add(obj("IdIncident", str(inc, "Id"), "IdUtilisateur",
                    req.userId(), "reponse", answer, "timestamp", Store.now()));
            if (str(inc, "Etat").equals("0")) {
                inc.addProperty("Etat", answer.equals("2") ? "2" : "1"); // "2" = not diffused: refused
            }
            return Store.ok();
        });

        routes.put("/messenger/ajax/safetycheck/updateReponse", req -> {
            JsonObject inc = incident(store, req.get("IdIncident"));
            String answer = req.get("reponse");
            if (inc == null || !(answer.equals("0") || answer.equals("1"))) {
                return saved(null, inc == null ? "3" : "4", inc == null ? "incident inconnu" : "reponse invalide");
            }
            inc.getAsJsonObject("Reponses").addProperty(req.userId(), answer); // "1" safe, "0" in danger
            addConcerned(inc, List.of(req.userId()));
            String position = Store.unquote(req.get("Position"));
            if (!position.isEmpty()) {
                req.user.addProperty("Position", position);
                req.user.addProperty("TimestampPosition", Store.now());
            }
            return saved(str(inc, "Id"), "0", "");
        });

        routes.put("/messenger/ajax/nouvelIncident", req -> {
            JsonObject prefill = null;
            if (!req.get("IdIncident").isEmpty()) {
                JsonObject inc = incident(store, req.get("IdIncident"));
                if (inc == null) {
                    return Store.fail("incident inconnu");
                }
                prefill = preRemplis(store, inc);
            }
            JsonArray consignes = new JsonArray();
            for (JsonElement c : store.root.getAsJsonArray("Consignes")) {
                JsonObject o = c.getAsJsonObject();
                consignes.add(obj("Id", o.get("Id").getAsInt(), "Titre", str(o, "Titre"), "Consigne", str(o, "Consigne"),
                        "Ordre", str(o, "Ordre"), "IdSociete", store.companyId(), "Actif", "1"));
            }
            return obj("success", true, "message", "", "data", obj(
                    "ValidationParReferent", str(store.company(), "ValidationParReferent"),
                    "SMS", store.company().get("SMS").getAsBoolean(),
                    "Favoris", store.root.getAsJsonArray("Favoris").deepCopy(),
                    "Consignes", consignes, "TypeIncidents", types(store), "Groupes", store.groupList(), "PreRemplis", prefill));
        });

        routes.put("/messenger/ajax/ajouterIncident", req -> save(store, req));
    }

    // ---- declaration ----

    private static JsonObject save(Store store, Req req) {
        boolean update = req.get("update").equals("true");
        JsonObject inc = update ? incident(store, req.get("IdIncident")) : null;
        JsonObject type = typeByKey(store, req.get("typeIncident"));
        String coordinates = Store.unquote(req.get("coordonnees"));
        if (update && inc == null) {
            return saved(null, "3", "incident inconnu");
        } else if (type == null && (!update || !req.get("typeIncident").isEmpty())) {
            return saved(null, "1", "type d'incident inconnu");
        } else if (coordinates.isEmpty() && !update) {
            return saved(null, "2", "coordonnees manquantes");
        }
        if (!update) {
            boolean needsReferent = !Store.isReferent(req.user) && str(store.company(), "ValidationParReferent").equals("true");
            inc = obj("Id", Integer.toString(store.nextId("incident")), "IdUtilisateur", req.userId(),
                    "timestamp", Store.now(), "Etat", needsReferent ? "0" : "1", "ValiderParReferent", needsReferent ? "1" : "0",
                    "IdConsigneDeSecurite", "0", "DemandeDeReponse", "0", "QuestionPersonnalisee", "",
                    "Evenements", new JsonArray(), "Reponses", new JsonObject(), "Concernes", new JsonArray());
        }
        if (type != null) {
            inc.addProperty("IdTypeIncident", str(type, "id"));
        }
        if (!coordinates.isEmpty()) {
            inc.addProperty("Coordonnee", coordinates);
        }
        copy(req, inc, "adresse", "Adresse");
        copy(req, inc, "description", "Description");
        copy(req, inc, "IdConsigneDeSecurite", "IdConsigneDeSecurite");
        copy(req, inc, "QuestionPersonnalisee", "QuestionPersonnalisee");
        if (req.json.has("groupesSelectionnes") || !update) {
            inc.addProperty("GroupeAPrevenir", String.join("-", Store.split(req.get("groupesSelectionnes"))));
        }
        if (req.json.has("EnvoyerSMS") || !update) {
            inc.addProperty("PrevenirParSMS", req.get("EnvoyerSMS").equals("true") ? "1" : "0");
        }
        if (req.json.has("DemandeDeReponse")) {
            inc.addProperty("DemandeDeReponse", req.get("DemandeDeReponse").equals("true") ? "1" : "0");
        }
        double radius = parse(req.get("ZoneDeRayonnement"));
        if (radius > 0) {
            inc.addProperty("Rayon", radius);
        } else if (!inc.has("Rayon")) {
            inc.addProperty("Rayon", parse(str(typeById(store, str(inc, "IdTypeIncident")), "rayon")));
        }
        List<String> warned = store.membersOfGroups(str(inc, "GroupeAPrevenir"));
        addConcerned(inc, warned.isEmpty() ? new ArrayList<>(store.users().keySet()) : warned);
        addConcerned(inc, List.of(str(inc, "IdUtilisateur")));
        if (update && str(inc, "Etat").equals("0")) {
            inc.addProperty("Etat", "1"); // diffused by a referent
        }
        store.incidents().add(str(inc, "Id"), inc);
        return saved(str(inc, "Id"), "0", "");
    }

    private static void copy(Req req, JsonObject inc, String from, String to) {
        if (req.json.has(from) || !inc.has(to)) {
            inc.addProperty(to, req.get(from));
        }
    }

    private static double parse(String s) {
        try {
            return Double.parseDouble(s.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Answer of ajouterIncident and updateReponse: read both as Success and as SendNewIncidentData. */
    private static JsonObject saved(String id, String code, String message) {
        return obj("success", code.equals("0"), "message", message, "redirect", "",
                "data", id == null ? null : obj("IdIncident", id), "Error", obj("code", code, "message", message));
    }

    private static void addConcerned(JsonObject inc, List<String> ids) {
        Set<String> all = new LinkedHashSet<>(Store.strings(inc.getAsJsonArray("Concernes")));
        all.addAll(ids);
        inc.add("Concernes", Store.strArr(all));
    }

    // ---- reads ----

    static JsonObject incident(Store store, String id) {
        JsonElement e = store.incidents().get(id);
        return e == null ? null : e.getAsJsonObject();
    }

    static boolean isOpen(JsonObject inc) {
        String etat = str(inc, "Etat");
        return etat.equals("0") || etat.equals("1");
    }

    /** Newest first; an incident awaiting a referent is shown to referents and to its declarant only. */
    static List<JsonObject> visible(Store store, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : store.incidents().entrySet()) {
            JsonObject inc = e.getValue().getAsJsonObject();
            if (!str(inc, "Etat").equals("0") || Store.isReferent(user) || str(inc, "IdUtilisateur").equals(str(user, "Id"))) {
                out.add(inc);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject i) -> Store.epoch(i, "timestamp")).reversed());
        return out;
    }

    /** Open incidents that concern the user and that the user has not answered yet. */
    private static int unanswered(Store store, JsonObject user) {
        int n = 0;
        for (JsonObject inc : visible(store, user)) {
            if (isOpen(inc) && Store.strings(inc.getAsJsonArray("Concernes")).contains(str(user, "Id"))
                    && !inc.getAsJsonObject("Reponses").has(str(user, "Id"))) {
                n++;
            }
        }
        return n;
    }

    /** A bare array of the geofences (Rayon in km) of every open incident. */
    static JsonArray geofences(Store store) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : store.incidents().entrySet()) {
            if (isOpen(e.getValue().getAsJsonObject())) {
                out.add(summary(store, e.getValue().getAsJsonObject(), true));
            }
        }
        return out;
    }

    /** A ListeIncident (Rayon in whole metres) or a Geofence (Rayon in km). */
    private static JsonObject summary(Store store, JsonObject inc, boolean km) {
        JsonObject type = typeById(store, str(inc, "IdTypeIncident"));
        double radius = inc.get("Rayon").getAsDouble();
        JsonArray events = new JsonArray();
        for (JsonElement ev : inc.getAsJsonArray("Evenements")) {
            JsonObject o = ev.getAsJsonObject();
            events.add(obj("DateHeure", fmt(Store.epoch(o, "timestamp"), DATE), "Evenement", str(o, "Description"),
                    "NomPrenom", Store.fullName(store.user(str(o, "IdUtilisateur")))));
        }
        return obj("Id", str(inc, "Id"), "Incident", str(type, "nom"), "timestamp", str(inc, "timestamp"),
                "Date", fmt(Store.epoch(inc, "timestamp"), DATE), "NomPrenom", Store.fullName(store.user(str(inc, "IdUtilisateur"))),
                "AdresseRapide", shortAddress(inc), "Adresse", str(inc, "Adresse"), "Coordonnee", str(inc, "Coordonnee"),
                "Rayon", km ? Double.toString(radius / 1000) : Long.toString(Math.round(radius)), "Etat", str(inc, "Etat"),
                "CleIncident", str(type, "cle"), "Description", str(inc, "Description"), "IdTypeIncident", str(inc, "IdTypeIncident"),
                "IdConsigneDeSecurite", str(inc, "IdConsigneDeSecurite"), "IdUtilisateur", str(inc, "IdUtilisateur"),
                "Evenements", events);
    }

    /** The IncidentData answer, top level. */
    private static JsonObject detail(Store store, JsonObject inc, JsonObject viewer) {
        JsonObject type = typeById(store, str(inc, "IdTypeIncident"));
        JsonObject declarant = store.user(str(inc, "IdUtilisateur"));
        JsonObject incident = obj("Id", str(inc, "Id"), "id", str(type, "id"), "nom", str(type, "nom"), "cle", str(type, "cle"),
                "ordre", str(type, "ordre"), "timestamp", str(inc, "timestamp"), "date_heure", fmt(Store.epoch(inc, "timestamp"), DATE),
                "AdresseRapide", shortAddress(inc), "Adresse", str(inc, "Adresse"), "Description", str(inc, "Description"),
                "Coordonnee", str(inc, "Coordonnee"), "Rayon", Long.toString(Math.round(inc.get("Rayon").getAsDouble())),
                "Etat", str(inc, "Etat"), "IdUtilisateur", str(inc, "IdUtilisateur"), "IdTypeIncident", str(inc, "IdTypeIncident"),
                "IdConsigneDeSecurite", str(inc, "IdConsigneDeSecurite"), "IdSociete", store.companyId(),
                "GroupeAPrevenir", str(inc, "GroupeAPrevenir"), "PrevenirParSMS", str(inc, "PrevenirParSMS"),
                "DemandeDeReponse", str(inc, "DemandeDeReponse"), "QuestionPersonnalisee", str(inc, "QuestionPersonnalisee"),
                "ValiderParReferent", str(inc, "ValiderParReferent"), "Actif", "1", "Evenements", events(store, inc));
        List<JsonObject> danger = new ArrayList<>();
        List<JsonObject> safe = new ArrayList<>();
        List<JsonObject> silent = new ArrayList<>();
        JsonObject answers = inc.getAsJsonObject("Reponses");
        for (String id : Store.strings(inc.getAsJsonArray("Concernes"))) {
            JsonObject u = store.user(id);
            if (u == null) {
                continue;
            }
            JsonObject p = obj("IdUtilisateur", id, "Nom", str(u, "Nom"), "Prenom", str(u, "Prenom"),
                    "Fonction", str(u, "Fonction"), "Email", str(u, "Email"), "Portable", str(u, "Portable"),
                    "photoProfil", str(u, "Photo"), "position", str(u, "Position"), "DateHeureDernierePosition", lastSeen(u));
            String answer = str(answers, id);
            (answer.equals("1") ? safe : answer.equals("0") ? danger : silent).add(p);
        }
        JsonObject consigne = null;
        for (JsonElement c : store.root.getAsJsonArray("Consignes")) {
            JsonObject o = c.getAsJsonObject();
            if (str(o, "Id").equals(str(inc, "IdConsigneDeSecurite"))) {
                consigne = obj("id", str(o, "Id"), "titre", str(o, "Titre"), "consigne", str(o, "Consigne"),
                        "ordre", str(o, "Ordre"), "actif", "1", "IdSociete", store.companyId());
            }
        }
        return obj("success", true, "message", "", "Incident", incident,
                "Collaborateurs", obj("EnDanger", arr(danger), "EnSecurite", arr(safe), "EnSansReponse", arr(silent)),
                "ConsigneDeSecurite", consigne,
                "Utilisateur", obj("NomPrenom", Store.fullName(declarant), "photoProfil", str(declarant, "Photo"),
                        "Portable", str(declarant, "Portable"), "Position", str(declarant, "Position"),
                        "Email", str(declarant, "Email"), "TimestampPosition", str(declarant, "TimestampPosition")),
                "Safetycheck", answers.has(str(viewer, "Id")) ? 1 : 0);
    }

    private static JsonArray events(Store store, JsonObject inc) {
        JsonArray out = new JsonArray();
        for (JsonElement ev : inc.getAsJsonArray("Evenements")) {
            JsonObject o = ev.getAsJsonObject();
            out.add(obj("Id", str(o, "Id"), "IdIncident", str(inc, "Id"), "IdUtilisateur", str(o, "IdUtilisateur"),
                    "DateHeure", fmt(Store.epoch(o, "timestamp"), DATE), "NomPrenom", Store.fullName(store.user(str(o, "IdUtilisateur"))),
                    "Description", str(o, "Description"), "timestamp", str(o, "timestamp")));
        }
        return out;
    }

    /** The Event answer: the incident's full event list (empty on failure). */
    private static JsonObject eventsAnswer(Store store, JsonObject inc, String failure) {
        return obj("success", failure == null, "message", failure == null ? "" : failure,
                "Evenements", inc == null ? new JsonArray() : events(store, inc));
    }

    private static JsonObject preRemplis(Store store, JsonObject inc) {
        JsonObject type = typeById(store, str(inc, "IdTypeIncident"));
        return obj("Id", str(inc, "Id"), "IdSociete", store.companyId(), "IdTypeIncident", str(inc, "IdTypeIncident"),
                "Description", str(inc, "Description"), "IdConsigneDeSecurite", str(inc, "IdConsigneDeSecurite"),
                "GroupeAPrevenir", str(inc, "GroupeAPrevenir"), "PrevenirParSMS", str(inc, "PrevenirParSMS"),
                "Adresse", str(inc, "Adresse"), "AdresseRapide", shortAddress(inc), "Actif", "1",
                "date_heure", fmt(Store.epoch(inc, "timestamp"), DATE), "IdUtilisateur", str(inc, "IdUtilisateur"),
                "nom", str(type, "nom"), "cle", str(type, "cle"), "ordre", str(type, "ordre"),
                "Rayon", Double.toString(inc.get("Rayon").getAsDouble()), "ValiderParReferent", str(inc, "ValiderParReferent"),
                "Etat", str(inc, "Etat"), "Coordonnee", str(inc, "Coordonnee"),
                "QuestionPersonnalisee", str(inc, "QuestionPersonnalisee"), "DemandeDeReponse", str(inc, "DemandeDeReponse"));
    }

    /** Incident types ordered by "ordre" (the app selects index ordre-1). */
    private static JsonArray types(Store store) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement t : store.root.getAsJsonArray("TypeIncidents")) {
            JsonObject o = t.getAsJsonObject().deepCopy();
            o.addProperty("IdSociete", store.companyId());
            list.add(o);
        }
        list.sort(Comparator.comparingInt(o -> Integer.parseInt(str(o, "ordre"))));
        return arr(list);
    }

    private static JsonObject typeById(Store store, String id) {
        return findType(store, "id", id);
    }

    private static JsonObject typeByKey(Store store, String key) {
        return key.isEmpty() ? null : findType(store, "cle", key);
    }

    private static JsonObject findType(Store store, String field, String value) {
        for (JsonElement t : store.root.getAsJsonArray("TypeIncidents")) {
            if (str(t.getAsJsonObject(), field).equals(value)) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    /** The address up to its first comma. */
    private static String shortAddress(JsonObject inc) {
        String address = str(inc, "Adresse");
        int comma = address.indexOf(',');
        return comma < 0 ? address : address.substring(0, comma).trim();
    }

    private static String lastSeen(JsonObject user) {
        long t = Store.epoch(user, "TimestampPosition");
        return t == 0 ? "" : fmt(t, DATE);
    }
}
