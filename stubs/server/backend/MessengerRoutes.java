// Backend stand-in for the app's REST API (used by tests and by the README's start command): messenger paths.
package backend;

import static backend.Store.arr;
import static backend.Store.fmt;
import static backend.Store.obj;
import static backend.Store.ok;
import static backend.Store.str;

import backend.BackendServer.Bytes;
import backend.BackendServer.Part;
import backend.BackendServer.Req;
import backend.BackendServer.Route;
import backend.BackendServer.Status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Conversations: lists, creation, messages (text, image, uploaded video / file / voice), downloads,
 * read receipts, documents, members, rename, leave and delete. A message is read by a user once that
 * user has loaded the conversation (or sent it).
 */
final class MessengerRoutes {
    private static final String AJAX = "/messenger/ajax/";
    private static final Map<String, String> UPLOADS = Map.of("uploadVideoGroupeDeDiscussion", "Video",
            "uploadFichierGroupeDeDiscussion", "Fichier", "uploadVocalGroupeDeDiscussion", "Vocal");
    private static final List<String> DOCUMENT_TYPES = List.of("Image", "Video", "Fichier");

    private MessengerRoutes() {
    }

    static void register(Store store, Map<String, Route> routes) {
        routes.put(AJAX + "listeGroupeDeDiscussion", req -> messengerData(store, req.user));
        routes.put(AJAX + "listeContacts", req -> messengerData(store, req.user));

        routes.put(AJAX + "nouveauGroupeDeDiscussion", req -> {
            List<String> members = new ArrayList<>(List.of(req.userId()));
            List<String> asked = Store.split(req.get("Utilisateurs"));
            asked.addAll(store.membersOfGroups(req.get("Groupes")));
            for (String id : asked) {
                if (store.user(id) != null && !members.contains(id)) {
                    members.add(id);
                }
            }
            if (members.size() < 2) {
                return Store.fail("aucun participant");
            }
            int id = store.nextId("conversation");
            store.conversations().add(Integer.toString(id), obj("Id", id, "Nom", "", "IdCreateur", req.userId(),
                    "Membres", Store.strArr(members), "Messages", new JsonArray()));
            return obj("success", true, "message", "", "data", obj("IdGroupeDeDiscussion", Integer.toString(id)));
        });

        routes.put(AJAX + "GroupeDeDiscussion", req -> {
            JsonObject conv = conversation(store, req);
            Map<Long, List<JsonObject>> days = new LinkedHashMap<>();
            for (JsonObject m : messages(conv)) {
                markRead(m, req.userId());
                long day = Instant.ofEpochSecond(Store.epoch(m, "datetime")).atZone(ZoneId.systemDefault())
                        .toLocalDate().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
                days.computeIfAbsent(day, d -> new ArrayList<>()).add(message(store, m));
            }
            List<JsonObject> sections = new ArrayList<>();
            days.forEach((day, list) -> sections.add(obj("Timestamp", day, "Messages", arr(list))));
            return obj("success", true, "message", "", "data", obj("Infos", obj(
                    "createurDuGroupe", Integer.parseInt(str(conv, "IdCreateur")),
                    "nbDocuments", Long.toString(messages(conv).stream().filter(MessengerRoutes::isDocument).count()),
                    "nbParticipants", Integer.toString(conv.getAsJsonArray("Membres").size()),
                    "nomGroupe", name(store, conv, req.userId())), "Sections", arr(sections)));
        });

        routes.put(AJAX + "ajouteMessageAuGroupe", req -> {
            JsonObject conv = conversation(store, req);
            String text = req.get("message");
            if (req.get("Type").equals("Image")) {
                byte[] image = Base64.getMimeDecoder().decode(req.get("Donnees"));
                if (image.length == 0) {
                    return Store.fail("image vide");
                }
                add(store, conv, req.userId(), "Image", text, ".jpg", image);
            } else if (text.isBlank()) {
                return Store.fail("message vide");
            } else {
                add(store, conv, req.userId(), "Message", text, "", null);
            }
            return ok();
        });

        UPLOADS.forEach((path, kind) -> routes.put(AJAX + path, req -> {
            JsonObject conv = conversation(store, req);
            List<Part> files = req.parts(kind);
            if (files.isEmpty() || files.get(0).filename() == null) {
                return Store.fail("fichier manquant: " + kind);
            }
            String filename = files.get(0).filename();
            int dot = filename.lastIndexOf('.');
            String extension = dot < 0 ? "" : filename.substring(dot);
            String base = dot < 0 ? filename : filename.substring(0, dot);
            String text = req.fields.getOrDefault("message", "").trim();
            // The device names a voice note Message + Extension, a video datetime + Extension, a file Message.
            String shown = kind.equals("Vocal") ? base : kind.equals("Fichier") || text.isEmpty() ? filename : text;
            add(store, conv, req.userId(), kind, shown, extension, files.get(0).data());
            if (kind.equals("Fichier") && !text.isEmpty() && !text.equals(filename)) {
                add(store, conv, req.userId(), "Message", text, "", null);
            }
            return ok();
        }));

        for (String path : List.of("getImage", "getVideo", "getVocal", "getFichier")) {
            routes.put(AJAX + path, req -> download(store, req));
        }

        routes.put(AJAX + "activiteUtilisateur", req -> {
            // The real server pushes "is writing" to the other members; the stand-in counts the notices.
            JsonObject conv = conversation(store, req);
            conv.addProperty("Activites", conv.has("Activites") ? conv.get("Activites").getAsInt() + 1 : 1);
            return ok();
        });

        routes.put(AJAX + "supprimeMessageDuGroupe", req -> {
            JsonObject conv = conversation(store, req);
            JsonArray list = conv.getAsJsonArray("Messages");
            for (int i = 0; i < list.size(); i++) {
                JsonObject m = list.get(i).getAsJsonObject();
                if (str(m, "Id").equals(req.get("IdMessage"))) {
                    if (!str(m, "IdExpediteur").equals(req.userId()) && !str(conv, "IdCreateur").equals(req.userId())) {
                        return Store.fail("seul l'expediteur peut supprimer ce message");
                    }
                    list.remove(i);
                    store.files.remove(str(m, "Id"));
                    return ok();
                }
            }
            return Store.fail("message inconnu");
        });

        routes.put(AJAX + "chargeAccuseDeReception", req -> {
            JsonObject m = find(conversation(store, req), req.get("IdMessage"));
            List<JsonObject> readers = new ArrayList<>();
            for (String id : Store.strings(m.getAsJsonArray("LuPar"))) {
                JsonObject u = store.user(id);
                if (u != null && !id.equals(str(m, "IdExpediteur"))) {
                    readers.add(obj("Id", id, "Nom", str(u, "Nom"), "Prenom", str(u, "Prenom"),
                            "Fonction", str(u, "Fonction"), "Photo", str(u, "Photo")));
                }
            }
            return obj("success", true, "message", "", "data", obj("Utilisateurs", arr(readers)));
        });

        routes.put(AJAX + "listeDocuments", req -> {
            List<JsonObject> docs = new ArrayList<>();
            for (JsonObject m : messages(conversation(store, req))) {
                if (isDocument(m)) {
                    long t = Store.epoch(m, "datetime");
                    docs.add(obj("Id", Integer.parseInt(str(m, "Id")), "Type", str(m, "Type"), "Fichier", fileName(m),
                            "Extension", str(m, "Extension"), "Date", fmt(t, "dd/MM/yyyy HH:mm"), "Datetime", str(m, "datetime"),
                            "Donnees", ""));
                }
            }
            return obj("success", true, "message", "", "data", obj("Documents", arr(docs)));
        });

        routes.put(AJAX + "listeParticipantsGroupe", req -> members(store, conversation(store, req), true));
        routes.put(AJAX + "listeAjouterParticipantsGroupe", req -> members(store, conversation(store, req), false));

        routes.put(AJAX + "ajouterParticipantsGroupeDeDiscussion", req -> {
            JsonObject conv = conversation(store, req);
            JsonArray members = conv.getAsJsonArray("Membres");
            for (String id : Store.split(req.get("Utilisateurs"))) {
                if (store.user(id) != null && !members.contains(new JsonPrimitive(id))) {
                    members.add(id);
                    service(store, conv, req.userId(), "1", Store.fullName(store.user(id)) + " a rejoint la conversation");
                }
            }
            return members(store, conv, true);
        });

        routes.put(AJAX + "supprimerUtilisateurDunGroupeDeDiscussion", req -> {
            JsonObject conv = conversation(store, req);
            String id = req.get("IdUtilisateur");
            if (!conv.getAsJsonArray("Membres").contains(new JsonPrimitive(id))) {
                return Store.fail("pas membre de la conversation");
            }
            service(store, conv, req.userId(), "2", Store.fullName(store.user(id)) + " a été retiré(e) de la conversation");
            removeMember(store, conv, id);
            return members(store, conv, true);
        });

        routes.put(AJAX + "editerNomGroupeDeDiscussion", req -> {
            JsonObject conv = conversation(store, req);
            if (!str(conv, "IdCreateur").equals(req.userId())) {
                return Store.fail("seul le createur peut renommer la conversation");
            } else if (req.get("nomGroupe").isBlank()) {
                return Store.fail("nom vide");
            }
            conv.addProperty("Nom", req.get("nomGroupe").trim());
            return ok();
        });

        routes.put(AJAX + "quitterGroupeDeDiscussion", req -> {
            JsonObject conv = conversation(store, req);
            service(store, conv, req.userId(), "2", Store.fullName(req.user) + " a quitté la conversation");
            removeMember(store, conv, req.userId());
            return ok();
        });

        routes.put(AJAX + "effacerGroupeDeDiscussion", req -> {
            JsonObject conv = conversation(store, req);
            if (!str(conv, "IdCreateur").equals(req.userId())) {
                return Store.fail("seul le createur peut supprimer la conversation");
            }
            delete(store, conv);
            return ok();
        });
    }

