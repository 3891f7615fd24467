package fr.solmetra.connect.models.MembersData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Members implements Serializable {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

}
