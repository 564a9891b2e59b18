package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/** The preferences file of the security component (its cache headers, e.g. ETag_ucscomponent). */
public final class SharedPrefsProvider {
    private SharedPrefsProvider() {}

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("ucscomponent", Context.MODE_PRIVATE);
    }
}
