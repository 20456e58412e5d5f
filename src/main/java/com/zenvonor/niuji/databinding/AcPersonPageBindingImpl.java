/*
 * Implements the person page binding. The constructor maps eight view slots into the base fields
 * and wires createDynamicButton to the presenter. setPresenter sets dirty flag 0x1 and
 * invalidateAll sets 0x2. executeBindings reads and clears both flags under the lock, then
 * attaches one reusable listener that forwards clicks to createDynamic, or removes the listener
 * when the presenter is null.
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
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;

public class AcPersonPageBindingImpl extends AcPersonPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 2 to 7 are located by id. The root (slot 0) and createDynamicButton (slot 1) are not
    // listed here.
    sViewsWithIds.put(R.id.srl_person, 2);
    sViewsWithIds.put(R.id.rv_person, 3);
    sViewsWithIds.put(R.id.view_top, 4);
    sViewsWithIds.put(R.id.topbar, 5);
    sViewsWithIds.put(R.id.view_shadow, 6);
    sViewsWithIds.put(R.id.fl_dynamic, 7);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // variables
  private AcPersonPageBindingImpl.CreateDynamicClickListener mPresenterCreateDynamicAndroidViewViewOnClickListener;

  public AcPersonPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots cover indices 0 to 7, the range cast in the constructor below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AcPersonPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must follow the base constructor's parameter order. For example, slot 7
    // (fl_dynamic) becomes dynamicFrame and slot 2 (srl_person) becomes srlPerson. A local field
    // count of 0 means no observable fields are watched.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (android.widget.FrameLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        , (com.zenvonor.niuji.widget.TopBar) bindings[5]
        , (android.view.View) bindings[6]
        , (android.view.View) bindings[4]
        );
    // Only slots 0 and 1, the ones not mapped by id, have their tags reset.
    this.createDynamicButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets flag 0x2 so the first pass assigns the button's listener, which is null until a
    // presenter arrives.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with 0x2 alone, which only forces the 0x3 checks in
        // executeBindings to pass.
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
    // Id 6 is the only variable accepted. A value of any other type than PersonPagePresenter makes
    // the cast throw.
    if (6 == variableId) {
      setPresenter((com.zenvonor.niuji.ui.community.activity.PersonPageActivity.PersonPagePresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.zenvonor.niuji.ui.community.activity.PersonPageActivity.PersonPagePresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // Done under the lock so this bit cannot be lost to the read-and-clear in executeBindings.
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
      // The snapshot and the reset happen together, so a presenter set during this pass leaves a
      // new bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenvonor.niuji.ui.community.activity.PersonPageActivity.PersonPagePresenter presenter = mPresenter;
    AcPersonPageBindingImpl.CreateDynamicClickListener presenterCreateDynamicAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // The cached listener is created on first use and then only repointed. With a null
        // presenter the local stays null.
        if (presenter != null) {
            // read presenter::createDynamic
            presenterCreateDynamicAndroidViewViewOnClickListener = (((mPresenterCreateDynamicAndroidViewViewOnClickListener == null) ? (mPresenterCreateDynamicAndroidViewViewOnClickListener = new AcPersonPageBindingImpl.CreateDynamicClickListener()) : mPresenterCreateDynamicAndroidViewViewOnClickListener).setValue(presenter));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Either flag triggers this. For example, after invalidateAll with no presenter, dirty 0x2
      // sets the listener to null.
      this.createDynamicButton.setOnClickListener(presenterCreateDynamicAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class CreateDynamicClickListener implements android.view.View.OnClickListener{
    private PersonPageActivity.PersonPagePresenter value;
    public AcPersonPageBindingImpl.CreateDynamicClickListener setValue(PersonPageActivity.PersonPagePresenter value) {
      this.value = value;
      // Returns null for a null presenter, so the caller can hand the result directly to
      // setOnClickListener.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View view) {
      // value is non-null here, because the listener is attached only after setValue with a
      // non-null presenter.
      this.value.createDynamic(view); 
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
    flag mapping end*/
}
