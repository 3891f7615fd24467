/*
 * Gson-mapped video message envelope: a type string, a message id and a nested Video, whose JSON
 * object Gson maps through the Video class.
 */
package fr.solmetra.connect.models.Video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable
{

    private static final long serialVersionUID = -1150793302272704585L;
    @SerializedName("Type")
    private String type;
    @SerializedName("IdMessage")
    private String idMessage;
    /**
     * Java serialization of Data also writes this nested object, so Video must stay Serializable
     * or writing a Data throws.
     */
    @SerializedName("Video")
    private Video video;

    public String getIdMessage() {
        return idMessage;
    }

    public String getType() {
        return type;
    }

    public Video getVideo() {
        return video;
    }

    public void setIdMessage(String idMessage) {
        this.idMessage = idMessage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVideo(Video video) {
        this.video = video;
    }

}
