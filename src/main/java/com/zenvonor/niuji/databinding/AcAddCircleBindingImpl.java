/*
 * Connects the ac_add_circle layout's views to a CircleActionPresenter, so that the share icon,
 * close icon and buy button each forward clicks to one presenter method. The constructor collects
 * thirteen view slots, passes the twelve typed views to the superclass and schedules a first bind.
 * setPresenter and invalidateAll only set bits in mDirtyFlags and request a rebind. When either
 * bit is set, executeBindings takes and clears the bits under the object lock and attaches three
 * reused listener objects, or null listeners while no presenter is set.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcAddCircleBindingImpl extends AcAddCircleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 12 come from view ids; slots 1 to 3, the share icon, close icon and buy
        // button, are absent from this map.
        sViewsWithIds.put(R.id.iv_bg, 4);
        sViewsWithIds.put(R.id.view_more, 5);
        sViewsWithIds.put(R.id.view_more_divider, 6);
        sViewsWithIds.put(R.id.rv_circle, 7);
        sViewsWithIds.put(R.id.view_shadow, 8);
        sViewsWithIds.put(R.id.view_bottom, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_deadline, 11);
        sViewsWithIds.put(R.id.gp_bottom, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // OnClickListener
    private com.zenvonor.niuji.databinding.AcAddCircleBindingImpl.CloseListener mPresenterCloseAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcAddCircleBindingImpl.ShareListener mPresenterOnShareClickAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcAddCircleBindingImpl.BuyListener mPresenterBuyCircleAndroidViewViewOnClickListener;

    public AcAddCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 covers slot indexes 0 to 12, gp_bottom being the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AcAddCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: slot 3 (the buy button) goes first and
        // slot 1 (the share icon) fifth.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            );
        this.btnBuy.setTag(null);
        this.ivClose.setTag(null);
        this.ivShare.setTag(null);
        // The root is a ConstraintLayout here; the cast fails if the layout's root view is of
        // another type.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass so the three clickable views get listeners, or null, before any
        // presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 1 alone.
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
        // Id 6 is the only variable id handled; other ids return false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.circle.AddCircleActivity.CircleActionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.circle.AddCircleActivity.CircleActionPresenter Presenter) {
        // The three clickable views keep their old listeners until the requested pass runs
        // executeBindings.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing to react to: the superclass was given a local field count of 0.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Read-and-clear happens in one locked step, so a setPresenter during this pass leaves a
        // new bit that causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object presenterCloseAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.ui.circle.AddCircleActivity.CircleActionPresenter presenter = mPresenter;
        java.lang.Object presenterOnShareClickAndroidViewViewOnClickListener = null;
        java.lang.Object presenterBuyCircleAndroidViewViewOnClickListener = null;

        // Mask 0x3 tests both bits, so bit 0 or bit 1 alone is enough: after invalidateAll, 0x2 &
        // 0x3 = 0x2 and the three listeners are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // Listener objects are created on the first pass with a presenter and then reused;
                // setValue only replaces the presenter they forward to.
                if (presenter != null) {
                    // read presenter::onClose
                    presenterCloseAndroidViewViewOnClickListener = (((mPresenterCloseAndroidViewViewOnClickListener == null) ? (mPresenterCloseAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcAddCircleBindingImpl.CloseListener()) : mPresenterCloseAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onShareClick
                    presenterOnShareClickAndroidViewViewOnClickListener = (((mPresenterOnShareClickAndroidViewViewOnClickListener == null) ? (mPresenterOnShareClickAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcAddCircleBindingImpl.ShareListener()) : mPresenterOnShareClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::buyCircle
                    presenterBuyCircleAndroidViewViewOnClickListener = (((mPresenterBuyCircleAndroidViewViewOnClickListener == null) ? (mPresenterBuyCircleAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcAddCircleBindingImpl.BuyListener()) : mPresenterBuyCircleAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Applied in the same pass, so setting the presenter to null detaches all three listeners
        // at once.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnBuy.setOnClickListener(((com.zenvonor.niuji.databinding.AcAddCircleBindingImpl.BuyListener) presenterBuyCircleAndroidViewViewOnClickListener));
            this.ivClose.setOnClickListener(((com.zenvonor.niuji.databinding.AcAddCircleBindingImpl.CloseListener) presenterCloseAndroidViewViewOnClickListener));
            this.ivShare.setOnClickListener(((com.zenvonor.niuji.databinding.AcAddCircleBindingImpl.ShareListener) presenterOnShareClickAndroidViewViewOnClickListener));
        }
    }
    // Listener Stub Implementations
    public static class CloseListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.AddCircleActivity.CircleActionPresenter value;
        public CloseListener setValue(com.zenvonor.niuji.ui.circle.AddCircleActivity.CircleActionPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onClose on the presenter last stored by setValue.
            this.value.onClose(arg0); 
        }
    }
    /**
     * Attached to ivShare; same pattern, forwarding to onShareClick.
     */
    public static class ShareListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.AddCircleActivity.CircleActionPresenter value;
        public ShareListener setValue(com.zenvonor.niuji.ui.circle.AddCircleActivity.CircleActionPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onShareClick(arg0); 
        }
    }
    /**
     * Attached to btnBuy; same pattern, forwarding to buyCircle.
     */
    public static class BuyListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.AddCircleActivity.CircleActionPresenter value;
        public BuyListener setValue(com.zenvonor.niuji.ui.circle.AddCircleActivity.CircleActionPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.buyCircle(arg0); 
        }
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
