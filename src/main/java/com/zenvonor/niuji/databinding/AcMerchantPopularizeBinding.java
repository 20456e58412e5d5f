/*
 * Declares the typed holder for ac_merchant_popularize, with a back icon, a search field, a
 * sliding tab strip and its ViewPager, plus a bindable search presenter. The inflate and bind
 * factories pass the layout id to ViewDataBinding, which creates the concrete subclass. That
 * subclass stores the presenter through setPresenter and wires the back icon's click to it when
 * bindings run.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.MerchantPopularizeActivity;

/**
 * Typed view holder for ac_merchant_popularize. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class AcMerchantPopularizeBinding extends ViewDataBinding {
  /**
   * Backed by a click listener that the subclass sets from the presenter during each binding pass.
   */
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final EditText searchEdit;

  /**
   * SlidingTabLayout is a separate view from viewPager; the two are linked only when code connects
   * them, not by this class.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected MerchantPopularizeActivity.SearchPresenter mPresenter;

  /**
   * Views must be passed in this order; swapping two arguments of different types here would not
   * compile, but the order is also the field order.
   */
  protected AcMerchantPopularizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon,
      EditText searchEdit,
      SlidingTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.searchEdit = searchEdit;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the subclass stores the presenter, flags it dirty and schedules a rebind; null
   * clears the click wiring.
   */
  public abstract void setPresenter(@Nullable MerchantPopularizeActivity.SearchPresenter presenter);

  @Nullable
  public MerchantPopularizeActivity.SearchPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcMerchantPopularizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, null unless set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcMerchantPopularizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; attach getRoot() yourself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcMerchantPopularizeBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcMerchantPopularizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.ac_merchant_popularize and casts the result; attachToRoot
    // true adds it to root at once.
    return ViewDataBinding.<AcMerchantPopularizeBinding>inflateInternal(inflater, R.layout.ac_merchant_popularize, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AcMerchantPopularizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves layout params unresolved until the view is
    // placed.
    return ViewDataBinding.<AcMerchantPopularizeBinding>inflateInternal(inflater, R.layout.ac_merchant_popularize, null, false, component);
  }

  @Deprecated
  public static AcMerchantPopularizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ac_merchant_popularize layout.
    return (AcMerchantPopularizeBinding)bind(component, view, R.layout.ac_merchant_popularize);
  }
}
