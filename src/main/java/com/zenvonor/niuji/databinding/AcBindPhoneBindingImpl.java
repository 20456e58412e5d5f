/*
 * Wires the ac_bind_phone views to a presenter through dirty bits. The constructor locates the
 * views, passes them to the parent and calls invalidateAll, while setPresenter stores the
 * presenter, sets bit 0x1 and requests a rebind. executeBindings then takes and clears the bits.
 * When bit 0x1 or 0x2 is set, it attaches listeners that forward taps on the verify-code view to
 * the presenter's getCode and taps on the bind button to its bind. Each listener object is created
 * on first use and then reused, with only its presenter replaced.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.login.BindPhoneActivity;

public class AcBindPhoneBindingImpl extends AcBindPhoneBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Gives array slots 3 to 5 to views found by id. Slots 0 to 2 hold the root and the two views
   * with click handlers; they are found through their layout tags, which the constructor then
   * clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.topbar, 3);
    sViewsWithIds.put(R.id.edt_phone, 4);
    sViewsWithIds.put(R.id.edt_code, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // listeners
  private AcBindPhoneBindingImpl.CodeClickListener mPresenterGetCodeAndroidViewViewOnClickListener;
  private AcBindPhoneBindingImpl.BindClickListener mPresenterBindAndroidViewViewOnClickListener;

  public AcBindPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size of 6 covers the highest slot, 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AcBindPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No observable fields are tracked, so the local field count is 0 and onFieldChange always
    // returns false.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (com.zenvonor.niuji.widget.TopBar) bindings[3]
        , (com.zenvonor.niuji.widget.VerifyCodeTextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.verifyCodeView.setTag(null);
    this.bindButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
        setPresenter((com.zenvonor.niuji.ui.login.BindPhoneActivity.BindPhonePresenter) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setPresenter(@Nullable BindPhoneActivity.BindPhonePresenter presenter) {
    this.presenter = presenter;
    synchronized(this) {
      // Bit 0x1 marks the presenter as changed. notifyPropertyChanged(6) tells observers of this
      // binding's presenter property before the rebind is scheduled.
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
    // Reads and zeroes the flags under the same lock the setters use. A presenter set while this
    // method runs therefore raises fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BindPhoneActivity.BindPhonePresenter presenter = this.presenter;
    android.view.View.OnClickListener androidViewViewOnClickListenerPresenterGetCodeAndroidViewViewOnClickListener = null;
    android.view.View.OnClickListener androidViewViewOnClickListenerPresenterBindAndroidViewViewOnClickListener = null;

    // Mask 0x3 covers a presenter change (0x1) and a full invalidate (0x2). Right after
    // construction the flags are 0x2, so 0x2 & 0x3 = 2 and this block runs; with no presenter yet,
    // both listener locals stay null.
    if ((dirtyFlags & 0x3L) != 0) {

                if (presenter != null) {
                    // read (presenter::getCode)::null?(presenter::getCode):(null)
                    androidViewViewOnClickListenerPresenterGetCodeAndroidViewViewOnClickListener = ((mPresenterGetCodeAndroidViewViewOnClickListener == null) ? (mPresenterGetCodeAndroidViewViewOnClickListener = new CodeClickListener()) : mPresenterGetCodeAndroidViewViewOnClickListener).setValue(presenter);
                }

                if (presenter != null) {
                    // read (presenter::bind)::null?(presenter::bind):(null)
                    androidViewViewOnClickListenerPresenterBindAndroidViewViewOnClickListener = ((mPresenterBindAndroidViewViewOnClickListener == null) ? (mPresenterBindAndroidViewViewOnClickListener = new BindClickListener()) : mPresenterBindAndroidViewViewOnClickListener).setValue(presenter);
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.verifyCodeView.setOnClickListener(androidViewViewOnClickListenerPresenterGetCodeAndroidViewViewOnClickListener);
      // Passing null removes any earlier listener, so clearing the presenter detaches both click
      // handlers.
      this.bindButton.setOnClickListener(androidViewViewOnClickListenerPresenterBindAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class CodeClickListener implements android.view.View.OnClickListener{
    private BindPhoneActivity.BindPhonePresenter value;
    /**
     * Forwards the tapped view to the stored presenter's getCode.
     */
    @Override
    public void onClick(android.view.View arg0) {
      this.value.getCode(arg0); 
    }

    /**
     * Returns null for a null presenter so the caller installs no listener. Otherwise it returns
     * this, letting the caller cache and use the same object in one expression.
     */
    public AcBindPhoneBindingImpl.CodeClickListener setValue(BindPhoneActivity.BindPhonePresenter value) {
            this.value = value;
            return value == null ? null : this;
    }
  }
  public static class BindClickListener implements android.view.View.OnClickListener{
    private BindPhoneActivity.BindPhonePresenter value;
    @Override
    public void onClick(android.view.View arg0) {
      // Forwards the tapped view to the stored presenter's bind.
      this.value.bind(arg0); 
    }

    public AcBindPhoneBindingImpl.BindClickListener setValue(BindPhoneActivity.BindPhonePresenter value) {
            this.value = value;
            return value == null ? null : this;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
