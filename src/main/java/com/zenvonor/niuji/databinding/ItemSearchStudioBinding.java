/*
 * Declares the data-binding type for the item_search_studio layout, holding its FrameLayout root,
 * avatar, two TextViews, a follow button and a bindable studio bean. setStudioBean is abstract, so
 * the concrete subclass decides how a new bean updates the views. The static inflate and bind
 * factories pass the layout id and a binding component to the ViewDataBinding helpers. When a
 * caller gives no component, they use DataBindingUtil's default component, and the result is cast
 * to this type.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.StudioRecommendResp;

/**
 * The public view fields are final and set once in the constructor, so holders can keep references
 * to them for the binding's whole life.
 */
public abstract class ItemSearchStudioBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final MaterialButton btnFollow;

  @NonNull
  public final SimpleDraweeView sdvFollowAvatar;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvName;

  /**
   * The subclass's setter writes this field, and the getter below reads it directly, so it is null
   * until a bean is set.
   */
  @Bindable
  public StudioRecommendResp.StudioRecommendBean mStudioBean;

  /**
   * The view parameters come in a different order from the fields: root, avatar, name,
   * introduction, button. Subclasses must pass their views in this order, or a view is stored in
   * the wrong field.
   */
  public ItemSearchStudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, SimpleDraweeView sdvFollowAvatar, TextView tvName, TextView tvIntroduction,
      MaterialButton btnFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.btnFollow = btnFollow;
    this.sdvFollowAvatar = sdvFollowAvatar;
    this.tvIntroduction = tvIntroduction;
    this.tvName = tvName;
  }

  /**
   * Setting a bean is expected to schedule a rebind, so the views change on the next binding pass,
   * not at once.
   */
  public abstract void setStudioBean(@Nullable StudioRecommendResp.StudioRecommendBean studioBean);

  @Nullable
  public StudioRecommendResp.StudioRecommendBean getStudioBean() {
    return mStudioBean;
  }

  @NonNull
  public static ItemSearchStudioBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies the default component and inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal is called with a null root and false, so the result is detached and has no
    // parent layout params.
    return ViewDataBinding.<ItemSearchStudioBinding>inflateInternal(inflater, R.layout.item_search_studio, null, false, component);
  }

  @NonNull
  public static ItemSearchStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchStudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater. Attaching happens inside inflateInternal,
    // not through a separate addView.
    return ViewDataBinding.<ItemSearchStudioBinding>inflateInternal(inflater, R.layout.item_search_studio, root, attachToRoot, component);
  }

  public static ItemSearchStudioBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchStudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind takes the layout id, and its result is cast to this type.
    // The cast relies on the view having been inflated from item_search_studio.
    return (ItemSearchStudioBinding)bind(component, view, R.layout.item_search_studio);
  }
}
