/*
 * Holds the server addresses as static constants, all joined onto BASE_URL by plain string
 * concatenation when the class is first loaded. It also holds the date formatter that the comment
 * rows use.
 */
package app.ads;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Every address of the content server, built from one base URL. The base URL is the setting
 * "api.base.url" and points at this machine unless it is given.
 */
public class ApiConfig {

    /**
     * Read once, at class initialisation, so setting the property afterwards changes nothing. The
     * value must end in a slash, since every path is appended directly: a base without one would
     * join "api/" onto its last path segment.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "http://localhost:8765/");

    /**
     * The JSON endpoints live under api/, while the image and page addresses below hang directly
     * off BASE_URL.
     */
    public static final String API_URL = BASE_URL + "api/";

    public static final String configUrl = API_URL + "settings";
    public static final String userInfoUrl = API_URL + "user_info";
    public static final String REGISTER_URL = API_URL + "register";
    public static final String LOGIN_URL = API_URL + "login";

    public static final String categoriesUrl = API_URL + "categories";
    public static final String subCategoriesUrl = API_URL + "sub_categories";
    public static final String contentsUrl = API_URL + "contents";
    public static final String contentInfoUrl = API_URL + "content_info";
    public static final String contentActionUrl = API_URL + "content_action";
    public static final String coinUpdateUrl = API_URL + "coin_update";
    public static final String commentsUrl = API_URL + "comments";
    public static final String addCommentUrl = API_URL + "add_comment";

    public static final String coinsUrl = API_URL + "coins";
    public static final String usersCountUrl = API_URL + "users_count";
    public static final String deleteAccountUrl = API_URL + "delete_account";
    public static final String profilePhotoUrl = API_URL + "profile_photo";
    public static final String withdrawalAccountTypesUrl = API_URL + "withdrawal_account_types";
    public static final String withdrawalUrl = API_URL + "withdrawal";

    public static final String imageBaseUrl = BASE_URL + "images/";

    public static final String termsUrl = BASE_URL + "pages/terms";
    public static final String privacyPolicyUrl = BASE_URL + "pages/privacy";
    public static final String gdprUrl = BASE_URL + "pages/gdpr";
    public static final String aboutUsUrl = BASE_URL + "pages/about";
    public static final String helpUrl = BASE_URL + "pages/help";
    public static final String FORGOT_PASSWORD_URL = BASE_URL + "pages/forgot_password";

    /**
     * The server sends dates as "yyyy-MM-dd HH:mm:ss"; they are shown as "dd MMM yyyy, HH:mm".
     * A value in any other form is shown as it came.
     */
    public static String formatDateTime(String dateTime) {
        try {
            // Locale.US keeps the parsing and the English month abbreviations the same whatever
            // the device locale. The parser is lenient by default, so an out-of-range field such
            // as month 13 rolls over instead of failing, and text after a matching prefix is
            // ignored.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTime);
            return new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.US).format(date);
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
