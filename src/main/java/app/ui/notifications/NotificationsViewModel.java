package app.ui.notifications;

import e.p.c0;
import e.p.t;

/**
 * Holds one text value, fixed in the constructor and never changed in this class.
 */
public class NotificationsViewModel extends c0 {

    public t<String> mText;

    public NotificationsViewModel() {
        mText = new t<>();
        mText.j("This is notifications fragment");
    }
}
