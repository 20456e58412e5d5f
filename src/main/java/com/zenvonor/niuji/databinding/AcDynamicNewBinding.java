/*
 * Declares the view references and a bindable DynamicActivity.ClickPresenter for the
 * ac_dynamic_new layout, the same presenter type AcDynamicBinding uses. The static inflate and
 * bind methods fill in DataBindingUtil's default component when none is given. They then delegate
 * to inflateInternal or bind with this layout's id and cast the result to this type.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.community.activity.DynamicActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcDynamicNewBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtDynamic;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivImageOne;

  @NonNull
  public final ImageView ivImageTwo;

  @NonNull
  public final ImageView ivImageThree;

  @NonNull
  public final ImageView ivImageFour;

  @NonNull
  public final FrameLayout flOne;

  @NonNull
  public final FrameLayout flTwo;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final SimpleDraweeView sdvOne;

  @NonNull
  public final SimpleDraweeView sdvTwo;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvCount;

  /**
   * Stays null until setPresenter is called, and is read back by getPresenter.
   */
  @Bindable
  public DynamicActivity.ClickPresenter presenter;

  /**
   * Views are assigned in parameter order. Four ImageViews in a row, two FrameLayouts and two
   * SimpleDraweeViews share types, so a swapped argument compiles but binds the wrong view.
   */
  public AcDynamicNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtDynamic, ImageView ivEmoji, ImageView ivPhoto, ImageView ivImageOne,
      ImageView ivImageTwo, ImageView ivImageThree, ImageView ivImageFour, FrameLayout flOne,
      FrameLayout flTwo, RecyclerView rvPhotos, SimpleDraweeView sdvOne, SimpleDraweeView sdvTwo,
      TopBar topBar, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtDynamic = edtDynamic;
    this.ivEmoji = ivEmoji;
    this.ivPhoto = ivPhoto;
    this.ivImageOne = ivImageOne;
    this.ivImageTwo = ivImageTwo;
    this.ivImageThree = ivImageThree;
    this.ivImageFour = ivImageFour;
    this.flOne = flOne;
    this.flTwo = flTwo;
    this.rvPhotos = rvPhotos;
    this.sdvOne = sdvOne;
    this.sdvTwo = sdvTwo;
    this.topBar = topBar;
    this.tvCount = tvCount;
  }

  /**
   * Abstract here; the concrete binding decides how the presenter reaches the views.
   */
  public abstract void setPresenter(@Nullable DynamicActivity.ClickPresenter presenter);

  @Nullable
  public DynamicActivity.ClickPresenter getPresenter() {
    return presenter;
  }

  @NonNull
  public static AcDynamicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and continues through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcDynamicNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcDynamicNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view hierarchy using the ac_dynamic_new layout id and casts the
    // result.
    return (AcDynamicNewBinding)bind(component, view, R.layout.ac_dynamic_new);
  }

  @Deprecated
  @NonNull
  public static AcDynamicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (AcDynamicNewBinding)inflateInternal(inflater, R.layout.ac_dynamic_new, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcDynamicNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return (AcDynamicNewBinding)inflateInternal(inflater, R.layout.ac_dynamic_new, null, false, component);
  }

  /**
   * Uses the default component and delegates to the two-argument bind.
   */
  public static AcDynamicNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
