package fr.solmetra.connect.models.DocumentsData;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {

    @SerializedName("Documents")
    private List<Document> documents;

    public List<Document> getDocuments() {
        return documents;
    }

}
