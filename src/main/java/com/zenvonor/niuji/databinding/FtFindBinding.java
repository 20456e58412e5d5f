/*
 * Holds the nine id-bearing views of ft_find plus a bindable FindFt.FindPresenter, and provides
 * inflate and bind entry points for that layout. The presenter is set through the abstract
 * setPresenter. The concrete subclass stores it and schedules a pass that wires click listeners to
 * it. getPresenter returns the last stored value, or null before any set. The default-component
 * overloads delegate to the deprecated ones that name R.layout.ft_find.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.main.fragment.FindFt;

/**
 * Typed view holder for ft_find. Fields are the views that the code reads on it, in the
 * order the implementation passes them.
 */
public abstract class FtFindBinding extends ViewDataBinding {
  @NonNull
  public final View hobbyAnchor;

  @NonNull
  public final TextView msgBadge;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final View topView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Read once by each binding pass of the subclass. The click handlers then call into whichever
   * presenter was stored here at that pass, not into a later one.
   */
  @Bindable
  protected FindFt.FindPresenter mPresenter;

  /**
   * Parameters follow the field declaration order, not slot numbers; the subclass picks the slot
   * for each position.
   */
  protected FtFindBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View hobbyAnchor,
      TextView msgBadge,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      LinearLayout tabContainer,
      SlidingTabLayout tabLayout,
      LinearLayout titleBar,
      View topView,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hobbyAnchor = hobbyAnchor;
    this.msgBadge = msgBadge;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.topView = topView;
    this.viewPager = viewPager;
  }

  /**
   * The subclass stores the value in mPresenter, marks it dirty, notifies observers and requests a
   * rebind. Views see the new presenter only after that pass runs.
   */
  public abstract void setPresenter(@Nullable FindFt.FindPresenter presenter);

  @Nullable
  public FindFt.FindPresenter getPresenter() {
    // Null until setPresenter or setVariable has stored a presenter; setting null clears it again.
    return mPresenter;
  }

  @NonNull
  public static FtFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FtFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FtFindBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the tree is added to root; otherwise root at
    // most supplies layout parameters.
    return ViewDataBinding.<FtFindBinding>inflateInternal(inflater, R.layout.ft_find, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FtFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree has no parent, so the caller attaches binding.getRoot() itself.
    return ViewDataBinding.<FtFindBinding>inflateInternal(inflater, R.layout.ft_find, null, false, component);
  }

  @Deprecated
  public static FtFindBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated ft_find layout.
    return (FtFindBinding)bind(component, view, R.layout.ft_find);
  }
}
