/*
 * Tests the group settings reached from conversation 5's chat: the info screen, the member list,
 * adding members and the shared documents list, each checked against the test server's stored
 * state. Setup and teardown go through a MessengerTest instance so static messenger state and
 * broadcast receivers are reset the same way, and the static helpers imported from it open chats,
 * lay out list rows and pick menu items. What a user may do depends on who is logged in: the
 * conversation's creator can rename, delete, add and remove, while another member can only leave.
 * Switching users with login between steps plays the other member's part.
 */
package fr.solmetra.connect;

import static fr.solmetra.connect.MessengerTest.conversations;
import static fr.solmetra.connect.MessengerTest.menu;
import static fr.solmetra.connect.MessengerTest.next;
import static fr.solmetra.connect.MessengerTest.openChat;
import static fr.solmetra.connect.MessengerTest.rows;
import static fr.solmetra.connect.MessengerTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.util.List;

import app.callbacks.AppConfig;
import fr.solmetra.connect.activities.MessengerAddMembersActivity;
import fr.solmetra.connect.activities.MessengerChatActivity;
import fr.solmetra.connect.activities.MessengerDocumentsActivity;
import fr.solmetra.connect.activities.MessengerInfosActivity;
import fr.solmetra.connect.activities.MessengerMembersActivity;

/** Messenger (issue 7): group info, members, added members and shared documents. */
public class MessengerGroupTest extends AppTestBase {

    private final MessengerTest shared = new MessengerTest();

    @Before
    public void resetMessengerState() {
        // Clears recent items, the new group name and the active chat, and grants the media
        // permissions.
        shared.resetMessengerState();
    }

    @After
    public void forgetReceivers() {
        // Drops the LocalBroadcastManager singleton and cancels the last opened chat's writing
        // timer.
        shared.forgetReceivers();
    }

    /**
     * Selects the chat's settings menu item, as a tap would, then builds the info screen it
     * started.
     */
    static MessengerInfosActivity openInfos(MessengerChatActivity chat) {
        menu(chat, R.id.chat_settings);
        return next(chat, MessengerInfosActivity.class);
    }

    /**
     * Member ids of conversation 5 as the server stores them, as JSON text such as ["7","12"], so
     * tests compare the whole list, order included.
     */
    String members() {
        return server.state().getAsJsonObject("Conversations").getAsJsonObject("5").getAsJsonArray("Membres").toString();
    }

    @Test
    public void groupInfoShowsCountsAndTheCreatorRenamesTheGroup() {
        login("claire.martin", "secret7");
        MessengerChatActivity chat = openChat(5);
        MessengerInfosActivity infos = openInfos(chat);
        // Counts come from the server's conversation: two members and one document already shared.
        assertEquals("Participants (2)", infos.members_textview.getText().toString());
        assertEquals("Documents partagés (1)", infos.document_textview.getText().toString());
        // The name field starts with the title the chat shows.
        assertEquals("Paul Durand", infos.group_name_edit_text.getText().toString());
        assertEquals(View.VISIBLE, infos.cl_remove.getVisibility());

        infos.group_name_edit_text.setText("Cellule de crise");
        menu(infos, R.id.validate_group_name);
        // The rename is done once the conversation held in AppConfig carries the new name.
        waitFor(() -> "Cellule de crise".equals(AppConfig.getInstance().messagerie.getNom()));
        infos.finish();
        // Pausing and resuming the chat lets onResume show the new title.
        MessengerTest.chatScreen.pause().resume();
        assertEquals("Cellule de crise", chat.getSupportActionBar().getTitle().toString());
        // The server's conversation list carries the new name too.
        assertEquals("Cellule de crise", conversations().get(0).getNom());
    }

    @Test
    public void creatorDeletesTheGroupAndAMemberLeavesIt() {
        login("paul.durand", "secret12");
        MessengerChatActivity chat = openChat(5);
        MessengerInfosActivity infos = openInfos(chat);
        // A member who is not the creator leaves: the info screen and the chat behind it both
        // close.
        infos.findViewById(R.id.cl_leave).performClick();
        waitFor(infos::isFinishing);
        assertTrue(chat.isFinishing());
        // The conversation no longer appears for that member, while the server keeps it with only
        // id 7 left.
        assertTrue(conversations().isEmpty());
        assertEquals("[\"7\"]", members());

        // As the creator, the remove row deletes the whole conversation, so the server drops its
        // entry.
        login("claire.martin", "secret7");
        MessengerChatActivity own = openChat(5);
        MessengerInfosActivity ownInfos = openInfos(own);
        ownInfos.cl_remove.performClick();
        waitFor(ownInfos::isFinishing);
        assertTrue(own.isFinishing());
        assertNull(server.state().getAsJsonObject("Conversations").get("5"));
    }

