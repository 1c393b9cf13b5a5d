package app.player.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.k0_2;
import androidx.fragment.app.p0_2;
import androidx.fragment.app.u_2;

/**
 * Pager adapter with three fixed pages: player, song list and widget page, backed by fragments
 * kept in the manager and detached or re-attached rather than destroyed.
 */
public final class MusicPagerAdapter extends t1.a_2 {

    public final k0_2 fragmentManager;

    public androidx.fragment.app.a_2 curTransaction = null;
    public boolean inTransaction;

    public u_2 currentPrimary = null;

    public MusicPagerAdapter(k0_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void a(ViewGroup container, Object object) {
        u_2 fragment = (u_2) object;
        if (this.curTransaction == null) {
            k0_2 manager = this.fragmentManager;
            this.curTransaction = new androidx.fragment.app.a_2(manager);
        }
        androidx.fragment.app.a_2 transaction = this.curTransaction;
        k0_2 owner = fragment.w;
        // A fragment owned by another manager cannot be detached through this one's transaction.
        if (!(owner == null || owner == transaction.p)) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + fragment.toString() + " is already attached to a FragmentManager.");
        }
        transaction.b(new p0_2(6, fragment));
        // A detached fragment must no longer count as the primary page.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void b() {
        if (this.curTransaction != null) {
            if (!this.inTransaction) {
                try {
                    this.inTransaction = true;
                    androidx.fragment.app.a_2 transaction = this.curTransaction;
                    if (!transaction.g) {
                        // Commits now, allowing state loss, rather than scheduling it.
                        transaction.p.y(transaction, true);
                    } else {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                } finally {
                    this.inTransaction = false;
                }
            }
            // Cleared even when a re-entrant call skips the commit, so a later call starts a fresh
            // transaction.
            this.curTransaction = null;
        }
    }

    @Override
    public final int c() {
        return 3;
    }

    @Override
    public final Object e(ViewGroup container, int position) {
        u_2 fragment;
        androidx.fragment.app.a_2 transaction = this.curTransaction;
        k0_2 manager = this.fragmentManager;
        if (transaction == null) {
            this.curTransaction = new androidx.fragment.app.a_2(manager);
        }

        long itemId = (long) position;
        // Tag format matches the standard pager fragment tag, so fragments restored by the manager
        // are found again by slot.
        String tag = "android:switcher:" + container.getId() + ":" + itemId;
        // Reuse a fragment already added under this pager slot's tag.
        u_2 existing = manager.B(tag);
        if (existing != null) {
            androidx.fragment.app.a_2 pendingTransaction = this.curTransaction;
            // Op 7 re-attaches the existing fragment instead of adding a second copy.
            pendingTransaction.b(new p0_2(7, existing));
            fragment = existing;
        } else {
            // Position 0 is the player, 1 the song list, any other the widget page.
            if (position == 0) {
                fragment = new MusicPlayerFragment();
            } else if (position != 1) {
                fragment = new WidgetPageFragment();
            } else {
                fragment = new SongListFragment();
            }
            this.curTransaction.e(container.getId(), fragment, tag, 1);
        }
        // New non-primary pages start hidden from the menu and not user-visible until i() makes
        // one primary.
        if (fragment != this.currentPrimary) {
            if (fragment.G) {
                fragment.G = false;
            }
            fragment.K(false);
        }
        return fragment;
    }

    @Override
    public final boolean f(View view, Object obj) {
        // A page matches a view when it is that fragment's root view.
        return ((u_2) obj).J == view;
    }

    @Override
    public final void g() {
    }

    @Override
    public final void h() {
    }

    @Override
    public final void i(Object object) {
        u_2 fragment = (u_2) object;
        u_2 previousPrimary = this.currentPrimary;
        if (fragment != previousPrimary) {
            if (previousPrimary != null) {
                if (previousPrimary.G) {
                    previousPrimary.G = false;
                }
                previousPrimary.K(false);
            }
            if (!fragment.G) {
                fragment.G = true;
            }
            fragment.K(true);
            this.currentPrimary = fragment;
        }
    }

    @Override
    public final void j(ViewGroup viewGroup) {
        // The container id is part of every fragment tag, so a pager without an id cannot be
        // supported.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
