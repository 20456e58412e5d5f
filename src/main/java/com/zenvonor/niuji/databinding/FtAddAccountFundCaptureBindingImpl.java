/*
 * Concrete binding for the capture layout, mapping nine view slots and turning the presenter into
 * click listeners. Views with ids are placed in slots 4 to 8, and the root, both arrows and the
 * capture button fill slots 0 to 3. Two dirty bits drive rebinding: 0x1 marks a new presenter and
 * 0x2 marks a full invalidation. executeBindings rewires the three listeners whenever either bit
 * is set. Each listener is a reusable object that forwards onClick to one presenter method and is
 * re-pointed at the current presenter on each pass.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class FtAddAccountFundCaptureBindingImpl extends FtAddAccountFundCaptureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the casts in the private constructor: 4 is vpPlatform, 5
        // is tvDesc, 6 is rbZfb, 7 is rbCft and 8 is rbTt.
        sViewsWithIds.put(R.id.vp_platform, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.rb_zfb, 6);
        sViewsWithIds.put(R.id.rb_cft, 7);
        sViewsWithIds.put(R.id.rb_tt, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private CaptureClickListener mPresenterAddCaptureAndroidViewViewOnClickListener;
    /**
     * Each listener field caches one instance across rebinds, so a changed presenter reuses the
     * object through setValue instead of allocating a new one.
     */
    private LeftClickListener mPresenterOnLeftAndroidViewViewOnClickListener;
    private RightClickListener mPresenterOnRightAndroidViewViewOnClickListener;

    public FtAddAccountFundCaptureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root and three tagged views in 0 to 3, plus the five id-mapped views in 4
        // to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FtAddAccountFundCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        // Only the tagged views have their layout tags cleared, which are the three clickables
        // here and the root below; views found by id carry no such tag.
        this.btnCapture.setTag(null);
        this.ivLeft.setTag(null);
        this.ivRight.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // setRootTag associates this binding with the root view, and invalidateAll then schedules
        // the first pass that attaches any presenter already set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; because the mask in executeBindings is 0x3, it
                // rewires the listeners even when the presenter bit is clear.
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
        // Only variable id 6 is accepted and routed to setPresenter; any other id returns false
        // and leaves state unchanged, and a wrong object type fails at the cast.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundCaptureFt.CapturePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundCaptureFt.CapturePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // ORing in 0x1 keeps any invalidate bit already pending, so both reasons survive until
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified under the same id 6 that setVariable accepts, and then a rebind
        // is scheduled.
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
            // Flags are copied and cleared in one locked step; a setPresenter that runs after the
            // copy sets a fresh bit and asks for another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read once, so all three listeners in this pass point at the same object
        // even if the field changes meanwhile.
        com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundCaptureFt.CapturePresenter presenter = mPresenter;
        CaptureClickListener presenterAddCaptureAndroidViewViewOnClickListener = null;
        LeftClickListener presenterOnLeftAndroidViewViewOnClickListener = null;
        RightClickListener presenterOnRightAndroidViewViewOnClickListener = null;

        // Example: after setPresenter(p), dirtyFlags is 0x1 and 0x1 & 0x3 is non-zero, so the
        // listeners are created or reused and aimed at p. With a null presenter the three locals
        // stay null.
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
            // reuse the cached listeners, pointing them at the current presenter
            presenterAddCaptureAndroidViewViewOnClickListener = (((mPresenterAddCaptureAndroidViewViewOnClickListener == null) ? (mPresenterAddCaptureAndroidViewViewOnClickListener = new CaptureClickListener()) : mPresenterAddCaptureAndroidViewViewOnClickListener).setValue(presenter));
            presenterOnLeftAndroidViewViewOnClickListener = (((mPresenterOnLeftAndroidViewViewOnClickListener == null) ? (mPresenterOnLeftAndroidViewViewOnClickListener = new LeftClickListener()) : mPresenterOnLeftAndroidViewViewOnClickListener).setValue(presenter));
            presenterOnRightAndroidViewViewOnClickListener = (((mPresenterOnRightAndroidViewViewOnClickListener == null) ? (mPresenterOnRightAndroidViewViewOnClickListener = new RightClickListener()) : mPresenterOnRightAndroidViewViewOnClickListener).setValue(presenter));
        }
        // This runs even when the presenter is null, so setting the presenter to null clears the
        // click listeners on all three views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnCapture.setOnClickListener(presenterAddCaptureAndroidViewViewOnClickListener);
            this.ivLeft.setOnClickListener(presenterOnLeftAndroidViewViewOnClickListener);
            this.ivRight.setOnClickListener(presenterOnRightAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class RightClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundCaptureFt.CapturePresenter value;
        public RightClickListener setValue(com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundCaptureFt.CapturePresenter value) {
            this.value = value;
            // Returns null for a null presenter so the caller installs no listener; otherwise it
            // returns this same instance, now aimed at the new presenter.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view straight to the presenter's onRight.
            this.value.onRight(arg0); 
        }
    }
    public static class LeftClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundCaptureFt.CapturePresenter value;
        public LeftClickListener setValue(com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundCaptureFt.CapturePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the presenter's onLeft.
            this.value.onLeft(arg0); 
        }
    }
    public static class CaptureClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundCaptureFt.CapturePresenter value;
        public CaptureClickListener setValue(com.zenvonor.niuji.ui.diagnose.fragment.AddAccountFundCaptureFt.CapturePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view to the presenter's addCapture.
            this.value.addCapture(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
