/*
 * Orders attendee lists, stores the chosen name ordering per component in Realm, and turns an
 * attendee list into a sectioned list with a "me" header and one letter header per group.
 * getOrderType and setOrderType hold the ordering choice. getAttendeeListWithHeader passes that
 * choice to the name-based orderList, which sorts the list before grouping. The remaining methods
 * load attendees from Realm or post UpdateAttendeeEvent for changed attendees. All public methods
 * are static synchronized, so they run one at a time on the class lock.
 */
package com.zalviren.carbon.provider.helper;

import com.zalviren.carbon.R;
import com.zalviren.carbon.model.entity.Attendee;
import com.zalviren.carbon.model.entity.AttendeeItem;
import com.zalviren.carbon.model.entity.AttendeeOrder;
import com.zalviren.carbon.model.entity.Component;
import com.zalviren.carbon.model.entity.User;
import com.zalviren.carbon.model.event.UpdateAttendeeEvent;
import com.zalviren.carbon.provider.manager.realm.RealmInteractorImpl;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.view.home.HomeActivity;
import com.socio.frame.provider.event.EventBusManager;
import com.socio.frame.provider.helper.Logger;
import com.socio.frame.provider.helper.ResourceHelper;
import com.socio.frame.provider.utils.ListUtils;
import com.socio.frame.provider.utils.TextUtilsFrame;
import com.socio.frame.provider.widget.FrameSingleObserver;
import com.socio.frame.view.base.BasePresenterImpl;

import io.realm.Realm;
import io.realm.RealmResults;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

public class AttendeeHelper {


    protected static final String TAG = "AttendeeHelper";

    /**
     * Sorts by descending id.
     */
    public synchronized static <Type extends AttendeeItem> void orderList(List<Type> attendeeItemList) {
        orderList(attendeeItemList, false);
    }

    /**
     * Sorts in place by id, ascending when ascending is true and descending otherwise.
     * Collections.sort is stable, so equal ids keep their order.
     */
    public synchronized static <Type extends AttendeeItem> void orderList(List<Type> attendeeItemList, final boolean ascending) {
        Collections.sort(attendeeItemList, (attendeeItem, attendeeItem2) -> {
            final long firstId = ascending ? attendeeItem.getId() : attendeeItem2.getId();
            final long secondId = ascending ? attendeeItem2.getId() : attendeeItem.getId();
            return Long.compare(firstId, secondId);
        });
    }

    /**
     * Sorts by the field that getOrderValue picks, comparing with US locale rules through
     * TextUtilsFrame.compare. The list is reordered in place.
     */
    public synchronized static void orderList(List<Attendee> attendeeList, int orderType) {
        orderList(Locale.US, attendeeList, orderType);
    }

    public synchronized static void orderList(Locale locale, List<Attendee> attendeeList, int orderType) {
        Collections.sort(attendeeList, (attendee1, attendee2) -> {
            final String name1 = getOrderValue(attendee1, orderType);
            final String name2 = getOrderValue(attendee2, orderType);
            return TextUtilsFrame.compare(locale, name1, name2);
        });
    }

    /**
     * Order type 1 sorts by first name and 3 by info. Any other value, including the default 2
     * from getOrderType, sorts by last name. A null field compares as "". The attendee must have a
     * user, since getUser() is dereferenced.
     */
    private synchronized static String getOrderValue(Attendee attendee, int orderType) {
        final User user = attendee.getUser();
        switch (orderType) {
            case 1:
                String firstName = user.getFirstName();
                if (firstName == null) {
                    firstName = "";
                }
                return firstName;
            case 3:
                String info = user.getInfo();
                if (info == null) {
                    info = "";
                }
                return info;
        }
        String lastName = user.getLastName();
        if (lastName == null) {
            lastName = "";
        }
        return lastName;
    }

