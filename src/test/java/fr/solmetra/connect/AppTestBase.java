package fr.solmetra.connect;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Application;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.ApiRequestHelper;
import app.api.ApiService;
import app.callbacks.AppConfig;
import app.clicks.ThrottledClickListener;
import butterknife.internal.DebouncingOnClickListener;
import backend.BackendServer;
import fr.solmetra.connect.activities.HomeFragmentActivity;
import fr.solmetra.connect.activities.LoginActivity;
import fr.solmetra.connect.models.Configuration.Configuration;
import fr.solmetra.connect.models.Login.Login;

/**
 * Runs the app under Robolectric against a fresh backend stand-in for each test. The app's base
 * URL setting points at the stand-in's port, the same for the whole test JVM.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final int PORT;

    static {
        // The start command (StartApp) gives its own address; the tests pick a free port once per JVM.
        if (System.getProperty("connect.api.url") == null) {
            try (ServerSocket socket = new ServerSocket(0)) {
                System.setProperty("test.backend.port", String.valueOf(socket.getLocalPort()));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("connect.api.url", "http://127.0.0.1:" + System.getProperty("test.backend.port") + "/");
        }
        PORT = Integer.getInteger("test.backend.port", 0);
    }

    protected BackendServer server;

    @Before
    public void startBackend() {
        server = BackendServer.start(PORT);
        AppConfig.instance = null;
        // Click gates are static: a reset posted during an earlier test never ran.
        ThrottledClickListener.clickable = true;
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Logs in with the real requests and stores what LoginCallback and ConfigurationCallback store. */
    protected static void login(String login, String password) {
        try {
            ApiService service = ApiRequestHelper.getService();
            Login answer = service.getLogin(login, password).execute().body();
            AppConfig config = AppConfig.getInstance();
            config.token = answer.getToken();
            config.refreshToken = answer.getRefreshToken();
            config.loaded = answer.getUserRoles().contains("ROLE_CONNECT_REFERENT");
            Configuration configuration = service.getConfiguration(new JsonObject()).execute().body();
            config.user = configuration.getData().getUtilisateur();
            config.geofences = configuration.getData().getGeofences();
            config.company = configuration.getData().getSociete();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in through the login screen, as a user does, and waits until Home is started. */
    protected static void logInOnScreen(String login, String password) {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        screen.username.setText(login);
        screen.password.setText(password);
        screen.login_button.performClick();
        waitFor(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(HomeFragmentActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs the main looper until the condition holds: network answers arrive there. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** A small JPEG profile photo, as the data URI that the server sends. */
    protected static String photo() {
        return "data:image/jpeg;base64," + Base64.encodeToString(MessengerTest.jpeg(), Base64.NO_WRAP);
    }

    /**
     * Binds a new row to item 0, which has a photo, then the same row to item 1, which has none, as
     * a list does when it recycles a row: the layout's placeholder must show again.
     */
    protected static <H extends RecyclerView.ViewHolder> H recycledRowShowsThePlaceholder(RecyclerView.Adapter<H> adapter, int imageId) {
        H holder = adapter.createViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        ImageView image = holder.itemView.findViewById(imageId);
        adapter.bindViewHolder(holder, 0);
        waitFor(() -> Shadows.shadowOf(image.getDrawable()).getCreatedFromResId() == -1);
        adapter.bindViewHolder(holder, 1);
        assertEquals(R.drawable.ic_placeholder, Shadows.shadowOf(image.getDrawable()).getCreatedFromResId());
        return holder;
    }

    /** The texts of the visible TextViews of the screen, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && !(((TextView) view).getTransformationMethod() instanceof PasswordTransformationMethod)) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
