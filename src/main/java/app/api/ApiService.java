package app.api;

import com.google.gson.JsonObject;

import fr.solmetra.connect.models.Account.Account;
import fr.solmetra.connect.models.Chat.ChatData;
import fr.solmetra.connect.models.Configuration.Configuration;
import fr.solmetra.connect.models.Configuration.Geofences;
import fr.solmetra.connect.models.DocumentsData.Documents;
import fr.solmetra.connect.models.IncidentGroup.ListeIncidentData;
import fr.solmetra.connect.models.IncidentSingle.Event;
import fr.solmetra.connect.models.IncidentSingle.IncidentData;
import fr.solmetra.connect.models.Login.Login;
import fr.solmetra.connect.models.MembersData.Members;
import fr.solmetra.connect.models.Messenger.MessengerData;
import fr.solmetra.connect.models.NewChatData.NewChat;
import fr.solmetra.connect.models.NewIncident.NewIncidentData;
import fr.solmetra.connect.models.Readers.ReadersData;
import fr.solmetra.connect.models.SendIncident.SendNewIncidentData;
import fr.solmetra.connect.models.Success;
import fr.solmetra.connect.models.Token.RefreshToken;

import java.util.List;
import java.util.Map;

import m.f0;
import m.i0;
import m.y;

import p.d_2;
import p.i0.a;
import p.i0.c;
import p.i0.e_2;
import p.i0.f_2;
import p.i0.l_2;
import p.i0.o_2;
import p.i0.q_2;
import p.i0.r_2;
import p.i0.t;
import p.i0.w;

public interface ApiService {
    /**
     * Credentials go under the names "_username" and "_password".
     */
    @o_2("/login_check")
    @e_2
    d_2<Login> getLogin(@c("_username") String username, @c("_password") String password);

    @o_2("/messenger/ajax/GroupeDeDiscussion")
    d_2<ChatData> getChatList(@a JsonObject chat);

    @o_2("/messenger/ajax/incident")
    d_2<IncidentData> getIncident(@a JsonObject chat);

    @o_2("/messenger/ajax/listeIncidents")
    d_2<ListeIncidentData> getIncidentList(@a JsonObject chat);

    @o_2("/messenger/ajax/incident/terminer")
    d_2<Event> setIncidentState(@a JsonObject chat);

    @o_2("/messenger/ajax/incident/ajouterEvenement")
    d_2<Event> postEvent(@a JsonObject event);

    @o_2("/messenger/ajax/incident/supprimerEvenement")
    d_2<Event> deleteEvent(@a JsonObject event);

    @o_2("/messenger/ajax/myAccount")
    d_2<Account> getAccount(@a JsonObject body);

    @o_2("/messenger/ajax/ajouterIncident")
    d_2<SendNewIncidentData> saveMyIncident(@a JsonObject body);

    @o_2("/reset_password")
    d_2<Success> resetPassword(@a JsonObject body);

    @o_2("/messenger/ajax/saveMyAccount")
    d_2<Success> saveMyAccount(@a JsonObject body);

    /**
     * Shares its path with postSafetyStatus; only the result type differs.
     */
    @o_2("/messenger/ajax/safetycheck/updateReponse")
    d_2<Success> updateReponseSafetyCheck(@a JsonObject body);

    /**
     * Same path as updateReponseSafetyCheck, read as SendNewIncidentData instead of Success.
     */
    @o_2("/messenger/ajax/safetycheck/updateReponse")
    d_2<SendNewIncidentData> postSafetyStatus(@a JsonObject body);

    @o_2("/messenger/ajax/ajouterParticipantsGroupeDeDiscussion")
    d_2<Members> addOtherMember(@a JsonObject body);

    @o_2("/messenger/ajax/supprimerUtilisateurDunGroupeDeDiscussion")
    d_2<Members> deleteUserFromConversation(@a JsonObject body);

    @o_2("/messenger/ajax/listeParticipantsGroupe")
    d_2<Members> getMembersList(@a JsonObject body);

    @o_2("/messenger/ajax/listeAjouterParticipantsGroupe")
    d_2<Members> getOtherMemberList(@a JsonObject body);

    @o_2("/messenger/ajax/activiteUtilisateur")
    d_2<Success> notifyUsers(@a JsonObject body);

