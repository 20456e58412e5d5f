/*
 * Abstract binding for the announcement row layout: it holds the title, date and divider views and
 * the announcement bean shown in them, and offers static factories that inflate the layout or wrap
 * an already inflated view. The short inflate and bind overloads pass DataBindingUtil's default
 * component to the overloads that take a component, which hand
 * R.layout.item_fund_detail_history_child_announcement to ViewDataBinding. The concrete subclass
 * implements setData, which stores the bean in mData and schedules the text update, while getData
 * only reads it back.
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
import com.zenvonor.niuji.bean.response.AnnouncementResp;

/**
 * Typed view holder for item_fund_detail_history_child_announcement. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class ItemFundDetailHistoryChildAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Null until setData runs; a null bean is allowed and makes the next binding pass clear both
   * texts.
   */
  @Bindable
  protected AnnouncementResp.AnnouncementBean mData;

  /**
   * The subclass resolves the views before calling this; _localFieldCount is the number of
   * observed fields, and the implementation passes 0.
   */
  protected ItemFundDetailHistoryChildAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate,
      TextView tvTitle,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  public abstract void setData(@Nullable AnnouncementResp.AnnouncementBean data);

  @Nullable
  public AnnouncementResp.AnnouncementBean getData() {
    return mData;
  }

  @NonNull
  public static ItemFundDetailHistoryChildAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so a component installed through
    // DataBindingUtil.setDefaultComponent also applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFundDetailHistoryChildAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFundDetailHistoryChildAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFundDetailHistoryChildAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemFundDetailHistoryChildAnnouncementBinding>inflateInternal(inflater, R.layout.item_fund_detail_history_child_announcement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemFundDetailHistoryChildAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFundDetailHistoryChildAnnouncementBinding>inflateInternal(inflater, R.layout.item_fund_detail_history_child_announcement, null, false, component);
  }

  @Deprecated
  public static ItemFundDetailHistoryChildAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_fund_detail_history_child_announcement layout.
    return (ItemFundDetailHistoryChildAnnouncementBinding)bind(component, view, R.layout.item_fund_detail_history_child_announcement);
  }
}
