/*
 * Checks AccountHelper's per-type rules for account input, keyed by integer type ids. It covers
 * which inputs pass, what detail is extracted, which address a handle opens, and the icon, name,
 * order and hint each type gives, including the fallbacks for an unknown type.
 */
package com.zalviren.carbon.provider.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalviren.carbon.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccountHelperTest {

    @Test
    public void twitterHandleFromUrlIsExtractedAndOpensOnTheWeb() {
        // A full profile address for type 2 is accepted and reduced to the bare handle.
        String input = "https://www.twitter.com/eventfan";
        assertTrue(AccountHelper.isInputValid(input, 2));
        assertTrue(AccountHelper.isRealDetailValid(input, 2));
        String handle = AccountHelper.getRealDetail(input, 2);
        assertEquals("eventfan", handle);
        // no Twitter app is installed, so the web address is used
        assertEquals("https://twitter.com/eventfan", AccountHelper.getListItemOpenUrl(2, handle));
    }

    @Test
    public void inputRules() {
        // A second path segment makes type 2 input invalid and leaves the extracted detail empty.
        assertFalse(AccountHelper.isInputValid("https://twitter.com/a/b", 2));
        assertEquals("", AccountHelper.getRealDetail("https://twitter.com/a/b", 2));
        // Type 8 accepts surrounding spaces, a plus sign, brackets and dashes and keeps only the
        // digits, while letters make the input invalid.
        assertTrue(AccountHelper.isInputValid(" +1 (555) 123-4567 ", 8));
        assertEquals("15551234567", AccountHelper.getRealDetail("+1 (555) 123-4567", 8));
        assertFalse(AccountHelper.isInputValid("555-CALL", 8));
    }

    @Test
    public void unknownTypeAndHints() {
        // Type 99 has no entry, so it falls back to the launcher icon, an empty name and order 0;
        // a type looked up by name gets its own icon.
        assertEquals(R.mipmap.ic_launcher, AccountHelper.getDrawableResource(99));
        assertEquals("", AccountHelper.getVisibleName(99));
        assertEquals(0, AccountHelper.getOrderValue(99));
        assertEquals(R.drawable.ic_twitter, AccountHelper.getDrawableResource(AccountHelper.getTypeId("twitter")));
        assertEquals("Your Instagram username", AccountHelper.getDialogHint(3));
        assertEquals("Your Vine name", AccountHelper.getDialogHint(12));
    }
}
