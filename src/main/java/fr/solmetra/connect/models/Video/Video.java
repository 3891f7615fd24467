/*
 * Gson-mapped description of one video, holding its file extension, message id, URL and timestamp,
 * all kept as strings exactly as received.
 */
package fr.solmetra.connect.models.Video;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Video implements Serializable
{
    private static final long serialVersionUID = 2709700644230723676L;
    @SerializedName("Extension")
    private String extension;
    /**
     * Same JSON key as in Data, so both objects carry a message id; nothing here checks that the
     * two match.
     */
    @SerializedName("IdMessage")
    private String idMessage;
    @SerializedName("Url")
    private String url;
    /**
     * Lower-case key, unlike the capitalized ones above; the value stays a raw string, so callers
     * parse it themselves.
     */
    @SerializedName("timestamp")
    private String timestamp;

    public String getExtension() {
        return extension;
    }

    public String getIdMessage() {
        return idMessage;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUrl() {
        return url;
    }


    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setIdMessage(String idMessage) {
        this.idMessage = idMessage;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
