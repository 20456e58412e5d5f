/*
 * Abstract holder for the announcement detail layout. It keeps six view references and a bindable
 * AnnouncementBean, and leaves setData to the concrete subclass that copies the bean's fields into
 * the text views. Every static inflate and bind overload resolves to a ViewDataBinding call with
 * R.layout.ac_announcement_detail, using DataBindingUtil's default component when none is given.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.AnnouncementResp;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcAnnouncementDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  /**
   * May be null. In that case the subclass shows empty content and title text.
   */
  @Bindable
  public AnnouncementResp.AnnouncementBean mData;

  /**
   * The parameter order here must match the order of the casts in the subclass's constructor call,
   * because each view is matched by position.
   */
  public AcAnnouncementDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ScrollView scrollView, TopBar topBar, TextView contentText,
      TextView dateText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.topBar = topBar;
    this.contentText = contentText;
    this.dateText = dateText;
    this.titleText = titleText;
  }

  @Nullable
  public AnnouncementResp.AnnouncementBean getData() {
    return mData;
  }

  /**
   * The subclass stores the bean in mData before scheduling the rebind. getData therefore returns
   * the new bean at once, even though the views update later.
   */
  public abstract void setData(@Nullable AnnouncementResp.AnnouncementBean data);

  @NonNull
  public static AcAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.ac_announcement_detail and returns the binding attached to its root, cast
    // to this type.
    return ViewDataBinding.<AcAnnouncementDetailBinding>inflateInternal(inflater, R.layout.ac_announcement_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment; the caller must place the returned root view
    // itself.
    return ViewDataBinding.<AcAnnouncementDetailBinding>inflateInternal(inflater, R.layout.ac_announcement_detail, null, false, component);
  }

  public static AcAnnouncementDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcAnnouncementDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view hierarchy inflated from ac_announcement_detail instead of inflating a
    // new one.
    return (AcAnnouncementDetailBinding)bind(component, view, R.layout.ac_announcement_detail);
  }
}
