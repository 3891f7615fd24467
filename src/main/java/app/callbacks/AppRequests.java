/*
 * Starts the chat list request with the caller's JSON parameters and passes the reply, through
 * ChatDataCallback, to the given listener; the service is fetched once, when the class loads.
 */
package app.callbacks;

import com.google.gson.JsonObject;

import app.api.ApiService;
import app.api.ChatInfoListener;
import app.api.ApiRequestHelper;

public class AppRequests {

    public static ApiService service = ApiRequestHelper.getService();

    public static void loadChatList(JsonObject jsonObject, ChatInfoListener callback) {
        ApiRequestHelper.enqueue(service.getChatList(jsonObject), new ChatDataCallback(callback));
    }

}
