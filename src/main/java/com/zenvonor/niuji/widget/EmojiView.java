/*
 * A ViewPager that keeps a list of page Views and a fixed table of two-character strings. The
 * inner adapter turns each position in a supplied View list into one page. Both constructors
 * create the page list empty.
 */
package com.zenvonor.niuji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description :表情面板类
 */
public class EmojiView extends ViewPager {

    /**
     * Kept from whichever constructor ran.
     */
    private Context context;
    /**
     * Created empty by initViews in both constructors, so it is non-null after construction.
     */
    private List<View> views;

    /**
     * Fixed per-instance table of two-character strings, used as they stand.
     */
    private String[] emojiCodes = new String[]{
            "\u9983\u69be",
            "\u9983\u69c2",
            "\u9983\u69c3",
            "\u9983\u69bf",
            "\u9983\u69c5",
            "\u9983\u69c4",
            "\u9983\u3043",
            "\u9983\u69c0",
            "\u9983\u6aaa",
            "\u9983\u6aad",
            "\u9983\u69c8",
            "\u9983\u69c9",
            "\u9983\u69c6",
            "\u9983\u69cf",
            "\u9983\u3049",
            "\u9983\u69dd",
            "\u9983\u3048",
            "\u9983\ue635",
            "\u9983\ue639",
            "\u9983\u304b",
            "\u9983\u304d",
            "\u9983\ue63c",
            "\u9983\ue636",
            "\u9983\u69e4",
            "\u9983\u304a",
            "\u9983\u69e3",
            "\u9983\u69e2",
            "\u9983\u69cb",
            "\u9983\u69de",
            "\u9983\u69e1",
            "\u9983\u69dc",
            "\u9983\u69d3",
            "\u9983\u69d5",
            "\u9983\u6a01",
            "\u9983\u69d2",
            "\u9983\u69d6",
            "\u9983\u6aae",
            "\u9983\u69f5",
            "\u9983\u3045",
            "\u9983\u69cd",
            "\u9983\u69d8",
            "\u9983\u69f3",
            "\u9983\u3044",
            "\u9983\u69fe",
            "\u9983\u6a02",
            "\u9983\ue637",
            "\u9983\ue63a",
            "\u9983\u69fb",
            "\u9983\u69f8",
            "\u9983\u69f7",
            "\u9983\u6aa8",
            "\u9983\u69e6",
            "\u9983\u69d9",
            "\u9983\ue755",
            "\u9983\ue638",
            "\u9983\u69d1",
            "\u9983\ue645",
            "\u9983\u304f",
            "\u9983\u6a00",
            "\u9983\u3047",
            "\u9983\u304e",
            "\u9983\u3042",
            "\u9983\u69fc",
            "\u9983\u69ee",
            "\u9983\u69ef",
            "\u9983\u69f0",
            "\u9983\u69f9",
            "\u9983\u69ec",
            "\u9983\u69e9",
            "\u9983\u69f6",
            "\u9983\u69fa",
            "\u9983\u69da",
            "\u9983\u69ea",
            "\u9983\u69e5",
            "\u9983\u69d7",
            "\u9983\u69f1",
            "\u9983\u69f4",
            "\u9983\u69eb",
            "\u9983\u304c",
            "\u9983\u69e7",
            "\u9983\u69e8",
            "\u9983\u69c7",
            "\u9983\u61e1",
            "\u9983\u61df"
    };


    /**
     * Each page is the View at the same index of the supplied list, so position i always shows
     * views.get(i). The list is held by reference, not copied, so changing it changes getCount;
     * ViewPager still needs notifyDataSetChanged to pick that up.
     */
    public class EmojiPagerAdapter extends PagerAdapter {
        /**
         * Shadows the outer views field; the adapter reads only the list passed to its
         * constructor.
         */
        private List<View> views;

        public EmojiPagerAdapter(List<View> views) {
            this.views = views;
        }

        /**
         * Detaches the page View for this position from the pager; the View stays in the list so
         * it can be attached again later.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public int getCount() {
            return views.size();
        }

        /**
         * Attaches the page View and returns that same View as the page key, which
         * isViewFromObject relies on.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the View itself as its
            // key.
            return view == object;
        }
    }

    /**
     * Called after super so the list exists before any other method on this instance runs.
     */
    private void initViews() {
        views = new ArrayList<>();
    }

    public EmojiView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public EmojiView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }
}
