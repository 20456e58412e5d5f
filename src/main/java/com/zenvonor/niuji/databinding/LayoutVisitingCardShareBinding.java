/*
 * Typed holder for the views of layout_visiting_card_share: a background view, a ConstraintLayout
 * content area, three FrameLayouts, a SimpleDraweeView and five TextViews. It declares no
 * variables. Instances come from the static bind and inflate methods, which pass the layout id to
 * the data binding runtime so it can build the concrete subclass and feed the looked-up views into
 * the constructor.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvonor.niuji.R;

public abstract class LayoutVisitingCardShareBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final FrameLayout flMiddle;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvAddress;

  /**
   * All eleven views are assigned once and are final; _localFieldCount is the number of observable
   * fields the base class tracks.
   */
  public LayoutVisitingCardShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, ConstraintLayout contentLayout, FrameLayout flTop,
      FrameLayout flMiddle, FrameLayout flBottom, SimpleDraweeView avatar, TextView tvName,
      TextView tvTitle, TextView tvPhone, TextView tvCompany, TextView tvAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.contentLayout = contentLayout;
    this.flTop = flTop;
    this.flMiddle = flMiddle;
    this.flBottom = flBottom;
    this.avatar = avatar;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvPhone = tvPhone;
    this.tvCompany = tvCompany;
    this.tvAddress = tvAddress;
  }

  /**
   * The view must be the root of a layout_visiting_card_share inflation; the default binding
   * component is used.
   */
  public static LayoutVisitingCardShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVisitingCardShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutVisitingCardShareBinding)bind(component, view, R.layout.layout_visiting_card_share);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the inflated view is left
   * unattached.
   */
  @NonNull
  public static LayoutVisitingCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVisitingCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutVisitingCardShareBinding)inflateInternal(inflater, R.layout.layout_visiting_card_share, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent at all, so no parent layout parameters are applied to the root view.
   */
  @NonNull
  public static LayoutVisitingCardShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly; the non-deprecated overload above forwards here with the
   * default component.
   */
  @Deprecated
  @NonNull
  public static LayoutVisitingCardShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutVisitingCardShareBinding)inflateInternal(inflater, R.layout.layout_visiting_card_share, null, false, component);
  }
}
