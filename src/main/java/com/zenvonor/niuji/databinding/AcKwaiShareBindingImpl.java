/*
 * Resolves the share-screen view tree into the typed fields and keeps a presenter reference,
 * without binding any expressions to it. The public constructor maps the root into twelve slots
 * from the id table, and the private constructor passes eleven of them to the superclass.
 * setPresenter, or setVariable with the matching id, only stores the presenter. executeBindings
 * only clears the dirty flag.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcKwaiShareBindingImpl extends AcKwaiShareBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Every child view is found by id, in slots 1 to 11, with the root in slot 0; that is why
    // mapBindings is asked for 12 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_container, 1);
    sViewsWithIds.put(R.id.appBar_kwai, 2);
    sViewsWithIds.put(R.id.tl_kwai, 3);
    sViewsWithIds.put(R.id.cl_child, 4);
    sViewsWithIds.put(R.id.sdv_bubble, 5);
    sViewsWithIds.put(R.id.iv_title, 6);
    sViewsWithIds.put(R.id.fl_tab, 7);
    sViewsWithIds.put(R.id.tab_share, 8);
    sViewsWithIds.put(R.id.fl_container, 9);
    sViewsWithIds.put(R.id.vp_share, 10);
    sViewsWithIds.put(R.id.topbar, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public AcKwaiShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private AcKwaiShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass's parameter order, not in numeric order: for example,
    // slot 2 becomes appBar and slot 1 becomes coordinatorContainer.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[9]
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (com.flyco.tablayout.SlidingTabLayout) bindings[8]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
        , (com.zenvonor.niuji.widget.TopBar) bindings[11]
        , (androidx.viewpager.widget.ViewPager) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
        // Id 6 is the only variable accepted; other ids return false and change nothing.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.zenvonor.niuji.ui.studio.activity.StudioActivity.StudioPresenter Presenter) {
    // Stores the field only. No dirty bit is set and no rebind is requested, so the views are not
    // touched.
    this.presenter = Presenter;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No expression reads the presenter, so a rebind only resets the flags.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
  flag mapping end*/
}
