/*
 * ViewModel exposing a fixed placeholder string through LiveData, set once in its constructor, for
 * the notifications fragment to observe.
 */
package app.ui.notifications;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NotificationsViewModel extends ViewModel {

    public MutableLiveData<String> mText;

    public NotificationsViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }
}
