/*
 * Gives typed access to the views of the ac_pay_result layout, three buttons, a result container,
 * a top bar and two text views, each held in a final field, plus a bindable click presenter. The
 * static inflate and bind methods create an instance for that layout or attach one to a view
 * already inflated from it. AcPayResultBindingImpl implements setPresenter and turns the presenter
 * into the three buttons' click listeners.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.PayResultActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcPayResultBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton courseListButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton courseDetailButton;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView orderNumText;

  @NonNull
  public final TextView resultText;

  /**
   * The implementing subclass reads this in executeBindings. Only setPresenter also marks it dirty
   * and requests a rebind, so assigning the field directly leaves the buttons' listeners unchanged
   * until some other rebind happens.
   */
  @Bindable
  public PayResultActivity.ClickPresenter mPresenter;

  /**
   * Receives views that the subclass has already located. The parameters are positional, so their
   * order must match the order in which the subclass casts and passes its bindings array slots.
   */
  public AcPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton courseListButton, MaterialButton nextButton,
      MaterialButton courseDetailButton, LinearLayout resultLayout, TopBar topBar,
      TextView orderNumText, TextView resultText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.courseListButton = courseListButton;
    this.nextButton = nextButton;
    this.courseDetailButton = courseDetailButton;
    this.resultLayout = resultLayout;
    this.topBar = topBar;
    this.orderNumText = orderNumText;
    this.resultText = resultText;
  }

  public abstract void setPresenter(@Nullable PayResultActivity.ClickPresenter presenter);

  @Nullable
  public PayResultActivity.ClickPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil. attachToRoot decides whether the
    // inflated root is added to root or only takes its layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here is what ties this binding type to ac_pay_result.
    return ViewDataBinding.<AcPayResultBinding>inflateInternal(inflater, R.layout.ac_pay_result, root, attachToRoot, component);
  }

  @NonNull
  public static AcPayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the component overload below, so the result is inflated with no parent and
    // not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached, and no
    // container layout parameters are applied to it.
    return ViewDataBinding.<AcPayResultBinding>inflateInternal(inflater, R.layout.ac_pay_result, null, false, component);
  }

  public static AcPayResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcPayResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from ac_pay_result, because that layout id selects
    // which binding class is produced.
    return (AcPayResultBinding)bind(component, view, R.layout.ac_pay_result);
  }
}
