/*
 * Declares the typed holder for ac_studio_introduction_edit, exposing three views: an EditText,
 * the app's TopBar widget and a TextView. The public inflate and bind factories pass
 * DataBindingUtil's default component to deprecated overloads. Those overloads call
 * inflateInternal or bind with R.layout.ac_studio_introduction_edit, and the concrete subclass
 * then fills the fields. No bindable variable is held, so the class only hands out views.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

/**
 * Typed view holder for ac_studio_introduction_edit. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcStudioIntroductionEditBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtIntroduction;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvCount;

  /**
   * Keeps the three looked-up views in final fields; the order of the parameters is the order the
   * subclass casts its slots.
   */
  protected AcStudioIntroductionEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtIntroduction,
      TopBar topbar,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtIntroduction = edtIntroduction;
    this.topbar = topbar;
    this.tvCount = tvCount;
  }

  /**
   * root gives layout parameters; attachToRoot true also adds the new tree to it.
   */
  @NonNull
  public static AcStudioIntroductionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent: the inflated root is left unattached.
   */
  @NonNull
  public static AcStudioIntroductionEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds a binding over an existing tree rather than inflating.
   */
  public static AcStudioIntroductionEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcStudioIntroductionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ac_studio_introduction_edit and returns its binding, cast to this type.
    return ViewDataBinding.<AcStudioIntroductionEditBinding>inflateInternal(inflater, R.layout.ac_studio_introduction_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcStudioIntroductionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed to no parent and attachToRoot false.
    return ViewDataBinding.<AcStudioIntroductionEditBinding>inflateInternal(inflater, R.layout.ac_studio_introduction_edit, null, false, component);
  }

  /**
   * The cast is valid only because the layout id passed matches this class.
   */
  @Deprecated
  public static AcStudioIntroductionEditBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_studio_introduction_edit layout.
    return (AcStudioIntroductionEditBinding)bind(component, view, R.layout.ac_studio_introduction_edit);
  }
}
