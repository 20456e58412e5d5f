/*
 * Feeds a ViewPager from a list of prebuilt page Views. instantiateItem adds the page to the
 * container and returns the View itself as the page key, isViewFromObject matches by identity, and
 * destroyItem removes it again. Titles come from a separate list set through setPageTitleList.
 */
package com.zenvonor.niuji.ui.adapter.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ZViewPagerAdapter extends PagerAdapter {

    private List<View>pageViews=new ArrayList<>();
    private List<String>pageTitles=new ArrayList<>();


    public ZViewPagerAdapter(List<View>pageViews) {
        // Keeps the caller's list reference, so getCount follows later changes to that list.
        this.pageViews=pageViews;
    }

    /**
     * 从当前container中删除指定位置的View
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pageViews.get(position));
    }

    /**
     * 获取当前窗体界面数
     */
    @Override
    public int getCount() {
        return pageViews.size();
    }

    /**
     * 初始化指定position的Page的View
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pageViews.get(position));
        return pageViews.get(position);
    }

    /**
     * 判断是否由对象生成界面
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }

    public void setPageTitleList(List<String> pageTitleList) {
        this.pageTitles = pageTitleList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed by page position; with the default empty list any call throws
        // IndexOutOfBoundsException.
        return pageTitles.get(position);
    }
}
