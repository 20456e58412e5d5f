/*
 * Concrete binding for header_add_account_share that locates its views once, keeps pending work in
 * a dirty-flag bitmask and, on each rebind, connects three click targets to the presenter.
 * setPresenter stores the presenter, sets bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings later snapshots and clears the flags under the instance lock and, when
 * either bit was set, attaches listeners that forward clicks to onAddClick, onChooseShare and
 * onChoosePlatform. The three listener objects are created on first need and reused, so a later
 * rebind only swaps the presenter they forward to.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class HeaderAddAccountShareBindingImpl extends HeaderAddAccountShareBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Maps view ids to slots in the array that mapBindings fills; slots 0 to 3 are absent because
    // those views are found through their binding tags, which is why the constructor clears their
    // tags.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tv_fund_name, 4);
    sViewsWithIds.put(R.id.tv_stage, 5);
    sViewsWithIds.put(R.id.edt_amount, 6);
    sViewsWithIds.put(R.id.ll_cost, 7);
    sViewsWithIds.put(R.id.edt_cost, 8);
    sViewsWithIds.put(R.id.view_divider, 9);
    sViewsWithIds.put(R.id.ll_header, 10);
    sViewsWithIds.put(R.id.ll_title, 11);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  @NonNull
  private final android.widget.LinearLayout mboundView2;
  // listeners
  private ChoosePlatformListener mOldPresenterOnChoosePlatformAndroidViewView;
  private AddClickListener mOldPresenterOnAddClickAndroidViewView;
  private ChooseShareListener mOldPresenterOnChooseShareAndroidViewView;

  public HeaderAddAccountShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 is the array length, covering slots 0 through 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private HeaderAddAccountShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 0 means no observable fields are watched, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.widget.EditText) bindings[6]
        , (com.zenvonor.niuji.widget.LimitEditText) bindings[8]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[9]
        );
    // The tag was only needed to find this view during mapBindings, so it is cleared once the
    // reference is held.
    this.addButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    // Stores this binding on the root view so a later bind on the same view can find it.
    setRootTag(root);
    // Forces a first binding pass even if no presenter is ever set; that pass attaches null
    // listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, replacing any earlier bits; 0x2 alone is enough because
      // executeBindings tests the mask 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means executeBindings still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the presenter's variable id, the same id passed to notifyPropertyChanged; any other id
    // returns false so the caller learns this layout has no such variable.
    if (6 == variableId) {
      setPresenter((com.zenvonor.niuji.ui.diagnose.fragment.AddAccountShareFt.ActionPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.zenvonor.niuji.ui.diagnose.fragment.AddAccountShareFt.ActionPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // ORs in the presenter bit so that a pending invalidateAll bit is kept.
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
      // Copy and clear happen together under the lock, so a setPresenter that runs during this
      // pass sets a fresh bit and causes another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenvonor.niuji.ui.diagnose.fragment.AddAccountShareFt.ActionPresenter presenter = mPresenter;
    AddClickListener presenterOnAddClick = null;
    ChooseShareListener presenterOnChooseShare = null;
    ChoosePlatformListener presenterOnChoosePlatform = null;

    // With a null presenter the three locals stay null. For example, setPresenter(null) sets flags
    // to 0x1, this block is skipped, and the next block calls setOnClickListener(null) on all
    // three views.
    if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
        if (this.mOldPresenterOnChoosePlatformAndroidViewView == null) {
            this.mOldPresenterOnChoosePlatformAndroidViewView = new ChoosePlatformListener();
        }
        // setValue returns the same reused instance when the presenter is non-null.
        presenterOnChoosePlatform = this.mOldPresenterOnChoosePlatformAndroidViewView.setValue(presenter);
        if (this.mOldPresenterOnAddClickAndroidViewView == null) {
            this.mOldPresenterOnAddClickAndroidViewView = new AddClickListener();
        }
        presenterOnAddClick = this.mOldPresenterOnAddClickAndroidViewView.setValue(presenter);
        if (this.mOldPresenterOnChooseShareAndroidViewView == null) {
            this.mOldPresenterOnChooseShareAndroidViewView = new ChooseShareListener();
        }
        presenterOnChooseShare = this.mOldPresenterOnChooseShareAndroidViewView.setValue(presenter);
    }
    // Uses the same mask as above, but runs even with a null presenter, so click handling is
    // cleared rather than left pointing at an old presenter.
    if ((dirtyFlags & 0x3L) != 0) {
        this.addButton.setOnClickListener(presenterOnAddClick);
        this.mboundView1.setOnClickListener(presenterOnChooseShare);
        this.mboundView2.setOnClickListener(presenterOnChoosePlatform);
    }
  }
  // Listener Stub Implementations
  public static class ChoosePlatformListener implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to; onClick dereferences it without a check, so
         * this listener is only attached when setValue returned non-null.
         */
        private com.zenvonor.niuji.ui.diagnose.fragment.AddAccountShareFt.ActionPresenter value;
        public ChoosePlatformListener setValue(com.zenvonor.niuji.ui.diagnose.fragment.AddAccountShareFt.ActionPresenter value) {
            this.value = value;
            // Returns null for a null presenter so the caller attaches no listener at all.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onChoosePlatform(arg0);
        }
    }
        /**
         * Forwards clicks on addButton to onAddClick, following the same store-and-return pattern
         * as ChoosePlatformListener.
         */
        public static class AddClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.fragment.AddAccountShareFt.ActionPresenter value;
        public AddClickListener setValue(com.zenvonor.niuji.ui.diagnose.fragment.AddAccountShareFt.ActionPresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onAddClick(arg0);
        }
    }
        /**
         * Forwards clicks on mboundView1 to onChooseShare; mboundView2 gets ChoosePlatformListener
         * instead.
         */
        public static class ChooseShareListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.fragment.AddAccountShareFt.ActionPresenter value;
        public ChooseShareListener setValue(com.zenvonor.niuji.ui.diagnose.fragment.AddAccountShareFt.ActionPresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onChooseShare(arg0);
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
    flag mapping end*/
}
