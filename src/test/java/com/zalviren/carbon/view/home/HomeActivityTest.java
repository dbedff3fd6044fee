/*
 * Signs in as the demo account and opens the home screen before each test, then checks two of its
 * lists, the what's-up cards and the wall, against the running backend. The list helper waits
 * until a container's RecyclerView holds an expected number of items. The card helper binds a
 * fresh view holder for a position so that a card can be read or clicked without depending on what
 * is laid out. The backend helper reads a private field of the BackendServer by reflection, so
 * each test can see what a click changed on the server.
 */
package com.zalviren.carbon.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zalviren.carbon.BackendRule.signInDemo;
import static com.zalviren.carbon.BackendRule.text;
import static com.zalviren.carbon.BackendRule.waitFor;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviren.carbon.BackendRule;
import com.zalviren.carbon.R;
import com.zalviren.carbon.model.entity.Announcement;
import com.zalviren.carbon.model.entity.Attendee;
import com.zalviren.carbon.model.entity.Item;
import com.zalviren.carbon.model.entity.Session;
import com.zalviren.carbon.view.home.pages.events.whatsup.WhatsUpFragment;
import com.zalviren.carbon.view.info.InfoActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import backend.BackendServer;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule
    public final BackendRule backend = new BackendRule();
    private HomeActivity home;

    @Before
    public void signInAndOpenHome() {
        signInDemo();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void whatsUpCards() {
        // The what's-up list is expected to settle at six cards.
        RecyclerView cards = list(R.id.frame_whats_up, 6);
        List<String> texts = new ArrayList<>();
        int attendee = -1;
        View announcement = null;
        // Records each card as title|body; the card with a visible connect button is taken as the
        // attendee card, and a card whose text mentions Badges as the announcement.
        for (int i = 0; i < 6; i++) {
            View card = card(cards, i);
            texts.add(text(card, R.id.text_title) + "|" + text(card, R.id.text_body));
            if (card.findViewById(R.id.button_connect).getVisibility() == View.VISIBLE) {
                attendee = i;
            } else if (texts.get(i).contains("Badges")) {
                announcement = card;
            }
        }
        // The sixth card is the invite card, whose body is empty; removing it leaves five entries.
        assertEquals("Invite friends: 2|", texts.remove(5));
        // Every pattern must remove at least one card (two titled cards, the announcement by its
        // body, and a card with one of two titles and an empty body), so the text left over is
        // expected to be the attendee card's.
        for (String kind : new String[]{"Scaling small teams\\|.+", "Design systems workshop\\|.+", "\\|Badges.+",
                "(Northwind Cloud|Bluefin Bank)\\|"}) {
            assertTrue(texts.removeIf(text -> text.matches(kind)));
        }
        assertTrue(attendee >= 0 && !texts.get(0).startsWith("Dana Moore"));
        // A final copy of the attendee position, so the lambdas below can capture it.
        int at = attendee;
        View suggestion = card(cards, at);

        // After three seconds of looper time, the list is expected to have moved on by itself so
        // that position 1 is the first visible one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, ((LinearLayoutManager) cards.getLayoutManager()).findFirstVisibleItemPosition());

        // The other button opens a dialog with a text field; the message typed there is sent, and
        // the server's contacts list must then contain it.
        suggestion.findViewById(R.id.button_other).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0)).setText("Lunch?");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> home.findViewById(R.id.snackbar_text) != null);
        assertEquals("Your message was sent", text(home.getWindow().getDecorView(), R.id.snackbar_text));
        assertTrue(backend("contacts").toString().contains("Lunch?"));

        // Remove once the wall has passed the change on to the card
        suggestion.findViewById(R.id.button_connect).performClick();
        // This is the map object the server itself writes to, so the waits below see the entry for
        // user 1 appear and, after the second click, its inner map become empty.
        Map<Long, Map<?, ?>> connections = backend("connections");
        // Waits for both the server entry and a freshly bound card showing Remove before clicking
        // again.
        waitFor(() -> connections.containsKey(1L) && text(card(cards, at), R.id.button_connect).equals("Remove"));
        card(cards, at).findViewById(R.id.button_connect).performClick();
        waitFor(() -> connections.get(1L).isEmpty());

        // Clicking the announcement body opens a dialog whose message contains the announcement
        // text.
        announcement.findViewById(R.id.text_body).performClick();
        assertTrue(dialogText().contains(": Badges are at the front desk"));

        // an event with nothing else to show: the welcome card
        Realm.getDefaultInstance().executeTransaction(realm -> List.of(Session.class, Attendee.class, Announcement.class,
                Item.class).forEach(realm::delete));
        // With sessions, attendees, announcements and items deleted from Realm, a new fragment
        // rebuilds the list from what is left, which is one welcome card.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.frame_whats_up, new WhatsUpFragment()).commitNow();
        View welcome = card(list(R.id.frame_whats_up, 1), 0);
        assertEquals("Harbour Tech Summit", text(welcome, R.id.text_title));
        // The welcome action must start the info screen with formMode 0; the -1 default only shows
        // up if the extra is missing.
        welcome.findViewById(R.id.button_action).performClick();
        android.content.Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("formMode", -1));
    }

    @Test
    public void wall() {
        // The wall starts with 50 posts; each scroll to the last item is expected to load another
        // page, first to 100 and then to 120.
        RecyclerView posts = list(R.id.frame_wall, 50);
        for (int count : new int[]{100, 120}) {
            posts.scrollToPosition(posts.getAdapter().getItemCount() - 1);
            list(R.id.frame_wall, count);
        }
        // Scrolling to the end again and idling for two seconds must load nothing more, because
        // 120 is every post there is.
        posts.scrollToPosition(119);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(120, posts.getAdapter().getItemCount());

        // Position 0 holds post 120, the newest. 10000 is the demo user's attendee id: the server
        // gives the first user id 1 and its attendee the first counter value, 10000. The like set
        // for post 120 must therefore hold it exactly while the button reads Like (1).
        Map<Long, Set<Long>> likes = backend("likes");
        for (String liked : new String[]{"Like (1)", "Like (0)"}) {
            card(posts, 0).findViewById(R.id.button_action).performClick();
            waitFor(() -> text(card(posts, 0), R.id.button_action).equals(liked));
            assertEquals(liked.contains("1"), likes.get(120L).contains(10000L));
        }

        // Reporting the post at position 1 (id 119) hides it for this user: the list reloads to
        // 119 items and the server records a report on post 119.
        card(posts, 1).findViewById(R.id.button_other).performClick();
        list(R.id.frame_wall, 119);
        assertTrue(this.<Map<Long, ?>>backend("reports").containsKey(119L));

        // The body click opens a dialog with the post text and its like count, which is back to
        // zero after the unlike.
        card(posts, 0).findViewById(R.id.text_body).performClick();
        assertEquals("Who is going to the keynote?\nLike (0)", dialogText());
    }

    /**
     * Waits until the container holds a RecyclerView with exactly count items, then returns it.
     */
    RecyclerView list(int containerId, int count) {
        waitFor(() -> home.findViewById(containerId).findViewById(R.id.recycler_view) != null
                && ((RecyclerView) home.findViewById(containerId).findViewById(R.id.recycler_view)).getAdapter().getItemCount() == count);
        return home.findViewById(containerId).findViewById(R.id.recycler_view);
    }

    /**
     * Creates a view holder of view type 0 and binds the position to it, so the card is a new view
     * and not the one on screen; after a change the card must be bound again to show it, as the
     * connect wait does.
     */
    static View card(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * The text of the latest dialog's message view.
     */
    static String dialogText() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    /**
     * Reads the server's private field with the given name and casts it to whatever type the
     * caller expects; a wrong name fails the test with an IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    <T> T backend(String field) {
        try {
            Field f = BackendServer.class.getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(backend.server);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
