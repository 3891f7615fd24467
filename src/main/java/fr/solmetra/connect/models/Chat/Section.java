/*
 * Groups the messages that share one "Timestamp" value inside a chat payload's "Sections" list.
 */
package fr.solmetra.connect.models.Chat;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Section implements Serializable {

    @SerializedName("Timestamp")
    private Integer timestamp;
    @SerializedName("Messages")
    private List<Message> messages = null;
    private final static long serialVersionUID = -8058587479915361394L;

    public List<Message> getMessages() {
        return messages;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

}
