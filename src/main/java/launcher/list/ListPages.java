package launcher.list;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apps.AppInfo;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import common.LauncherUtils;

import hideapps.AppListConfig;

import items.GridSize;

import search.SearchResult;

import settings.SettingsPage;

import widgets.RecentAppsWidget;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The pages that the settings list opens for AppListAdapter's lists (a gesture's shortcuts, the
 * hidden apps, the search) and for the languages.
 */
public final class ListPages {
    // The languages that have strings.
    public static final String[] LANGUAGES = {"en"};

    /**
     * Every page has its layout built before its title is set.
     */
    private static SettingsPage page(int title) {
        SettingsPage page = new SettingsPage();
        page.initLayout();
        page.setTitle(page.launcher.getString(title));
        return page;
    }

    // The list fills the page from top down.
    private static void addList(SettingsPage page, RecyclerView.LayoutManager layout, AppListAdapter adapter, int top) {
        RecyclerView list = new RecyclerView(page.launcher);
        list.setLayoutManager(layout);
        list.setAdapter(adapter);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.topMargin = top;
        page.rootView.addView(list, params);
    }

    // gesture: DOUBLE_TAP, SWIPE_DOWN or SWIPE_UP; a tap stores the row's shortcut for it.
    public static View shortcuts(int title, String gesture) {
        SettingsPage page = page(title);
        // SHORTCUTS is copied into a new list, so the adapter's list is its own.
        addList(page, new LinearLayoutManager(page.launcher), new AppListAdapter(page.launcher, page.screenWidth, page.accentColor,
                page.fontFamily, new ArrayList<>(Arrays.asList(Launcher.SHORTCUTS)), page.prefs, page.typeface, gesture), page.topOffset);
        return page.rootView;
    }

    // Every launchable app, four to a row, the hidden ones struck through; a tap hides or shows it.
    public static View hiddenApps() {
        SettingsPage page = page(R.string.hidden_apps);
        Launcher launcher = page.launcher;
        GridSize size = new GridSize();
        // A quarter of the width less the adapter's margins of a twentieth on either side.
        size.width = page.screenWidth / 4 - page.screenWidth / 10;
        // Example: a 1080-pixel screen gives 270 - 108 = 162 wide and 202 tall.
        size.height = size.width * 5 / 4;
        size.colorHex = page.accentColor;
        size.textColor = "FFFFFF";
        size.typeface = page.typeface;
        size.iconStyle = launcher.getIconStyle();
        addList(page, new GridLayoutManager(launcher, 4), new AppListAdapter(launcher, launcher, new ArrayList<>(launcher.loadApps(true)),
                page.screenWidth, page.fontFamily, size, new AppListConfig(page.prefs), page.rootView), page.topOffset);
        return page.rootView;
    }

    // The shown apps whose name holds the typed text; no text finds none. A tap opens the app.
    public static View search() {
        SettingsPage page = page(R.string.search);
        Launcher launcher = page.launcher;
        ArrayList<SearchResult> results = new ArrayList<>();
        AppListAdapter adapter = new AppListAdapter(launcher, launcher, page.screenWidth, page.accentColor, page.fontFamily, results, page.prefs, page.typeface);
        // The results list is shared with the adapter, so the watcher fills it in place.
        EditText query = new EditText(launcher);
        query.setSingleLine();
        LauncherUtils.applyTextStyle(query, 14, page.fontFamily, "FFFFFF", page.typeface, 0);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed and lowercased, so surrounding spaces and case do not matter;
                // toLowerCase uses the default locale.
                String text = s.toString().trim().toLowerCase();
                results.clear();
                // Reads launcher.appList as it stands at each change of the text.
                for (AppInfo app : launcher.appList) {
                    if (!text.isEmpty() && app.name.toLowerCase().contains(text)) {
                        results.add(new SearchResult(app.name, app.packageName));
                    }
                }
                // Every change rebinds the whole list, since results is cleared and refilled.
                adapter.notifyDataSetChanged();
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, page.topOffset);
        // The field starts one topOffset down and is one topOffset tall, so the list starts at
        // twice topOffset.
        params.topMargin = page.topOffset;
        page.rootView.addView(query, params);
        addList(page, new LinearLayoutManager(launcher), adapter, page.topOffset * 2);
        return page.rootView;
    }

    // Each language under its own name; a tap applies it.
    public static View languages() {
        SettingsPage page = page(R.string.language);
        Launcher launcher = page.launcher;
        // applyLanguage reads only the adapter's context.
        AppListAdapter adapter = new AppListAdapter(launcher, launcher, page.screenWidth, page.accentColor, page.fontFamily, new ArrayList<>(), page.prefs, page.typeface);
        LinearLayout list = new LinearLayout(launcher);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setY(page.topOffset);
        for (String code : LANGUAGES) {
            // Each name is in its own language: "en" shows as "English".
            Locale locale = new Locale(code);
            // Each row keeps its own code, so a tap applies that row's language.
            list.addView(RecentAppsWidget.row(launcher, locale.getDisplayLanguage(locale), v -> AppListAdapter.applyLanguage(adapter, launcher, code, page.prefs)));
        }
        page.rootView.addView(list, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        return page.rootView;
    }
}
