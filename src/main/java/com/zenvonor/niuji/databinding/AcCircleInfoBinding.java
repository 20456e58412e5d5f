/*
 * Declares typed handles for the circle info layout's views, a presenter slot, and static entry
 * points that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those inflate
 * R.layout.ac_circle_info or bind an existing view of it. A concrete subclass implements
 * setPresenter and uses mPresenter to route clicks on the cover, the name, description, members
 * and QR code rows, and the delete button.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.circle.CircleInfoActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcCircleInfoBinding extends ViewDataBinding {

    @Bindable
    public CircleInfoActivity.CircleInfoPresenter mPresenter;
    @NonNull
    public final MaterialButton deleteButton;
    @NonNull
    public final ImageView ivChoose;
    @NonNull
    public final LinearLayout llDesc;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    public final LinearLayout llSeeMembers;
    @NonNull
    public final LinearLayout llYourQrCode;
    /**
     * A Fresco image view. The subclass makes it clickable through the presenter's cover handler.
     */
    @NonNull
    public final SimpleDraweeView sdvCover;
    @NonNull
    public final TopBar topbar;
    @NonNull
    public final TextView tvCircleName;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvDescTitle;
    @NonNull
    public final TextView tvEditName;
    @NonNull
    public final TextView tvNum;

    public AcCircleInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton deleteButton, ImageView ivChoose, LinearLayout llDesc, LinearLayout llName, LinearLayout llSeeMembers, LinearLayout llYourQrCode, SimpleDraweeView sdvCover, TopBar topbar, TextView tvCircleName, TextView tvDesc, TextView tvDescTitle, TextView tvEditName, TextView tvNum) {
        // Stores the thirteen references in the order the subclass passes them. The local field
        // count comes from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.ivChoose = ivChoose;
        this.llDesc = llDesc;
        this.llName = llName;
        this.llSeeMembers = llSeeMembers;
        this.llYourQrCode = llYourQrCode;
        this.sdvCover = sdvCover;
        this.topbar = topbar;
        this.tvCircleName = tvCircleName;
        this.tvDesc = tvDesc;
        this.tvDescTitle = tvDescTitle;
        this.tvEditName = tvEditName;
        this.tvNum = tvNum;
    }

    @NonNull
    public static AcCircleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AcCircleInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public CircleInfoActivity.CircleInfoPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setPresenter(@Nullable CircleInfoActivity.CircleInfoPresenter presenter);

    @Deprecated
    @NonNull
    public static AcCircleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters for the inflated view.
        return ViewDataBinding.<AcCircleInfoBinding>inflateInternal(inflater, R.layout.ac_circle_info, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AcCircleInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned view is not attached to anything.
        return ViewDataBinding.<AcCircleInfoBinding>inflateInternal(inflater, R.layout.ac_circle_info, null, false, component);
    }

    public static AcCircleInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AcCircleInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Creates the binding registered for ac_circle_info over an existing root view instead of
        // inflating a new one.
        return (AcCircleInfoBinding) bind(component, view, R.layout.ac_circle_info);
    }
}
