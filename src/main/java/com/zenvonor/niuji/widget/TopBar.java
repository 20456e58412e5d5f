/*
 * A title bar with a back icon, left and right texts, a right icon, a title and a divider,
 * inflated from a layout and set up from TopBar XML attributes. The constructors inflate first;
 * then initAttributes finds the child views, reads the attributes and pushes each value through
 * the public setters, so XML and code share one path. Every setter returns this for chaining, and
 * most of them ignore a null text, drawable or tint and leave the view as it was. Click listeners
 * are wrapped in DebouncedClickListener before they are attached.
 */
package com.zenvonor.niuji.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.listener.DebouncedClickListener;

public class TopBar extends FrameLayout {

    private TextView titleView;
    private ImageView backImageView;
    private TextView leftTextView;
    private TextView rightTextView;
    private ImageView rightImageView;
    private View dividerView;

    public TopBar(@NonNull Context context) {
        this(context, null);
    }

    public TopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View.inflate(context, R.layout.top_bar, this);
        initAttributes(context, attrs, defStyleAttr, 0);
    }

    /**
     * Requires API 21 for the four-argument FrameLayout constructor.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        View.inflate(context, R.layout.top_bar, this);
        initAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Child views must be looked up before the setters run, because each setter writes to them
     * directly.
     */
    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        titleView = findViewById(R.id.tv_top_bar_title);
        leftTextView = findViewById(R.id.tv_top_bar_left);
        rightTextView = findViewById(R.id.tv_top_bar_right);
        backImageView = findViewById(R.id.iv_top_bar_back);
        rightImageView = findViewById(R.id.iv_top_bar_right);
        dividerView = findViewById(R.id.top_bar_divider);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TopBar, defStyleAttr, defStyleRes);
        // All flags default to false, so without attributes the left text, right text, divider and
        // back icon end up hidden.
        boolean isLeftVisible = typedArray.getBoolean(R.styleable.TopBar_tb_leftVisible, false);
        boolean isRightVisible = typedArray.getBoolean(R.styleable.TopBar_tb_rightVisible, false);
        boolean backCanFinish = typedArray.getBoolean(R.styleable.TopBar_tb_backToFinish, false);
        boolean isShowDivider = typedArray.getBoolean(R.styleable.TopBar_tb_showDivider, false);
        // The title defaults to the main text color, and the left and right texts to white.
        int titleColor = typedArray.getColor(R.styleable.TopBar_tb_titleTextColor, ContextCompat.getColor(getContext(), R.color.color_main_text));
        int rightTextColor = typedArray.getColor(R.styleable.TopBar_tb_rightTextColor, ContextCompat.getColor(getContext(), R.color.app_color_white));
        int leftTextColor = typedArray.getColor(R.styleable.TopBar_tb_leftTextColor, ContextCompat.getColor(getContext(), R.color.app_color_white));
        String title = typedArray.getString(R.styleable.TopBar_tb_titleText);
        String leftText = typedArray.getString(R.styleable.TopBar_tb_leftText);
        String rightText = typedArray.getString(R.styleable.TopBar_tb_rightText);
        Drawable rightImage = typedArray.getDrawable(R.styleable.TopBar_tb_rightImage);
        Drawable backImage = typedArray.getDrawable(R.styleable.TopBar_tb_backImage);
        Drawable titleImage = typedArray.getDrawable(R.styleable.TopBar_tb_titleImage);
        ColorStateList backIconTint = typedArray.getColorStateList(R.styleable.TopBar_tb_backImageTint);
        ColorStateList rightImageTint = typedArray.getColorStateList(R.styleable.TopBar_tb_rightImageTint);
        ColorStateList rightTextBackgroundTint = typedArray.getColorStateList(R.styleable.TopBar_tb_rightTextBackgroundTint);
        // Every value is copied out before recycling, because the TypedArray must not be read
        // afterwards.
        typedArray.recycle();

        setLeftText(leftText);
        setRightText(rightText);
        setTitle(title);
        setLeftTextColor(leftTextColor);
        setRightTextColor(rightTextColor);
        setTitleColor(titleColor);
        setLeftVisible(isLeftVisible);
        setRightVisible(isRightVisible);
        setTitleImage(titleImage);
        setRightImage(rightImage);
        setBackImage(backImage);
        setBackImageTintList(backIconTint);
        setRightImageTintList(rightImageTint);
        setRightTextBackgroundColor(rightTextBackgroundTint);
        // setEnableBackFinish runs after setBackImage, so with tb_backToFinish false the back icon
        // is hidden even when tb_backImage made it visible.
        showDivider(isShowDivider);
        setEnableBackFinish(backCanFinish);
    }

    /**
     * Attaching a back listener also makes the icon visible.
     */
    public TopBar setBack(OnClickListener listener) {
        backImageView.setVisibility(VISIBLE);
        backImageView.setOnClickListener(new DebouncedClickListener(listener));
        return this;
    }

    public TopBar setBackImage(Drawable drawable) {
        // A null drawable leaves both the image and the visibility unchanged.
        if (null != backImageView && null != drawable) {
            backImageView.setVisibility(VISIBLE);
            backImageView.setImageDrawable(drawable);
        }
        return this;
    }

    public TopBar setBackImageRes(@DrawableRes int resId) {
        if (null != backImageView) {
            backImageView.setVisibility(VISIBLE);
            backImageView.setImageResource(resId);
        }
        return this;
    }

    public TopBar setBackImageTintList(@Nullable ColorStateList tintList) {
        if (null != backImageView && null != tintList) {
            backImageView.setImageTintList(tintList);
        }
        return this;
    }

    /**
     * Enabling shows the back icon, and a tap finishes the host only when getContext() is itself
     * an Activity. Disabling hides the icon and removes its listener.
     */
    public TopBar setEnableBackFinish(boolean enable) {
        if (enable) {
            setBack(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            });
        } else {
            backImageView.setVisibility(GONE);
            backImageView.setOnClickListener(null);
        }
        return this;
    }

    public TopBar setLeftClick(OnClickListener listener) {
        leftTextView.setOnClickListener(new DebouncedClickListener(listener));
        return this;
    }

    public TopBar setLeftText(String leftTitle) {
        if (null != leftTitle) {
            leftTextView.setText(leftTitle);
        }
        return this;
    }

    public TopBar setLeftTextColor(int color) {
        leftTextView.setTextColor(color);
        return this;
    }

    public TopBar setLeftVisible(boolean visible) {
        leftTextView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * This sets the same view as setRightTextClick, so whichever is called last replaces the
     * other.
     */
    public TopBar setRightClick(OnClickListener listener) {
        rightTextView.setOnClickListener(new DebouncedClickListener(listener));
        return this;
    }

    public TopBar setRightImage(Drawable drawable) {
        return setRightImage(drawable, true);
    }

    /**
     * Passing false for visible leaves the current visibility as it is rather than hiding the
     * icon; setRightImageVisible hides it.
     */
    public TopBar setRightImage(Drawable drawable, boolean visible) {
        if (null != rightImageView) {
            rightImageView.setImageDrawable(drawable);
            if (visible) {
                rightImageView.setVisibility(VISIBLE);
            }
        }
        return this;
    }

    public TopBar setRightImageClick(OnClickListener listener) {
        if (null != rightImageView) {
            rightImageView.setOnClickListener(new DebouncedClickListener(listener));
        }
        return this;
    }

    public TopBar setRightImageRes(@DrawableRes int resId) {
        return setRightImageRes(resId, true);
    }

    public TopBar setRightImageRes(@DrawableRes int resId, boolean visible) {
        if (null != rightImageView) {
            rightImageView.setImageResource(resId);
            if (visible) {
                rightImageView.setVisibility(VISIBLE);
            }
        }
        return this;
    }

    public TopBar setRightImageTintList(@Nullable ColorStateList tintList) {
        if (null != rightImageView && null != tintList) {
            rightImageView.setImageTintList(tintList);
        }
        return this;
    }

    public TopBar setRightImageVisible(boolean visible) {
        rightImageView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TopBar setRightText(String rightTitle) {
        if (null != rightTitle) {
            rightTextView.setText(rightTitle);
        }
        return this;
    }

    /**
     * Tints the right text's background; a null list keeps the current tint.
     */
    public TopBar setRightTextBackgroundColor(ColorStateList backgroundColorStateList) {
        if (null != backgroundColorStateList) {
            rightTextView.setBackgroundTintList(backgroundColorStateList);
        }
        return this;
    }

    public TopBar setRightTextClick(OnClickListener listener) {
        if (null != rightTextView) {
            rightTextView.setOnClickListener(new DebouncedClickListener(listener));
        }
        return this;
    }

    public TopBar setRightTextColor(int color) {
        rightTextView.setTextColor(color);
        return this;
    }

    public TopBar setRightVisible(boolean visible) {
        rightTextView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TopBar setTitle(String title) {
        // A null title keeps the previous text; setLeftText and setRightText follow the same rule.
        if (null != title) {
            titleView.setText(title);
        }
        return this;
    }

    public TopBar setTitleClick(OnClickListener listener) {
        titleView.setOnClickListener(new DebouncedClickListener(listener));
        return this;
    }

    public TopBar setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public TopBar setTitleImage(Drawable drawable) {
        // The drawable sits at the end side of the title text, and null removes it.
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        return this;
    }

    public TopBar setTitleVisible(boolean visible) {
        titleView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TopBar showDivider(boolean isShow) {
        dividerView.setVisibility(isShow ? VISIBLE : GONE);
        return this;
    }

}
