/*
 * Tests the messenger against the test server: the conversation list on the home screen, starting
 * a conversation from contacts and groups, and the chat screen with its day sections, text,
 * attachments, voice notes, downloads, deletion and read receipts. Static helpers here are shared
 * with MessengerGroupTest: call and conversations run API requests synchronously as the logged-in
 * user, openChat selects a conversation in AppConfig and builds the chat, rows lays out a
 * RecyclerView so its row views can be read, and attach drives the attachment dialog and the file
 * picker. Switching users with login between steps plays the part of another member's device. The
 * @Before and @After steps reset static app state, the broadcast singleton and the chat's timer,
 * because those live beyond a single test.
 */
package fr.solmetra.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.DownloadManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

import droidninja.filepicker.FilePickerActivity;

import app.api.ApiRequestHelper;
import app.api.ApiService;
import app.callbacks.AppConfig;
import app.callbacks.AppState;
import app.callbacks.AppUtils;
import fr.solmetra.connect.activities.HomeFragmentActivity;
import fr.solmetra.connect.activities.MessengerChatActivity;
import fr.solmetra.connect.activities.MessengerAcknowledgmentActivity;
import fr.solmetra.connect.activities.MessengerContactListActivity;
import fr.solmetra.connect.activities.MessengerVideoActivity;
import fr.solmetra.connect.adapters.ChatListAdapter;
import fr.solmetra.connect.adapters.ConversationListAdapter;
import fr.solmetra.connect.adapters.ReadersListAdapter;
import fr.solmetra.connect.models.Readers.Utilisateur;
import fr.solmetra.connect.models.Messenger.Messagerie;

/** Messenger (issue 6): conversation list, new conversation and the chat. */
public class MessengerTest extends AppTestBase {

