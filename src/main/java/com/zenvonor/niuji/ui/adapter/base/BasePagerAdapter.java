/*
 * Pages a fixed list of BaseFragment instances with optional titles, letting only the current page
 * reach the resumed state. clear removes the fragments attached to a container by looking them up
 * under the same tags FragmentPagerAdapter assigns, so the pager can be filled again without the
 * old fragments staying in the FragmentManager.
 */
package com.zenvonor.niuji.ui.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.zenvonor.niuji.base.BaseFragment;

import java.util.List;

public class BasePagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    private List<BaseFragment> fragments;
    /**
     * Indexed by page position; when non-null it needs at least as many entries as there are
     * fragments.
     */
    private CharSequence[] titles;

    public BasePagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> fragments, CharSequence[] titles) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Rebuilds the tag FragmentPagerAdapter gives each page fragment; container id 5 and item id 0
     * give "android:switcher:5:0", and any mismatch makes findFragmentByTag return null.
     */
    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles != null ? titles[position] : null;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void clear(ViewGroup container) {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        for (int i = 0; i < fragments.size(); i++) {
            // getItemId defaults to the position unless a subclass overrides it, so page i is
            // found under the tag built from the container id and i.
            long itemId = getItemId(i);
            String name = makeFragmentName(container.getId(), itemId);
            Fragment fragment = fragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                transaction.remove(fragment);
            }
        }
        // Commits synchronously and tolerates already saved state, so the removals take effect
        // before clear returns even after the activity's state is saved.
        transaction.commitNowAllowingStateLoss();
        // a committed transaction cannot be reused
        transaction = null;
    }

}
