/*
 * Connects the ac_bull_stock views to a search presenter. The constructor maps nine slots, hands
 * seven views to the parent, keeps the root and a TextView privately, and calls invalidateAll.
 * setPresenter sets bit 0x1 and requests a rebind. executeBindings takes and clears the bits; when
 * bit 0x1 or 0x2 is set, it puts a listener on that TextView which forwards taps to the
 * presenter's onSearch. The single listener object is made on first use, and after that only its
 * presenter is replaced.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.bullstock.activity.BullStockActivity;

public class AcBullStockBindingImpl extends AcBullStockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 to 8 are views found by id. Slot 0 (the root) and slot 1 (the search TextView) are
    // found by their layout tags.
    sViewsWithIds.put(R.id.topbar, 2);
    sViewsWithIds.put(R.id.appBar_bull_stock, 3);
    sViewsWithIds.put(R.id.tl_kwai, 4);
    sViewsWithIds.put(R.id.cl_child, 5);
    sViewsWithIds.put(R.id.fl_tab, 6);
    sViewsWithIds.put(R.id.tab_bull_stock, 7);
    sViewsWithIds.put(R.id.vp_bull_stock, 8);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  /**
   * Holds the search click listener. It has no public field, so only this class reaches it.
   */
  @NonNull
  private final android.widget.TextView mboundView1;
  // listeners
  private AcBullStockBindingImpl.SearchClickListener mPresenterOnSearchAndroidViewViewOnClickListener;

  public AcBullStockBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots cover indexes 0 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AcBullStockBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (com.flyco.tablayout.SlidingTabLayout) bindings[7]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
        , (com.zenvonor.niuji.widget.TopBar) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[8]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the flags with the full-invalidate bit rather than adding it. executeBindings
      // treats 0x1 and 0x2 alike through mask 0x3, so the presenter bit is not needed.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means executeBindings still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 6 is the id of the presenter variable
      if (6 == variableId) {
        setPresenter((com.zenvonor.niuji.ui.bullstock.activity.BullStockActivity.SearchPresenter) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable BullStockActivity.SearchPresenter presenter) {
    this.presenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BullStockActivity.SearchPresenter presenter = this.presenter;
    android.view.View.OnClickListener androidViewViewOnClickListenerPresenterOnSearchAndroidViewViewOnClickListener = null;

    // Example: after setPresenter(p) the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is
    // refreshed with p. After setPresenter(null), the local stays null.
    if ((dirtyFlags & 0x3L) != 0) {

                if (presenter != null) {
                    // read (presenter::onSearch)::null?(presenter::onSearch):(null)
                    androidViewViewOnClickListenerPresenterOnSearchAndroidViewViewOnClickListener = ((mPresenterOnSearchAndroidViewViewOnClickListener == null) ? (mPresenterOnSearchAndroidViewViewOnClickListener = new SearchClickListener()) : mPresenterOnSearchAndroidViewViewOnClickListener).setValue(presenter);
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // A null listener removes the previous one, so the search text stops forwarding taps.
      this.mboundView1.setOnClickListener(androidViewViewOnClickListenerPresenterOnSearchAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class SearchClickListener implements android.view.View.OnClickListener{
    private BullStockActivity.SearchPresenter value;
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onSearch(arg0); 
    }

    public AcBullStockBindingImpl.SearchClickListener setValue(BullStockActivity.SearchPresenter value) {
            this.value = value;
            // Returning null for a null presenter leaves no listener installed. Otherwise the same
            // object is returned so the caller can cache and use it.
            return value == null ? null : this;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
