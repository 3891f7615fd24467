package fr.solmetra.connect.models.DocumentsData;

import com.google.gson.annotations.SerializedName;

public class Documents {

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
