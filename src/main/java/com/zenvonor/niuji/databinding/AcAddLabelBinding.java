/*
 * Holds typed references to the add-label layout's content container, two recycler lists and a top
 * bar, without bindable variables. The short inflate and bind overloads fill in the default
 * binding component and delegate to the deprecated versions. Those give the layout resource to the
 * base class and return the matching implementation cast to this type.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcAddLabelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rvLevel;

  @NonNull
  public final RecyclerView rvRiskType;

  @NonNull
  public final TopBar topbar;

  /**
   * The two lists arrive in the order level then risk type, which is the reverse of their slot
   * order in the implementation; callers reach them by field name.
   */
  public AcAddLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContent, RecyclerView rvLevel, RecyclerView rvRiskType, TopBar topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.rvLevel = rvLevel;
    this.rvRiskType = rvRiskType;
    this.topbar = topbar;
  }

  @NonNull
  public static AcAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcAddLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcAddLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcAddLabelBinding>inflateInternal(inflater, R.layout.ac_add_label, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcAddLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcAddLabelBinding>inflateInternal(inflater, R.layout.ac_add_label, null, false, component);
  }

  @Deprecated
  public static AcAddLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ac_add_label, since the base class picks the
    // implementation by that layout id.
    return (AcAddLabelBinding)bind(component, view, R.layout.ac_add_label);
  }
}
