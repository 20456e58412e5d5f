// Stand-in for Android-PickerView's BasePickerView: inflates the picker layout into a container and
// shows it either in a dialog or over the activity's content.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class BasePickerView {
    protected final PickerOptions mPickerOptions;
    protected final Context context;
    /** Full-size frame that is shown (dialog content or overlay). */
    protected final FrameLayout rootView;
    /** Holds the inflated picker layout; callers may set its layout params. */
    protected final FrameLayout contentContainer;
    protected View mLayout;
    private Dialog mDialog;
    private boolean mShowing;

    public BasePickerView(PickerOptions options) {
        mPickerOptions = options;
        context = options.context;
        rootView = new FrameLayout(context);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentContainer = new FrameLayout(context);
        contentContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        contentContainer.setClickable(true);
        rootView.addView(contentContainer);
        if (!options.isDialog) {
            rootView.setBackgroundColor(0x60000000);
        }
        rootView.setOnClickListener(v -> {
            if (mPickerOptions.outSideCancelable) dismiss();
        });
        // With no layout resource the stub starts from an empty vertical column that findWheels
        // fills with bare wheels, whereas the library inflates its own picker layout with a title
        // bar and confirm and cancel buttons.
        if (options.layoutRes != 0) {
            mLayout = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
        } else {
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            mLayout = layout;
        }
        contentContainer.addView(mLayout);
    }

    private int idOf(String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * The wheels of the layout, found by id name (the wheel container id, then one id per wheel);
     * missing ones are created in the container (or a new row at the end of the layout).
     */
    protected List<WheelView> findWheels(String containerId, String... wheelIds) {
        int cid = idOf(containerId);
        View containerView = cid != 0 ? mLayout.findViewById(cid) : null;
        ViewGroup container;
        if (containerView instanceof ViewGroup) {
            container = (ViewGroup) containerView;
        } else {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            if (mLayout instanceof ViewGroup) {
                ((ViewGroup) mLayout).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            container = row;
        }
        container.setBackgroundColor(mPickerOptions.bgColorWheel);
        List<WheelView> wheels = new ArrayList<>();
        for (String name : wheelIds) {
            int id = idOf(name);
            View v = id != 0 ? mLayout.findViewById(id) : null;
            WheelView wheel;
            if (v instanceof WheelView) {
                wheel = (WheelView) v;
            } else {
                wheel = new WheelView(context);
                container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            }
            wheel.setTextSize(mPickerOptions.textSizeContent);
            wheel.setTextColorCenter(mPickerOptions.textColorCenter);
            wheel.setTextColorOut(mPickerOptions.textColorOut);
            wheel.setDividerColor(mPickerOptions.dividerColor);
            wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
            wheel.setItemsVisibleCount(mPickerOptions.itemsVisibleCount);
            wheel.isCenterLabel(mPickerOptions.centerLabel);
            wheels.add(wheel);
        }
        return wheels;
    }

    /** Lets the caller bind the layout's own views (title, buttons). */
    protected void bindCustomLayout() {
        if (mPickerOptions.customListener != null) {
            mPickerOptions.customListener.customLayout(mLayout);
        }
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public Dialog getDialog() {
        if (mPickerOptions.isDialog && mDialog == null) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCancelable(mPickerOptions.outSideCancelable);
            mDialog.setCanceledOnTouchOutside(mPickerOptions.outSideCancelable);
            mDialog.setContentView(rootView);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            mDialog.setOnDismissListener(d -> mShowing = false);
        }
        return mDialog;
    }

    /**
     * The stub shows the picker at once, with no animation, where the library slides the overlay
     * in from the bottom.
     */
    public void show() {
        if (mPickerOptions.isDialog) {
            Dialog dialog = getDialog();
            if (!dialog.isShowing()) dialog.show();
            mShowing = true;
            return;
        }
        if (mShowing || !(context instanceof Activity)) return;
        ViewGroup decor = ((Activity) context).findViewById(android.R.id.content);
        if (rootView.getParent() == null) decor.addView(rootView);
        mShowing = true;
    }

    /**
     * The overlay is removed at once here, while the library plays a slide-out animation before
     * removing it.
     */
    public void dismiss() {
        if (mPickerOptions.isDialog) {
            if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        mShowing = false;
    }
}