    // ---- state changes ----

    private static JsonObject add(Store store, JsonObject conv, String sender, String type, String text,
                                  String extension, byte[] data) {
        String id = Integer.toString(store.nextId("message"));
        JsonObject m = obj("Id", id, "Type", type, "Message", text, "Extension", extension, "datetime", store.nextDatetime(),
                "IdExpediteur", sender, "MessageDeService", "0", "LuPar", Store.strArr(List.of(sender)));
        if (data != null) {
            store.files.put(id, data);
            m.addProperty("Taille", data.length);
        }
        conv.getAsJsonArray("Messages").add(m);
        return m;
    }

    /** A "member added" ("1") or "member removed" ("2") notice in the conversation. */
    private static void service(Store store, JsonObject conv, String actor, String kind, String text) {
        add(store, conv, actor, "Message", text, "", null).addProperty("MessageDeService", kind);
    }

    /** Removes a member; the creator's role passes to the first one left; an empty conversation is deleted. */
    private static void removeMember(Store store, JsonObject conv, String id) {
        JsonArray members = conv.getAsJsonArray("Membres");
        members.remove(new JsonPrimitive(id));
        if (members.isEmpty()) {
            delete(store, conv);
        } else if (str(conv, "IdCreateur").equals(id)) {
            conv.addProperty("IdCreateur", members.get(0).getAsString());
        }
    }

