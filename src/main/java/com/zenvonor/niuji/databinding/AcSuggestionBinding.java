/*
 * Typed holder for the suggestion screen: a submit button, an edit text, a TopBar and a count
 * text, plus a bindable SubmitPresenter. Callers inflate or bind through the static methods, which
 * use the ac_suggestion layout and the default component when none is given. They then pass a
 * presenter to setPresenter, which AcSuggestionBindingImpl implements so that the submit button's
 * clicks reach that presenter.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.mine.SuggestionActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final EditText suggestionEdit;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView numberText;

  /**
   * Observable presenter property. AcSuggestionBindingImpl raises property id 6 whenever it is
   * set.
   */
  @Bindable
  public SuggestionActivity.SubmitPresenter mPresenter;

  public AcSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, EditText suggestionEdit, TopBar topBar, TextView numberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.suggestionEdit = suggestionEdit;
    this.topBar = topBar;
    this.numberText = numberText;
  }

  /**
   * The implementation stores the value and schedules a rebind. A null presenter is allowed and
   * leaves the submit button with no click listener.
   */
  public abstract void setPresenter(@Nullable SuggestionActivity.SubmitPresenter presenter);

  @Nullable
  public SuggestionActivity.SubmitPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcSuggestionBinding>inflateInternal(inflater, R.layout.ac_suggestion, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcSuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AcSuggestionBinding>inflateInternal(inflater, R.layout.ac_suggestion, null, false, component);
  }

  public static AcSuggestionBinding bind(@NonNull View view) {
    // Binds a view that is already inflated. The cast assumes the view came from ac_suggestion.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcSuggestionBinding)bind(component, view, R.layout.ac_suggestion);
  }
}
