/*
 * Connects the create-report layout to a ReportPresenter, so that the submit button calls submit
 * and both the appendix icon and the appendix text call addAppendix. Construction gathers 17 views
 * into a slot array, stores them in the superclass fields, and clears tags on the root and the
 * three wired views. It then schedules a first bind through invalidateAll. setPresenter sets bit
 * 0x1 and requests a rebind. executeBindings consumes the dirty bits under the instance lock and
 * installs the two cached listeners, or removes them when the presenter is null.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcCreateReportBindingImpl extends AcCreateReportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only slots 4 to 16 are mapped by id. Slots 0 to 3 are the root and the three views whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.nsv_container, 5);
        sViewsWithIds.put(R.id.tv_need_input, 6);
        sViewsWithIds.put(R.id.tv_work_week, 7);
        sViewsWithIds.put(R.id.edt_week, 8);
        sViewsWithIds.put(R.id.tv_work_next_week, 9);
        sViewsWithIds.put(R.id.edt_next_week, 10);
        sViewsWithIds.put(R.id.tv_work_others, 11);
        sViewsWithIds.put(R.id.edt_others, 12);
        sViewsWithIds.put(R.id.tv_none, 13);
        sViewsWithIds.put(R.id.rv_appendix, 14);
        sViewsWithIds.put(R.id.view_shadow, 15);
        sViewsWithIds.put(R.id.fl_bottom, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private com.zenvonor.niuji.databinding.AcCreateReportBindingImpl.ReportAppendixListener mPresenterAddAppendixAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcCreateReportBindingImpl.ReportSubmitListener mPresenterSubmitAndroidViewViewOnClickListener;

    public AcCreateReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots covers indexes 0 to 16, matching the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AcCreateReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot must line up with the superclass parameter list. tvAppendix comes from
        // slot 1 and ivAppendix from slot 2, even though ivAppendix is declared first.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.zenvonor.niuji.widget.TopBar) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[15]
            );
        this.btnSubmit.setTag(null);
        this.ivAppendix.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAppendix.setTag(null);
        setRootTag(root);
        // Runs last so that every field is in place before any bind pass can read it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits with 0x2. Both this bit and the presenter bit fall inside the
                // 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, when mDirtyFlags is all ones, until executeBindings
            // zeroes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true and flips to false only when the id is not the presenter's.
        boolean variableSet = true;
        // 6 is the id of the presenter variable
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.tools.activity.CreateReportActivity.ReportPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.tools.activity.CreateReportActivity.ReportPresenter Presenter) {
        // Stored before the dirty bit is set, so the bind pass that the bit triggers reads this
        // value.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the property-change notice before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is no field change
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a concurrent setPresenter from being
            // dropped: its bit lands in the freshly zeroed flags and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.tools.activity.CreateReportActivity.ReportPresenter presenter = mPresenter;
        com.zenvonor.niuji.databinding.AcCreateReportBindingImpl.ReportAppendixListener presenterAddAppendixAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcCreateReportBindingImpl.ReportSubmitListener presenterSubmitAndroidViewViewOnClickListener = null;

        // For example, after construction and one setPresenter call with no pass in between,
        // dirtyFlags is 0x2 | 0x1 = 0x3. Since 0x3 & 0x3 is non-zero, both listeners are built or
        // refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // Listener objects are created once per binding and reused; each pass only swaps
                // the presenter they hold.
                if (presenter != null) {
                    // read presenter::addAppendix
                    presenterAddAppendixAndroidViewViewOnClickListener = (((mPresenterAddAppendixAndroidViewViewOnClickListener == null) ? (mPresenterAddAppendixAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcCreateReportBindingImpl.ReportAppendixListener()) : mPresenterAddAppendixAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::submit
                    presenterSubmitAndroidViewViewOnClickListener = (((mPresenterSubmitAndroidViewViewOnClickListener == null) ? (mPresenterSubmitAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcCreateReportBindingImpl.ReportSubmitListener()) : mPresenterSubmitAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Runs even when the presenter is null, so a null presenter clears the click listeners on
        // all three views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSubmit.setOnClickListener(presenterSubmitAndroidViewViewOnClickListener);
            this.ivAppendix.setOnClickListener(presenterAddAppendixAndroidViewViewOnClickListener);
            // The text and the icon share one listener object, so a tap on either calls
            // addAppendix with the tapped view.
            this.tvAppendix.setOnClickListener(presenterAddAppendixAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ReportAppendixListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.CreateReportActivity.ReportPresenter value;
        public ReportAppendixListener setValue(com.zenvonor.niuji.ui.tools.activity.CreateReportActivity.ReportPresenter value) {
            this.value = value;
            // Returns null for a null presenter, which leaves the cached object holding null but
            // not attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // arg0 is whichever of ivAppendix or tvAppendix was tapped.
            this.value.addAppendix(arg0); 
        }
    }
    public static class ReportSubmitListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.CreateReportActivity.ReportPresenter value;
        public ReportSubmitListener setValue(com.zenvonor.niuji.ui.tools.activity.CreateReportActivity.ReportPresenter value) {
            this.value = value;
            // Follows the same null rule as ReportAppendixListener.setValue.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the submit button view on to the presenter.
            this.value.submit(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
