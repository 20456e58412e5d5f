/*
 * Holds handles for the three views of the customer-clues layout and offers static inflate and
 * bind entry points that all resolve to the ac_customer_clues layout. The short overloads pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work through
 * ViewDataBinding.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.widget.TopBar;

public abstract class AcCustomerCluesBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabClues;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final ViewPager viewPagerClues;

  /**
   * Receives views the concrete subclass has already located and cast; the local field count is
   * passed through unchanged.
   */
  public AcCustomerCluesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabClues, TopBar topBar, ViewPager viewPagerClues) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabClues = tabClues;
    this.topBar = topBar;
    this.viewPagerClues = viewPagerClues;
  }

  @NonNull
  public static AcCustomerCluesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcCustomerCluesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcCustomerCluesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcCustomerCluesBinding>inflateInternal(inflater, R.layout.ac_customer_clues, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcCustomerCluesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<AcCustomerCluesBinding>inflateInternal(inflater, R.layout.ac_customer_clues, null, false, component);
  }

  public static AcCustomerCluesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcCustomerCluesBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from this layout instead of inflating new
    // views.
    return (AcCustomerCluesBinding)bind(component, view, R.layout.ac_customer_clues);
  }
}