    private static void delete(Store store, JsonObject conv) {
        messages(conv).forEach(m -> store.files.remove(str(m, "Id")));
        store.conversations().remove(str(conv, "Id"));
    }

    private static void markRead(JsonObject m, String userId) {
        if (!m.getAsJsonArray("LuPar").contains(new JsonPrimitive(userId))) {
            m.getAsJsonArray("LuPar").add(userId);
        }
    }

    // ---- reads ----

    /** The conversation named by IdGroupeDeDiscussion, if the caller is a member; otherwise a 200 failure. */
    private static JsonObject conversation(Store store, Req req) {
        JsonElement c = store.conversations().get(req.get("IdGroupeDeDiscussion"));
        if (c == null || !c.getAsJsonObject().getAsJsonArray("Membres").contains(new JsonPrimitive(req.userId()))) {
            throw new Status(200, "conversation inconnue");
        }
        return c.getAsJsonObject();
    }

    private static List<JsonObject> messages(JsonObject conv) {
        List<JsonObject> list = new ArrayList<>();
        conv.getAsJsonArray("Messages").forEach(m -> list.add(m.getAsJsonObject()));
        list.sort(Comparator.comparingLong(m -> Store.epoch(m, "datetime")));
        return list;
    }

    private static JsonObject find(JsonObject conv, String messageId) {
        for (JsonObject m : messages(conv)) {
            if (str(m, "Id").equals(messageId)) {
                return m;
            }
        }
        throw new Status(200, "message inconnu");
    }

    private static boolean isDocument(JsonObject m) {
        return DOCUMENT_TYPES.contains(str(m, "Type"));
    }

    private static String fileName(JsonObject m) {
        String type = str(m, "Type");
        if (type.equals("Image") || type.equals("Video")) {
            return str(m, "datetime") + str(m, "Extension");
        }
        return type.equals("Vocal") ? str(m, "Message") + str(m, "Extension") : str(m, "Message");
    }

    /** The stored bytes of ?IdMessage= in a conversation of the caller; 404 when there are none. */
    private static Bytes download(Store store, Req req) {
        for (JsonObject conv : conversationsOf(store, req.user)) {
            for (JsonObject m : messages(conv)) {
                byte[] data = store.files.get(str(m, "Id"));
                if (str(m, "Id").equals(req.get("IdMessage")) && data != null) {
                    return new Bytes(data.clone(), contentType(str(m, "Extension").toLowerCase()));
                }
            }
        }
        throw new Status(404, "fichier inconnu");
    }

    private static String contentType(String extension) {
        switch (extension) {
            case ".jpg": case ".jpeg": return "image/jpeg";
            case ".png": return "image/png";
            case ".mp4": return "video/mp4";
            case ".aac": return "audio/aac";
            case ".m4a": return "audio/mp4";
            case ".pdf": return "application/pdf";
            case ".txt": return "text/plain; charset=UTF-8";
            default: return "application/octet-stream";
        }
    }

