/*
 * Exposes the date and title text views of header_news and holds one bindable MorningNewsResp,
 * whose fields the subclass copies into those views. setData is left to the subclass, which stores
 * the value and schedules a rebind; getData just returns the stored field. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * forms, which give R.layout.header_news to the ViewDataBinding base.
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
import com.zenvonor.niuji.bean.response.MorningNewsResp;

/**
 * Typed view holder for header_news. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class HeaderNewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected MorningNewsResp mData;

  protected HeaderNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  public abstract void setData(@Nullable MorningNewsResp data);

  @Nullable
  public MorningNewsResp getData() {
    // Returns the last value given to setData, or null before any call; it is never read back from
    // the views.
    return mData;
  }

  @NonNull
  public static HeaderNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment. Data stays null until setData is called, so the
    // first pass writes null to both texts.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static HeaderNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderNewsBinding>inflateInternal(inflater, R.layout.header_news, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeaderNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderNewsBinding>inflateInternal(inflater, R.layout.header_news, null, false, component);
  }

  @Deprecated
  public static HeaderNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated header_news layout.
    return (HeaderNewsBinding)bind(component, view, R.layout.header_news);
  }
}
