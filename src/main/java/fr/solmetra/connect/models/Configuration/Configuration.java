/*
 * Top level of the configuration response: a "success" flag beside the "data" block that Gson maps
 * into ConfigurationData.
 */
package fr.solmetra.connect.models.Configuration;

import com.google.gson.annotations.SerializedName;

public class Configuration {

    @SerializedName("success")
    private Boolean success;
    @SerializedName("data")
    private ConfigurationData data;

    public ConfigurationData getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(ConfigurationData data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

}
