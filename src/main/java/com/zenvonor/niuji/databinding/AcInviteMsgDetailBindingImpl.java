/*
 * Connects the invitation-detail layout to its presenter so that the accept and refuse buttons
 * forward clicks to it. The public constructor maps the root into ten slots from the id table, and
 * the private constructor hands them to the superclass and invalidates everything. setPresenter,
 * or setVariable with the matching id, stores the presenter, sets a dirty bit and requests a
 * rebind. executeBindings then builds or reuses two listener stubs and installs them on the
 * buttons. The dirty-flag word is shared, under the object's lock, between the setters and
 * executeBindings.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcInviteMsgDetailBindingImpl extends AcInviteMsgDetailBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 1 and 2 are not in this table; they are the two buttons whose tags the constructor
    // clears. The root takes slot 0, for ten slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topbar, 3);
    sViewsWithIds.put(R.id.iv_title, 4);
    sViewsWithIds.put(R.id.bg_msg, 5);
    sViewsWithIds.put(R.id.tv_title, 6);
    sViewsWithIds.put(R.id.iv_bottom, 7);
    sViewsWithIds.put(R.id.nsv_container, 8);
    sViewsWithIds.put(R.id.tv_content, 9);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  // listeners
  @Nullable
  private AcInviteMsgDetailBindingImpl.AcceptClickListener mPresenterAcceptAndroidViewViewOnClickListener;
  /**
   * Both listener stubs are created on the first rebind that has a non-null presenter and are
   * reused afterwards; only their presenter reference is replaced.
   */
  @Nullable
  private AcInviteMsgDetailBindingImpl.RefuseClickListener mPresenterRefuseAndroidViewViewOnClickListener;

  public AcInviteMsgDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private AcInviteMsgDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (androidx.core.widget.NestedScrollView) bindings[8]
        , (com.zenvonor.niuji.widget.TopBar) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        );
    // Clears the button tags once the buttons have been located in bindings, since they are wired
    // by expression rather than looked up by id.
    this.acceptButton.setTag(null);
    this.refuseButton.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Sets bit 1 only. Together with bit 0 from setPresenter, the 0x3 mask in
            // executeBindings catches both a full invalidation and a presenter change.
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
        // Only variable id 6 is accepted; any other id leaves the binding untouched and returns
        // false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.im.sys.InviteMsgDetailActivity.InvitationPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
  }

  @Override
  public void setPresenter(@Nullable com.zenvonor.niuji.im.sys.InviteMsgDetailActivity.InvitationPresenter Presenter) {
    this.presenter = Presenter;
    synchronized(this) {
      // Bit 0 marks the presenter as changed. The OR keeps any bit already pending: for example,
      // 0x2 left by the constructor becomes 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id that setVariable matches, so observers of this binding see the presenter
    // property change.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies and clears the flags inside the lock, so a setter running at the same time sets fresh
    // bits for the next pass instead of having them wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenvonor.niuji.im.sys.InviteMsgDetailActivity.InvitationPresenter presenter = this.presenter;
    AcInviteMsgDetailBindingImpl.AcceptClickListener presenterAcceptAndroidViewViewOnClickListenerValue = null;
    AcInviteMsgDetailBindingImpl.RefuseClickListener presenterRefuseAndroidViewViewOnClickListenerValue = null;

    // the listener stubs are only created once a presenter is set
    if ((dirtyFlags & 0x3L) != 0) {
        // With a null presenter both values stay null, so the block below removes the buttons'
        // click listeners.
        if (presenter != null) {
            // setValue returns the stub itself here because the presenter is known to be non-null.
            presenterAcceptAndroidViewViewOnClickListenerValue = ((mPresenterAcceptAndroidViewViewOnClickListener == null) ? (mPresenterAcceptAndroidViewViewOnClickListener = new AcInviteMsgDetailBindingImpl.AcceptClickListener()) : mPresenterAcceptAndroidViewViewOnClickListener).setValue(presenter);
            presenterRefuseAndroidViewViewOnClickListenerValue = ((mPresenterRefuseAndroidViewViewOnClickListener == null) ? (mPresenterRefuseAndroidViewViewOnClickListener = new AcInviteMsgDetailBindingImpl.RefuseClickListener()) : mPresenterRefuseAndroidViewViewOnClickListener).setValue(presenter);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // Runs whenever either flag bit is set: a new presenter replaces the old listeners, and a
      // null presenter clears them.
      this.acceptButton.setOnClickListener(presenterAcceptAndroidViewViewOnClickListenerValue);
      this.refuseButton.setOnClickListener(presenterRefuseAndroidViewViewOnClickListenerValue);
    }
  }
  // Listener Stub Implementations
  public static class AcceptClickListener implements android.view.View.OnClickListener{
    private com.zenvonor.niuji.im.sys.InviteMsgDetailActivity.InvitationPresenter value;
    /**
     * Returns null for a null presenter, so the stub is never offered as a listener while it has
     * no presenter to call.
     */
    public AcceptClickListener setValue(com.zenvonor.niuji.im.sys.InviteMsgDetailActivity.InvitationPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Passes the clicked view to the presenter's accept method. The stub is installed only while
      // its value is non-null.
      value.accept(arg0);
    }
  }
  public static class RefuseClickListener implements android.view.View.OnClickListener{
    private com.zenvonor.niuji.im.sys.InviteMsgDetailActivity.InvitationPresenter value;
    public RefuseClickListener setValue(com.zenvonor.niuji.im.sys.InviteMsgDetailActivity.InvitationPresenter value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      // Same forwarding as the accept stub, but to the presenter's refuse method.
      value.refuse(arg0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): presenter
      flag 1 (0x2L): null
  flag mapping end*/
}
