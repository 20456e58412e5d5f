/*
 * Implements the unlock form binding. The constructor maps six slots, clears tags on the root,
 * confirm button and filter view, and requests a first bind. Presenter changes and invalidations
 * set bits in a lock-guarded dirty field. executeBindings consumes those bits and installs two
 * reused listener holders that forward clicks to the presenter's onConfirm and showFilter.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.PrivateFundUnlockActivity;
import com.zenvonor.niuji.widget.TopBar;

public class AcPrivateFundUnlockBindingImpl extends AcPrivateFundUnlockBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    // Maps the top bar and the two inputs to slots 3–5; slots 0–2 are the root, filter view and
    // confirm button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topbar, 3);
    sViewsWithIds.put(R.id.edt_name, 4);
    sViewsWithIds.put(R.id.edt_num, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Lazily created on the first pass with a presenter and reused afterwards, with only the
   * presenter inside them changing.
   */
  @Nullable
  private AcPrivateFundUnlockBindingImpl.FilterClickListener mFilterListener;

  @Nullable
  private AcPrivateFundUnlockBindingImpl.ConfirmClickListener mConfirmListener;

  private long mDirtyFlags;

  public AcPrivateFundUnlockBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 6 covers slots 0 through 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private AcPrivateFundUnlockBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Confirm button comes from slot 2, filter view from slot 1, inputs from slots 4 and 5, top
    // bar from slot 3.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[2]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        , (TopBar) bindings[3]
        , (TextView) bindings[1]
        );
    // Temporary all-bits value, replaced by 0x2 when invalidateAll runs at the end of this
    // constructor.
    this.mDirtyFlags = -1L;
    // Only these three views have their tags reset, and they are the ones left out of
    // sViewsWithIds.
    this.confirmButton.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.filterView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with the full-invalidation bit 0x2 before scheduling a rebind.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts only variable id 6, cast to the unlock presenter; any other id returns false.
    if (6 == variableId) {
      setPresenter((com.zenvonor.niuji.ui.fund.PrivateFundUnlockActivity.Presenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(
      @Nullable PrivateFundUnlockActivity.Presenter presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
        // Marks the presenter bit under the lock before requesting a rebind; notifyPropertyChanged
        // reuses id 6.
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
      // Reads and zeroes the bits atomically, so setPresenter during this pass schedules another
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PrivateFundUnlockActivity.Presenter presenter = mPresenter;
    android.view.View.OnClickListener presenterOnConfirmListener = null;
    android.view.View.OnClickListener presenterShowFilterListener = null;

    // Either dirty bit triggers; a null presenter leaves both listeners null, which removes
    // earlier click handlers below.
    if ((dirtyFlags & 0x3L) != 0) {
        if (presenter != null) {
            // read presenter::showFilter
            presenterShowFilterListener = (((mFilterListener == null) ? (mFilterListener = new AcPrivateFundUnlockBindingImpl.FilterClickListener()) : mFilterListener).setValue(presenter));
            // read presenter::onConfirm
            presenterOnConfirmListener = (((mConfirmListener == null) ? (mConfirmListener = new AcPrivateFundUnlockBindingImpl.ConfirmClickListener()) : mConfirmListener).setValue(presenter));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Filter and confirm listeners are applied together whenever either bit was set.
        this.confirmButton.setOnClickListener(presenterOnConfirmListener);
        this.filterView.setOnClickListener(presenterShowFilterListener);
    }
  }


  // Listener Stub Implementations
  public static class ConfirmClickListener implements android.view.View.OnClickListener{
      private PrivateFundUnlockActivity.Presenter value;
      public ConfirmClickListener setValue(PrivateFundUnlockActivity.Presenter value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
        this.value.onConfirm(arg0); 
      }
  }
  public static class FilterClickListener implements android.view.View.OnClickListener{
      private PrivateFundUnlockActivity.Presenter value;
      public FilterClickListener setValue(PrivateFundUnlockActivity.Presenter value) {
          this.value = value;
          // Null presenter yields a null listener, so showFilter is never called on a null value.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
        this.value.showFilter(arg0); 
      }
  }
}