    @Test
    public void aMemberWhoIsNotTheCreatorCannotRenameDeleteAddOrRemove() {
        login("paul.durand", "secret12");
        MessengerInfosActivity infos = openInfos(openChat(5));
        // For a member who is not the creator the delete row is gone and the name field cannot
        // take focus.
        assertEquals(View.GONE, infos.cl_remove.getVisibility());
        assertFalse(infos.group_name_edit_text.isFocusable());
        // Builds the options menu on a RoboMenu by hand to read the rename item's visibility.
        RoboMenu menu = new RoboMenu(infos);
        infos.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.validate_group_name).isVisible());

        // Started with withMenu because the member screen's answer needs its options menu to
        // exist.
        MessengerMembersActivity members = MessengerTest.withMenu(MessengerMembersActivity.class).get();
        waitFor(() -> members.contactListAdapter != null);
        assertFalse(members.optionsMenu.findItem(R.id.add_members).isVisible());
        View row = rows(members.contact_list_recyclerview).get(0);
        // The remove marker is hidden for this member; a click on it anyway leaves the server's
        // members unchanged.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.ic_contact_selected).getVisibility());
        row.findViewById(R.id.ic_contact_selected).performClick();
        // Lets queued work run before membership is checked.
        waitFor(() -> true);
        assertEquals("[\"7\",\"12\"]", members());
    }

    @Test
    public void creatorSearchesRemovesAndAddsMembers() {
        login("claire.martin", "secret7");
        openChat(5);
        ActivityController<MessengerMembersActivity> screen = MessengerTest.withMenu(MessengerMembersActivity.class);
        MessengerMembersActivity members = screen.get();
        waitFor(() -> members.contactListAdapter != null);
        assertTrue(members.optionsMenu.findItem(R.id.add_members).isVisible());
        List<View> rows = rows(members.contact_list_recyclerview);
        assertEquals("Claire Martin", text(rows.get(0), R.id.contact_name));
        assertEquals("Paul Durand", text(rows.get(1), R.id.contact_name));
        ((TextView) members.findViewById(R.id.contact_list_edit_text)).setText("pau");
        assertEquals(1, members.contact_list_recyclerview.getAdapter().getItemCount());
        ((TextView) members.findViewById(R.id.contact_list_edit_text)).setText("");

        // Removing the second row's member updates both the list and the server.
        rows.get(1).findViewById(R.id.ic_contact_selected).performClick();
        waitFor(() -> members.contact_list_recyclerview.getAdapter().getItemCount() == 1);
        assertEquals("[\"7\"]", members());

        menu(members, R.id.add_members);
        MessengerAddMembersActivity add = next(members, MessengerAddMembersActivity.class);
        waitFor(() -> add.contactListAdapter != null);
        List<View> others = rows(add.contact_list_recyclerview);
        // The add screen offers three contacts.
        assertEquals(3, others.size());
        assertEquals("Léa Bernard", text(others.get(1), R.id.contact_name));
        // Tapping the row selects it; after the rows are bound again the marker must still show,
        // so the selection is kept in the adapter's data and not only in the view.
        others.get(1).findViewById(R.id.contact_list_constraint_layout).performClick();
        assertEquals(View.VISIBLE, others.get(1).findViewById(R.id.ic_contact_selected).getVisibility());
        add.contact_list_recyclerview.getAdapter().notifyDataSetChanged(); // the rows are bound again
        assertEquals(View.VISIBLE, rows(add.contact_list_recyclerview).get(1).findViewById(R.id.ic_contact_selected).getVisibility());
        // Confirming adds the selected contact, id 30, and closes the add screen.
        menu(add, R.id.add_members_to_conversation);
        waitFor(add::isFinishing);
        assertEquals("[\"7\",\"30\"]", members());

        // Resuming the member screen reloads its list, now with the added member second.
        screen.pause().resume();
        waitFor(() -> members.contact_list_recyclerview.getAdapter().getItemCount() == 2);
        assertEquals("Léa Bernard", text(rows(members.contact_list_recyclerview).get(1), R.id.contact_name));
    }

    @Test
    public void documentsListTheFilesSentInTheChatAndSearchThem() {
        login("claire.martin", "secret7");
        MessengerChatActivity chat = openChat(5);
        // Sends a text file in the chat first, so the documents list holds two files.
        MessengerTest.attach(chat, R.id.cl_document, MessengerTest.file("consignes.txt", "Sortie B".getBytes()));
        chat.ic_send_message.performClick();
        // Waits for the chat to reach eight rows with the send button enabled again.
        waitFor(() -> chat.ic_send_message.isEnabled() && chat.chat_recyclerview.getAdapter().getItemCount() == 8);

        MessengerInfosActivity infos = openInfos(chat);
        assertEquals("Documents partagés (2)", infos.document_textview.getText().toString());
        infos.findViewById(R.id.cl_shared).performClick();
        MessengerDocumentsActivity documents = next(infos, MessengerDocumentsActivity.class);
        waitFor(() -> documents.documentsAdapter != null);
        List<View> rows = rows(documents.documents_list_recyclerview);
        assertEquals(2, rows.size());
        // Files are listed oldest first: the one already stored, then the one just sent.
        assertEquals("plan-evacuation.txt", text(rows.get(0), R.id.document_name));
        assertEquals("consignes.txt", text(rows.get(1), R.id.document_name));
        // The date reads as dd/MM/yyyy HH:mm.
        assertTrue(text(rows.get(1), R.id.document_date).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d"));
        ((TextView) documents.findViewById(R.id.document_list_edit_text)).setText("consi");
        assertEquals(1, documents.documents_list_recyclerview.getAdapter().getItemCount());

        // Tapping a document opens the downloads view.
        rows.get(0).findViewById(R.id.cl_document_item).performClick();
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(documents).getNextStartedActivity().getAction());
    }
}
