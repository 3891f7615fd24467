/*
 * Declares the Retrofit endpoints the app calls on its backend; each method maps to one HTTP path
 * and returns a Call that the caller must execute or enqueue. Most endpoints are POSTs whose body
 * is a Gson JsonObject, so this interface does not fix which fields the server expects. Login and
 * token refresh send form fields instead, downloads are GETs keyed by a message id, and uploads
 * are multipart. Every path starts with "/", so Retrofit resolves it against the host root of the
 * base URL and drops any path segment the base URL carries.
 */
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

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface ApiService {
    /**
     * Credentials go as form-encoded _username and _password fields rather than JSON, and the
     * reply is parsed into the Login model.
     */
    @POST("/login_check")
    @FormUrlEncoded
    Call<Login> getLogin(@Field("_username") String username, @Field("_password") String password);

    @POST("/messenger/ajax/GroupeDeDiscussion")
    Call<ChatData> getChatList(@Body JsonObject chat);

    @POST("/messenger/ajax/incident")
    Call<IncidentData> getIncident(@Body JsonObject chat);

    @POST("/messenger/ajax/listeIncidents")
    Call<ListeIncidentData> getIncidentList(@Body JsonObject chat);

    /**
     * The body identifies the incident to close on the "terminer" path, and the reply is parsed as
     * an Event rather than a Success.
     */
    @POST("/messenger/ajax/incident/terminer")
    Call<Event> setIncidentState(@Body JsonObject chat);

    @POST("/messenger/ajax/incident/ajouterEvenement")
    Call<Event> postEvent(@Body JsonObject event);

    @POST("/messenger/ajax/incident/supprimerEvenement")
    Call<Event> deleteEvent(@Body JsonObject event);

    @POST("/messenger/ajax/myAccount")
    Call<Account> getAccount(@Body JsonObject body);

    @POST("/messenger/ajax/ajouterIncident")
    Call<SendNewIncidentData> saveMyIncident(@Body JsonObject body);

    @POST("/reset_password")
    Call<Success> resetPassword(@Body JsonObject body);

    @POST("/messenger/ajax/saveMyAccount")
    Call<Success> saveMyAccount(@Body JsonObject body);

    /**
     * This method and postSafetyStatus hit the same path and differ only in the model Gson fills
     * from the reply.
     */
    @POST("/messenger/ajax/safetycheck/updateReponse")
    Call<Success> updateReponseSafetyCheck(@Body JsonObject body);

    /**
     * The reply here is parsed into SendNewIncidentData, so only the fields matching that model
     * are kept.
     */
    @POST("/messenger/ajax/safetycheck/updateReponse")
    Call<SendNewIncidentData> postSafetyStatus(@Body JsonObject body);

    @POST("/messenger/ajax/ajouterParticipantsGroupeDeDiscussion")
    Call<Members> addOtherMember(@Body JsonObject body);

    @POST("/messenger/ajax/supprimerUtilisateurDunGroupeDeDiscussion")
    Call<Members> deleteUserFromConversation(@Body JsonObject body);

    @POST("/messenger/ajax/listeParticipantsGroupe")
    Call<Members> getMembersList(@Body JsonObject body);

    @POST("/messenger/ajax/listeAjouterParticipantsGroupe")
    Call<Members> getOtherMemberList(@Body JsonObject body);

    @POST("/messenger/ajax/activiteUtilisateur")
    Call<Success> notifyUsers(@Body JsonObject body);

    @POST("/messenger/ajax/effacerGroupeDeDiscussion")
    Call<Success> deleteGroup(@Body JsonObject body);

    @POST("/messenger/ajax/quitterGroupeDeDiscussion")
    Call<Success> leaveGroup(@Body JsonObject body);

    @POST("/messenger/ajax/listeContacts")
    Call<MessengerData> getContactList(@Body JsonObject body);

    @POST("/messenger/ajax/listeDocuments")
    Call<Documents> getDocumentsList(@Body JsonObject body);

    @POST("/messenger/ajax/nouveauGroupeDeDiscussion")
    Call<NewChat> startNewConversation(@Body JsonObject body);

    @POST("/messenger/ajax/incident/diffuseIncident")
    Call<Success> diffuseIncident(@Body JsonObject body);

    @POST("/messenger/ajax/listeGroupeDeDiscussion")
    Call<MessengerData> getConversationList(@Body JsonObject body);

    @POST("/messenger/ajax/editerNomGroupeDeDiscussion")
    Call<Success> editConversationName(@Body JsonObject body);

    @POST("/messenger/ajax/ajouteMessageAuGroupe")
    Call<Success> sendMessage(@Body JsonObject body);

    @POST("/messenger/ajax/chargeAccuseDeReception")
    Call<ReadersData> getReaders(@Body JsonObject body);

    @POST("/messenger/ajax/supprimeMessageDuGroupe")
    Call<Success> deleteMessage(@Body JsonObject body);

    /**
     * The caller picks the audio format through the query, and the raw ResponseBody makes
     * CustomCallback return before logging or scanning the bytes.
     */
    @GET("/messenger/ajax/getVocal")
    Call<ResponseBody> getVocal(@Query("IdMessage") String messageId,
                                      @Query("format") String format);

    @GET("/messenger/ajax/getVideo")
    Call<ResponseBody> getVideo(@Query("IdMessage") String messageId);

    @GET("/messenger/ajax/getImage")
    @Streaming
    Call<ResponseBody> getImage(@Query("IdMessage") String messageId);

    @GET("/messenger/ajax/getFichier")
    Call<ResponseBody> getFile(@Query("IdMessage") String messageId);

    /**
     * Each PartMap entry becomes a part named by its key, the Integer values are serialized by the
     * configured converter, and the message part carries the conversation id.
     */
    @Multipart
    @POST("/messenger/ajax/uploadVideoGroupeDeDiscussion ")
    Call<Success> postVideo(@PartMap java.util.Map<String, RequestBody> files,
                                            @PartMap java.util.Map<String, Integer> pos,
                                            @Part("message") RequestBody chatId);

    @Multipart
    @POST("/messenger/ajax/uploadFichierGroupeDeDiscussion ")
    Call<Success> postFile(@PartMap java.util.Map<String, RequestBody> files,
                                           @PartMap java.util.Map<String, Integer> pos,
                                           @Part("message") RequestBody chatId);

    @Multipart
    @POST("/messenger/ajax/uploadVocalGroupeDeDiscussion ")
    Call<Success> postVocal(@PartMap java.util.Map<String, RequestBody> files,
                                            @PartMap java.util.Map<String, Integer> pos,
                                            @Part("message") RequestBody chatId);

    /**
     * The file argument is a prebuilt MultipartBody.Part that carries its own name and filename,
     * and pos goes out as a second part named "file".
     */
    @Multipart
    @POST("/upload_currentuser_photo")
    Call<Success> uploadCurrentUserPhoto(@Part MultipartBody.Part file,
                                        @Part("file") RequestBody pos);

    @POST("/logout")
    Call<Success> logout(@Body JsonObject body);

    @POST("/messenger/ajax/get_configuration")
    Call<Configuration> getConfiguration(@Body JsonObject body);

    /**
     * Like login, this is form-encoded; CustomCallback calls it when a reply contains the refresh
     * marker, then resends the original call.
     */
    @FormUrlEncoded
    @POST("/refresh_token")
    Call<RefreshToken> getRefreshToken(@Field("_refresh_token") String refreshToken);

    @POST("/messenger/ajax/updatePosition")
    Call<Success> updatePosition(@Body JsonObject body);

    /**
     * The reply is a bare JSON array parsed straight into a list of Geofences, with no wrapper
     * model.
     */
    @POST("/messenger/ajax/updateZoneIncident")
    Call<List<Geofences>> updateGeofenceList(@Body JsonObject body);

    @POST("/messenger/ajax/nouvelIncident")
    Call<NewIncidentData> getNewIncident(@Body JsonObject body);
}