    /**
     * Opens a default Realm for the lookup and closes it when the try block ends, after the order
     * type has been read from the copy. With no record stored for the component, the default is 2,
     * which sorts by last name.
     */
    public synchronized static int getOrderType(long componentId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            final AttendeeOrder attendeeOrder = RealmInteractorImpl.getAndCopyFromRealmById(realm, AttendeeOrder.class, componentId);
            if (attendeeOrder != null) {
                return attendeeOrder.getOrderType();
            }
        }
        return 2;
    }

    /**
     * Keyed by component id, so a later call for the same component replaces the earlier order
     * type.
     */
    public synchronized static void setOrderType(int orderType, long componentId) {
        final AttendeeOrder attendeeOrder = new AttendeeOrder();
        attendeeOrder.setId(componentId);
        attendeeOrder.setOrderType(orderType);

        RealmInteractorImpl.copyToRealmOrUpdateSync(attendeeOrder);
    }

    /**
     * Output order is the "me" header first, then the current user's own row (first without the
     * header). After those come letter groups in sorted order, each opened by a synthetic header
     * with id -1 and item type 1.
     */
    public synchronized static ArrayList<Attendee> getAttendeeListWithHeader(List<Attendee> attendeeList,
                                                                             int orderType) {
        // LinkedHashMap keeps groups in first-seen order. Because the list is sorted just before
        // grouping, groups come out in sorted order.
        final LinkedHashMap<Character, List<Attendee>> headerList = new LinkedHashMap<>();
        final ArrayList<Attendee> attendeeListWithHeader = new ArrayList<>();

        if (ListUtils.isListNotEmpty(attendeeList)) {
            final Locale locale = Locale.US;
            final User currentUser = SessionManager.getCurrentUser();

            // The header goes in first, at index 0. If copying the user fails, nothing is added
            // and the list is still empty here.
            addMeHeader(currentUser, attendeeListWithHeader);

            // Sorts the caller's list in place, so the input list's order changes too.
            orderList(locale, attendeeList, orderType);

            final int size = attendeeList.size();
            for (int i = 0; i < size; i++) {
                final Attendee attendee = attendeeList.get(i);
                final User user = attendee.getUser();

                // list item type 1 = header
                if (currentUser.equals(user)) {
                    if (attendee.getListItemType() != 1) {
                        // Math.min puts the row at index 1, right after the "me" header, or at
                        // index 0 when no header was added.
                        attendeeListWithHeader.add(Math.min(1, attendeeListWithHeader.size()), attendee);
                    }
                    continue;
                }

                String name;
                if (orderType == 1) {
                    name = user.getFirstName();
                } else if (orderType == 3) {
                    name = user.getInfo();
                } else {
                    name = user.getLastName();
                }
                // A null or empty name becomes a single space, so those attendees form a group
                // keyed by ' ' instead of failing on substring.
                if (!TextUtilsFrame.isNotEmpty(name)) {
                    name = " ";
                }
                // The key is the first character lowercased with US rules, so "Adams" and "allen"
                // share the group 'a'.
                final Character key = name.substring(0, 1).toLowerCase(locale).charAt(0);

                List<Attendee> childList = headerList.get(key);

                if (childList == null) {

                    childList = new ArrayList<>();

                    // A header arriving in the input (type 1) opens its own group. No synthetic
                    // header is added then, so a list that already has headers does not get
                    // duplicates.
                    if (attendee.getListItemType() != 1) {
                        final User headerUser = new User();
                        headerUser.setId(-1L);
                        headerUser.setFirstName(String.valueOf(key));
                        headerUser.setLastName(String.valueOf(key));
                        headerUser.setInfo(String.valueOf(key));
                        final Attendee header = new Attendee();
                        header.setId(-1L);
                        header.setListItemType(1);
                        header.setUser(headerUser);
                        childList.add(header);
                    }

                    headerList.put(key, childList);

                }

                // list item type 2 = normal row
                if (attendee.getListItemType() != 1) {
                    // Marks the row as a normal item; rows already typed 1 keep that type.
                    attendee.setListItemType(2);
                }

                childList.add(attendee);
            }

            // Sorted last names "adams", "allen" and "baker" give header 'a', adams, allen, then
            // header 'b', baker. All of these follow the "me" header and the user's own row.
            for (Character key : headerList.keySet()) {
                List<Attendee> childList = headerList.get(key);
                if (ListUtils.isListNotEmpty(childList)) {
                    attendeeListWithHeader.addAll(childList);
                }
            }

        }

        // Runs on the result even when the input list was empty and nothing was added.
        ListItemHelper.checkFilteredList(attendeeListWithHeader);

        return attendeeListWithHeader;
    }

    /**
     * Not synchronized itself, but it is only reached from getAttendeeListWithHeader, which holds
     * the class lock. The names are set on the object returned by copyObjectProperties, not on
     * originUser. Reflective exceptions from the copy are logged and no header is added.
     */
    private static void addMeHeader(User originUser, ArrayList<Attendee> attendeeListWithHeader) {
        try {
            final User currentUser = ListUtils.copyObjectProperties(originUser, User.class);
            if (currentUser != null) {
                final String me = ResourceHelper.getStringById(R.string.me);
                currentUser.setFirstName(me);
                currentUser.setLastName(me);
                currentUser.setInfo(me);
                final Attendee meAttendee = new Attendee();
                meAttendee.setId(-1L);
                meAttendee.setListItemType(1);
                meAttendee.setUser(currentUser);
                attendeeListWithHeader.add(meAttendee);
            }
        } catch (InvocationTargetException | IllegalAccessException | InstantiationException e) {
            Logger.e(TAG, "getAttendeeListWithHeader: ", e);
        }
    }

    /**
     * Uses the caller's Realm and leaves it open. Every Attendee whose user id matches is copied
     * and posted as an UpdateAttendeeEvent. The return value says whether any row matched, even if
     * no copy came back non-null.
     */
    public synchronized static boolean updateConnectionInteract(Realm realm, EventBusManager eventBusManager, long userId) {
        Logger.d(TAG, "updateConnectionInteract() called with: realm = ["
                + realm + "], eventBusManager = ["
                + eventBusManager + "], userId = ["
                + userId + "]");
        final RealmResults<Attendee> results = realm
                .where(Attendee.class)
                .equalTo("user.id", userId)
                .findAll();

        final boolean notEmptyList = ListUtils.isListNotEmpty(results);
        if (notEmptyList) {
            final int size = results.size();
            for (int i = 0; i < size; i++) {
                final Attendee attendee = results.get(i);
                if (attendee != null) {
                    final Attendee newAttendee = RealmInteractorImpl.copyObjectProperties(realm, attendee);
                    if (newAttendee != null) {
                        eventBusManager.post(new UpdateAttendeeEvent(newAttendee));
                    }
                }
            }
        }

        return notEmptyList;
    }

    /**
     * A null or empty id list gives a new empty list without opening Realm. Otherwise the copied
     * list is obtained before the Realm closes at the end of the try block.
     */
    public synchronized static List<Attendee> getAttendees(List<Long> attendeeEntityIdList) {
        if (ListUtils.isListNotEmpty(attendeeEntityIdList)) {
            try (Realm realm = Realm.getDefaultInstance()) {
                return RealmInteractorImpl.getAndCopyListFromRealmByIds(realm, Attendee.class, attendeeEntityIdList);
            }
        } else {
            return new ArrayList<>();
        }
    }

    public synchronized static void fetchAttendee(Attendee attendee) {
        // The NullPointerException is only created to carry a stack trace for the log; it is never
        // thrown.
        Logger.e(TAG, "fetchAttendee: ", new NullPointerException("attendee user is null for this attendee : " + attendee.getId()));
        final Component currentComponent = attendee.getComponent();
        // Without a component there is no event id to request, so nothing is fetched.
        if (currentComponent != null) {
            HomeActivity.getHomeControllerComponent().eventInteractor()
                    .getAttendee(currentComponent.getEventId(), attendee.getId())
                    .subscribe(new FrameSingleObserver<Attendee>() {
                        @Override
                        public void onSuccess(Attendee attendee) {
                            super.onSuccess(attendee);
                            // The fetched attendee is posted only when it has a user; otherwise
                            // nothing is posted.
                            if (attendee.getUser() != null) {
                                BasePresenterImpl.getEventBusManager().post(new UpdateAttendeeEvent(attendee));
                            }
                        }
                    });
        }
    }

}
