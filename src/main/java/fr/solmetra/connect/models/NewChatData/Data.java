/*
 * Gson fills the one String field from the JSON key "IdGroupeDeDiscussion". The getter and setter
 * read and replace it directly.
 */
package fr.solmetra.connect.models.NewChatData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable
{

    /**
     * The field stays null if the key is missing from the JSON.
     */
    @SerializedName("IdGroupeDeDiscussion")
    private String idGroupeDeDiscussion;
    private final static long serialVersionUID = -4959957948191436876L;

    public String getIdGroupeDeDiscussion() {
        return idGroupeDeDiscussion;
    }

    public void setIdGroupeDeDiscussion(String idGroupeDeDiscussion) {
        this.idGroupeDeDiscussion = idGroupeDeDiscussion;
    }

}
