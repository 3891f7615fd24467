/*
 * Describes one chat message, with fields that Gson fills from JSON keys and others, such as the
 * path, the images and the sender flag, that the app sets. The int message_type chooses how the
 * message is shown, from the constants below, while type keeps the server's string. Messages built
 * through the first constructor stamp their own hour and minute from the device clock.
 */
package fr.solmetra.connect.models.Chat;

import android.graphics.Bitmap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Locale;

public class Message implements Serializable {

    @SerializedName("Id")
    private String id;
    private String path;
    @SerializedName("Type")
    private String type;
    @SerializedName("Message")
    private String message;
    @SerializedName("dateHeure")
    private String dateHeure;
    @SerializedName("datetime")
    private String datetime;
    @SerializedName("Extension")
    private String extension;
    private Bitmap image;
    @SerializedName("Donnees")
    private String donnees;
    @SerializedName("MessageDeService")
    private String messageDeService;
    private Bitmap video_thumbnail = null;
    @SerializedName("Expediteur")
    private Expediteur expediteur;
    private boolean isActualUser;
    /**
     * Values for message_type; they are not consecutive (0, 1, 2, 3, 5, 6, 8), so code that
     * switches on them must use these names, not a range.
     */
    public static final int DATE_TYPE = 0;
    public static final int TEXT_TYPE = 1;
    public static final int IMAGE_TYPE = 2;
    public static final int AUDIO_TYPE = 3;
    public static final int VIDEO_TYPE = 5;
    public static final int FILE_TYPE = 6;
    public static final int INFO_TYPE = 8;
    private int message_type;

    /**
     * String codes, unlike the int constants above, so compare them with equals rather than ==.
     */
    public static final String INFO_TYPE_ADD= "1";
    public static final String INFO_TYPE_REMOVE= "2";

    private final static long serialVersionUID = 5045732648592353614L;

    /**
     * Keeps the caller's text and sets dateHeure from the device clock without zero padding, so
     * 9:05 becomes "9:5"; id, datetime and the other fields stay null.
     */
    public Message(String text, String type, int message_type, Expediteur expediteur) {
        this.message = text;
        this.type = type;
        this.message_type = message_type;
        this.expediteur = expediteur;
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        dateHeure = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)).concat(":")
                .concat(String.valueOf(calendar.get(Calendar.MINUTE)));
    }

    public Message() {
    }

    /**
     * Leaves message and dateHeure null, so display code must handle a message with neither text
     * nor time.
     */
    public Message(String type, int message_type, Expediteur expediteur) {
        this.type = type;
        this.message_type = message_type;
        this.expediteur = expediteur;
    }

    public String getDateHeure() {
        return dateHeure;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDonnees() {
        return donnees;
    }

    public Expediteur getExpediteur() {
        return expediteur;
    }

    public String getExtension() {
        return extension;
    }

    public String getId() {
        return id;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageDeService() {
        return messageDeService;
    }

    public int getMessage_type() {
        return message_type;
    }

    public String getPath(){
        return this.path;
    }

    public String getType() {
        return type;
    }

    public Bitmap getVideo_thumbnail() {
        return video_thumbnail;
    }

    public boolean isActualUser() {
        return isActualUser;
    }

    public void setActualUser(boolean actualUser) {
        isActualUser = actualUser;
    }

    public void setDateHeure(String dateHeure) {
        this.dateHeure = dateHeure;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setDonnees(String donnees) {
        this.donnees = donnees;
    }

    public void setExpediteur(Expediteur expediteur) {
        this.expediteur = expediteur;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageDeService(String messageDeService) {
        this.messageDeService = messageDeService;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public void setPath(String path){
        this.path = path;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo_thumbnail(Bitmap video_thumbnail) {
        this.video_thumbnail = video_thumbnail;
    }

    /**
     * A plain method, not toString(), so string concatenation and logging of a Message do not use
     * it.
     */
    public String string() {
        return "Message: Text(" + getMessage() + ") Type(" + getType() + ") Message_Type(" + getMessage_type() + ")";
    }

}
