package com.zalviren.carbon.provider.helper;

import com.zalviren.carbon.model.entity.Attendee;

import java.util.ArrayList;

public class ListItemHelper {

    /**
     * Drops, in place, the headers (list item type 1) that no row follows, such as the "me" header
     * when the current user is not in the list.
     */
    public static void checkFilteredList(ArrayList<Attendee> attendeeList) {
        for (int i = attendeeList.size() - 1; i >= 0; i--) {
            final boolean nextIsRow = i + 1 < attendeeList.size() && attendeeList.get(i + 1).getListItemType() != 1;
            if (attendeeList.get(i).getListItemType() == 1 && !nextIsRow) {
                attendeeList.remove(i);
            }
        }
    }
}
