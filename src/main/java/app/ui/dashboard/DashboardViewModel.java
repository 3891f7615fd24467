package app.ui.dashboard;

import e.p.c0;
import e.p.t;

/**
 * Holds one text value, fixed in the constructor and never changed in this class.
 */
public class DashboardViewModel extends c0 {

    public t<String> mText;

    public DashboardViewModel() {
        mText = new t<>();
        mText.j("This is dashboard fragment");
    }

}
