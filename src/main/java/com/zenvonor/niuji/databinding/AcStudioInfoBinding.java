/*
 * Declares the typed holder for the ac_studio_info layout: eleven public final view references
 * (two images, a NestedScrollView and eight text views) plus static factories that inflate or bind
 * that layout. Each public factory passes DataBindingUtil's default component to a deprecated
 * overload. That overload calls ViewDataBinding.inflateInternal or bind with
 * R.layout.ac_studio_info, and the resulting concrete subclass fills these fields. The class
 * declares no bindable variables, so callers only read views from it.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

/**
 * Typed view holder for ac_studio_info. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcStudioInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImageFirst;

  @NonNull
  public final ImageView ivImageSecond;

  @NonNull
  public final NestedScrollView svContent;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvCodeDesc;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDesc;

  @NonNull
  public final TextView tvType;

  /**
   * Stores the views the subclass has already looked up, each exactly once, since the fields are
   * final; _localFieldCount tells the base class how many observable fields it must track.
   */
  protected AcStudioInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImageFirst,
      ImageView ivImageSecond,
      NestedScrollView svContent,
      TextView tvCode,
      TextView tvCodeDesc,
      TextView tvCompany,
      TextView tvCompanyDesc,
      TextView tvName,
      TextView tvTitle,
      TextView tvTitleDesc,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImageFirst = ivImageFirst;
    this.ivImageSecond = ivImageSecond;
    this.svContent = svContent;
    this.tvCode = tvCode;
    this.tvCodeDesc = tvCodeDesc;
    this.tvCompany = tvCompany;
    this.tvCompanyDesc = tvCompanyDesc;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvTitleDesc = tvTitleDesc;
    this.tvType = tvType;
  }

  /**
   * Inflates with an optional parent: root supplies layout parameters, and with attachToRoot true
   * the inflated tree is also added to it.
   */
  @NonNull
  public static AcStudioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the new root is not attached to any container and gets no layout
   * parameters from one.
   */
  @NonNull
  public static AcStudioInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view tree that already exists instead of inflating a new one.
   */
  public static AcStudioInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcStudioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ac_studio_info and returns the binding created for that
    // layout, cast to this type.
    return ViewDataBinding.<AcStudioInfoBinding>inflateInternal(inflater, R.layout.ac_studio_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcStudioInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, fixed to no parent and attachToRoot false.
    return ViewDataBinding.<AcStudioInfoBinding>inflateInternal(inflater, R.layout.ac_studio_info, null, false, component);
  }

  /**
   * The cast gives callers the typed fields; it works only because the layout id passed along
   * matches this class.
   */
  @Deprecated
  public static AcStudioInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_studio_info layout.
    return (AcStudioInfoBinding)bind(component, view, R.layout.ac_studio_info);
  }
}
