/*
 * Binds the closed-studio fragment layout to a presenter. The static tables tell mapBindings where
 * each view and the included switch layout go in a 23-slot bindings array, and the constructor
 * hands those slots to the parent binding. setPresenter and invalidateAll set bits in mDirtyFlags
 * under the object lock and schedule a rebind. executeBindings snapshots and clears those bits,
 * rebuilds the three click listeners from the presenter when bit 0x2 or 0x4 is set, and on every
 * pass forwards to the included switch binding. Changes reported by the included binding set bit
 * 0x1, which only triggers that forwarding.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zenvonor.niuji.R;

public class FtNewStudioClosedBindingImpl extends FtNewStudioClosedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 23 to match the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The include lives inside the view at slot 1 (flContainer in the constructor), and its
        // binding object is stored in slot 5, which the constructor casts to
        // LayoutSwitchStudioClosedBinding.
        sIncludes.setIncludes(1, 
            new String[] {"layout_switch_studio_closed"},
            new int[] {5},
            new int[] {R.layout.layout_switch_studio_closed});
        // Maps each view id to a fixed slot from 6 to 22; the constructor reads these exact
        // indices, so changing a slot here requires changing the matching cast below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_studio, 6);
        sViewsWithIds.put(R.id.header, 7);
        sViewsWithIds.put(R.id.second_floor, 8);
        sViewsWithIds.put(R.id.material_header, 9);
        sViewsWithIds.put(R.id.cl_child, 10);
        sViewsWithIds.put(R.id.view_bg, 11);
        sViewsWithIds.put(R.id.sdv_avatar, 12);
        sViewsWithIds.put(R.id.tv_studio_name, 13);
        sViewsWithIds.put(R.id.tv_desc, 14);
        sViewsWithIds.put(R.id.tv_dynamic_num, 15);
        sViewsWithIds.put(R.id.tv_ask_num, 16);
        sViewsWithIds.put(R.id.tv_video_num, 17);
        sViewsWithIds.put(R.id.fl_top, 18);
        sViewsWithIds.put(R.id.view_top, 19);
        sViewsWithIds.put(R.id.ll_top, 20);
        sViewsWithIds.put(R.id.sp_studio, 21);
        sViewsWithIds.put(R.id.tv_msg_num, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private FtNewStudioClosedBindingImpl.BackClickListener mPresenterBackAndroidViewViewOnClickListener;
    /**
     * Like the back listener above, these holders are created lazily in executeBindings and then
     * reused on later rebinds, where only their presenter is replaced.
     */
    private FtNewStudioClosedBindingImpl.SearchClickListener mPresenterSearchAndroidViewViewOnClickListener;
    private FtNewStudioClosedBindingImpl.ShareClickListener mPresenterShareAndroidViewViewOnClickListener;

    /**
     * Walks the root view once, using the two static tables, to fill the bindings array, then
     * delegates to the private constructor.
     */
    public FtNewStudioClosedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FtNewStudioClosedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the only observed field is the included layoutSwitch
        // binding, which arrives in onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[18]
            , (com.scwang.smart.refresh.header.TwoLevelHeader) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.zenvonor.niuji.databinding.LayoutSwitchStudioClosedBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.legacy.widget.Space) bindings[21]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[19]
            );
        // Tags are cleared on the views this binding touches (here and on mboundView0 and
        // flContainer below), after the bindings array has been filled from them.
        this.ivAdd.setTag(null);
        this.ivVip.setTag(null);
        this.ivAvatar2.setTag(null);
        // Registers layoutSwitch as a child of this binding so that its invalidation, lifecycle
        // owner and pending work are driven from here.
        setContainedBinding(this.layoutSwitch);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.flContainer.setTag(null);
        setRootTag(root);
        // Schedules a first bind right away, so the listener setters run even if no presenter has
        // been set yet, in which case they receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces any pending bits with 0x4 alone, which still
                // passes the 0x6 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        layoutSwitch.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or the included binding does; the
        // lock covers only this object's own flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSwitch.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and becomes false for any id other than presenter, telling the caller that
        // the variable was not consumed.
        boolean variableSet = true;
        // 6 is the id of the "presenter" variable
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt.Presenter Presenter) {
        // The field is written before the lock is taken; bit 0x2 makes the next executeBindings
        // rebuild the listeners from this presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Propagates the owner to the included binding so both follow the same lifecycle.
        layoutSwitch.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (layoutSwitch) is observed; any other id returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutSwitch((com.zenvonor.niuji.databinding.LayoutSwitchStudioClosedBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutSwitch(com.zenvonor.niuji.databinding.LayoutSwitchStudioClosedBinding LayoutSwitch, int fieldId) {
        // Field id 0 means the whole included binding changed; bit 0x1 is set and true requests a
        // rebind. Example: flags 0x1 masked with 0x6 gives 0, so only
        // executeBindingsOn(layoutSwitch) does work on that pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setPresenter that arrives during this pass sets
        // fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt.Presenter presenter = mPresenter;
        FtNewStudioClosedBindingImpl.BackClickListener presenterBackAndroidViewViewOnClickListener = null;
        FtNewStudioClosedBindingImpl.SearchClickListener presenterSearchAndroidViewViewOnClickListener = null;
        FtNewStudioClosedBindingImpl.ShareClickListener presenterShareAndroidViewViewOnClickListener = null;

        // 0x6 covers the presenter bit 0x2 and the invalidate bit 0x4. Example: after
        // setPresenter, 0x2 & 0x6 = 0x2, so the listeners are rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {
                // With a null presenter the three locals stay null, so the views below get null
                // listeners and layoutSwitch gets a null presenter.
                if (presenter != null) {
                    // read presenter::onBack(view)
                    presenterBackAndroidViewViewOnClickListener = (((mPresenterBackAndroidViewViewOnClickListener == null) ? (mPresenterBackAndroidViewViewOnClickListener = new FtNewStudioClosedBindingImpl.BackClickListener()) : mPresenterBackAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onSearchClick(view)
                    presenterSearchAndroidViewViewOnClickListener = (((mPresenterSearchAndroidViewViewOnClickListener == null) ? (mPresenterSearchAndroidViewViewOnClickListener = new FtNewStudioClosedBindingImpl.SearchClickListener()) : mPresenterSearchAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onShareClick(view)
                    presenterShareAndroidViewViewOnClickListener = (((mPresenterShareAndroidViewViewOnClickListener == null) ? (mPresenterShareAndroidViewViewOnClickListener = new FtNewStudioClosedBindingImpl.ShareClickListener()) : mPresenterShareAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The wiring is ivAdd to onShareClick, ivVip to onSearchClick and ivAvatar2 to onBack.
            this.ivAdd.setOnClickListener(presenterShareAndroidViewViewOnClickListener);
            this.ivVip.setOnClickListener(presenterSearchAndroidViewViewOnClickListener);
            this.ivAvatar2.setOnClickListener(presenterBackAndroidViewViewOnClickListener);
            this.layoutSwitch.setPresenter(presenter);
        }
        // Runs on every pass regardless of flags, so changes in the included layout are applied
        // even when this binding has nothing of its own to do.
        executeBindingsOn(layoutSwitch);
    }
    // Listener Stub Implementations
    public static class ShareClickListener implements View.OnClickListener {
        /**
         * Presenter that clicks are forwarded to; it is replaced on each rebind through setValue.
         */
        private com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt.Presenter value;

        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached, because setValue hands back
            // null for a null presenter, and that null is what the view then receives.
            this.value.onShareClick(arg0);
        }

        public ShareClickListener setValue(com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt.Presenter value) {
            this.value = value;
            // Returning null for a null presenter lets executeBindings clear the view's click
            // listener instead of attaching one with nothing to call.
            return value == null ? null : this;
        }
    }
    public static class SearchClickListener implements View.OnClickListener {
        private com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt.Presenter value;

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the presenter's search handler.
            this.value.onSearchClick(arg0);
        }

        public SearchClickListener setValue(com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class BackClickListener implements View.OnClickListener {
        private com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt.Presenter value;

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the presenter's back handler.
            this.value.onBack(arg0);
        }

        public BackClickListener setValue(com.zenvonor.niuji.ui.main.fragment.NewStudioClosedFt.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutSwitch
        flag 1 (0x2L): presenter
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
