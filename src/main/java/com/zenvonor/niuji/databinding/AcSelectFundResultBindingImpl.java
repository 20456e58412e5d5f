/*
 * Connects the ac_select_fund_result view tree to its typed fields without binding any data. The
 * constructor reads the root and twelve views from the array that mapBindings fills. invalidateAll
 * then sets the only dirty bit and requests a pass, and executeBindings does nothing but clear
 * that bit, after which hasPendingBindings returns false.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcSelectFundResultBindingImpl extends AcSelectFundResultBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // All twelve views are found by id into slots 1 to 12; slot 0 is the root, and only the root
    // has its tag reset below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topbar, 1);
    sViewsWithIds.put(R.id.rv_share, 2);
    sViewsWithIds.put(R.id.view_bg, 3);
    sViewsWithIds.put(R.id.tv_result_num, 4);
    sViewsWithIds.put(R.id.tv_result_desc, 5);
    sViewsWithIds.put(R.id.cb_include, 6);
    sViewsWithIds.put(R.id.view_divider, 7);
    sViewsWithIds.put(R.id.tv_name_desc, 8);
    sViewsWithIds.put(R.id.tv_rate_desc, 9);
    sViewsWithIds.put(R.id.tv_progress_desc, 10);
    sViewsWithIds.put(R.id.srl_common, 11);
    sViewsWithIds.put(R.id.rv_common, 12);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public AcSelectFundResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 slots, indices 0 to 12: the root plus the twelve views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private AcSelectFundResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
        , (com.zenvonor.niuji.widget.TopBar) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[3]
        , (android.view.View) bindings[7]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag; it keeps hasPendingBindings true until the next executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables here, so nothing is stored; the result is true whatever the id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole pass, as no view takes data from this binding.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
