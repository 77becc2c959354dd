/*
 * Keeps one fragment visible in a container, where each position maps to a fragment through the
 * provider's tag and factory, and fragments are found again by that tag in the FragmentManager.
 * selectFragment works in place: it shows the chosen fragment, creating it if needed, and hides
 * the rest. showPosition and hideAllFragments remove every provider fragment instead, and
 * showPosition then adds a fresh instance. currentPosition is shared by all of these and by save
 * and restore.
 */
package com.bl.twd.aiui.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Switches the fragments shown in a container by position.
 */
public class FragmentSwitcher {
    private static final String KEY_CURRENT_POSITION = "extra_current_position";
    /**
     * -1 means no position has been selected, restored or defaulted yet; setDefaultPosition
     * overwrites it only while it still holds -1.
     */
    private int currentPosition = -1;
    private FragmentManager fragmentManager;
    private FragmentProvider provider;
    @IdRes
    private int containerId;
    /**
     * Fallback that restoreState uses when the bundle holds no saved position.
     */
    private int pendingPosition;

    public FragmentSwitcher(FragmentManager fm, FragmentProvider provider, @IdRes int containerId) {
        this.fragmentManager = fm;
        this.provider = provider;
        this.containerId = containerId;
    }

    /**
     * Like the hide and show helpers, this finds the fragment by the provider's tag for the index
     * and does nothing when none is attached, so it is harmless for a position never shown.
     */
    private void removeFragment(int index, FragmentTransaction transaction) {
        String tag = provider.getTag(index);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.remove(fragment);
        }
    }
    private void hideFragment(int index, FragmentTransaction transaction) {
        String tag = provider.getTag(index);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }

    /**
     * When no fragment carries the tag yet, a new one is created and added; otherwise the existing
     * instance is shown and keeps its state.
     */
    private void showFragment(int index, FragmentTransaction transaction) {
        String tag = provider.getTag(index);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (null == fragment) {
            attachFragment(index, transaction);
        } else {
            transaction.show(fragment);
        }
    }
    private void attachFragment(int index, FragmentTransaction transaction) {
        Fragment addingFragment = provider.createFragment(index);
        String tag = provider.getTag(index);
        transaction.add(containerId, addingFragment, tag);
    }
    public void selectPosition(int postion, boolean force) {
        selectFragment(postion, force, false);
    }
    /**
     * Removes, rather than hides, the fragment at every position from 0 to count-1.
     */
    private void hideAll(FragmentTransaction transaction) {
        int count = provider.getCount();
        for (int i = 0; i < count; i++) {
            removeFragment(i, transaction);
        }
    }

    /**
     * With count 3 and index 1, position 0 is hidden, 1 is shown or recreated, and 2 is hidden,
     * all in one transaction. force removes the target and adds a new instance under the same tag,
     * discarding its state. useCommitNow runs the transaction synchronously instead of scheduling
     * it.
     */
    public void selectFragment(int index, boolean force, boolean useCommitNow) {
        currentPosition = index;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        int count = provider.getCount();
        for (int i = 0; i < count; i++) {
            if (index == i) {
                if (force) {
                    removeFragment(index, transaction);
                    attachFragment(index, transaction);
                } else
                    showFragment(i, transaction);
            } else {
                hideFragment(i, transaction);
            }
        }
        if (useCommitNow) {
            transaction.commitNow();
        } else
            transaction.commit();
    }

    public void reloadCurrent() {
        jumpTo(currentPosition);
    }

    public Fragment getFragment(int position) {
        String tag = provider.getTag(position);
        return fragmentManager.findFragmentByTag(tag);
    }

    /**
     * A null bundle leaves currentPosition unchanged. A bundle without the key yields
     * pendingPosition, so setDefaultPosition must run first for that default to apply.
     */
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(KEY_CURRENT_POSITION, pendingPosition);
        }
    }

    public void jumpTo(int index) {
        showPosition(index, false);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void detachAll() {
        hideAllFragments(false);
    }


    public Fragment getCurrentFragment() {
        return getFragment(currentPosition);
    }

    public void saveState(Bundle bundle) {
        bundle.putInt(KEY_CURRENT_POSITION, currentPosition);
    }

    /**
     * Removes all existing fragments and then always builds a new one for index, so jumpTo and
     * reloadCurrent recreate the page; force commits synchronously.
     */
    public void showPosition(int index, boolean force) {
        currentPosition = index;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAll(transaction);
        attachFragment(index, transaction);
        if (force) {
            transaction.commitNow();
        } else
            transaction.commit();
    }

    public void select(int position) {
        selectPosition(position, false);
    }

    public void hideAllFragments(boolean useCommitNow) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAll(transaction);
        if (useCommitNow) {
            transaction.commitNow();
        } else
            transaction.commit();
    }

    public void setDefaultPosition(int pendingPosition) {
        this.pendingPosition = pendingPosition;
        if (currentPosition == -1) {
            currentPosition = pendingPosition;
        }
    }
}
