/*
 * Binds the ac_search_share views to a SearchPresenter. The constructor fills the superclass
 * fields from the array that mapBindings returns. After that, invalidateAll and setPresenter set
 * bits in mDirtyFlags and request a rebind, and executeBindings turns those bits into click
 * listeners on btnConfirm and ivClear that forward to confirmSelect and clearInput. No other view
 * receives data and no observable field is watched, so only a presenter change or a full
 * invalidate leads to work.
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
import com.zenvonor.niuji.ui.bullstock.activity.SearchShareActivity;

public class AcSearchShareBindingImpl extends AcSearchShareBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Keys are view ids and values are slots in the bindings array; slot 0 is the root, and slots
    // 1 and 2, read below as ivClear and btnConfirm, are not filled from this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topbar, 3);
    sViewsWithIds.put(R.id.edt_search, 4);
    sViewsWithIds.put(R.id.srl_common, 5);
    sViewsWithIds.put(R.id.rv_common, 6);
    sViewsWithIds.put(R.id.rv_share, 7);
    sViewsWithIds.put(R.id.view_shadow, 8);
    sViewsWithIds.put(R.id.tv_num, 9);
    sViewsWithIds.put(R.id.tv_select_num, 10);
    sViewsWithIds.put(R.id.gp_selected, 11);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Created on the first pass that has a presenter, then reused; later passes only swap the
   * presenter it holds.
   */
  private SearchShareConfirmListener mPresenterConfirmSelectAndroidViewViewOnClickListener;
  private SearchShareClearInputListener mPresenterClearInputAndroidViewViewOnClickListener;

  public AcSearchShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots cover indices 0 to 11: the root plus the eleven views handed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private AcSearchShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[11]
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        , (com.zenvonor.niuji.widget.TopBar) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.view.View) bindings[8]
        );
    this.btnConfirm.setTag(null);
    this.ivClear.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Requests the first pass so the listeners are applied even if setPresenter is never called;
    // with a null presenter that pass leaves both views without a click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2 alone; executeBindings tests the mask 0x3, so this
        // does the same work as a presenter change.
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
    // Only id 6 is handled, the same id setPresenter reports to notifyPropertyChanged; any other
    // id returns false and stores nothing.
    if (6 == variableId) {
      setPresenter((SearchShareActivity.SearchPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable SearchShareActivity.SearchPresenter Presenter) {
    this.mPresenter = Presenter;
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
    // Copying and zeroing the flags in one locked step means a setPresenter during the pass sets a
    // fresh bit and requests another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchShareActivity.SearchPresenter presenter = mPresenter;
    android.view.View.OnClickListener presenterConfirmSelectAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener presenterClearInputAndroidViewViewOnClickListener = null;

    // Example: after construction the flags are 0x2, so this runs with a null presenter and both
    // listeners stay null; after setPresenter(p) the flags are 0x1 and both listeners forward to
    // p.
    if ((dirtyFlags & 0x3L) != 0) {



                // Because of this check setValue never receives null here, so an installed
                // listener always holds a presenter.
                if (presenter != null) {
                    // read presenter::confirmSelect
                    presenterConfirmSelectAndroidViewViewOnClickListener = (((mPresenterConfirmSelectAndroidViewViewOnClickListener == null) ? (mPresenterConfirmSelectAndroidViewViewOnClickListener = new SearchShareConfirmListener()) : mPresenterConfirmSelectAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::clearInput
                    presenterClearInputAndroidViewViewOnClickListener = (((mPresenterClearInputAndroidViewViewOnClickListener == null) ? (mPresenterClearInputAndroidViewViewOnClickListener = new SearchShareClearInputListener()) : mPresenterClearInputAndroidViewViewOnClickListener).setValue(presenter));
                }
    }
    // A null listener removes whatever an earlier presenter installed.
    if ((dirtyFlags & 0x3L) != 0) {

      this.btnConfirm.setOnClickListener(presenterConfirmSelectAndroidViewViewOnClickListener);
      this.ivClear.setOnClickListener(presenterClearInputAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class SearchShareConfirmListener implements android.view.View.OnClickListener{
    private SearchShareActivity.SearchPresenter value;
    /**
     * Returns null for a null presenter so the result can be installed directly as the click
     * listener.
     */
    public SearchShareConfirmListener setValue(SearchShareActivity.SearchPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.confirmSelect(arg0); 
    }
  }
  public static class SearchShareClearInputListener implements android.view.View.OnClickListener{
    private SearchShareActivity.SearchPresenter value;
    public SearchShareClearInputListener setValue(SearchShareActivity.SearchPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.clearInput(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
    flag mapping end*/
}