    @o_2("/messenger/ajax/effacerGroupeDeDiscussion")
    d_2<Success> deleteGroup(@a JsonObject body);

    @o_2("/messenger/ajax/quitterGroupeDeDiscussion")
    d_2<Success> leaveGroup(@a JsonObject body);

    @o_2("/messenger/ajax/listeContacts")
    d_2<MessengerData> getContactList(@a JsonObject body);

    @o_2("/messenger/ajax/listeDocuments")
    d_2<Documents> getDocumentsList(@a JsonObject body);

    @o_2("/messenger/ajax/nouveauGroupeDeDiscussion")
    d_2<NewChat> startNewConversation(@a JsonObject body);

    @o_2("/messenger/ajax/incident/diffuseIncident")
    d_2<Success> diffuseIncident(@a JsonObject body);

    @o_2("/messenger/ajax/listeGroupeDeDiscussion")
    d_2<MessengerData> getConversationList(@a JsonObject body);

    @o_2("/messenger/ajax/editerNomGroupeDeDiscussion")
    d_2<Success> editConversationName(@a JsonObject body);

    @o_2("/messenger/ajax/ajouteMessageAuGroupe")
    d_2<Success> sendMessage(@a JsonObject body);

    @o_2("/messenger/ajax/chargeAccuseDeReception")
    d_2<ReadersData> getReaders(@a JsonObject body);

    @o_2("/messenger/ajax/supprimeMessageDuGroupe")
    d_2<Success> deleteMessage(@a JsonObject body);

    /**
     * The message id is sent under the name "IdMessage", plus the wanted format.
     */
    @f_2("/messenger/ajax/getVocal")
    d_2<i0> getVocal(@t("IdMessage") String messageId,
                                      @t("format") String format);

    @f_2("/messenger/ajax/getVideo")
    d_2<i0> getVideo(@t("IdMessage") String messageId);

    @f_2("/messenger/ajax/getImage")
    @w
    d_2<i0> getImage(@t("IdMessage") String messageId);

    @f_2("/messenger/ajax/getFichier")
    d_2<i0> getFile(@t("IdMessage") String messageId);

    /**
     * Files and their positions are maps keyed by name; the chat id goes under "message".
     */
    @l_2
    @o_2("/messenger/ajax/uploadVideoGroupeDeDiscussion ")
    d_2<Success> postVideo(@r_2 java.util.Map<String, f0> files,
                                            @r_2 java.util.Map<String, Integer> pos,
                                            @q_2("message") f0 chatId);

    /**
     * Same argument layout as postVideo: files, positions, then the chat id under "message".
     */
    @l_2
    @o_2("/messenger/ajax/uploadFichierGroupeDeDiscussion ")
    d_2<Success> postFile(@r_2 java.util.Map<String, f0> files,
                                           @r_2 java.util.Map<String, Integer> pos,
                                           @q_2("message") f0 chatId);

    /**
     * Same argument layout as postVideo: files, positions, then the chat id under "message".
     */
    @l_2
    @o_2("/messenger/ajax/uploadVocalGroupeDeDiscussion ")
    d_2<Success> postVocal(@r_2 java.util.Map<String, f0> files,
                                            @r_2 java.util.Map<String, Integer> pos,
                                            @q_2("message") f0 chatId);

    @l_2
    @o_2("/upload_currentuser_photo")
    d_2<Success> uploadCurrentUserPhoto(@q_2 y.b file,
                                        @q_2("file") f0 pos);

    @o_2("/logout")
    d_2<Success> logout(@a JsonObject body);

    @o_2("/messenger/ajax/get_configuration")
    d_2<Configuration> getConfiguration(@a JsonObject body);

    /**
     * Called by CustomCallback when a response contains "needrefreshtoken"; sends
     * "_refresh_token".
     */
    @e_2
    @o_2("/refresh_token")
    d_2<RefreshToken> getRefreshToken(@c("_refresh_token") String refreshToken);

    @o_2("/messenger/ajax/updatePosition")
    d_2<Success> updatePosition(@a JsonObject body);

    /**
     * The only call here whose result is a list rather than one model.
     */
    @o_2("/messenger/ajax/updateZoneIncident")
    d_2<List<Geofences>> updateGeofenceList(@a JsonObject body);

    @o_2("/messenger/ajax/nouvelIncident")
    d_2<NewIncidentData> getNewIncident(@a JsonObject body);
}
