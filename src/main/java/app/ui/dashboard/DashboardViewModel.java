/*
 * ViewModel exposing a fixed placeholder string through LiveData, set once when it is constructed,
 * for a fragment to observe.
 */
package app.ui.dashboard;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DashboardViewModel extends ViewModel {

    public MutableLiveData<String> mText;

    public DashboardViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }

}
