/*
 * Holds typed references to the views of the ac_circle_ask layout in public final fields, plus a
 * bindable CircleAskPresenter slot. Instances come from the static inflate overloads, which all
 * end in inflateInternal with R.layout.ac_circle_ask, or from bind, which wraps a view already
 * inflated from that layout. setPresenter is abstract, so storing a presenter and reacting to it
 * is left to a subclass such as AcCircleAskBindingImpl. getPresenter only reads the stored field.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.circle.CircleAskActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcCircleAskBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox hideNameCheckBox;

  @NonNull
  public final EditText dynamicEdit;

  @NonNull
  public final Group askGroup;

  @NonNull
  public final ImageView choosePhotoView;

  @NonNull
  public final ImageView addProductView;

  @NonNull
  public final RecyclerView dynamicRecycler;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameDescText;

  @NonNull
  public final TextView nameDescText1;

  @NonNull
  public final TextView numText;

  @NonNull
  public final View dividerView;

  /**
   * getPresenter reads this field back. Assigning it directly instead of through setPresenter
   * stores the value but marks nothing dirty and requests no rebind.
   */
  @Bindable
  public CircleAskActivity.CircleAskPresenter mPresenter;

  /**
   * Each view argument goes into the field of the same name. A subclass passes them in exactly
   * this order, so adding or reordering a parameter means changing every super call that casts its
   * bindings array into these positions.
   */
  public AcCircleAskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox hideNameCheckBox, EditText dynamicEdit, Group askGroup, ImageView choosePhotoView,
      ImageView addProductView, RecyclerView dynamicRecycler, SimpleDraweeView avatar,
      TopBar topBar, TextView descText, TextView nameText, TextView nameDescText,
      TextView nameDescText1, TextView numText, View dividerView) {
    // _localFieldCount sizes the base class's tracking of observable fields;
    // AcCircleAskBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.hideNameCheckBox = hideNameCheckBox;
    this.dynamicEdit = dynamicEdit;
    this.askGroup = askGroup;
    this.choosePhotoView = choosePhotoView;
    this.addProductView = addProductView;
    this.dynamicRecycler = dynamicRecycler;
    this.avatar = avatar;
    this.topBar = topBar;
    this.descText = descText;
    this.nameText = nameText;
    this.nameDescText = nameDescText;
    this.nameDescText1 = nameDescText1;
    this.numText = numText;
    this.dividerView = dividerView;
  }

  public abstract void setPresenter(@Nullable CircleAskActivity.CircleAskPresenter presenter);

  @Nullable
  public CircleAskActivity.CircleAskPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcCircleAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil and defers to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCircleAskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, because the two-argument overload passes a null root and
    // attachToRoot false. A container's layout params are therefore not applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcCircleAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag mean the caller must add the returned root view to a
    // hierarchy itself.
    return ViewDataBinding.<AcCircleAskBinding>inflateInternal(inflater, R.layout.ac_circle_ask, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AcCircleAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcCircleAskBinding>inflateInternal(inflater, R.layout.ac_circle_ask, root, attachToRoot, component);
  }

  public static AcCircleAskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCircleAskBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for the view against ac_circle_ask, and the cast relies
    // on the view having been inflated from that layout.
    return (AcCircleAskBinding)bind(component, view, R.layout.ac_circle_ask);
  }
}
