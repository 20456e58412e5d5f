/*
 * Unlike the other dialog bindings here, this is a data binding: an abstract ViewDataBinding for
 * dialog_circle_reply_record with four TextViews and a bindable presenter of type
 * CircleReplyRecordDialogFt.RecordPresenter. Instances come from ViewDataBinding.inflateInternal
 * or from the static ViewDataBinding bind keyed by the layout ID. These return a concrete subclass
 * that implements setPresenter. Each inflate and bind overload passes a binding component, which
 * is DataBindingUtil's default unless one is given.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.dialog.CircleReplyRecordDialogFt;

public abstract class DialogCircleReplyRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvSecond;

  @NonNull
  public final TextView tvThird;

  @NonNull
  public final TextView tvFourth;

  @Bindable
  public CircleReplyRecordDialogFt.RecordPresenter mPresenter;

  /**
   * Public so the concrete subclass can call it. _bindingComponent, _root and _localFieldCount are
   * passed to ViewDataBinding unchanged.
   */
  public DialogCircleReplyRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFirst = tvFirst;
    this.tvSecond = tvSecond;
    this.tvThird = tvThird;
    this.tvFourth = tvFourth;
  }

  /**
   * Abstract here; the implementation is in the concrete class that the inflate and bind calls
   * return.
   */
  public abstract void setPresenter(@Nullable CircleReplyRecordDialogFt.RecordPresenter presenter);

  @Nullable
  public CircleReplyRecordDialogFt.RecordPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static DialogCircleReplyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCircleReplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCircleReplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding in one step, and it handles
    // attachToParent itself.
    return ViewDataBinding.<DialogCircleReplyRecordBinding>inflateInternal(inflater, R.layout.dialog_circle_reply_record, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static DialogCircleReplyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogCircleReplyRecordBinding>inflateInternal(inflater, R.layout.dialog_circle_reply_record, null, false, component);
  }

  public static DialogCircleReplyRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCircleReplyRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind picks the binding for this layout ID. The cast holds only when
    // view was inflated from dialog_circle_reply_record.
    return (DialogCircleReplyRecordBinding)bind(component, view, R.layout.dialog_circle_reply_record);
  }
}
