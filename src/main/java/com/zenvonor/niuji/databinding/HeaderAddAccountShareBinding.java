/*
 * Holds typed references to the views of the header_add_account_share layout, plus a bindable
 * AddAccountShareFt.ActionPresenter, on top of the data binding ViewDataBinding base. Every static
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * that layout resource, so callers get back whatever concrete subclass the library creates for the
 * layout. The presenter is set through the abstract setPresenter, which the subclass implements to
 * schedule a rebind, and is read back through getPresenter.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.diagnose.fragment.AddAccountShareFt;
import com.zenvonor.niuji.widget.LimitEditText;

public abstract class HeaderAddAccountShareBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton addButton;

  @NonNull
  public final EditText amountEdit;

  @NonNull
  public final LimitEditText costEdit;

  @NonNull
  public final LinearLayout costLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView fundNameText;

  @NonNull
  public final TextView stageText;

  @NonNull
  public final View dividerView;

  @Bindable
  public AddAccountShareFt.ActionPresenter mPresenter;

  /**
   * Receives views that the subclass has already located, so each final field is set exactly once
   * here; _localFieldCount is the number of observable fields the subclass watches.
   */
  public HeaderAddAccountShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addButton, EditText amountEdit, LimitEditText costEdit,
      LinearLayout costLayout, LinearLayout headerLayout, LinearLayout titleLayout,
      TextView fundNameText, TextView stageText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.amountEdit = amountEdit;
    this.costEdit = costEdit;
    this.costLayout = costLayout;
    this.headerLayout = headerLayout;
    this.titleLayout = titleLayout;
    this.fundNameText = fundNameText;
    this.stageText = stageText;
    this.dividerView = dividerView;
  }

  /**
   * Left abstract so the implementing class can both store the value and mark its dirty flags
   * before requesting a rebind.
   */
  public abstract void setPresenter(@Nullable AddAccountShareFt.ActionPresenter presenter);

  @Nullable
  public AddAccountShareFt.ActionPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static HeaderAddAccountShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderAddAccountShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderAddAccountShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and binds it; when attachToRoot is true the inflated
    // view is also added to root.
    return ViewDataBinding.<HeaderAddAccountShareBinding>inflateInternal(inflater, R.layout.header_add_account_share, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaderAddAccountShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent passed, layout parameters declared on the layout's root element are not
    // resolved against any container.
    return ViewDataBinding.<HeaderAddAccountShareBinding>inflateInternal(inflater, R.layout.header_add_account_share, null, false, component);
  }

  public static HeaderAddAccountShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderAddAccountShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view; the cast only holds for a view
    // inflated from this same layout.
    return (HeaderAddAccountShareBinding)bind(component, view, R.layout.header_add_account_share);
  }
}
