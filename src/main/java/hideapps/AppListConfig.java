package hideapps;

import android.text.TextUtils;

import com.lw.striphighstyle.launcher.R;

import common.Preferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The hidden apps: package names, kept comma-separated under pref_key__hidden_apps.
 */
public final class AppListConfig {
    public final Preferences prefs;

    public AppListConfig(Preferences prefs) {
        this.prefs = prefs;
    }

    public final List<String> getHiddenApps() {
        // Example: "a,b" gives [a, b].
        List<String> hidden = new ArrayList<>(Arrays.asList(prefs.getString(R.string.pref_key__hidden_apps, "").split(",")));
        // None stored splits into one empty name.
        hidden.remove("");
        return hidden;
    }

    public final boolean isHidden(String packageName) {
        return getHiddenApps().contains(packageName);
    }

    // Hides the app, or shows it again when hidden.
    public final void toggle(String packageName) {
        List<String> hidden = getHiddenApps();
        // remove reports whether the name was there; an absent one is added at the end, so a name
        // is never stored twice.
        if (!hidden.remove(packageName)) {
            hidden.add(packageName);
        }
        // An empty list is stored as the empty string.
        prefs.putString(R.string.pref_key__hidden_apps, TextUtils.join(",", hidden));
    }
}
