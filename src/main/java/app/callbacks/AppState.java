package app.callbacks;

import java.util.ArrayList;

/**
 * Static fields shared by the whole process, reset only when the process restarts.
 */
public class AppState {

    public static float defaultDistance = 200;
    public static String currentUrl = "";
    public static BaseActivity currentActivity;

    public static String newGroupName = "";
    public static ArrayList<String> recentItems = new ArrayList<>();
    public static String appDirectory = "";
    /**
     * The login of the last rejected attempt, sent by the password help screen.
     */
    public static String login = "";

}
