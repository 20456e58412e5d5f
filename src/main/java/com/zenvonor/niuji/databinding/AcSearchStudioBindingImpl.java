/*
 * Binds the ac_search_studio views to a SearchStudioPresenter. After the constructor reads the
 * views out of the mapBindings array, setPresenter or invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then installs four click listeners, on btnSearch, ivClear,
 * ivDeleteHistory and ivBack, which forward to search, clearInput, deleteHistory and back on the
 * current presenter. The listener objects are cached in fields and reused, so a new presenter only
 * changes the reference they hold. No observable field is watched, so only presenter changes and
 * full invalidates trigger a pass.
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
import com.zenvonor.niuji.ui.main.activity.SearchStudioActivity;

public class AcSearchStudioBindingImpl extends AcSearchStudioBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots 5 to 15 of the bindings array; slot 0 is the root, and the
    // constructor reads slots 1 to 4 as btnSearch, ivBack, ivClear and ivDeleteHistory.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view_edit_bg, 5);
    sViewsWithIds.put(R.id.view_divider, 6);
    sViewsWithIds.put(R.id.edt_search, 7);
    sViewsWithIds.put(R.id.iv_search, 8);
    sViewsWithIds.put(R.id.tv_title_history, 9);
    sViewsWithIds.put(R.id.tfl_history, 10);
    sViewsWithIds.put(R.id.gp_history, 11);
    sViewsWithIds.put(R.id.tv_recommend, 12);
    sViewsWithIds.put(R.id.rv_recommend, 13);
    sViewsWithIds.put(R.id.gp_recommend, 14);
    sViewsWithIds.put(R.id.rv_search, 15);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  /**
   * Null until the first pass with a non-null presenter; every later pass reuses the same object.
   */
  private SearchStudioSearchListener mPresenterSearchAndroidViewViewOnClickListener;
  private SearchStudioClearInputListener mPresenterClearInputAndroidViewViewOnClickListener;
  private SearchStudioDeleteHistoryListener mPresenterDeleteHistoryAndroidViewViewOnClickListener;
  private SearchStudioBackListener mPresenterBackAndroidViewViewOnClickListener;

  public AcSearchStudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots, indices 0 to 15, hold the root and the fifteen views passed to the superclass.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private AcSearchStudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (android.widget.EditText) bindings[7]
        , (androidx.constraintlayout.widget.Group) bindings[11]
        , (androidx.constraintlayout.widget.Group) bindings[14]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[15]
        , (com.zhy.view.flowlayout.TagFlowLayout) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[5]
        );
    // Resets the tags of the four clickable views, and below that of the root, once their slots
    // have been read.
    this.btnSearch.setTag(null);
    this.ivClear.setTag(null);
    this.ivDeleteHistory.setTag(null);
    this.ivBack.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so it can be found again from that view.
    setRootTag(root);
    // Queues a first pass even if no presenter is ever set; that pass installs null listeners,
    // leaving all four views without click handling.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits with 0x2 alone, which executeBindings tests with the same 0x3
        // mask as a presenter change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first pass, and again after each setPresenter or
        // invalidateAll until the next pass.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 6 is handled, the same id setPresenter reports; a non-null value that is not a
    // SearchStudioPresenter makes the cast throw.
    if (6 == variableId) {
      setPresenter((SearchStudioActivity.SearchStudioPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable SearchStudioActivity.SearchStudioPresenter Presenter) {
    // The field is written before the bit is set, so a pass that consumes the bit also reads this
    // presenter.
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
    // Copies and zeroes the flags under the lock; a setPresenter that arrives mid-pass sets a new
    // bit and requests another pass rather than being dropped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SearchStudioActivity.SearchStudioPresenter presenter = mPresenter;
    android.view.View.OnClickListener presenterSearchAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener presenterClearInputAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener presenterDeleteHistoryAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener presenterBackAndroidViewViewOnClickListener = null;

    // Example: with flags 0x2 and no presenter, all four listeners stay null; after
    // setPresenter(p) the flags are 0x1 and each listener is created or reused with p.
    if ((dirtyFlags & 0x3L) != 0) {



                // Skipping a null presenter means each setValue below always receives a non-null
                // one.
                if (presenter != null) {
                    // read presenter::search
                    presenterSearchAndroidViewViewOnClickListener = (((mPresenterSearchAndroidViewViewOnClickListener == null) ? (mPresenterSearchAndroidViewViewOnClickListener = new SearchStudioSearchListener()) : mPresenterSearchAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::clearInput
                    presenterClearInputAndroidViewViewOnClickListener = (((mPresenterClearInputAndroidViewViewOnClickListener == null) ? (mPresenterClearInputAndroidViewViewOnClickListener = new SearchStudioClearInputListener()) : mPresenterClearInputAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::deleteHistory
                    presenterDeleteHistoryAndroidViewViewOnClickListener = (((mPresenterDeleteHistoryAndroidViewViewOnClickListener == null) ? (mPresenterDeleteHistoryAndroidViewViewOnClickListener = new SearchStudioDeleteHistoryListener()) : mPresenterDeleteHistoryAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::back
                    presenterBackAndroidViewViewOnClickListener = (((mPresenterBackAndroidViewViewOnClickListener == null) ? (mPresenterBackAndroidViewViewOnClickListener = new SearchStudioBackListener()) : mPresenterBackAndroidViewViewOnClickListener).setValue(presenter));
                }
    }
    // Installing nulls removes the listeners that an earlier presenter set.
    if ((dirtyFlags & 0x3L) != 0) {

      this.btnSearch.setOnClickListener(presenterSearchAndroidViewViewOnClickListener);
      this.ivClear.setOnClickListener(presenterClearInputAndroidViewViewOnClickListener);
      this.ivDeleteHistory.setOnClickListener(presenterDeleteHistoryAndroidViewViewOnClickListener);
      this.ivBack.setOnClickListener(presenterBackAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class SearchStudioSearchListener implements android.view.View.OnClickListener{
    private SearchStudioActivity.SearchStudioPresenter value;
    /**
     * Returns itself for a non-null presenter and null otherwise, so the result can be installed
     * directly as the click listener.
     */
    public SearchStudioSearchListener setValue(SearchStudioActivity.SearchStudioPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // value is non-null here, since executeBindings installs this object only after giving it a
      // presenter.
      this.value.search(arg0); 
    }
  }
  public static class SearchStudioClearInputListener implements android.view.View.OnClickListener{
    private SearchStudioActivity.SearchStudioPresenter value;
    /**
     * Same contract as SearchStudioSearchListener.setValue.
     */
    public SearchStudioClearInputListener setValue(SearchStudioActivity.SearchStudioPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.clearInput(arg0); 
    }
  }
  public static class SearchStudioDeleteHistoryListener implements android.view.View.OnClickListener{
    private SearchStudioActivity.SearchStudioPresenter value;
    public SearchStudioDeleteHistoryListener setValue(SearchStudioActivity.SearchStudioPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.deleteHistory(arg0); 
    }
  }
  public static class SearchStudioBackListener implements android.view.View.OnClickListener{
    private SearchStudioActivity.SearchStudioPresenter value;
    public SearchStudioBackListener setValue(SearchStudioActivity.SearchStudioPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.back(arg0); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
    flag mapping end*/
}
