/*
 * Animates ViewPager2 pages, choosing the effect by each page's view id. Id 2 gets the header
 * effect, id 3 the floor-page effect, and every page gets a position-based elevation. The header
 * fades its toolbar and list image using the ExpendPointView background alpha and swaps the
 * toolbar background near the end of a swipe. The floor page slides, shrinks and fades; while
 * fromFloorPage is false it only fades.
 */
package com.zenvonor.niuji.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.ExpendPointView;

public class TwoLevelTransformer implements ViewPager2.PageTransformer {
    private ViewPager2 viewPager;
    private ExpendPointView expendPointView;
    private Toolbar toolbar;
    private ImageView mainListImage;
    private static final float floorRatio = 0.91f;
    private boolean fromFloorPage = true;

    public TwoLevelTransformer(ViewPager2 viewPager, ExpendPointView expendPointView) {
        this.viewPager = viewPager;
        this.expendPointView = expendPointView;
    }

    private void transformFloorPage(@NonNull View page, float position) {
        if (getFromFloorPage()) {
            // Example: a height of 1300 at position 0.5 gives a translation of -500 and a scale of
            // 0.85. A negative position gives a value above 1, which min clamps to 1.
            page.setTranslationY(-position * (page.getHeight() - 300));
            float s = Math.min(1 - 0.3f * position, 1);
            page.setScaleX(s);
            page.setScaleY(s);
        }
        page.setAlpha(1 - Math.abs(position));
    }

    private void transformHeader(@NonNull View page, float position) {
        // These fields are overwritten on each call with the views of the header page being
        // transformed.
        toolbar = page.findViewById(R.id.toolbar);
        mainListImage = page.findViewById(R.id.mainListView);

        // The header stays in place until position passes -0.91, then moves by height times the
        // excess. A height of 1000 at -1 gives 90.
        page.setTranslationY(position > -floorRatio ? 0 : page.getHeight() * (Math.abs(position) - floorRatio));
        // Near the centre the alpha is 1. Otherwise a background alpha of 51 gives 0.2, which is
        // raised to the 0.5 floor.
        float alpha = Math.abs(position)<0.21f ? 1 : Math.max(expendPointView.getBackgroundAlpha() / 255f, 0.5f);
        toolbar.setAlpha(alpha);
        mainListImage.setAlpha(alpha);
        int id = Math.abs(position) > 0.9f ? R.drawable.bg_card_top : R.color.color_white;
        toolbar.setBackground(ContextCompat.getDrawable(viewPager.getContext(), id));
    }

    public boolean getFromFloorPage() {
        return fromFloorPage;
    }

    public void setFromFloorPage(boolean fromFloorPage) {
        this.fromFloorPage = fromFloorPage;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        int pageId = page.getId();
        switch (pageId) {
            case 2:
                transformHeader(page, position);
                break;
            case 3:
                transformFloorPage(page, position);
                break;
            default:
                break;
        }

        // Lower positions get higher elevation. With an offscreen limit of 1, position -0.5 gives
        // 1.5 and position 0.5 gives 0.5.
        ViewCompat.setElevation(page, viewPager.getOffscreenPageLimit() - position);

    }
}
