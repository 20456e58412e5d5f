/*
 * Exposes typed references to nine views of the header_add_circle layout through the
 * ViewDataBinding base and declares no bindable variables. The static inflate overloads pass the
 * layout resource to ViewDataBinding.inflateInternal, and the bind overloads pass it to
 * ViewDataBinding.bind. In both cases the subclass instance that the library creates for that
 * layout is returned typed as this class.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public abstract class HeaderAddCircleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout circleLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout userLayout;

  /**
   * A Fresco SimpleDraweeView, so images for it go through Fresco's drawee API rather than a plain
   * ImageView setter.
   */
  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final TextView circleDescText;

  @NonNull
  public final TextView circleNameText;

  @NonNull
  public final TextView deadlineText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  /**
   * Called by the implementing class with views it has already located; each field is final and
   * assigned only here.
   */
  public HeaderAddCircleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout circleLayout, ImageView avatarImage, LinearLayout userLayout,
      SimpleDraweeView coverImage, TextView circleDescText, TextView circleNameText,
      TextView deadlineText, TextView nameText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleLayout = circleLayout;
    this.avatarImage = avatarImage;
    this.userLayout = userLayout;
    this.coverImage = coverImage;
    this.circleDescText = circleDescText;
    this.circleNameText = circleNameText;
    this.deadlineText = deadlineText;
    this.nameText = nameText;
    this.titleText = titleText;
  }

  @NonNull
  public static HeaderAddCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeaderAddCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderAddCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates and binds in one step, adding the view to root when attachToRoot is
    // true.
    return ViewDataBinding.<HeaderAddCircleBinding>inflateInternal(inflater, R.layout.header_add_circle, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HeaderAddCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout root's layout parameters are not resolved against a
    // container.
    return ViewDataBinding.<HeaderAddCircleBinding>inflateInternal(inflater, R.layout.header_add_circle, null, false, component);
  }

  public static HeaderAddCircleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderAddCircleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view that was inflated from header_add_circle.
    return (HeaderAddCircleBinding)bind(component, view, R.layout.header_add_circle);
  }
}
