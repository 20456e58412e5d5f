/*
 * Declares the data binding contract for the item_announcement layout: four text views plus a
 * bindable announcement bean. The concrete subclass implements setData and decides how the bean
 * fills the views. The inflate and bind overloads without a component argument pass
 * DataBindingUtil's default component to the overloads that take one. Those overloads delegate to
 * ViewDataBinding with this layout's id.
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

public abstract class ItemAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  /**
   * Read by getData; written only through the subclass's setData, which also marks the binding
   * dirty so the views refresh.
   */
  @Bindable
  public AnnouncementResp.AnnouncementBean mData;

  public ItemAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTime, TextView tvCategory, TextView tvTitle, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTime = tvTime;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
  }

  public abstract void setData(@Nullable AnnouncementResp.AnnouncementBean data);

  @Nullable
  public AnnouncementResp.AnnouncementBean getData() {
    return mData;
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers without a custom component need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<ItemAnnouncementBinding>inflateInternal(inflater, R.layout.item_announcement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAnnouncementBinding>inflateInternal(inflater, R.layout.item_announcement, null, false, component);
  }

  @Deprecated
  public static ItemAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from item_announcement and casts it; the view must
    // come from that layout.
    return (ItemAnnouncementBinding)bind(component, view, R.layout.item_announcement);
  }
}
