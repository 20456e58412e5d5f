/*
 * Holds typed references to the views of the header_live_detail layout: one SimpleDraweeView for
 * the cover and four TextViews. The static bind and inflate helpers all funnel into the
 * ViewDataBinding base helpers with this layout id, using DataBindingUtil's default component when
 * none is given, and cast the result to this type. A concrete subclass builds the instance and
 * hands the views to the constructor.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public abstract class HeaderLiveDetailBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView numText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  /**
   * Each field is final and assigned once here. The subclass must pass the views in this exact
   * parameter order, because the four TextView arguments share one type and a swap would still
   * compile.
   */
  public HeaderLiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView coverImage, TextView descText, TextView numText, TextView priceText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.descText = descText;
    this.numText = numText;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  public static HeaderLiveDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderLiveDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind ties the view to header_live_detail, so the cast holds only while that layout
    // is mapped to this class.
    return (HeaderLiveDetailBinding)bind(component, view, R.layout.header_live_detail);
  }

  @NonNull
  public static HeaderLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HeaderLiveDetailBinding)inflateInternal(inflater, R.layout.header_live_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaderLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent and no attach, so no parent layout params are applied
    // to the root.
    return (HeaderLiveDetailBinding)inflateInternal(inflater, R.layout.header_live_detail, null, false, component);
  }
}
