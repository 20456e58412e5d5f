/*
 * Gives typed access to the views of the ac_calendar layout, plus a presenter variable for the add
 * and toggle handlers. The views are two image views, a calendar view with its week bar, a list, a
 * today label and the top bar. The constructor fixes the views, and the presenter setter is
 * abstract so the subclass can mark it dirty and schedule a rebind. All inflate and bind overloads
 * resolve through R.layout.ac_calendar, and the shorter ones supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.necer.calendar.Miui9Calendar;
import com.necer.view.WeekBar;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.CalendarActivity;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcCalendarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addView;

  @NonNull
  public final ImageView toggleView;

  @NonNull
  public final Miui9Calendar miui9Calendar;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final WeekBar weekBar;

  /**
   * Null until setPresenter runs. While it is null, neither image view gets a click listener.
   */
  @Bindable
  public CalendarActivity.CalendarPresenter presenter;

  /**
   * Views arrive already located by the subclass and are each set once.
   */
  public AcCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addView, ImageView toggleView, Miui9Calendar miui9Calendar, RecyclerView rvCommon,
      TopBar topBar, TextView tvToday, WeekBar weekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addView = addView;
    this.toggleView = toggleView;
    this.miui9Calendar = miui9Calendar;
    this.rvCommon = rvCommon;
    this.topBar = topBar;
    this.tvToday = tvToday;
    this.weekBar = weekBar;
  }

  public abstract void setPresenter(@Nullable CalendarActivity.CalendarPresenter presenter);

  @Nullable
  public CalendarActivity.CalendarPresenter getPresenter() {
    return presenter;
  }

  /**
   * With attachToRoot true the tree joins root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static AcCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from one.
   */
  @NonNull
  public static AcCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcCalendarBinding>inflateInternal(inflater, R.layout.ac_calendar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcCalendarBinding>inflateInternal(inflater, R.layout.ac_calendar, null, false, component);
  }

  /**
   * The view must be the root of an ac_calendar tree, and the binding is cast to this type.
   */
  public static AcCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcCalendarBinding)bind(component, view, R.layout.ac_calendar);
  }
}
