/*
 * Declares the typed holder for ac_studio_name_edit, exposing an EditText and the app's TopBar.
 * The public factories pass DataBindingUtil's default component to deprecated overloads. Those
 * overloads inflate or bind R.layout.ac_studio_name_edit through ViewDataBinding, and the concrete
 * subclass fills the two final fields. No bindable variable is declared.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

/**
 * Typed view holder for ac_studio_name_edit. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcStudioNameEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtName;

  @NonNull
  public final TopBar topbar;

  /**
   * Stores the two views once; parameter order matches the slots the subclass casts.
   */
  protected AcStudioNameEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtName,
      TopBar topbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtName = edtName;
    this.topbar = topbar;
  }

  /**
   * root gives layout parameters; attachToRoot true also adds the tree to it.
   */
  @NonNull
  public static AcStudioNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, leaving the root unattached.
   */
  @NonNull
  public static AcStudioNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a tree that already exists instead of inflating one.
   */
  public static AcStudioNameEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcStudioNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ac_studio_name_edit and returns its binding as this type.
    return ViewDataBinding.<AcStudioNameEditBinding>inflateInternal(inflater, R.layout.ac_studio_name_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcStudioNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and attachToRoot false.
    return ViewDataBinding.<AcStudioNameEditBinding>inflateInternal(inflater, R.layout.ac_studio_name_edit, null, false, component);
  }

  /**
   * Valid only because the layout id passed matches this class.
   */
  @Deprecated
  public static AcStudioNameEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_studio_name_edit layout.
    return (AcStudioNameEditBinding)bind(component, view, R.layout.ac_studio_name_edit);
  }
}
