package app.clicks;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Прослушиватель кликов с защитой от множественного нажатия
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Static, so one gate covers every throttled listener: a click on any view blocks all others
     * until the posted reset runs on the main looper.
     */
    public static boolean clickable = true;

    @Override
    public final void onClick(View view) {
        if (clickable) {
            clickable = false;
            // Posted before the callback, so the gate still reopens if the callback throws.
            mainHandler.post(ResetClickGuard.INSTANCE);
            onThrottledClick(view);
        }
    }

    /**
     * Аналог метода {@link View.OnClickListener#onClick(View)} с тем отличием от оригинального,
     * что этот метод вызывается только в двух случаях:
     * <ul>
     *     <li>Это первое нажатие</li>
     *     <li>Не было ни одного нажатия в рамках кадра обновления UI потока</li>
     * </ul>
     */
    public abstract void onThrottledClick(View view);

}
