/*
 * Forwards the members list a removal request returns to a listener as a Retrofit callback, and
 * shows the app's default error when the call fails; the context is kept only for that error.
 */
package app.callbacks;

import android.content.Context;

import app.api.MembersListener;

import fr.solmetra.connect.models.MembersData.Members;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class MemberRemovedCallback implements Callback<Members> {
    private final MembersListener membersListener;

    private final Context context;

    /**
     * @param membersListener
     *         members callback
     * @param context
     *         context
     */
    public MemberRemovedCallback(final MembersListener membersListener, final Context context) {
        this.membersListener = membersListener;
        this.context = context;
    }

    /**
     * @param call
     *         call
     * @param response
     *         members
     */
    @Override
    public void onResponse(final Call<Members> call, final Response<Members> response) {
        // An error answer has no body, so it is skipped without showing any error, as is a missing
        // listener.
        if (membersListener != null && response.body() != null) {
            membersListener.onMembersLoaded(response.body());
        }
    }

    /**
     * @param call
     *         call
     * @param t
     *         error
     */
    @Override
    public void onFailure(final Call<Members> call, final Throwable t) {
        // The listener is not told here, only the error is shown.
        AppUtils.showDefaultError(this.context);
    }
}
