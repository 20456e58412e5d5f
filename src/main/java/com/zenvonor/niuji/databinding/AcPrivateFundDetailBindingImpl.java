/*
 * Implements the private fund detail binding: it maps the layout's views into twelve slots, passes
 * them to the parent, and keeps a dirty-bit field guarded by the object's lock. setPresenter and
 * invalidateAll mark bits and request a rebind. executeBindings consumes those bits and, when
 * either is set, installs chat and studio click listeners that call back into the current
 * presenter. The two listener holders are created once and only re-pointed on later passes.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.button.MaterialButton;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.fund.PrivateFundDetailActivity;
import com.zenvonor.niuji.widget.TopBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AcPrivateFundDetailBindingImpl extends AcPrivateFundDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static  {
    // No included layouts are declared in this table, even though slot 3 is later wrapped in its
    // own share-layout binding.
    sIncludes = null;
    // Maps view ids to array slots 3–11; slots 0–2 (root, studio button, chat button) have no
    // entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutShare, 3);
    sViewsWithIds.put(R.id.view_top, 4);
    sViewsWithIds.put(R.id.topbar, 5);
    sViewsWithIds.put(R.id.srl_common, 6);
    sViewsWithIds.put(R.id.rv_common, 7);
    sViewsWithIds.put(R.id.view_shadow, 8);
    sViewsWithIds.put(R.id.ll_bottom, 9);
    sViewsWithIds.put(R.id.tb_fund, 10);
    sViewsWithIds.put(R.id.gp_bottom, 11);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  @Nullable
  private AcPrivateFundDetailBindingImpl.ChatClickListener mChatListener;

  @Nullable
  private AcPrivateFundDetailBindingImpl.StudioClickListener mStudioListener;

  /**
   * Bit 0x1 marks a presenter change and bit 0x2 a full invalidation; read and written only inside
   * synchronized blocks on this.
   */
  private long mDirtyFlags;

  public AcPrivateFundDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 12 covers slots 0 through 11, matching the highest mapped slot 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private AcPrivateFundDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Chat comes from slot 2 and studio from slot 1; slot 3 is wrapped in
    // LayoutFundBitmapShareBinding when it holds a view and passed as null otherwise.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[2]
        , (MaterialButton) bindings[1]
        , (Group) bindings[11]
        , (bindings[3] != null) ? LayoutFundBitmapShareBinding.bind((View) bindings[3]) : null
        , (LinearLayout) bindings[9]
        , (RecyclerView) bindings[7]
        , (SmartRefreshLayout) bindings[6]
        , (CommonTabLayout) bindings[10]
        , (TopBar) bindings[5]
        , (View) bindings[8]
        , (View) bindings[4]
        );
    // All bits set only until invalidateAll at the end of the constructor replaces them with 0x2.
    this.mDirtyFlags = -1L;
    // The two buttons and the root are the views that receive bindings; their tags are reset to
    // null after mapping has placed them.
    this.chatButton.setTag(null);
    this.studioButton.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR, so an invalidation discards any pending presenter bit; the 0x3 mask
        // in executeBindings still treats 0x2 alone as enough to rebind.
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
    // Id 6 is the only variable this binding accepts; anything else returns false without side
    // effects.
    if (6 == variableId) {
      setPresenter((com.zenvonor.niuji.ui.fund.PrivateFundDetailActivity.FundPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(
      @Nullable PrivateFundDetailActivity.FundPresenter presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
        // Set before the rebind request so the scheduled pass sees it; the property id 6 matches
        // the one in setVariable.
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
      // Snapshot and clear under the lock, so a presenter set during this pass leaves bit 0x1 for
      // the next one; for example 0x2 | 0x1 = 0x3 becomes 0 here.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PrivateFundDetailActivity.FundPresenter presenter = mPresenter;
    android.view.View.OnClickListener presenterGoChatListener = null;
    android.view.View.OnClickListener presenterGoStudioListener = null;

    // With a null presenter both listeners remain null, and the setters below then clear any
    // handlers a previous presenter had installed.
    if ((dirtyFlags & 0x3L) != 0) {
        if (presenter != null) {
            // read presenter::goChat
            presenterGoChatListener = (((mChatListener == null) ? (mChatListener = new AcPrivateFundDetailBindingImpl.ChatClickListener()) : mChatListener).setValue(presenter));
            // read presenter::goStudio
            presenterGoStudioListener = (((mStudioListener == null) ? (mStudioListener = new AcPrivateFundDetailBindingImpl.StudioClickListener()) : mStudioListener).setValue(presenter));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Runs whenever either dirty bit was set, so a rebind with an unchanged presenter still
        // reapplies the same reused holders.
        this.chatButton.setOnClickListener(presenterGoChatListener);
        this.studioButton.setOnClickListener(presenterGoStudioListener);
    }
  }


  // Listener Stub Implementations
  public static class ChatClickListener implements android.view.View.OnClickListener{
      private PrivateFundDetailActivity.FundPresenter value;
      public ChatClickListener setValue(PrivateFundDetailActivity.FundPresenter value) {
          this.value = value;
          // Returning null for a null presenter keeps the button listener-free, so onClick is
          // never reached while value is null.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
        this.value.goChat(arg0); 
      }
  }
  public static class StudioClickListener implements android.view.View.OnClickListener{
      private PrivateFundDetailActivity.FundPresenter value;
      public StudioClickListener setValue(PrivateFundDetailActivity.FundPresenter value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
        this.value.goStudio(arg0); 
      }
  }
}
