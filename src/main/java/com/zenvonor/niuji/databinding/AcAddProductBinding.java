/*
 * Exposes the views of the add-product layout as typed fields and carries a bindable click
 * presenter. The views include a save button, a name input, an image, a tab strip with a pager and
 * five plain views. The short inflate and bind overloads add the default binding component and
 * forward to the deprecated ones. Those hand the layout resource to the base class and return the
 * matching implementation cast to this type. setPresenter is abstract so the implementation can
 * mark the change and schedule a rebind, while getPresenter returns the stored field.
 */
package com.zenvonor.niuji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.AddProductActivity;

public abstract class AcAddProductBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final EditText edtName;

  /**
   * A constraint-layout group, so a visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  @NonNull
  public final View viewThird;

  @NonNull
  public final View viewFourth;

  @NonNull
  public final View viewFifth;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  public AddProductActivity.ClickHandler mPresenter;

  /**
   * Only stores the views passed in; locating them in the tree is left to the implementation.
   */
  public AcAddProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSave, EditText edtName, Group groupContent, ImageView ivImage,
      SlidingTabLayout tabLayout, TextView tvTitle, View viewFirst, View viewSecond, View viewThird,
      View viewFourth, View viewFifth, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.edtName = edtName;
    this.groupContent = groupContent;
    this.ivImage = ivImage;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
    this.viewFourth = viewFourth;
    this.viewFifth = viewFifth;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must write mPresenter and request a rebind; null is allowed.
   */
  public abstract void setPresenter(@Nullable AddProductActivity.ClickHandler presenter);

  @Nullable
  public AddProductActivity.ClickHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static AcAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AcAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and the
    // caller must add it to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AcAddProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AcAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcAddProductBinding>inflateInternal(inflater, R.layout.ac_add_product, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AcAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcAddProductBinding>inflateInternal(inflater, R.layout.ac_add_product, null, false, component);
  }

  @Deprecated
  public static AcAddProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on the base class to return the implementation registered for ac_add_product, which
    // makes the cast hold.
    return (AcAddProductBinding)bind(component, view, R.layout.ac_add_product);
  }
}
