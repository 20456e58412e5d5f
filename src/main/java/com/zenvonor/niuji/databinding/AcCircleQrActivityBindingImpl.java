/*
 * Concrete QR binding that hooks three text views to a QrPresenter: tvShareWechat in slot 1 calls
 * share2Wechat, tvShareCircle in slot 2 calls share2Circle, and tvSave in slot 3 calls onSave.
 * setPresenter and invalidateAll set dirty bits, and executeBindings consumes them and installs
 * cached listeners that forward each click to the presenter held at that time. Slots 4 to 9 are
 * only captured by id, and slot 0 is the root ConstraintLayout.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcCircleQrActivityBindingImpl extends AcCircleQrActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 9 are the id-only views. Slots 1 to 3 are not in this table, though the
        // constructor still reads them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.fl_code, 5);
        sViewsWithIds.put(R.id.sdv_cover, 6);
        sViewsWithIds.put(R.id.tv_circle_name, 7);
        sViewsWithIds.put(R.id.tv_circle_desc, 8);
        sViewsWithIds.put(R.id.iv_code, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private WechatShareClickListener mPresenterShare2WechatComZenvonorNiujiUiCircleCircleQrActivityQrPresenter;
    /**
     * Each cached listener is created on the first bind that has a non-null presenter and is kept
     * afterwards. Later presenter changes retarget the same object through setValue.
     */
    @Nullable
    private SaveClickListener mPresenterOnSaveComZenvonorNiujiUiCircleCircleQrActivityQrPresenter1;
    @Nullable
    private CircleShareClickListener mPresenterShare2CircleComZenvonorNiujiUiCircleCircleQrActivityQrPresenter2;

    public AcCircleQrActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: 0 for the root, 1 to 3 for the action views, and 4 to 9 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AcCircleQrActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.zenvonor.niuji.widget.TopBar) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root and action-view tags after the references are taken; setRootTag then
        // attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.tvShareCircle.setTag(null);
        this.tvSave.setTag(null);
        this.tvShareWechat.setTag(null);

        setRootTag(root);
        // Leaves bit 0x2 set, so the first pending bind runs the listener step even before a
        // presenter exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 discards a pending 0x1 bit. That is harmless because
                // executeBindings tests both bits with the 0x3 mask.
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
        // Only variable id 6 is handled. It is routed through setPresenter so that the dirty bit
        // and the property notification also happen.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.circle.CircleQrActivity.QrPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.circle.CircleQrActivity.QrPresenter Presenter) {
        // The field is set before the dirty bit, so the rebind scheduled below sees the new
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
        // The flags are snapshotted and cleared under the lock. A presenter set after this point
        // raises the flag again and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.circle.CircleQrActivity.QrPresenter presenter = mPresenter;
        WechatShareClickListener presenterShare2WechatComZenvonorNiujiUiCircleCircleQrActivityQrPresenter = null;
        SaveClickListener presenterOnSaveComZenvonorNiujiUiCircleCircleQrActivityQrPresenter1 = null;
        CircleShareClickListener presenterShare2CircleComZenvonorNiujiUiCircleCircleQrActivityQrPresenter2 = null;

        // Example: after setPresenter(p) the flags are 0x1, and 0x1 & 0x3 is non-zero, so
        // listeners for p are prepared. With p null, the three locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (presenter != null) {
                    // read presenter::share2Wechat
                    presenterShare2WechatComZenvonorNiujiUiCircleCircleQrActivityQrPresenter = (((mPresenterShare2WechatComZenvonorNiujiUiCircleCircleQrActivityQrPresenter == null) ? (mPresenterShare2WechatComZenvonorNiujiUiCircleCircleQrActivityQrPresenter = new WechatShareClickListener()) : mPresenterShare2WechatComZenvonorNiujiUiCircleCircleQrActivityQrPresenter).setValue(presenter));
                    // read presenter::onSave
                    presenterOnSaveComZenvonorNiujiUiCircleCircleQrActivityQrPresenter1 = (((mPresenterOnSaveComZenvonorNiujiUiCircleCircleQrActivityQrPresenter1 == null) ? (mPresenterOnSaveComZenvonorNiujiUiCircleCircleQrActivityQrPresenter1 = new SaveClickListener()) : mPresenterOnSaveComZenvonorNiujiUiCircleCircleQrActivityQrPresenter1).setValue(presenter));
                    // read presenter::share2Circle
                    presenterShare2CircleComZenvonorNiujiUiCircleCircleQrActivityQrPresenter2 = (((mPresenterShare2CircleComZenvonorNiujiUiCircleCircleQrActivityQrPresenter2 == null) ? (mPresenterShare2CircleComZenvonorNiujiUiCircleCircleQrActivityQrPresenter2 = new CircleShareClickListener()) : mPresenterShare2CircleComZenvonorNiujiUiCircleCircleQrActivityQrPresenter2).setValue(presenter));
                }
        }
        // Installs the three listeners, or null to remove them when no presenter is set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvShareCircle.setOnClickListener(presenterShare2CircleComZenvonorNiujiUiCircleCircleQrActivityQrPresenter2);
            this.tvSave.setOnClickListener(presenterOnSaveComZenvonorNiujiUiCircleCircleQrActivityQrPresenter1);
            this.tvShareWechat.setOnClickListener(presenterShare2WechatComZenvonorNiujiUiCircleCircleQrActivityQrPresenter);
        }
    }
    // Listener Stub Implementations
    public static class WechatShareClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.CircleQrActivity.QrPresenter value;
        public WechatShareClickListener setValue(com.zenvonor.niuji.ui.circle.CircleQrActivity.QrPresenter value) {
            this.value = value;
            // Returning null for a null presenter keeps a listener with no target off the view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to share2Wechat on the presenter stored by setValue.
            this.value.share2Wechat(view); 
        }
    }
    /**
     * Same pattern as WechatShareClickListener, but it forwards to onSave and is installed on
     * tvSave.
     */
    public static class SaveClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.CircleQrActivity.QrPresenter value;
        public SaveClickListener setValue(com.zenvonor.niuji.ui.circle.CircleQrActivity.QrPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onSave(view); 
        }
    }
    /**
     * Forwards to share2Circle and is installed on tvShareCircle.
     */
    public static class CircleShareClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.CircleQrActivity.QrPresenter value;
        public CircleShareClickListener setValue(com.zenvonor.niuji.ui.circle.CircleQrActivity.QrPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.share2Circle(view); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
