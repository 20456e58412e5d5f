/*
 * Exposes the views of the add-customer layout as typed, non-null fields and carries a bindable
 * click presenter. The static inflate and bind methods are the entry points. Each short overload
 * fills in the default binding component and forwards to its deprecated counterpart. That
 * counterpart hands the layout resource to the data binding base class, which either inflates the
 * views or attaches to existing ones, and returns the result cast to this type. setPresenter is
 * left abstract so the implementation can record the change and schedule a rebind, while
 * getPresenter reads the shared field directly.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.iielse.switchbutton.SwitchView;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.AddCustomerActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcAddCustomerBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtForward;

  @NonNull
  public final LinearLayout llAttend;

  @NonNull
  public final LinearLayout llBasic;

  @NonNull
  public final LinearLayout llForward;

  @NonNull
  public final LinearLayout llForwardSwitch;

  @NonNull
  public final NestedScrollView svContainer;

  @NonNull
  public final SwitchView swAddCalendar;

  @NonNull
  public final TopBar topbar;

  @NonNull
  public final TextView tvAttend;

  @NonNull
  public final TextView tvChooseTime;

  @NonNull
  public final TextView tvForwardTitle;

  @NonNull
  public final TextView tvRemindType;

  @Bindable
  public AddCustomerActivity.ClickActions mPresenter;

  /**
   * Only stores views that the implementation has already located; _localFieldCount tells the base
   * class how many observable fields this binding tracks.
   */
  public AcAddCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText edtForward, LinearLayout llAttend, LinearLayout llBasic, LinearLayout llForward,
      LinearLayout llForwardSwitch, NestedScrollView svContainer, SwitchView swAddCalendar,
      TopBar topbar, TextView tvAttend, TextView tvChooseTime, TextView tvForwardTitle,
      TextView tvRemindType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtForward = edtForward;
    this.llAttend = llAttend;
    this.llBasic = llBasic;
    this.llForward = llForward;
    this.llForwardSwitch = llForwardSwitch;
    this.svContainer = svContainer;
    this.swAddCalendar = swAddCalendar;
    this.topbar = topbar;
    this.tvAttend = tvAttend;
    this.tvChooseTime = tvChooseTime;
    this.tvForwardTitle = tvForwardTitle;
    this.tvRemindType = tvRemindType;
  }

  /**
   * Implementations must store the value into mPresenter and request a rebind; null is accepted
   * and removes both click listeners on the next rebind.
   */
  public abstract void setPresenter(@Nullable AddCustomerActivity.ClickActions presenter);

  @Nullable
  public AddCustomerActivity.ClickActions getPresenter() {
    return mPresenter;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view itself.
   */
  @NonNull
  public static AcAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view tree already inflated from ac_add_customer instead of inflating a new one.
   */
  public static AcAddCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id lets the base class pick the implementation class registered for this
    // layout.
    return ViewDataBinding.<AcAddCustomerBinding>inflateInternal(inflater, R.layout.ac_add_customer, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcAddCustomerBinding>inflateInternal(inflater, R.layout.ac_add_customer, null, false, component);
  }

  @Deprecated
  public static AcAddCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcAddCustomerBinding)bind(component, view, R.layout.ac_add_customer);
  }
}
