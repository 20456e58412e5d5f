/*
 * Declares the views of the ac_post_circle layout together with a bindable
 * PostCircleActivity.PostCirclePresenter. The views are a text input, three image views, a
 * RecyclerView, a TopBar and a submit TextView. setPresenter is left to subclasses, and
 * getPresenter just returns the presenter field. The static factories inflate
 * R.layout.ac_post_circle or bind to an existing view. The non-deprecated overloads supply
 * DataBindingUtil's default component.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.circle.PostCircleActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcPostCircleBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtContent;

  @NonNull
  public final ImageView ivFirstPhoto;

  @NonNull
  public final ImageView ivSecondPhoto;

  @NonNull
  public final ImageView ivThirdPhoto;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvSubmit;

  @Bindable
  public PostCircleActivity.PostCirclePresenter presenter;

  public AcPostCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtContent, ImageView ivFirstPhoto, ImageView ivSecondPhoto,
      ImageView ivThirdPhoto, RecyclerView rvPhotos, TopBar topBar, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtContent = edtContent;
    this.ivFirstPhoto = ivFirstPhoto;
    this.ivSecondPhoto = ivSecondPhoto;
    this.ivThirdPhoto = ivThirdPhoto;
    this.rvPhotos = rvPhotos;
    this.topBar = topBar;
    this.tvSubmit = tvSubmit;
  }

  /**
   * Subclasses decide how a new presenter is stored and how the views are rebound from it.
   */
  public abstract void setPresenter(@Nullable PostCircleActivity.PostCirclePresenter presenter);

  @Nullable
  public PostCircleActivity.PostCirclePresenter getPresenter() {
    return presenter;
  }

  @NonNull
  public static AcPostCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcPostCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcPostCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root skips parent layout params. With attachToRoot true, the inflated tree is also
    // added to root.
    return ViewDataBinding.<AcPostCircleBinding>inflateInternal(inflater, R.layout.ac_post_circle, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcPostCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the caller places the returned root.
    return ViewDataBinding.<AcPostCircleBinding>inflateInternal(inflater, R.layout.ac_post_circle, null, false, component);
  }

  public static AcPostCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcPostCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an ac_post_circle layout, since the layout id picks the binding
    // and the cast expects this type.
    return (AcPostCircleBinding)bind(component, view, R.layout.ac_post_circle);
  }
}
