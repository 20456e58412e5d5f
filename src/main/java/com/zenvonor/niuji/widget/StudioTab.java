/*
 * A row of up to four tabs plus a live animation and a diagnose view, inflated from a layout. A
 * tab click first reports the tab's position among the visible tabs to the OnSelectListener, then
 * marks that tab alone as selected; a click on the tab already selected is ignored. setGone hides
 * tabs 1 to 3 and restyles tab0 for what remains. setSelected maps a visible position back to a
 * tab and clicks it, so selection from code takes the same path as a tap.
 */
package com.zenvonor.niuji.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public class StudioTab extends LinearLayout implements View.OnClickListener {

    private TextView tab0Text;
    /**
     * Tabs 1 and 2 are clicked through their container views; their TextViews only carry the
     * titles.
     */
    private View tab1View;
    private TextView tab1Text;
    private TextView tab2Text;
    private View tab2View;
    private TextView tab3Text;
    private SimpleDraweeView animView;
    private View diagnoseView;
    /**
     * When no listener is set, clicks still update the selected tab.
     */
    private OnSelectListener listener;

    public interface OnSelectListener {
        /**
         * The returned boolean is not read by this class.
         */
        boolean onSelected(int index, View v);
    }

    public StudioTab(Context context) {
        this(context, null);
    }

    public StudioTab(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StudioTab(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout.inflate(context, R.layout.layout_studio_tab, this);
        initViews();
    }

    private void initViews() {
        tab0Text = findViewById(R.id.tv_tab_0);
        tab0Text.setOnClickListener(this);
        tab1View = findViewById(R.id.view_tab_1);
        tab1Text = findViewById(R.id.tv_tab_1);
        tab2Text = findViewById(R.id.tv_tab_2);
        tab1View.setOnClickListener(this);
        tab2View = findViewById(R.id.view_tab_2);
        tab2View.setOnClickListener(this);
        tab3Text = findViewById(R.id.tv_tab_3);
        tab3Text.setOnClickListener(this);
        animView = findViewById(R.id.sdv_anim);
        diagnoseView = findViewById(R.id.tv_diagnose);
    }

    @Override
    public void onClick(View view) {
        // A tap on the selected tab does nothing, which also keeps setSelected from notifying
        // again for the current tab.
        if (view.isSelected()) {
            return;
        }
        int id = view.getId();
        int index = -1;
        if (id == R.id.tv_tab_0) {
            index = 0;
        } else if (id == R.id.view_tab_1) {
            index = 1;
        } else if (id == R.id.view_tab_2) {
            // The index counts only visible tabs: with tab1 gone, tab2 reports 1, and tab3 reports
            // 2 if tab2 is visible, else 1.
            index = tab1View.getVisibility() == View.VISIBLE ? 2 : 1;
        } else if (id == R.id.tv_tab_3) {
            if (tab1View.getVisibility() == View.VISIBLE) {
                index = tab2View.getVisibility() == View.VISIBLE ? 3 : 2;
            } else {
                index = tab2View.getVisibility() == View.VISIBLE ? 2 : 1;
            }
        }
        // The listener runs before the selected flags change, so inside the callback the previous
        // tab still reads as selected.
        if (index != -1 && null != listener) {
            listener.onSelected(index, view);
        }

        // Exactly one of the four tabs ends up selected.
        if (id == R.id.tv_tab_0) {
            tab0Text.setSelected(true);
            tab1View.setSelected(false);
            tab2View.setSelected(false);
            tab3Text.setSelected(false);
        } else if (id == R.id.view_tab_1) {
            tab0Text.setSelected(false);
            tab1View.setSelected(true);
            tab2View.setSelected(false);
            tab3Text.setSelected(false);
        } else if (id == R.id.view_tab_2) {
            tab0Text.setSelected(false);
            tab1View.setSelected(false);
            tab2View.setSelected(true);
            tab3Text.setSelected(false);
        } else if (id == R.id.tv_tab_3) {
            tab0Text.setSelected(false);
            tab1View.setSelected(false);
            tab2View.setSelected(false);
            tab3Text.setSelected(true);
        }
    }

    /**
     * 隐藏指定tab，1：tab1， 2：tab2，3：tab3，并据此调整tab0的样式
     */
    public void setGone(int tabIndex) {
        // Indices outside 1 to 3 hide nothing but still rerun the tab0 styling below.
        switch (tabIndex) {
            case 1:
                tab1View.setVisibility(GONE);
                break;
            case 2:
                tab2View.setVisibility(GONE);
                break;
            case 3:
                tab3Text.setVisibility(GONE);
                break;
            default:
                break;
        }

        // When tab1 and tab2 are both not visible, tab0 becomes a left-aligned label with start
        // padding and no indicator drawable; otherwise it is centered, with vertical padding and
        // the indicator drawable under the text.
        if (tab1View.getVisibility() != VISIBLE && tab2View.getVisibility() != VISIBLE && tab2View.getVisibility() != VISIBLE) {
            tab0Text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tab0Text.setPadding(getResources().getDimensionPixelSize(R.dimen.new_main_tab_padding_gone), 0, 0, 0);
            tab0Text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            tab0Text.setGravity(Gravity.CENTER);
            tab0Text.setPadding(0, getResources().getDimensionPixelSize(R.dimen.new_main_tab_padding), 0, getResources().getDimensionPixelSize(R.dimen.new_main_tab_padding));
            tab0Text.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, R.drawable.indicator_studio_tab);
        }
    }

    /**
     * 隐藏动画、诊断按钮
     */
    public void setIndependentStyle() {
        animView.setVisibility(GONE);
        diagnoseView.setVisibility(GONE);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 设置开播动画播放与否
     */
    public void startAnim(boolean play) {
        if (play) {
            // Fresco loads the drawable resource through a res-scheme URI whose path is the
            // resource id, and autoplay starts the animation once it has loaded.
            Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.living_anim_red)).build();
            AbstractDraweeController mController = Fresco.newDraweeControllerBuilder().setUri(uri).setAutoPlayAnimations(true).build();
            animView.setController(mController);
            animView.setVisibility(VISIBLE);
        } else {
            animView.setVisibility(GONE);
        }
    }

    /**
     * The index is a position among visible tabs, the inverse of the numbering in onClick.
     * performClick runs onClick, so the listener is notified unless that tab is already selected.
     */
    public void setSelected(int index) {
        switch (index) {
            case 0:
                tab0Text.performClick();
                break;
            case 1:
                // Position 1 goes to the first visible tab among tab1, tab2 and then tab3.
                if (tab1View.getVisibility() == VISIBLE) {
                    tab1View.performClick();
                } else if (tab2View.getVisibility() == VISIBLE) {
                    tab2View.performClick();
                } else {
                    tab3Text.performClick();
                }
                break;
            case 2:
                // Position 2 is tab2 only when tab1 and tab2 are both visible; otherwise it is
                // tab3.
                if (tab1View.getVisibility() == VISIBLE) {
                    if (tab2View.getVisibility() == VISIBLE) {
                        tab2View.performClick();
                    } else {
                        tab3Text.performClick();
                    }
                } else {
                    tab3Text.performClick();
                }
                break;
            case 3:
                tab3Text.performClick();
                break;
            default:
                break;
        }
    }

    /**
     * Unlike setSelected, the index here is the fixed tab number whatever the visibility; other
     * values are ignored.
     */
    public void setTitle(int index, String title) {
        if (index == 0) {
            tab0Text.setText(title);
        } else if (index == 1) {
            tab1Text.setText(title);
        } else if (index == 2) {
            tab2Text.setText(title);
        } else if (index == 3) {
            tab3Text.setText(title);
        }
    }
}
