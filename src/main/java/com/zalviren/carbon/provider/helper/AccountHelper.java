/*
 * Maps a numeric account type to everything the UI needs for it: icon, display name, ordering
 * weight, textual type name, prompts for the add dialog, a validation regex and the URI that opens
 * the account. The type ids 1 to 18 are the shared key, and getTypeId and getTypeName convert
 * between an id and its name. User input flows through getRealDetail, which normalizes it with
 * getMatcher, matches it against getRegex for the type and extracts the group given by
 * getRegexGroup. A stored detail is later turned into a link by getListItemOpenUrl. All methods
 * are static and keep no state.
 */
package com.zalviren.carbon.provider.helper;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.zalviren.carbon.R;
import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.model.entity.Account;
import com.socio.frame.provider.helper.Logger;
import com.socio.frame.provider.helper.ResourceHelper;
import com.socio.frame.provider.manager.OpenUriProvider;
import com.socio.frame.provider.utils.TextUtilsFrame;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AccountHelper {

    private static final String TAG = "AccountHelper";

    /**
     * Types 7, 15 and 17 share the LinkedIn icon, and 16 and 18 share the YouTube icon. Any id
     * outside the listed cases, including -1 from getTypeId, falls back to the launcher icon.
     */
    @DrawableRes
    public static int getDrawableResource(int accountTypeId) {
        switch (accountTypeId) {
            case 1:
                return R.drawable.ic_facebook;
            case 2:
                return R.drawable.ic_twitter;
            case 3:
                return R.drawable.ic_instagram;
            case 4:
                return R.drawable.ic_google_plus;
            case 5:
                return R.drawable.ic_email;
            case 6:
                return R.drawable.ic_snapchat;
            case 7:
            case 15:
            case 17:
                return R.drawable.ic_linkedin;
            case 8:
                return R.drawable.ic_phone;
            case 9:
                return R.drawable.ic_skype;
            case 10:
                return R.drawable.ic_website;
            case 11:
                return R.drawable.ic_pinterest;
            case 12:
                return R.drawable.ic_vine;
            case 13:
                return R.drawable.ic_swarm;
            case 14:
                return R.drawable.ic_periscope;
            case 16:
            case 18:
                return R.drawable.ic_youtube;
            default:
                return R.mipmap.ic_launcher;
        }
    }

    /**
     * Inverse of getTypeName for the 18 known names; an unknown name returns -1. Matching is exact
     * and case-sensitive, and a null name throws a NullPointerException because a String switch
     * dereferences its argument.
     */
    public static int getTypeId(String typeName) {
        switch (typeName) {
            case "facebook":
                return 1;
            case "twitter":
                return 2;
            case "instagram":
                return 3;
            case "google":
                return 4;
            case "email":
                return 5;
            case "snapchat":
                return 6;
            case "linkedin":
                return 7;
            case "linkedinCompany":
                return 15;
            case "linkedinGroup":
                return 17;
            case "phone":
                return 8;
            case "skype":
                return 9;
            case "website":
                return 10;
            case "pinterest":
                return 11;
            case "vine":
                return 12;
            case "swarm":
                return 13;
            case "periscope":
                return 14;
            case "youtube":
                return 16;
            case "youtubeChannel":
                return 18;
        }
        return -1;
    }

    /**
     * Brand names are literals, while types 5, 8 and 10 are generic words read from string
     * resources so they can be translated. An unknown id gives an empty string, which
     * getDialogHint would then format into its hint.
     */
    public static String getVisibleName(int accountTypeId) {
        switch (accountTypeId) {
            case 1:
                return "Facebook";
            case 2:
                return "Twitter";
            case 3:
                return "Instagram";
            case 4:
                return "Google+";
            case 5:
                return ResourceHelper.getStringById(R.string.account_email);
            case 6:
                return "Snapchat";
            case 7:
            case 15:
            case 17:
                return "LinkedIn";
            case 8:
                return ResourceHelper.getStringById(R.string.account_phone);
            case 9:
                return "Skype";
            case 10:
                return ResourceHelper.getStringById(R.string.account_website);
            case 11:
                return "Pinterest";
            case 12:
                return "Vine";
            case 13:
                return "Swarm";
            case 14:
                return "Periscope";
            case 16:
            case 18:
                return "YouTube";
        }
        return "";
    }

    /**
     * In lists, types 1 and 4 show a localized "personal" label in place of the stored detail.
     * Every other type shows the detail as is.
     */
    public static String getListItemVisibleName(Account account) {
        switch (account.getTypeId()) {
            case 1:
            case 4:
                return ResourceHelper.getStringById(R.string.account_personal);
        }
        return account.getDetail();
    }

    /**
     * Only type 7 gets the text prepended, using the same string that getDialogHint shows for type
     * 7, so the edit field starts with that text. Other types get the detail unchanged.
     */
    public static String getPreFilledText(String detail, int type) {
        if (type == 7) {
            return ResourceHelper.getStringById(R.string.account_hint_add_linked_in) + detail;
        } else {
            return detail;
        }
    }

    /**
     * Same as the three-argument form with isPage false, so a Facebook detail is treated as a
     * profile.
     */
    public static String getListItemOpenUrl(int toTypeId, String detail) {
        return getListItemOpenUrl(toTypeId, detail, false);
    }

    /**
     * Builds the open URI as a prefix plus the raw detail, with no encoding. For most types, the
     * app scheme and a web prefix go to OpenUriProvider.checkUri, and its result becomes the
     * prefix. Types 5, 9, 10, 12 and 18 use a fixed prefix, and an unknown type returns the detail
     * alone.
     */
    public static String getListItemOpenUrl(int toTypeId, String detail, boolean isPage) {
        String uriPrefix;
        switch (toTypeId) {
            case 1: {
                uriPrefix = "fb://facewebmodal/f?href=https://www.facebook.com/";
                // A numeric Facebook detail is treated as a profile id: "1234" becomes
                // ...profile.php?id=1234, while "john.doe" keeps the plain path.
                if (!isPage && TextUtilsFrame.isNotEmpty(detail)) {
                    if (TextUtils.isDigitsOnly(detail)) {
                        uriPrefix = "fb://facewebmodal/f?href=https://www.facebook.com/profile.php?id=";
                    }
                }
                try {
                    // getPackageInfo throws NameNotFoundException when the Facebook app is not
                    // installed. That case is logged and the prefix chosen above is kept, so
                    // checkUri still gets a value.
                    PackageInfo info = CarbonApp.getInstance().getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    int version = info.versionCode;
                    if (version < 3002850) {
                        uriPrefix = isPage ? "fb://page/" : "fb://profile?app_scoped_user_id=";
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    Logger.e(TAG, "getListItemOpenUrl: ", e);
                }
                // The web fallback here is the bare facebook.com root, so the profile.php?id= form
                // is not carried into the fallback.
                return OpenUriProvider.checkUri(uriPrefix, "https://www.facebook.com/") + detail;
            }
            case 2:
                uriPrefix = "twitter://user?screen_name=";
                uriPrefix = OpenUriProvider.checkUri(uriPrefix, "https://twitter.com/");
                return uriPrefix + detail;
            case 3:
                uriPrefix = "instagram://user?username=";
                uriPrefix = OpenUriProvider.checkUri(uriPrefix, "https://instagram.com/");
                return uriPrefix + detail;
            case 4:
                uriPrefix = "gplus://plus.google.com/u/0/";
                uriPrefix = OpenUriProvider.checkUri(uriPrefix, "https://plus.google.com/u/0/");
                return uriPrefix + detail;
            case 5:
                uriPrefix = "mailto:";
                return uriPrefix + detail;
            case 6:
                uriPrefix = "snapchat://add/";
                uriPrefix = OpenUriProvider.checkUri(uriPrefix, "https://snapchat.com/add/");
                return uriPrefix + detail;
            case 7:
                uriPrefix = "linkedin://add/";
                uriPrefix = OpenUriProvider.checkUri(uriPrefix, "https://linkedin.com/in/");
                return uriPrefix + detail;
            case 8:
                uriPrefix = "tel:";
                // A phone number uses tel:, with sms: given to checkUri as the fallback scheme.
                uriPrefix = OpenUriProvider.checkUri(uriPrefix, "sms:");
                return uriPrefix + detail;
            case 9:
                uriPrefix = "skype:";
                return uriPrefix + detail;
            case 10:
                uriPrefix = "http://";
                return uriPrefix + detail;
            case 11:
                uriPrefix = "pinterest://user/";
                uriPrefix = OpenUriProvider.checkUri(uriPrefix, "https://pinterest.com/");
                return uriPrefix + detail;
            case 12:
                uriPrefix = "vine://";
                return uriPrefix + detail;
            case 13:
                uriPrefix = "swarm://";
                uriPrefix = OpenUriProvider.checkUri(uriPrefix, "https://www.swarmapp.com/user/");
                return uriPrefix + detail;
            case 14:
                uriPrefix = "pscp://";
                uriPrefix = OpenUriProvider.checkUri(uriPrefix, "https://www.periscope.tv/");
                return uriPrefix + detail;
            case 15:
                uriPrefix = "linkedin://company/";
                uriPrefix = OpenUriProvider.checkUri(uriPrefix, "https://linkedin.com/company/");
                return uriPrefix + detail;
            case 16:
                uriPrefix = "youtube://user/";
                uriPrefix = OpenUriProvider.checkUri(uriPrefix, "https://www.youtube.com/user/");
                return uriPrefix + detail;
            case 17:
                uriPrefix = "linkedin://groups/";
                uriPrefix = OpenUriProvider.checkUri(uriPrefix, "https://linkedin.com/groups/");
                return uriPrefix + detail;
            case 18:
                // YouTube channels go straight to the web URL, with no app scheme tried.
                uriPrefix = "https://www.youtube.com/channel/";
                return uriPrefix + detail;
        }
        return "" + detail;
    }

    /**
     * Every type shares the same title; toTypeId is not read.
     */
    @StringRes
    public static int getDialogTitle(int toTypeId) {
        return R.string.account_add_new_handle;
    }

    /**
     * Types 1, 4 and 10 ask the user to complete a prefilled value. Types with no case here, such
     * as 2, 3, 6, 9, 11 and 14 to 18, and unknown ids get the generic username prompt.
     */
    @StringRes
    public static int getDialogMessage(int toTypeId) {
        switch (toTypeId) {
            case 4:
            case 1:
            case 10:
                return R.string.account_please_fill_in_the_rest;
            case 5:
                return R.string.account_please_enter_your_email;
            case 7:
                return R.string.account_please_enter_full_url;
            case 8:
                return R.string.account_please_enter_your_phone_number;
            case 12:
            case 13:
                return R.string.account_please_enter_your_name;
        }
        return R.string.account_please_enter_your_username;
    }

    /**
     * Types 12 and 13, and every type without a case, format getVisibleName into a name or
     * username template. For example, type 2 gives the username hint with "Twitter" in it.
     */
    public static String getDialogHint(int toTypeId) {
        switch (toTypeId) {
            case 1:
                return ResourceHelper.getStringById(R.string.account_hint_add_facebook);
            case 10:
                return ResourceHelper.getStringById(R.string.account_hint_website);
            case 4:
                return ResourceHelper.getStringById(R.string.account_hint_add_google);
            case 5:
                return ResourceHelper.getStringById(R.string.account_email);
            case 8:
                return ResourceHelper.getStringById(R.string.account_phone);
            case 7:
                return ResourceHelper.getStringById(R.string.account_hint_add_linked_in);
            case 12:
            case 13:
                return ResourceHelper.getStringById(R.string.account_hint_add_name, getVisibleName(toTypeId));
        }
        return ResourceHelper.getStringById(R.string.account_hint_add_username, getVisibleName(toTypeId));
    }

    /**
     * Trims the detail before matching, so detail must not be null. For the phone type only, "+1
     * (555) 123-4567" becomes "15551234567", which then passes the digits-only regex of type 8.
     * The pattern is compiled anew on each call.
     */
    private static Matcher getMatcher(final String detail, int toTypeId, final String regex) {
        String targetString = detail.trim();
        if (toTypeId == 8) {
            // phone numbers: strip spaces, brackets, dashes, plus signs and dots
            targetString = targetString.replaceAll("[\\s\\(\\)\\-\\+\\.]+", "");
        }
        return Pattern.compile(regex).matcher(targetString);
    }

    /**
     * matches() requires the whole normalized string to fit the regex, not just a part of it.
     */
    public static boolean isInputValid(final String detail, int toTypeId) {
        return getMatcher(detail, toTypeId, getRegex(toTypeId)).matches();
    }

    /**
     * Valid only when getRealDetail yields a non-blank value, so blank or non-matching input is
     * rejected.
     */
    public static boolean isRealDetailValid(final String detail, int toTypeId) {
        return TextUtilsFrame.isNotEmptyTrimmed(getRealDetail(detail, toTypeId));
    }

    public static String getRealDetail(final String detail, int toTypeId) {
        if (!TextUtilsFrame.isNotEmptyTrimmed(detail)) {
            return "";
        }
        String result = "";
        final Matcher matcher = getMatcher(detail, toTypeId, getRegex(toTypeId));
        if (matcher.matches()) {
            result = matcher.group(getRegexGroup(toTypeId));
        }
        return result;
    }

    /**
     * Gives each type a fixed weight used as an ordering key. Facebook has the highest at 150,
     * Google the lowest known at 5, and an unknown id gets 0. The 18 known types all have distinct
     * values.
     */
    public static int getOrderValue(int accountTypeId) {
        switch (accountTypeId) {
            case 1:
                return 150;
            case 2:
                return 140;
            case 3:
                return 130;
            case 4:
                return 5;
            case 5:
                return 100;
            case 6:
                return 120;
            case 7:
                return 110;
            case 15:
                return 105;
            case 17:
                return 104;
            case 8:
                return 95;
            case 9:
                return 60;
            case 10:
                return 90;
            case 11:
                return 40;
            case 12:
                return 30;
            case 13:
                return 50;
            case 14:
                return 20;
            case 16:
                return 80;
            case 18:
                return 70;
        }
        return 0;
    }

    /**
     * Each pattern is anchored at both ends. URL-style types make the site prefix optional so a
     * bare handle is accepted too, except types 15, 17 and 18, whose URL prefix is required. An
     * unknown id yields an empty pattern.
     */
    public static String getRegex(int toTypeId) {
        String regex;
        switch (toTypeId) {
            case 1:
                regex = "^((https?:\\/\\/)?(www\\.)?(facebook|fb)\\.com\\/)?((events\\/)?[^\\s\\/\\?]+)((\\/|\\?)[^\\s]*)?$";
                break;
            case 2:
                // The optional leading @ sits outside group 5, so "@jack" and "jack" both store
                // "jack".
                regex = "^((https?:\\/\\/)?(www\\.)?(twitter)\\.com\\/)?@?([^\\s\\/]+)$";
                break;
            case 3:
                regex = "^((https?:\\/\\/)?(www\\.)?(instagram)\\.com\\/)?([^\\s\\/]+)$";
                break;
            case 4:
                regex = "^((https?:\\/\\/)?(www\\.)?(plus.google)\\.com\\/)?([^\\s\\/]+)$";
                break;
            case 5:
                // Only checks for text, an @, more text, a dot and more text; the whole address is
                // kept as group 0.
                regex = "^(.+\\@.+\\..+)$";
                break;
            case 6:
                regex = "^([\\w-]+)$";
                break;
            case 7:
                // An optional trailing slash is group 6 and is kept out of the stored handle.
                regex = "^((https?:\\/\\/)?(www\\.)?(linkedin)\\.com\\/in\\/)?([^\\s\\/]+)(/)?$";
                break;
            case 17:
                regex = "^((https?:\\/\\/)?(www\\.)?(linkedin)\\.com\\/groups\\/)([^\\s\\/\\?]+)((\\/|\\?)[^\\s]*)?$";
                break;
            case 15:
                regex = "^((https?:\\/\\/)?(www\\.)?(linkedin)\\.com\\/(company|company-beta)\\/)([^\\s\\/]+)$";
                break;
            case 8:
                // Runs after getMatcher has stripped separators, so only the leftover characters
                // are tested for being all digits.
                regex = "^(\\d+)$";
                break;
            case 9:
                regex = "^([^\\s]+)$";
                break;
            case 10:
                regex = "^(https?:\\/\\/)?((www\\.)?[^\\s]+\\.[^\\s]+)$";
                break;
            case 11:
                regex = "^((https?:\\/\\/)?(www\\.)?(pinterest)\\.com\\/)?([^\\s\\/]+)$";
                break;
            case 12:
                regex = "^([^\\s]+)$";
                break;
            case 13:
                // Allows inner spaces, which the trimmed input may still contain.
                regex = "^([\\s\\w]+)$";
                break;
            case 14:
                regex = "^([^\\s]+)$";
                break;
            case 16:
                // Group 6 is the user name; a following path or query is group 7 and dropped.
                regex = "^((https?:\\/\\/)?(www\\.)?(m\\.)?(youtube)\\.com\\/user\\/)?([\\w\\d-_]+)([\\/|\\?][^\\s]*)?$";
                break;
            case 18:
                regex = "^((https?:\\/\\/)?(www\\.)?(m\\.)?(youtube)\\.com\\/channel\\/)([^\\s\\/\\?]+)((\\/|\\?)[^\\s]*)?$";
                break;
            default:
                regex = "";
                break;
        }
        return regex;
    }

    /**
     * Must stay in step with getRegex. 0 is the whole match for single-group patterns, 5 or 6 is
     * the handle after the optional URL groups, and 2 is the website host and path. An unknown id
     * gives 0.
     */
    public static int getRegexGroup(int toTypeId) {
        switch (toTypeId) {
            case 5:
            case 6:
            case 8:
            case 9:
            case 12:
            case 13:
            case 14:
                return 0;
            case 1:
            case 2:
            case 3:
            case 4:
            case 7:
            case 11:
            case 17:
                return 5;
            case 10:
                return 2;
            case 15:
            case 16:
            case 18:
                return 6;
        }
        return 0;
    }

    /**
     * Inverse of getTypeId. An unknown id returns an empty string, which getTypeId would map to
     * -1.
     */
    public static String getTypeName(int toTypeId) {
        switch (toTypeId) {
            case 1:
                return "facebook";
            case 2:
                return "twitter";
            case 3:
                return "instagram";
            case 4:
                return "google";
            case 5:
                return "email";
            case 6:
                return "snapchat";
            case 7:
                return "linkedin";
            case 15:
                return "linkedinCompany";
            case 17:
                return "linkedinGroup";
            case 8:
                return "phone";
            case 9:
                return "skype";
            case 10:
                return "website";
            case 11:
                return "pinterest";
            case 12:
                return "vine";
            case 13:
                return "swarm";
            case 14:
                return "periscope";
            case 16:
                return "youtube";
            case 18:
                return "youtubeChannel";
        }
        return "";
    }
}
