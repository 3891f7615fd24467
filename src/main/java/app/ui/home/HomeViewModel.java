package app.ui.home;

import e.p.c0;
import e.p.t;

/**
 * Holds one text value, fixed in the constructor and never changed in this class.
 */
public class HomeViewModel extends c0 {

    public t<String> mText;

    public HomeViewModel() {
        mText = new t<>();
        mText.j("This is home fragment");
    }

}