    /**
     * A static accessor so the static helpers can reach the application.
     */
    static final Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Before
    public void resetMessengerState() {
        AppState.recentItems.clear();
        AppState.newGroupName = "";
        MessengerChatActivity.activeInstance = null;
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * LocalBroadcastManager is a process singleton: screens of an earlier test must not hear this test's broadcasts.
     * The chat's writing timer ticks until cancelled: its ticks must not lay out that screen during a later test.
     */
    @After
    public void forgetReceivers() {
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        // chatScreen only holds the last chat opened through openChat; chats built with next() are
        // not reached here, and it is null when no test has opened one.
        if (chatScreen != null) {
            chatScreen.get().writingTimer.cancel();
        }
    }

    // ---- shared helpers (also used by MessengerGroupTest) ----

    /** Runs a request as the logged-in user (another member's device) and returns its answer. */
    static <T> T call(Call<T> call) {
        // execute() runs the request on the calling thread, so the answer is there on return; an
        // I/O failure fails the test instead of being declared.
        try {
            return call.execute().body();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The conversation rows the current user gets from the server. */
    static List<Messagerie> conversations() {
        return call(ApiRequestHelper.getService().getConversationList(AppUtils.buildSocieteParams())).getData().getMessagerie();
    }

    /** The last chat screen opened by openChat. */
    static ActivityController<MessengerChatActivity> chatScreen;

    /** Opens the chat of a conversation as its list row does, and waits for its messages. */
    static MessengerChatActivity openChat(int id) {
        // Puts the row with the matching id into AppConfig as a list tap would; with no match,
        // AppConfig keeps whatever conversation it held before.
        for (Messagerie row : conversations()) {
            if (row.getId() == id) {
                AppConfig.getInstance().messagerie = row;
            }
        }
        // Kept in chatScreen so tests can pause, resume or destroy it and so @After can cancel its
        // timer.
        chatScreen = Robolectric.buildActivity(MessengerChatActivity.class).setup();
        MessengerChatActivity chat = chatScreen.get();
        // The shimmer placeholder is gone once the messages have loaded.
        waitFor(() -> chat.mShimmerViewContainer.getVisibility() == View.GONE);
        return chat;
    }

    /** The server's stored messages of conversation 5. */
    JsonArray serverMessages() {
        return server.state().getAsJsonObject("Conversations").getAsJsonObject("5").getAsJsonArray("Messages");
    }

    /**
     * The most recently stored message; get(-1) throws if the conversation has no messages.
     */
    JsonObject lastServerMessage() {
        JsonArray list = serverMessages();
        return list.get(list.size() - 1).getAsJsonObject();
    }

    /** The list's rows laid out, as the user sees them. */
    static List<View> rows(RecyclerView list) {
        // A RecyclerView creates child views only for rows that fit its height, so an exact 1080
        // by 20000 pixel size lays out every row of these short lists and getChildAt can reach
        // each of them.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Text of the TextView with that id inside a row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Starts a screen whose answer needs its options menu: the menu is made at the first frame, so
     * the window is shown and a frame passes before onResume sends the request.
     */
    static <T extends Activity> ActivityController<T> withMenu(Class<T> type) {
        // Stops after visible(), and 100 ms of main looper time lets the first frame pass and
        // build the menu before resume() starts the request.
        ActivityController<T> screen = Robolectric.buildActivity(type).create().start().postCreate(null).visible();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return screen.resume().postResume();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the next started Intent and fails with a message when none was started or it
        // targets another class.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void menu(Activity activity, int itemId) {
        // Calls the handler directly with an item carrying only the id, as a tap on that menu
        // entry would.
        activity.onOptionsItemSelected(new RoboMenuItem(itemId));
    }

    /** Waits until the app has the answer with no body (HTTP 401) to a token the server does not know. */
    static void waitForRefusal() {
        // The app logs a refused answer under the CustomCallback tag with "unauthorized" in its
        // text; polling the log is how the test sees it.
        waitFor(() -> ShadowLog.getLogsForTag("CustomCallback").stream().anyMatch(log -> log.msg.contains("unauthorized")));
    }

    // ---- jobs ----

    @Test
    public void conversationListShowsRowsSearchesReloadsOnNewMessageAndOpensTheChat() {
        login("paul.durand", "secret12");
        // The messages tab is opened from the home navigation, and its list appears
        // asynchronously.
        HomeFragmentActivity home = Robolectric.buildActivity(HomeFragmentActivity.class).setup().get();
        home.findViewById(R.id.navigation_messages).performClick();
        waitFor(() -> home.findViewById(R.id.conversation_list_recyclerview) != null);
        RecyclerView list = home.findViewById(R.id.conversation_list_recyclerview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = rows(list).get(0);
        assertEquals("Claire Martin", text(row, R.id.conversation_name));
        assertEquals("Le plan est en pièce jointe.", text(row, R.id.conversation_last_message_content));
        // The time of the last message reads as dd/MM/yy à HH:mm.
        assertTrue(text(row, R.id.conversation_last_message_hour).matches("\\d\\d/\\d\\d/\\d\\d à \\d\\d:\\d\\d"));
        // Bold italic marks the last message as unread for this user.
        assertEquals(Typeface.BOLD_ITALIC, ((TextView) row.findViewById(R.id.conversation_last_message_content)).getTypeface().getStyle());
        TextView search = home.findViewById(R.id.conversation_list_edit_text);
        // A search with no match empties the list, and "clai" matches the one conversation.
        search.setText("zzz");
        assertEquals(0, list.getAdapter().getItemCount());
        search.setText("clai");
        assertEquals(1, list.getAdapter().getItemCount());
        search.setText("");

        // an answer with no body keeps the rows shown
        String token = AppConfig.getInstance().token;
        // A token the server does not know makes the reload get an answer with no body.
        AppConfig.getInstance().token = "unknown";
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("newMessage"));
        waitForRefusal();
        AppConfig.getInstance().token = token;
        // Still one row: the refused reload did not clear the list.
        assertEquals(1, list.getAdapter().getItemCount());

        // a conversation started elsewhere shows after the "newMessage" broadcast
        JsonObject params = AppUtils.buildSocieteParams();
        // User ids are joined with '#', and no group is given.
        params.addProperty("Utilisateurs", "12#30");
        params.addProperty("Groupes", "");
        call(ApiRequestHelper.getService().startNewConversation(params));
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("newMessage"));
        // The broadcast makes the list reload, now with two rows.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        rows(list).get(0).findViewById(R.id.conversation_cardview).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MessengerChatActivity.class.getName(), opened.getComponent().getClassName());
        // Tapping the first row puts conversation 5 into AppConfig before the chat opens.
        assertEquals(5, AppConfig.getInstance().messagerie.getId().intValue());
    }

    @Test
    public void recycledRowsShowTheirOwnPhotoAndReadState() {
        // JSON opening shared by both rows; each row below closes it with its own read flag and
        // picture.
        String row = "{\"Nom\":\"Martin\",\"Prenom\":\"Claire\",\"Message\":\"Bonjour\",\"timestamp\":\"1717400000\",";
        Gson gson = new Gson();
        // The first row is unread and has a photo, the second is read and has none, so a recycled
        // holder must not keep the first row's picture or bold style.
        ConversationListAdapter conversations = new ConversationListAdapter(List.of(
                gson.fromJson(row + "\"Lu\":false,\"image\":\"" + photo() + "\"}", Messagerie.class),
                gson.fromJson(row + "\"Lu\":true,\"image\":\"\"}", Messagerie.class)));
        ConversationListAdapter.MyViewHolder conversation = (ConversationListAdapter.MyViewHolder)
                recycledRowShowsThePlaceholder(conversations, R.id.conversation_image_view);
        // The read row has the default typeface, so the unread style did not carry over.
        assertNull(conversation.conversation_last_message_content.getTypeface());
        // The readers list gets the same check, with the picture in its Photo field.
        recycledRowShowsThePlaceholder(new ReadersListAdapter(List.of(
                gson.fromJson(row + "\"Photo\":\"" + photo() + "\"}", Utilisateur.class),
                gson.fromJson(row + "\"Photo\":\"\"}", Utilisateur.class))), R.id.contact_image_view);
    }

    @Test
    public void newConversationPreselectsRecentContactsAndOpensTheNewChatNotThePreviousOne() {
        login("paul.durand", "secret12");
        // Opening and closing conversation 5 first leaves it in AppConfig, so the test can show
        // the chat opened later is the new one.
        openChat(5).finish(); // the conversation viewed before
        // Contact 30 is a recent item, so it shows already selected.
        AppState.recentItems.add("30");
        // A plain Activity is enough to start the messenger from.
        Activity incident = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openMessenger(incident);
        // The contact list is started asynchronously, so the test waits for its Intent.
        waitFor(() -> shadowOf(incident).peekNextStartedActivity() != null);
        MessengerContactListActivity contacts = next(incident, MessengerContactListActivity.class);

        List<View> people = rows(contacts.contact_list_recyclerview);
        // Three contacts; only the recent one shows its selected marker.
        assertEquals(3, people.size());
        assertEquals("Léa Bernard", text(people.get(1), R.id.contact_name));
        assertEquals(View.VISIBLE, people.get(1).findViewById(R.id.ic_contact_selected).getVisibility());
        assertEquals(View.GONE, people.get(0).findViewById(R.id.ic_contact_selected).getVisibility());
        TextView search = contacts.findViewById(R.id.contact_list_edit_text);
        // "hug" matches a single contact.
        search.setText("hug");
        assertEquals(1, contacts.contact_list_recyclerview.getAdapter().getItemCount());
        search.setText("");

        // The switch shows the group list and hides the contacts.
        contacts.ic_switch.performClick();
        assertEquals(View.VISIBLE, contacts.group_list_recyclerview.getVisibility());
        assertEquals(View.INVISIBLE, contacts.contact_list_recyclerview.getVisibility());
        View sud = rows(contacts.group_list_recyclerview).get(1);
        assertEquals("Equipe Sud", text(sud, R.id.contact_name));
        sud.findViewById(R.id.contact_list_constraint_layout).performClick();
        contacts.group_list_recyclerview.getAdapter().notifyDataSetChanged(); // the rows are bound again
        assertEquals(View.VISIBLE, rows(contacts.group_list_recyclerview).get(1).findViewById(R.id.ic_contact_selected).getVisibility());

        // Validating creates conversation 6 and finishes the contact list.
        menu(contacts, R.id.validate_contact_list);
        waitFor(() -> shadowOf(contacts).peekNextStartedActivity() != null);
        // The chat is started with the new id in the conversation_id extra, not the 5 viewed
        // before.
        assertEquals(6, shadowOf(contacts).peekNextStartedActivity().getIntExtra("conversation_id", -1));
        assertTrue(contacts.isFinishing());
        // The server's member ids, with quotes removed and commas spaced to read like a list's
        // toString.
        assertEquals("[12, 30, 31]", server.state().getAsJsonObject("Conversations").getAsJsonObject("6")
                .getAsJsonArray("Membres").toString().replace("\"", "").replace(",", ", "));
        MessengerChatActivity chat = next(contacts, MessengerChatActivity.class);
        waitFor(() -> chat.mShimmerViewContainer.getVisibility() == View.GONE);
        assertEquals(6, chat.getConversationId());
        assertEquals("Nouvelle discussion", chat.getSupportActionBar().getTitle().toString());
        // The title is the default one, while AppConfig's group name joins the names of the chosen
        // people.
        assertEquals("Léa Bernard, Hugo Petit", AppConfig.getInstance().infos.getNomGroupe());
    }

    @Test
    public void newConversationWithNothingSelectedIsRefused() {
        login("paul.durand", "secret12");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.openMessenger(home);
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        MessengerContactListActivity contacts = next(home, MessengerContactListActivity.class);
        // With nothing selected a message shows, nothing starts and the server still holds only
        // its one conversation.
        menu(contacts, R.id.validate_contact_list);
        assertTrue(visibleTexts(contacts).contains("Sélectionnez au moins un contact ou un groupe"));
        assertNull(shadowOf(contacts).peekNextStartedActivity());
        assertEquals(1, server.state().getAsJsonObject("Conversations").size());

        // an answer with no body keeps the contacts loaded and opens nothing
        AppConfig.getInstance().token = "unknown";
        AppUtils.openMessenger(home);
        waitForRefusal();
        assertNull(shadowOf(home).peekNextStartedActivity());
        assertNotNull(AppConfig.getInstance().messengerData);
    }

    /** Sends through the API as the logged-in user (another member's device). */
    static void send(int conversation, String text) {
        // The send endpoint takes the conversation id and the text; getSuccess must be true.
        JsonObject json = new JsonObject();
        json.addProperty("IdGroupeDeDiscussion", conversation);
        json.addProperty("message", text);
        assertTrue(call(ApiRequestHelper.getService().sendMessage(json)).getSuccess());
    }

    /**
     * View types of every row in adapter order, read from the adapter without layout: 0 is a day
     * section, 1 and 2 are own and other texts, 7 own file, 3 own image, 11 own voice note.
     */
    static int[] viewTypes(MessengerChatActivity chat) {
        RecyclerView.Adapter<?> adapter = chat.chat_recyclerview.getAdapter();
        int[] types = new int[adapter.getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = adapter.getItemViewType(i);
        }
        return types;
    }

    @Test
    public void openChatShowsDaySectionsAndBubblesRefreshesOnPullAndShowsWhoIsWriting() {
        login("claire.martin", "secret7");
        MessengerChatActivity chat = openChat(5);
        // The chat title shows the other participant's name.
        assertEquals("Paul Durand", chat.getSupportActionBar().getTitle().toString());
        // date, my text, his text, date, my file, my text
        assertEquals("[0, 1, 2, 0, 7, 1]", Arrays.toString(viewTypes(chat)));
        List<View> rows = rows(chat.chat_recyclerview);
        // The day section reads in French long form; either of two weekdays is accepted.
        assertTrue(text(rows.get(0), R.id.message_date).matches("dimanche \\d+ juin 2024|lundi \\d+ juin 2024"));
        assertEquals("Bonjour Paul, as-tu reçu la consigne d'évacuation ?", text(rows.get(1), R.id.message));
        assertEquals("Paul", text(rows.get(2), R.id.name));
        assertEquals("plan-evacuation.txt", text(rows.get(4), R.id.message));
        assertTrue(text(rows.get(5), R.id.hour).matches("\\d\\d:\\d\\d"));

        // Tapping the scroll-down arrow hides it.
        chat.icArrowDownCircle.performClick();
        assertEquals(View.GONE, chat.icArrowDownCircle.getVisibility());

        // Switching users lets the other member send a reply, then back to read it.
        login("paul.durand", "secret12");
        send(5, "Bien noté");
        login("claire.martin", "secret7");
        chat.refresh_chat.setRefreshing(true);
        // Takes the listener the swipe layout holds and calls it, as a pull gesture would.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(chat.refresh_chat, "mListener");
        pull.onRefresh();
        waitFor(() -> !chat.refresh_chat.isRefreshing());
        assertEquals("[0, 1, 2, 0, 7, 1, 0, 2]", Arrays.toString(viewTypes(chat))); // today's section

        assertEquals(View.GONE, chat.writing_cardview.getVisibility());
        // A writing notice for another conversation is ignored; only the one for 5 shows the
        // writing card.
        LocalBroadcastManager.getInstance(chat).sendBroadcast(new Intent("userWriting").putExtra("idConversation", "9"));
        waitFor(() -> true);
        assertEquals(View.GONE, chat.writing_cardview.getVisibility());
        LocalBroadcastManager.getInstance(chat).sendBroadcast(new Intent("userWriting").putExtra("idConversation", "5"));
        waitFor(() -> chat.writing_cardview.getVisibility() == View.VISIBLE);

        // leaving the chat cancels its writing timer
        chatScreen.pause().stop().destroy();
        // Once the chat is destroyed its timer is cancelled, so scheduling on it throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> chat.writingTimer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 1));
    }

    @Test
    public void sendTextShowsItAtOnceAndNotifiesTypingOncePerTenSecondsButNeverSendsEmptyText() {
        login("claire.martin", "secret7");
        MessengerChatActivity chat = openChat(5);
        // Two edits in a row still count as one typing notice, seen in the server's Activites
        // counter.
        chat.message_edit_text.setText("B");
        chat.message_edit_text.setText("Bonjour à tous");
        waitFor(() -> chat.writingTimer != null && activities() == 1);
        // The send icon shows once there is text.
        assertEquals(View.VISIBLE, chat.ic_send_message.getVisibility());

        chat.ic_send_message.performClick();
        // The bubble is added locally before the server answers: seven rows instead of six.
        assertEquals(7, chat.chat_recyclerview.getAdapter().getItemCount());
        assertEquals("", chat.message_edit_text.getText().toString());
        // The server held four messages, so the fifth is this one; the send button is enabled
        // again once the answer is in.
        waitFor(() -> serverMessages().size() == 5 && chat.ic_send_message.isEnabled());
        assertEquals("Bonjour à tous", lastServerMessage().get("Message").getAsString());
        assertEquals("Message", lastServerMessage().get("Type").getAsString());
        // Still one notice: sending did not report typing again.
        assertEquals(1, activities());

        // An empty text sends nothing and adds no row.
        chat.message_edit_text.setText("");
        chat.ic_send_message.performClick();
        waitFor(() -> true);
        assertEquals(5, serverMessages().size());
        assertEquals(7, chat.chat_recyclerview.getAdapter().getItemCount());
    }

    /**
     * Typing notices the server counted for conversation 5, or 0 when none were recorded.
     */
    int activities() {
        JsonObject conv = server.state().getAsJsonObject("Conversations").getAsJsonObject("5");
        return conv.has("Activites") ? conv.get("Activites").getAsInt() : 0;
    }

    static File file(String name, byte[] data) {
        // Files go under the external cache directory so the picker can offer their paths.
        return write(new File(app().getExternalCacheDir(), name), data);
    }

    static File write(File file, byte[] data) {
        try {
            // Creates missing parent directories first; an I/O error fails the test.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), data);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file;
    }

    static byte[] jpeg() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A real 8 by 8 JPEG, so code reading the image gets valid data.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Picks a file through the attachment dialog row and the file picker stand-in. */
    static void attach(MessengerChatActivity chat, int dialogRow, File file) {
        // Taps the attachment icon, then the dialog row, and takes the picker Intent started for a
        // result.
        chat.findViewById(R.id.ic_add_files).performClick();
        ShadowDialog.getLatestDialog().findViewById(dialogRow).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // startActivityForResult is also recorded as a plain start; consuming it here keeps a
        // later next() from seeing the picker.
        shadowOf(chat).getNextStartedActivity();
        // The picker is told which path to offer; the test then checks that path in its list and
        // presses done.
        pick.putStringArrayListExtra(FilePickerActivity.EXTRA_CANDIDATE_PATHS, new ArrayList<>(List.of(file.getAbsolutePath())));
        FilePickerActivity picker = Robolectric.buildActivity(FilePickerActivity.class, pick).setup().get();
        View root = picker.getWindow().getDecorView();
        ((ListView) root.findViewWithTag(FilePickerActivity.TAG_LIST))
                .setItemChecked(picker.getOfferedPaths().indexOf(file.getAbsolutePath()), true);
        root.findViewWithTag(FilePickerActivity.TAG_DONE).performClick();
        // Hands the picker's result code and data back to the chat, as the system would.
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(View.VISIBLE, chat.add_file_cardview.getVisibility());
        assertEquals(file.getName(), chat.file_name.getText().toString());
    }

    /** Sends what the chat holds and waits for the server to store it; the attachment flags are reset at once. */
    JsonObject sendAndWait(MessengerChatActivity chat, String text) {
        // Counts stored messages first so the wait below knows a new one arrived.
        int before = serverMessages().size();
        chat.message_edit_text.setText(text);
        waitFor(() -> true); // the click guard lets the next tap through once the main thread idles
        chat.ic_send_message.performClick();
        // The flags clear at the tap, before the server answers, so the next send does not repeat
        // the attachment.
        assertFalse(chat.imagePicked || chat.videoPicked || chat.documentPicked);
        assertEquals(View.GONE, chat.add_file_cardview.getVisibility());
        waitFor(() -> serverMessages().size() > before && chat.ic_send_message.isEnabled());
        return lastServerMessage();
    }

    @Test
    public void attachmentsFromThePickerAndTheCameraAreUploadedWithALocalBubbleAndDoNotRepeat() {
        login("claire.martin", "secret7");
        MessengerChatActivity chat = openChat(5);
        byte[] photo = jpeg();
        attach(chat, R.id.cl_photo_video, file("photo.jpg", photo));
        assertTrue(chat.imagePicked);
        chat.message_edit_text.setText("La sortie B");
        chat.ic_send_message.performClick();
        // The local bubble is the seventh row, after the six loaded ones.
        assertEquals(3, viewTypes(chat)[6]); // my image, shown before the answer
        waitFor(() -> serverMessages().size() == 5 && chat.ic_send_message.isEnabled());
        JsonObject image = lastServerMessage();
        assertEquals("Image", image.get("Type").getAsString());
        // The server stored a non-empty file for the image message.
        assertTrue(server.fileOf(image.get("Id").getAsString()).length > 0);
        // The image flag is cleared once sent.
        assertFalse(chat.imagePicked);

        // A text sent right after stays a Message, so the image did not stick.
        assertEquals("Message", sendAndWait(chat, "Et le point de rassemblement").get("Type").getAsString());

        attach(chat, R.id.cl_photo_video, file("visite.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}));
        assertTrue(chat.videoPicked);
        JsonObject video = sendAndWait(chat, "La visite");
        // Type, text and extension joined with '|' to compare in one assertion.
        assertEquals("Video|La visite|.mp4", video.get("Type").getAsString() + "|" + video.get("Message").getAsString() + "|" + video.get("Extension").getAsString());
        // The eight-byte video reaches the server at full length.
        assertEquals(8, server.fileOf(video.get("Id").getAsString()).length);

        attach(chat, R.id.cl_document, file("consignes.txt", "Sortie B".getBytes()));
        assertTrue(chat.documentPicked);
        // A document sent with no text carries the file name as its message.
        JsonObject doc = sendAndWait(chat, "");
        assertEquals("Fichier|consignes.txt", doc.get("Type").getAsString() + "|" + doc.get("Message").getAsString());
        assertEquals("Sortie B", new String(server.fileOf(doc.get("Id").getAsString())));
        assertEquals("Message", sendAndWait(chat, "Merci").get("Type").getAsString());

        attach(chat, R.id.cl_photo_video, file("retire.jpg", photo));
        // Removing the picked photo before sending makes the next message plain text.
        chat.findViewById(R.id.delete_file).performClick();
        assertEquals("Message", sendAndWait(chat, "Sans photo").get("Type").getAsString());

        chat.findViewById(R.id.ic_add_files).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cl_camera).performClick();
        // The camera row starts an image capture for a result.
        Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        write(chat.selectedFile, photo); // what the camera app writes
        // The chat reads the photo from its selectedFile once RESULT_OK comes back with an empty
        // Intent.
        shadowOf(chat).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertTrue(chat.imagePicked);
        assertEquals("Image", sendAndWait(chat, "").get("Type").getAsString());
    }

    static void playable(String path) {
        // Registers the path with ShadowMediaPlayer as 4000 ms long with no preparation delay, so
        // preparing it succeeds.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(4000, 0));
    }

    @Test
    public void voiceNoteIsRecordedAndUploadedOrCancelled() {
        login("claire.martin", "secret7");
        MessengerChatActivity chat = openChat(5);
        // The first tap on the voice icon starts recording and shows the cancel button.
        chat.ic_send_vocal.performClick();
        assertTrue(chat.voiceRecordActive);
        assertEquals(View.VISIBLE, chat.id_button_cancel_vocal.getVisibility());
        byte[] note = {1, 2, 3, 4, 5};
        write(new File(chat.vocalFilePath), note); // what the recorder writes
        // Registers the written note with the media player shadow so it can be played.
        playable(chat.vocalFilePath);
        waitFor(() -> true);
        // The second tap stops and sends: the local voice bubble, type 11, shows at once.
        chat.ic_send_vocal.performClick();
        assertFalse(chat.voiceRecordActive);
        assertEquals(11, viewTypes(chat)[6]); // my voice note
        waitFor(() -> serverMessages().size() == 5 && chat.ic_send_message.isEnabled());
        JsonObject vocal = lastServerMessage();
        String name = new File(chat.vocalFilePath).getName();
        // The extension is appended straight after the message text, so Message plus Extension
        // must equal the file name.
        assertEquals("Vocal|" + name, vocal.get("Type").getAsString() + "|" + vocal.get("Message").getAsString() + vocal.get("Extension").getAsString());
        assertTrue(Arrays.equals(note, server.fileOf(vocal.get("Id").getAsString())));

        waitFor(() -> true);
        // A new recording is started and then cancelled, so no fifth message is added beyond the
        // note.
        chat.ic_send_vocal.performClick();
        waitFor(() -> true);
        chat.id_button_cancel_vocal.performClick();
        assertFalse(chat.voiceRecordActive);
        assertEquals(View.INVISIBLE, chat.id_button_cancel_vocal.getVisibility());
        waitFor(() -> true);
        assertEquals(5, serverMessages().size());

        // without the microphone nothing records: no cancel button, and the next tap starts again
        shadowOf(app()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        chat.ic_send_vocal.performClick();
        assertFalse(chat.voiceRecordActive);
        assertEquals(View.INVISIBLE, chat.id_button_cancel_vocal.getVisibility());
    }

    /** Uploads as the logged-in user, as the chat's send button does. */
    static void upload(String kind, String name, byte[] data) {
        // Retrofit's part map puts the key inside the part's name="…" header, so the key carries a
        // filename for the upload.
        Map<String, RequestBody> file = Map.of(kind + "\"; filename=\"" + name, RequestBody.create(MediaType.parse("*/*"), data));
        Map<String, Integer> id = Map.of("IdGroupeDeDiscussion", 5);
        RequestBody text = RequestBody.create(MediaType.parse("text/plain"), name);
        ApiService api = ApiRequestHelper.getService();
        // Video goes to postVideo, any other kind to postVocal.
        call(kind.equals("Video") ? api.postVideo(file, id, text) : api.postVocal(file, id, text));
    }

    @Test
    public void receivedPhotoVideoVoiceAndFileAreDownloadedAndOpened() throws IOException {
        login("claire.martin", "secret7");
        JsonObject image = new JsonObject();
        image.addProperty("IdGroupeDeDiscussion", 5);
        image.addProperty("Type", "Image");
        // An image message carries its bytes Base64 encoded in Donnees.
        image.addProperty("Donnees", Base64.encodeToString(jpeg(), Base64.DEFAULT));
        image.addProperty("message", "");
        call(ApiRequestHelper.getService().sendMessage(image));
        upload("Video", "visite.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        upload("Vocal", "audio_01.aac", new byte[]{9, 9, 9});
        JsonArray stored = serverMessages();
        // Each message's stored datetime names the file it is downloaded to.
        String imageTime = stored.get(4).getAsJsonObject().get("datetime").getAsString();
        String videoTime = stored.get(5).getAsJsonObject().get("datetime").getAsString();

        login("paul.durand", "secret12");
        MessengerChatActivity chat = openChat(5);
        File note = new File(AppState.appDirectory + "audio_01.aac");
        playable(note.getAbsolutePath());
        // Ten rows: the six loaded ones seen from the other side, a new day section and the three
        // received media.
        assertEquals("[0, 2, 1, 0, 8, 2, 0, 4, 10, 12]", Arrays.toString(viewTypes(chat)));
        List<View> rows = rows(chat.chat_recyclerview);
        File dir = chat.getExternalFilesDir(null);
        File photo = new File(dir, imageTime + ".jpg");
        File video = new File(dir, videoTime + ".mp4");
        // Polls until the files are downloaded: a non-empty photo, the 8-byte video and the 3-byte
        // note.
        waitFor(() -> photo.length() > 0 && video.length() == 8 && note.length() == 3);

        rows.get(7).findViewById(R.id.image).performClick();
        // Tapping an image opens it in a dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        rows.get(8).findViewById(R.id.video).performClick();
        Intent play = shadowOf(chat).getNextStartedActivity();
        // The video row starts the player with the downloaded path in video_path.
        assertEquals(video.getAbsolutePath(), play.getStringExtra("video_path"));
        MessengerVideoActivity player = Robolectric.buildActivity(MessengerVideoActivity.class, play).setup().get();
        assertEquals(video.getAbsolutePath(), shadowOf(player.video_view).getVideoURIString());
        player.cardview_back.performClick();
        assertTrue(player.isFinishing());

        // a voice note the player cannot read: its player is released, and a later tap plays
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records each MediaPlayer shadow created so the one that failed can be checked.
        ShadowMediaPlayer.setCreateListener((created, shadow) -> players.add(shadow));
        // Setting the note's path now throws IOException.
        ShadowMediaPlayer.addException(DataSource.toDataSource(note.getAbsolutePath()), new IOException("unreadable"));
        rows.get(9).findViewById(R.id.audioplayer).performClick();
        assertFalse(((ChatListAdapter<?>) chat.chat_recyclerview.getAdapter()).playing);
        // The failed player was released to the END state and playing stays false.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        // Clears the failure before registering the note again, so the next tap plays.
        ShadowMediaPlayer.resetStaticState();
        playable(note.getAbsolutePath());
        rows.get(9).findViewById(R.id.audioplayer).performClick();
        assertTrue(((ChatListAdapter<?>) chat.chat_recyclerview.getAdapter()).playing);

        // Tapping the loaded file downloads it to the public Downloads directory and opens the
        // downloads view; its contents match the server's file 102.
        rows.get(4).findViewById(R.id.message).performClick();
        File downloaded = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "plan-evacuation.txt");
        waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(chat).getNextStartedActivity().getAction());
        assertEquals(new String(server.fileOf("102")), new String(Files.readAllBytes(downloaded.toPath())));
    }

    @Test
    public void deleteRemovesTheMessageAndTheHourOfAnyBubbleShowsItsReaders() {
        login("paul.durand", "secret12");
        openChat(5).finish(); // Paul reads the conversation
        login("claire.martin", "secret7");
        MessengerChatActivity chat = openChat(5);
        List<View> rows = rows(chat.chat_recyclerview);

        rows.get(4).findViewById(R.id.hour).performClick(); // the file's hour shows its readers, it does not delete it
        waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        // Nothing was deleted: the server still holds four messages.
        assertEquals(4, serverMessages().size());
        MessengerAcknowledgmentActivity readers = next(chat, MessengerAcknowledgmentActivity.class);
        List<View> who = rows(readers.contactListRecyclerview);
        // One reader, shown with name and job.
        assertEquals(1, who.size());
        assertEquals("Paul Durand", text(who.get(0), R.id.contact_name));
        assertEquals("Technicien de maintenance", text(who.get(0), R.id.contact_function));

        // the day's first message: its date stays over the message that follows
        rows.get(4).findViewById(R.id.erase_button).performClick();
        // The file row is erased; five rows remain and the date above it stays for the text that
        // follows.
        waitFor(() -> chat.chat_recyclerview.getAdapter().getItemCount() == 5);
        assertEquals("[0, 1, 2, 0, 1]", Arrays.toString(viewTypes(chat)));
        assertEquals(3, serverMessages().size());
        // the day's last message: its date goes too
        waitFor(() -> true);
        // Row 4 is now the day's last text; erasing it removes its date row too, leaving three.
        rows(chat.chat_recyclerview).get(4).findViewById(R.id.erase_button).performClick();
        waitFor(() -> chat.chat_recyclerview.getAdapter().getItemCount() == 3);
        assertEquals(2, serverMessages().size());
        chat.finish();
        // Reopening loads from the server the same three rows, so both deletions are stored.
        MessengerChatActivity reloaded = openChat(5);
        assertEquals("[0, 1, 2]", Arrays.toString(viewTypes(reloaded)));
    }
}
