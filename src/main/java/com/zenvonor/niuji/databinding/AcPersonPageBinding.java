/*
 * Exposes the views of the ac_person_page layout as final fields and holds a bindable
 * PersonPagePresenter. The static inflate and bind methods create an instance for that layout id
 * or attach one to a view already inflated from it. AcPersonPageBindingImpl implements
 * setPresenter and uses the presenter as the source of createDynamicButton's click listener.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class AcPersonPageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton createDynamicButton;

  @NonNull
  public final FrameLayout dynamicFrame;

  @NonNull
  public final RecyclerView rvPerson;

  @NonNull
  public final SmartRefreshLayout srlPerson;

  @NonNull
  public final TopBar topBar;

  @NonNull
  public final View viewShadow;

  @NonNull
  public final View viewTop;

  /**
   * The subclass reads this during executeBindings. Writing it directly, instead of through
   * setPresenter, neither sets a dirty flag nor requests a rebind.
   */
  @Bindable
  public PersonPageActivity.PersonPagePresenter mPresenter;

  /**
   * The view parameters are positional, and the subclass must pass its bindings slots in exactly
   * this order.
   */
  public AcPersonPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton createDynamicButton, FrameLayout dynamicFrame, RecyclerView rvPerson,
      SmartRefreshLayout srlPerson, TopBar topBar, View viewShadow, View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createDynamicButton = createDynamicButton;
    this.dynamicFrame = dynamicFrame;
    this.rvPerson = rvPerson;
    this.srlPerson = srlPerson;
    this.topBar = topBar;
    this.viewShadow = viewShadow;
    this.viewTop = viewTop;
  }

  public abstract void setPresenter(@Nullable PersonPageActivity.PersonPagePresenter presenter);

  @Nullable
  public PersonPageActivity.PersonPagePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcPersonPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil. attachToRoot decides whether the new
    // root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPersonPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ac_person_page is what ties the inflated view to this binding type.
    return ViewDataBinding.<AcPersonPageBinding>inflateInternal(inflater, R.layout.ac_person_page, root, attachToRoot, component);
  }

  @NonNull
  public static AcPersonPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the component overload below, which passes a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcPersonPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached, and no parent layout parameters are applied to it.
    return ViewDataBinding.<AcPersonPageBinding>inflateInternal(inflater, R.layout.ac_person_page, null, false, component);
  }

  public static AcPersonPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcPersonPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from ac_person_page, the layout id passed here.
    return (AcPersonPageBinding)bind(component, view, R.layout.ac_person_page);
  }
}
