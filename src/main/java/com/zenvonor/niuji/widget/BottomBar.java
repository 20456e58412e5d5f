/*
 * Bottom navigation with five tabs and a separate post button, all routed through one click
 * handler. A tab click maps to a position from 0 to 4 and is offered first to an OnSelectListener
 * that may veto it. Otherwise the clicked tab becomes the only selected one. setSelected(int)
 * drives the same path through performClick. showDot renders the unread badge, and setAuditing and
 * setFavorite adjust the trade and studio tabs.
 */
package com.zenvonor.niuji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.utils.ClickUtils;

public class BottomBar extends LinearLayout implements View.OnClickListener {

    private View mainTab;
    private TextView studioTab;
    private ImageView postButton;
    private View msgTab;
    private View mineTab;
    private View tradeTab;

    private OnSelectListener listener;
    //消息未读数红点
    private TextView dotView;

    public BottomBar(Context context) {
        this(context, null, 0);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.bottom_bar_new, this);
        bindViews();
    }

    private void bindViews() {
        mainTab = findViewById(R.id.tv_bottom_bar_main);
        mainTab.setOnClickListener(this);
        studioTab = findViewById(R.id.tv_bottom_bar_studio);
        studioTab.setOnClickListener(this);
        postButton = findViewById(R.id.iv_bottom_bar_post);
        postButton.setOnClickListener(this);
        msgTab = findViewById(R.id.rl_tv_bottom_bar_msg);
        msgTab.setOnClickListener(this);
        mineTab = findViewById(R.id.tv_bottom_bar_mine);
        mineTab.setOnClickListener(this);
        tradeTab = findViewById(R.id.tv_bottom_bar_trade);
        tradeTab.setOnClickListener(this);

        dotView = findViewById(R.id.tv_dot);

        // The trade tab starts hidden until setAuditing(false) is called.
        setAuditing(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The post button is not a tab: it never changes selection. It reaches the listener only
        // when ClickUtils.isDoubleClick returns false.
        if (id == R.id.iv_bottom_bar_post) {
            if (!ClickUtils.isDoubleClick() && listener != null) {
                listener.onPostClick();
            }
            return;
        }

        // Clicking the already selected tab does nothing, and the listener is not asked.
        if (v.isSelected()) {
            return;
        }

        int pos = -1;
        if (id == R.id.tv_bottom_bar_main) {
            pos = 0;
        } else if (id == R.id.tv_bottom_bar_studio) {
            pos = 1;
        } else if (id == R.id.rl_tv_bottom_bar_msg) {
            pos = 2;
        } else if (id == R.id.tv_bottom_bar_trade) {
            pos = 3;
        } else if (id == R.id.tv_bottom_bar_mine) {
            pos = 4;
        }

        // Without a listener the click always falls through to the selection update. A listener
        // returning true leaves every tab's selection unchanged.
        boolean intercept = pos != -1 && listener != null && listener.onSelected(pos, v);
        if (intercept) {
            return;
        }

        // Each branch selects the clicked tab and clears the other four.
        if (id == R.id.tv_bottom_bar_main) {
            mainTab.setSelected(true);
            msgTab.setSelected(false);
            mineTab.setSelected(false);
            studioTab.setSelected(false);
            tradeTab.setSelected(false);
        } else if (id == R.id.tv_bottom_bar_studio) {
            studioTab.setSelected(true);
            msgTab.setSelected(false);
            mainTab.setSelected(false);
            mineTab.setSelected(false);
            tradeTab.setSelected(false);
        } else if (id == R.id.rl_tv_bottom_bar_msg) {
            msgTab.setSelected(true);
            mainTab.setSelected(false);
            mineTab.setSelected(false);
            studioTab.setSelected(false);
            tradeTab.setSelected(false);
        } else if (id == R.id.tv_bottom_bar_mine) {
            msgTab.setSelected(false);
            mainTab.setSelected(false);
            studioTab.setSelected(false);
            mineTab.setSelected(true);
            tradeTab.setSelected(false);
        } else if (id == R.id.tv_bottom_bar_trade) {
            msgTab.setSelected(false);
            mainTab.setSelected(false);
            studioTab.setSelected(false);
            mineTab.setSelected(false);
            tradeTab.setSelected(true);
        }
    }

    public void setAuditing(boolean auditing) {
        this.tradeTab.setVisibility(auditing ? View.GONE : View.VISIBLE);
    }

    public void setFavorite(String type) {
        // Applies only when the app reports user type 1; for other users the studio tab keeps its
        // layout icon and label.
        if (NiujiApp.getApp().getUserType() != 1) {
            return;
        }
        // Type "6" shows the course icon and label. Any other value, null included, shows the
        // optional-stock icon and label.
        int id = "6".equals(type) ? R.drawable.ic_course_user : R.drawable.ic_optional_user;
        studioTab.setCompoundDrawablesRelativeWithIntrinsicBounds(0, id, 0, 0);
        studioTab.setText("6".equals(type) ? "课程" : "自选");
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Goes through performClick, so onClick applies the already-selected check and the listener's
     * veto. Positions outside 0 to 4 are ignored.
     */
    public void setSelected(int position) {
        switch (position) {
        case 0:
            this.mainTab.performClick();
            break;
        case 1:
            this.studioTab.performClick();
            break;
        case 2:
            this.msgTab.performClick();
            break;
        case 3:
            this.tradeTab.performClick();
            break;
        case 4:
            this.mineTab.performClick();
            break;
        }
    }

    public void showDot(int count) {
        dotView.setVisibility(count > 0 ? VISIBLE : GONE);
        // Counts above 99 show only the reminder icon with no number, e.g. 150. A count of 5 shows
        // "5" on the number background. Zero or negative hides the badge, but its text and
        // background are still set.
        if (count > 99) {
            dotView.setText("");
            dotView.setBackgroundResource(R.drawable.icon_message_remind);
        } else {
            dotView.setBackgroundResource(R.drawable.bg_dot_msg_num);
            dotView.setText(String.valueOf(count));
        }
    }

    /**
     * Receives tab selections before they are applied, and post-button clicks that pass the
     * double-click filter.
     */
    public interface OnSelectListener {

        /**
         * 在设置选择回调之前首先回调
         *
         * @param position 选中位置
         * @param v 被点击的 View
         *
         * @return 为 true 时不更新选中状态
         */
        boolean onSelected(int position, View v);

        void onPostClick();
    }
}
