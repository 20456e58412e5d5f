/*
 * Backs a ViewPager2 with a list of fragment instances added through addFragment. createFragment
 * hands back the stored instance at that position, and getItemCount is the list size.
 */
package com.zenvonor.niuji.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级界面ViewPager2适配器
 *
 */
public class TwoLevelAdapter extends FragmentStateAdapter {

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Only appends and calls no notify method. Pages should therefore be added before the adapter
     * is attached, or the caller must notify the adapter afterwards.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    public TwoLevelAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
