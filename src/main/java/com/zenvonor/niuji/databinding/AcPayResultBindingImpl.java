/*
 * Implements the pay result binding. The constructor maps the layout's eight view slots into the
 * base fields, and a dirty-flag word records which inputs changed since the last pass.
 * setPresenter stores the presenter, sets flag 0x1 and requests a rebind, while invalidateAll sets
 * flag 0x2. executeBindings takes and clears the flags under the lock, then builds or reuses one
 * listener object per button and attaches them. Each listener forwards its click to a single
 * presenter method: onNext, goCourseList or goCourseDetail.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.PayResultActivity;

public class AcPayResultBindingImpl extends AcPayResultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array, covering slots 4 to 7. The root and the three
    // buttons (slots 0 to 3) are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topbar, 4);
    sViewsWithIds.put(R.id.tv_result, 5);
    sViewsWithIds.put(R.id.tv_order_num, 6);
    sViewsWithIds.put(R.id.ll_result, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // variables
  private AcPayResultBindingImpl.NextClickListener mPresenterOnNextAndroidViewViewOnClickListener;
  private AcPayResultBindingImpl.CourseListClickListener mPresenterGoCourseListAndroidViewViewOnClickListener;
  private AcPayResultBindingImpl.CourseDetailClickListener mPresenterGoCourseDetailAndroidViewViewOnClickListener;

  public AcPayResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots cover indices 0 to 7, which are exactly the indices cast in the constructor
    // below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AcPayResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order must match the base constructor's parameters. For example, slot 6 (tv_order_num)
    // goes to orderNumText and slot 5 (tv_result) goes to resultText. A local field count of 0
    // means no observable fields are tracked.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.widget.LinearLayout) bindings[7]
        , (com.zenvonor.niuji.widget.TopBar) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        );
    // Only the slots absent from sViewsWithIds, the three buttons here and the root below, have
    // their tags reset. The id-mapped views keep their tags.
    this.courseListButton.setTag(null);
    this.nextButton.setTag(null);
    this.courseDetailButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view, so a later lookup from that view returns this
    // instance.
    setRootTag(root);
    // Sets flag 0x2, so the first executeBindings assigns the click listeners even if setPresenter
    // is never called. In that case all three listeners are null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites every bit, including the all-ones start value, with 0x2 alone. That bit
        // belongs to no variable and only makes the 0x3 checks in executeBindings pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work while any bit remains set, whether 0x1 from setPresenter or 0x2 from
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 6 is the only one accepted, and its value must be a ClickPresenter or the cast throws.
    // Other ids return false, telling the caller the variable does not belong to this layout.
    if (6 == variableId) {
      setPresenter((com.zenvonor.niuji.ui.tools.activity.PayResultActivity.ClickPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.zenvonor.niuji.ui.tools.activity.PayResultActivity.ClickPresenter Presenter) {
    this.mPresenter = Presenter;
    synchronized(this) {
      // The lock keeps this OR from interleaving with the read-and-clear in executeBindings, so
      // the presenter change cannot be dropped.
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 6 are told about the change before the rebind is scheduled.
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
      // The snapshot and the clear happen as one locked step. A setPresenter during this pass
      // therefore sets a fresh bit and causes another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenvonor.niuji.ui.tools.activity.PayResultActivity.ClickPresenter presenter = mPresenter;
    AcPayResultBindingImpl.NextClickListener presenterOnNextAndroidViewViewOnClickListener = null;
    AcPayResultBindingImpl.CourseListClickListener presenterGoCourseListAndroidViewViewOnClickListener = null;
    AcPayResultBindingImpl.CourseDetailClickListener presenterGoCourseDetailAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // If the presenter is null, the three locals stay null and the buttons' listeners are
        // removed below. Otherwise each cached listener is created once, pointed at the current
        // presenter and reused. setValue returns that same object because the presenter is
        // non-null.
        if (presenter != null) {
            // read presenter::onNext
            presenterOnNextAndroidViewViewOnClickListener = (((mPresenterOnNextAndroidViewViewOnClickListener == null) ? (mPresenterOnNextAndroidViewViewOnClickListener = new AcPayResultBindingImpl.NextClickListener()) : mPresenterOnNextAndroidViewViewOnClickListener).setValue(presenter));
            // read presenter::goCourseList
            presenterGoCourseListAndroidViewViewOnClickListener = (((mPresenterGoCourseListAndroidViewViewOnClickListener == null) ? (mPresenterGoCourseListAndroidViewViewOnClickListener = new AcPayResultBindingImpl.CourseListClickListener()) : mPresenterGoCourseListAndroidViewViewOnClickListener).setValue(presenter));
            // read presenter::goCourseDetail
            presenterGoCourseDetailAndroidViewViewOnClickListener = (((mPresenterGoCourseDetailAndroidViewViewOnClickListener == null) ? (mPresenterGoCourseDetailAndroidViewViewOnClickListener = new AcPayResultBindingImpl.CourseDetailClickListener()) : mPresenterGoCourseDetailAndroidViewViewOnClickListener).setValue(presenter));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Runs on either flag. For example, dirty 0x2 right after construction with no presenter yet
      // sets all three listeners to null.
      this.courseListButton.setOnClickListener(presenterGoCourseListAndroidViewViewOnClickListener);
      this.nextButton.setOnClickListener(presenterOnNextAndroidViewViewOnClickListener);
      this.courseDetailButton.setOnClickListener(presenterGoCourseDetailAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class CourseDetailClickListener implements android.view.View.OnClickListener{
    private PayResultActivity.ClickPresenter value;
    public AcPayResultBindingImpl.CourseDetailClickListener setValue(PayResultActivity.ClickPresenter value) {
      this.value = value;
      // A null presenter yields null, so the result can go straight to setOnClickListener and
      // clear the handler.
      return value == null ? null : this;
    }
    @Override
    public void onClick(View view) {
      // value is non-null here, because executeBindings attaches this listener only after setValue
      // with a non-null presenter.
      this.value.goCourseDetail(view);
    }
  }
  public static class CourseListClickListener implements android.view.View.OnClickListener{
    private PayResultActivity.ClickPresenter value;
    public AcPayResultBindingImpl.CourseListClickListener setValue(PayResultActivity.ClickPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View view) {
      // Same guarantee as the other listeners: the only setValue call in this file passes a
      // non-null presenter.
      this.value.goCourseList(view);
    }
  }
  public static class NextClickListener implements android.view.View.OnClickListener{
    private PayResultActivity.ClickPresenter value;
    public AcPayResultBindingImpl.NextClickListener setValue(PayResultActivity.ClickPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(View view) {
      // Forwards the click view unchanged to the presenter's onNext.
      this.value.onNext(view);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
    flag mapping end*/
}
