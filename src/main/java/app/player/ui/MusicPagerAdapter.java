/*
 * Serves three fixed pages to a ViewPager and batches the fragment operations of one pager update
 * into a single transaction. instantiateItem and destroyItem start curTransaction on first need
 * and queue add, attach or detach on it. finishUpdate then commits it synchronously and clears it,
 * so the pager's startUpdate, instantiate/destroy, finishUpdate order is what turns queued work
 * into visible pages. currentPrimary records which page has its menu and user-visible hint
 * switched on, and setPrimaryItem moves those flags. Pages are found again by a tag built from the
 * container id and position, which is why startUpdate insists on a view id.
 */
package app.player.ui;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

public final class MusicPagerAdapter extends PagerAdapter {

    /**
     * Manager in which every page fragment is added, looked up by tag and detached.
     */
    public final FragmentManager fragmentManager;

    /**
     * Null between updates; created by whichever of instantiateItem or destroyItem runs first and
     * dropped by finishUpdate.
     */
    public FragmentTransaction curTransaction = null;
    /**
     * True only while the commit runs, so a nested finishUpdate during that commit skips
     * committing and just drops the reference.
     */
    public boolean inTransaction;

    /**
     * Page whose menu and user-visible hint are on; null until setPrimaryItem picks one or after
     * that page is destroyed.
     */
    public Fragment currentPrimary = null;

    public MusicPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (this.curTransaction == null) {
            FragmentManager manager = this.fragmentManager;
            this.curTransaction = manager.beginTransaction();
        }
        FragmentTransaction transaction = this.curTransaction;
        // The transaction's detach refuses a fragment owned by another manager.
        transaction.detach(fragment);
        // Forgetting a detached primary means a later setPrimaryItem will not touch its flags, and
        // if it is re-attached instantiateItem hides it like any other page.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        if (this.curTransaction != null) {
            if (!this.inTransaction) {
                try {
                    this.inTransaction = true;
                    FragmentTransaction transaction = this.curTransaction;
                    // Runs the queued operations at once rather than posting them, and does not
                    // throw if the activity state was already saved.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.inTransaction = false;
                }
            }
            // Cleared whether or not the commit ran, so the next update starts a fresh
            // transaction.
            this.curTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        // Fixed page count; positions are 0 to 2.
        return 3;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment;
        FragmentTransaction transaction = this.curTransaction;
        FragmentManager manager = this.fragmentManager;
        if (transaction == null) {
            this.curTransaction = manager.beginTransaction();
        }

        // Position doubles as the item id in the tag; with container id 42 and position 1 the tag
        // is "android:switcher:42:1".
        long itemId = (long) position;
        String tag = "android:switcher:" + container.getId() + ":" + itemId;
        // Reuse a fragment already added under this pager slot's tag.
        Fragment existing = manager.findFragmentByTag(tag);
        if (existing != null) {
            FragmentTransaction pendingTransaction = this.curTransaction;
            // Re-attaches the existing fragment instead of adding a second copy.
            pendingTransaction.attach(existing);
            fragment = existing;
        } else {
            // Position 0 is the player, 1 the song list, and any other position, in practice 2,
            // the widget page.
            if (position == 0) {
                fragment = new MusicPlayerFragment();
            } else if (position != 1) {
                fragment = new WidgetPageFragment();
            } else {
                fragment = new SongListFragment();
            }
            this.curTransaction.add(container.getId(), fragment, tag);
        }
        // New non-primary pages start hidden from the menu and not user-visible until
        // setPrimaryItem makes one primary.
        if (fragment != this.currentPrimary) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // A page owns a pager child view only when it is that fragment's root view.
        return ((Fragment) obj).getView() == view;
    }

    /**
     * Nothing is restored here; pages come back through the fragment manager under their tags.
     */
    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        Fragment previousPrimary = this.currentPrimary;
        // Re-selecting the same page changes nothing.
        if (fragment != previousPrimary) {
            if (previousPrimary != null) {
                previousPrimary.setMenuVisibility(false);
                previousPrimary.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentPrimary = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // -1 is View.NO_ID; without an id the fragment tags and the add container would have
        // nothing to refer to.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
