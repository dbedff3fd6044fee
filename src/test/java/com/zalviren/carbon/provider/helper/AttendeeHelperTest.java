/*
 * Checks AttendeeHelper against the default Realm, which is wiped before each test with user 1
 * signed in as the current user. The grouping tests feed unsorted attendees and compare flattened
 * rows. In every case here, the current user comes first under a Me header, and the others follow
 * under lower-case letter headers for the chosen order type. Other tests cover the order type kept
 * for each component, the events posted for a user's stored attendees and the lookup of stored
 * attendees by id.
 */
package com.zalviren.carbon.provider.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.eventbus.Subscribe;
import com.socio.frame.provider.event.EventBusManager;
import com.zalviren.carbon.model.entity.Attendee;
import com.zalviren.carbon.model.entity.User;
import com.zalviren.carbon.model.event.UpdateAttendeeEvent;
import com.zalviren.carbon.provider.manager.realm.RealmInteractorImpl;
import com.zalviren.carbon.provider.manager.session.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AttendeeHelperTest {

    private Realm realm;

    @Before
    public void setUp() {
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        // Starts a session for user 1, whom people() also includes, so that attendee is the one
        // grouped under Me.
        new SessionManager(new RealmInteractorImpl()).startSession(attendee(0, 1, "Zoe", "Adams", "Zoology").getUser());
    }

    @After
    public void tearDown() {
        realm.close();
    }

    @Test
    public void groupsUnderMeHeaderThenLetterHeadersForEachOrderType() {
        // Order type 1 groups by first name, 2 by last name and 3 by info, ignoring case: bill
        // sorts before Bob, and Baker shares the b header with Brown.
        assertEquals(Arrays.asList("#Me", "1", "#a", "3", "#b", "4", "2"), rows(AttendeeHelper.getAttendeeListWithHeader(people(), 1)));
        assertEquals(Arrays.asList("#Me", "1", "#b", "4", "3", "#y", "2"), rows(AttendeeHelper.getAttendeeListWithHeader(people(), 2)));
        assertEquals(Arrays.asList("#Me", "1", "#a", "2", "4", "#b", "3"), rows(AttendeeHelper.getAttendeeListWithHeader(people(), 3)));
    }

    @Test
    public void attendeeWithoutNameFallsUnderBlankHeader() {
        final List<Attendee> list = new ArrayList<>(Arrays.asList(attendee(12, 2, "Bob", "Young", "Art"),
                attendee(15, 5, null, null, null), attendee(10, 1, "Zoe", "Adams", "Zoology")));
        // With no names, attendee 15 (user 5) falls under a header whose label is a single space,
        // placed ahead of the letter headers.
        assertEquals(Arrays.asList("#Me", "1", "# ", "5", "#y", "2"), rows(AttendeeHelper.getAttendeeListWithHeader(list, 2)));
    }

    @Test
    public void orderTypeIsKeptPerComponentAndDefaultsToLastName() {
        // A component with no setting gets order type 2, the latest setOrderType wins, and setting
        // component 77 leaves 78 at the default.
        assertEquals(2, AttendeeHelper.getOrderType(77));
        AttendeeHelper.setOrderType(1, 77);
        AttendeeHelper.setOrderType(3, 77);
        assertEquals(3, AttendeeHelper.getOrderType(77));
        assertEquals(2, AttendeeHelper.getOrderType(78));
    }

    @Test
    public void updateConnectionInteractPostsOneEventPerStoredAttendeeOfUser() {
        storePeople();
        final List<UpdateAttendeeEvent> events = new ArrayList<>();
        final EventBusManager eventBusManager = new EventBusManager();
        eventBusManager.register(new Object() {
            @Subscribe
            public void on(UpdateAttendeeEvent event) {
                events.add(event);
            }
        });

        // Only attendee 13 is stored for user 3, so exactly one event goes out and true comes
        // back; user 99 has no attendees, which gives false and no new event.
        assertTrue(AttendeeHelper.updateConnectionInteract(realm, eventBusManager, 3));
        assertEquals(1, events.size());
        assertEquals(13, events.get(0).getObject().getId());
        assertEquals(3, events.get(0).getObject().getUser().getId());

        assertFalse(AttendeeHelper.updateConnectionInteract(realm, eventBusManager, 99));
        assertEquals(1, events.size());
    }

    @Test
    public void getAttendeesReturnsStoredAttendeesForIds() {
        storePeople();
        // Unknown id 99 is skipped, and ids 12 and 14 come back carrying their stored users; an
        // empty id list gives an empty result.
        final List<Attendee> attendees = AttendeeHelper.getAttendees(Arrays.asList(12L, 14L, 99L));
        assertEquals(Arrays.asList("2", "4"), rows(attendees));
        assertEquals("Bob", attendees.get(0).getUser().getFirstName());
        assertTrue(AttendeeHelper.getAttendees(Collections.emptyList()).isEmpty());
    }

    /** The current user (id 1) and three others, each under a different name per order type. */
    private static List<Attendee> people() {
        return new ArrayList<>(Arrays.asList(attendee(12, 2, "Bob", "Young", "Art"), attendee(10, 1, "Zoe", "Adams", "Zoology"),
                attendee(13, 3, "Ann", "Brown", "Biology"), attendee(14, 4, "bill", "Baker", "Astronomy")));
    }

    private void storePeople() {
        // copyToRealmOrUpdate replaces rows with a matching primary key instead of adding
        // duplicates.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(people()));
    }

    /** A header as "#" and its label, a row as its user's id. */
    private static List<String> rows(List<Attendee> list) {
        final List<String> rows = new ArrayList<>();
        for (Attendee attendee : list) {
            // A header's label is read from its user's first name.
            rows.add(attendee.getListItemType() == 1 ? "#" + attendee.getUser().getFirstName() : String.valueOf(attendee.getUser().getId()));
        }
        return rows;
    }

    /**
     * Builds an unmanaged attendee whose user carries the given fields; null names and info are
     * allowed, as the blank-header test relies on.
     */
    private static Attendee attendee(long id, long userId, String firstName, String lastName, String info) {
        final User user = new User();
        user.setId(userId);
        user.setFirstName(firstName);
        user.setLastName(lastName);
        user.setInfo(info);
        final Attendee attendee = new Attendee();
        attendee.setId(id);
        attendee.setUser(user);
        return attendee;
    }
}
