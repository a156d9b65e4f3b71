/*
 * Opens the app's private "USER PREFS" store and keeps one editor for it. It also holds the key
 * name used for the first-load flag.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class UserPrefs {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public String firstTimeKey = "isFirstTimeLoading";

    public UserPrefs(Context context) {
        this.preferences = context.getSharedPreferences("USER PREFS", Context.MODE_PRIVATE);
        // Changes made through this editor are saved only when the caller calls apply or commit.
        this.editor = this.preferences.edit();
    }
}
