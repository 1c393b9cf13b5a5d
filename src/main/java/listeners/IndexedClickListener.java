/*
 * Every click, whatever its id, is an effect cell whose value is a page-transformer index. It
 * previews that transformer on the page's pager and the desktop, then stores the index in
 * preferences and on the page.
 */
package listeners;

import android.view.View;

import app.launcher.pageeffect.PageEffectFragment;

import com.lw.striphighstyle.launcher.Launcher;
import com.lw.striphighstyle.launcher.R;

import common.LauncherUtils;

/**
 * A click that carries a value; id picks the action on target.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int value;
    public final int id;
    public final Object target;

    public IndexedClickListener(int value, int id, Object target) {
        this.value = value;
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            default: {
                // An effect cell: highlight it, preview it on the preview and the desktop pager,
                // keep it, and let back apply it.
                PageEffectFragment page = (PageEffectFragment) target;
                page.highlightEffect(value);
                LauncherUtils.reset();
                PageEffectFragment.pager.setPageTransformer(false, LauncherUtils.getPageTransformer(value));
                Launcher.instance.desktop.setPageEffect(LauncherUtils.getPageTransformer(value));
                // After 300 ms the preview advances one page every 1500 ms, wrapping by modulo,
                // until the shared counter reaches the page count; if counter starts at 0, four
                // pages from page 2 step to 3, 0, 1 and 2, then stop.
                PageEffectFragment.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int count = PageEffectFragment.pager.getAdapter().getCount();
                        PageEffectFragment.pager.setCurrentItem((PageEffectFragment.pager.getCurrentItem() + 1) % count);
                        if (++PageEffectFragment.counter < count) {
                            PageEffectFragment.handler.postDelayed(this, 1500);
                        }
                    }
                }, 300);
                page.prefs.putInt(R.string.pref_key__pager_animation_number, value);
                page.savedIndex = value;
                // Marks the page as changed so that leaving it applies the saved index.
                page.changed = true;
                return;
            }
        }
    }
}
