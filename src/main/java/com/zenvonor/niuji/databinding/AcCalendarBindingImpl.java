/*
 * Connects the ac_calendar views to a calendar presenter. The constructor maps eight slots, passes
 * seven views to the parent, keeps the ConstraintLayout root privately and calls invalidateAll.
 * setPresenter sets bit 0x1 and requests a rebind. executeBindings takes and clears the bits; when
 * bit 0x1 or 0x2 is set, it attaches listeners that send taps on addView to the presenter's
 * goAddCalendar and taps on toggleView to its toggleCalendar. Each listener object is created on
 * first use, and later only its presenter is replaced.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.CalendarActivity;

public class AcCalendarBindingImpl extends AcCalendarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 3 to 7 are views found by id. Slot 0 (the root) and slots 1 and 2 (the two clickable
   * image views) are found by their layout tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.topbar, 3);
    sViewsWithIds.put(R.id.weekBar, 4);
    sViewsWithIds.put(R.id.miui9Calendar, 5);
    sViewsWithIds.put(R.id.tv_today, 6);
    sViewsWithIds.put(R.id.rv_common, 7);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  private AcCalendarBindingImpl.AddCalendarListener mPresenterGoAddCalendarAndroidViewViewOnClickListener;
  private AcCalendarBindingImpl.ToggleCalendarListener mPresenterToggleCalendarAndroidViewViewOnClickListener;

  public AcCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots cover indexes 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AcCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order. addView is slot 2 and
    // toggleView is slot 1, so swapping these indexes would swap the two click handlers.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (com.necer.calendar.Miui9Calendar) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.zenvonor.niuji.widget.TopBar) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (com.necer.view.WeekBar) bindings[4]
        );
    // Clears the layout tags that were used to find these views during mapping.
    this.addView.setTag(null);
    this.toggleView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all bits with 0x2, the full-invalidate bit, so the next executeBindings rebuilds
      // both listeners.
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
      // 6 is the id of the presenter variable
      if (6 == variableId) {
        setPresenter((com.zenvonor.niuji.ui.tools.activity.CalendarActivity.CalendarPresenter) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable CalendarActivity.CalendarPresenter presenter) {
    this.presenter = presenter;
    synchronized(this) {
      // Bit 0x1 records the presenter change. notifyPropertyChanged(6) then informs observers of
      // this binding before the rebind is queued.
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
    // Taking and clearing the flags in one locked step means a change made during this pass sets
    // new bits for a later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CalendarActivity.CalendarPresenter presenter = this.presenter;
    android.view.View.OnClickListener androidViewViewOnClickListenerPresenterGoAddCalendarAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener androidViewViewOnClickListenerPresenterToggleCalendarAndroidViewViewOnClickListener = null;

    // Example: flags of 0x1 give 0x1 & 0x3 = 1, so both listeners are rebuilt for the current
    // presenter. Flags of 0 skip both blocks and leave the views' listeners as they were.
    if ((dirtyFlags & 0x3L) != 0) {

              if (presenter != null) {
                  // read (presenter::goAddCalendar)::null?(presenter::goAddCalendar):(null)
                  androidViewViewOnClickListenerPresenterGoAddCalendarAndroidViewViewOnClickListener = ((mPresenterGoAddCalendarAndroidViewViewOnClickListener == null) ? (mPresenterGoAddCalendarAndroidViewViewOnClickListener = new AddCalendarListener()) : mPresenterGoAddCalendarAndroidViewViewOnClickListener).setValue(presenter);
              }

                  if (presenter != null) {
                      // read (presenter::toggleCalendar)::null?(presenter::toggleCalendar):(null)
                      androidViewViewOnClickListenerPresenterToggleCalendarAndroidViewViewOnClickListener = ((mPresenterToggleCalendarAndroidViewViewOnClickListener == null) ? (mPresenterToggleCalendarAndroidViewViewOnClickListener = new ToggleCalendarListener()) : mPresenterToggleCalendarAndroidViewViewOnClickListener).setValue(presenter);
                  }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Null listeners remove earlier ones, so a null presenter leaves both image views without
      // click handlers.
      this.addView.setOnClickListener(androidViewViewOnClickListenerPresenterGoAddCalendarAndroidViewViewOnClickListener);
      this.toggleView.setOnClickListener(androidViewViewOnClickListenerPresenterToggleCalendarAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class AddCalendarListener implements android.view.View.OnClickListener{
    private CalendarActivity.CalendarPresenter value;
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the tapped view to the stored presenter's goAddCalendar.
      this.value.goAddCalendar(arg0); 
    }

    /**
     * Returns null for a null presenter so no listener is installed; otherwise it returns this for
     * caching.
     */
    public AcCalendarBindingImpl.AddCalendarListener setValue(CalendarActivity.CalendarPresenter value) {
            this.value = value;
            return value == null ? null : this;
    }
  }
  public static class ToggleCalendarListener implements android.view.View.OnClickListener{
    private CalendarActivity.CalendarPresenter value;
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the tapped view to the stored presenter's toggleCalendar.
      this.value.toggleCalendar(arg0); 
    }

    public AcCalendarBindingImpl.ToggleCalendarListener setValue(CalendarActivity.CalendarPresenter value) {
            this.value = value;
            return value == null ? null : this;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