    private static JsonObject message(Store store, JsonObject m) {
        JsonObject sender = store.user(str(m, "IdExpediteur"));
        return obj("Id", str(m, "Id"), "Type", str(m, "Type"), "Message", str(m, "Message"),
                "MessageDeService", str(m, "MessageDeService"), "datetime", str(m, "datetime"),
                "dateHeure", fmt(Store.epoch(m, "datetime"), "dd/MM/yyyy HH:mm"), "Extension", str(m, "Extension"),
                "Donnees", "", "Expediteur", obj("Id", str(m, "IdExpediteur"), "Nom", str(sender, "Nom"),
                        "Prenom", str(sender, "Prenom"), "Photo", str(sender, "Photo")));
    }

    /** The given name, or the other members' names. */
    private static String name(Store store, JsonObject conv, String viewer) {
        if (!str(conv, "Nom").isEmpty()) {
            return str(conv, "Nom");
        }
        List<String> names = new ArrayList<>();
        for (String id : Store.strings(conv.getAsJsonArray("Membres"))) {
            if (!id.equals(viewer)) {
                names.add(Store.fullName(store.user(id)));
            }
        }
        return String.join(", ", names);
    }

    private static List<JsonObject> conversationsOf(Store store, JsonObject user) {
        return store.conversations().entrySet().stream().map(e -> e.getValue().getAsJsonObject())
                .filter(c -> c.getAsJsonArray("Membres").contains(new JsonPrimitive(str(user, "Id")))).toList();
    }

    private static boolean isRead(JsonObject conv, String userId) {
        List<JsonObject> list = messages(conv);
        return list.isEmpty() || list.get(list.size() - 1).getAsJsonArray("LuPar").contains(new JsonPrimitive(userId));
    }

    static int unreadConversations(Store store, JsonObject user) {
        return (int) conversationsOf(store, user).stream().filter(c -> !isRead(c, str(user, "Id"))).count();
    }

    /** MessengerData: the caller's conversations (latest activity first), the other users and the groups. */
    private static JsonObject messengerData(Store store, JsonObject user) {
        String me = str(user, "Id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject conv : conversationsOf(store, user)) {
            List<JsonObject> list = messages(conv);
            JsonObject last = list.isEmpty() ? null : list.get(list.size() - 1);
            long t = last == null ? 0 : Store.epoch(last, "datetime");
            String preview = last == null ? "" : str(last, "Type").equals("Message") || !str(last, "Message").isEmpty()
                    ? str(last, "Message") : str(last, "Type");
            String image = "";
            List<String> members = Store.strings(conv.getAsJsonArray("Membres"));
            if (members.size() == 2) { // a two-person chat shows the other person's photo
                image = str(store.user(members.get(members.get(0).equals(me) ? 1 : 0)), "Photo");
            }
            rows.add(obj("Id", conv.get("Id").getAsInt(), "Nom", name(store, conv, me), "Message", preview,
                    "timestamp", Long.toString(t), "DateHeure", t == 0 ? "" : fmt(t, "dd/MM/yyyy HH:mm"),
                    "TimeDernierMessage", t == 0 ? "" : fmt(t, "HH:mm"), "Lu", isRead(conv, me),
                    "IdCreateur", str(conv, "IdCreateur"), "image", image));
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> Long.parseLong(str(r, "timestamp"))).reversed());
        List<JsonObject> contacts = new ArrayList<>();
        for (String id : store.users().keySet()) {
            if (!id.equals(me)) {
                contacts.add(contact(store.user(id)));
            }
        }
        return obj("success", true, "message", "", "data", obj("Messagerie", arr(rows), "Contacts", arr(contacts),
                "Groupes", store.groupList(), "NbBadgeIncidents", "0", "NbMessagerie", unreadConversations(store, user)));
    }

    private static JsonObject contact(JsonObject u) {
        return obj("Id", str(u, "Id"), "Nom", str(u, "Nom"), "Prenom", str(u, "Prenom"), "Fonction", str(u, "Fonction"),
                "Image", "");
    }

    /** Members: the conversation's members (inside) or the company users not in it. */
    private static JsonObject members(Store store, JsonObject conv, boolean inside) {
        JsonArray members = conv.getAsJsonArray("Membres");
        List<JsonObject> contacts = new ArrayList<>();
        for (String id : store.users().keySet()) {
            if (members.contains(new JsonPrimitive(id)) == inside) {
                contacts.add(contact(store.user(id)));
            }
        }
        return obj("success", true, "message", "", "data", obj("Contacts", arr(contacts),
                "Infos", obj("IdCreateurDuGroupe", str(conv, "IdCreateur"), "nbParticipants", Integer.toString(members.size()))));
    }
}
