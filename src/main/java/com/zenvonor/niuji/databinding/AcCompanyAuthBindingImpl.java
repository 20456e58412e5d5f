/*
 * Connects a company-authentication screen's clickable views to a `ClickHandler` presenter through
 * cached click listeners. The constructor collects the inflated views into a 45-slot array, passes
 * them to the superclass with typed casts, and calls `invalidateAll` to schedule the first pass.
 * `setPresenter` stores the handler, sets bit `0x1` and requests a rebind. `executeBindings` then
 * copies and clears `mDirtyFlags` under the lock and, when bit `0x1` or `0x2` was set, points
 * seven reusable listeners at the current presenter and attaches them to the submit button, four
 * images and two labels. With a null presenter every listener stays null, so those views lose
 * their click listeners.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcCompanyAuthBindingImpl extends AcCompanyAuthBinding  {

    /**
     * No included sub-layouts, so `mapBindings` receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to their slot in the bindings array, using slots 8 to 44. Slots 0 to 7 are not
     * listed here; the constructor reads them as the root layout and the seven clickable views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 8);
        sViewsWithIds.put(R.id.tv_fail_reason, 9);
        sViewsWithIds.put(R.id.sv_container, 10);
        sViewsWithIds.put(R.id.view_bg_top, 11);
        sViewsWithIds.put(R.id.tv_title_desc, 12);
        sViewsWithIds.put(R.id.tv_company_desc, 13);
        sViewsWithIds.put(R.id.tv_company_unit, 14);
        sViewsWithIds.put(R.id.edt_company, 15);
        sViewsWithIds.put(R.id.divider_company, 16);
        sViewsWithIds.put(R.id.tv_license_desc, 17);
        sViewsWithIds.put(R.id.tv_prove_unit, 18);
        sViewsWithIds.put(R.id.edt_license, 19);
        sViewsWithIds.put(R.id.divider_license, 20);
        sViewsWithIds.put(R.id.tv_id, 21);
        sViewsWithIds.put(R.id.tv_photo_unit, 22);
        sViewsWithIds.put(R.id.tv_edit_desc, 23);
        sViewsWithIds.put(R.id.tv_name_desc, 24);
        sViewsWithIds.put(R.id.tv_name_unit, 25);
        sViewsWithIds.put(R.id.edt_name, 26);
        sViewsWithIds.put(R.id.divider_name, 27);
        sViewsWithIds.put(R.id.tv_id_desc, 28);
        sViewsWithIds.put(R.id.tv_id_unit, 29);
        sViewsWithIds.put(R.id.edt_id, 30);
        sViewsWithIds.put(R.id.br_auth, 31);
        sViewsWithIds.put(R.id.view_bg_bottom, 32);
        sViewsWithIds.put(R.id.tv_title_info, 33);
        sViewsWithIds.put(R.id.tv_type_desc, 34);
        sViewsWithIds.put(R.id.tv_type_unit, 35);
        sViewsWithIds.put(R.id.view_divider_type, 36);
        sViewsWithIds.put(R.id.divider_type, 37);
        sViewsWithIds.put(R.id.tv_license, 38);
        sViewsWithIds.put(R.id.tv_license_unit, 39);
        sViewsWithIds.put(R.id.tv_prove, 40);
        sViewsWithIds.put(R.id.view_shadow, 41);
        sViewsWithIds.put(R.id.ll_bottom, 42);
        sViewsWithIds.put(R.id.cb_agreement, 43);
        sViewsWithIds.put(R.id.tv_agreement, 44);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterChooseCompany2AndroidViewViewOnClickListener;
    /**
     * Each listener field is created on first use in `executeBindings` and reused afterwards, so
     * rebinding does not allocate.
     */
    private OnClickListenerImpl1 mPresenterUpSideAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterChooseCompany1AndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterSubmitAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterChooseType2AndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterDownSideAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterChooseType1AndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public AcCompanyAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the array length: slots 0 to 44, where 44 is the highest index in `sViewsWithIds`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private AcCompanyAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing observable is tracked, which matches `onFieldChange`
        // always returning false. Each cast must match the view type in that slot; otherwise a
        // `ClassCastException` is thrown here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.CheckBox) bindings[43]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[37]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[26]
            , (android.widget.LinearLayout) bindings[42]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ScrollView) bindings[10]
            , (com.zenvonor.niuji.widget.TopBar) bindings[8]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[41]
            );
        // Resets the tags of the seven click targets and the root to null once `mapBindings` has
        // located them.
        this.button.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backImage.setTag(null);
        this.licenseImage.setTag(null);
        this.sealImage.setTag(null);
        this.frontImage.setTag(null);
        this.label19.setTag(null);
        this.label20.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets bit `0x2` and schedules the first pass. This attaches listeners, null ones if no
        // presenter is set yet, without waiting for `setPresenter`.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending `0x1`. Because `0x2` alone also
                // passes the `0x3` mask in `executeBindings`, the presenter is still rebound.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set after a pass began, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 6 is known here; any other id returns false and the object is not stored.
        boolean variableSet = true;
        // 6 is the id of the "presenter" variable
        if (6 == variableId) {
            // A value that is not a `ClickHandler` throws `ClassCastException` at this cast.
            setPresenter((com.zenvonor.niuji.ui.mine.CompanyAuthActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.mine.CompanyAuthActivity.ClickHandler Presenter) {
        // The field is written before the flag is set, so a pass that sees bit `0x1` also reads
        // the new handler.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies anything observing this binding that property 6 changed; `requestRebind` then
        // schedules `executeBindings`.
        notifyPropertyChanged(6);
        super.requestRebind();
    }




    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: there are no observable fields, so a field change never triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a `setPresenter` that arrives after the clear
        // sets `0x1` again and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Uses a local copy so the whole pass works with one handler, even if the field is
        // reassigned during it.
        com.zenvonor.niuji.ui.mine.CompanyAuthActivity.ClickHandler presenter = this.presenter;
        // These locals stay null unless a presenter is present. That null is what the second block
        // passes to `setOnClickListener`.
        OnClickListenerImpl presenterChooseCompany2 = null;
        OnClickListenerImpl1 presenterChooseUpSide = null;
        OnClickListenerImpl2 presenterChooseCompany1 = null;
        OnClickListenerImpl3 presenterSubmit = null;
        OnClickListenerImpl4 presenterChooseType2 = null;
        OnClickListenerImpl5 presenterChooseDownSide = null;
        OnClickListenerImpl6 presenterChooseType1 = null;

        // A null presenter skips this block entirely, so no listener objects are created or
        // updated.
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
            // listeners are created once and rebound to the current presenter
            if (mPresenterChooseCompany2AndroidViewViewOnClickListener == null) {
                mPresenterChooseCompany2AndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            // `setValue` returns the listener itself for a non-null handler; the other six calls
            // below follow the same pattern.
            presenterChooseCompany2 = mPresenterChooseCompany2AndroidViewViewOnClickListener.setValue(presenter);
            if (mPresenterUpSideAndroidViewViewOnClickListener == null) {
                mPresenterUpSideAndroidViewViewOnClickListener = new OnClickListenerImpl1();
            }
            presenterChooseUpSide = mPresenterUpSideAndroidViewViewOnClickListener.setValue(presenter);
            if (mPresenterChooseCompany1AndroidViewViewOnClickListener == null) {
                mPresenterChooseCompany1AndroidViewViewOnClickListener = new OnClickListenerImpl2();
            }
            presenterChooseCompany1 = mPresenterChooseCompany1AndroidViewViewOnClickListener.setValue(presenter);
            if (mPresenterSubmitAndroidViewViewOnClickListener == null) {
                mPresenterSubmitAndroidViewViewOnClickListener = new OnClickListenerImpl3();
            }
            presenterSubmit = mPresenterSubmitAndroidViewViewOnClickListener.setValue(presenter);
            if (mPresenterChooseType2AndroidViewViewOnClickListener == null) {
                mPresenterChooseType2AndroidViewViewOnClickListener = new OnClickListenerImpl4();
            }
            presenterChooseType2 = mPresenterChooseType2AndroidViewViewOnClickListener.setValue(presenter);
            if (mPresenterDownSideAndroidViewViewOnClickListener == null) {
                mPresenterDownSideAndroidViewViewOnClickListener = new OnClickListenerImpl5();
            }
            presenterChooseDownSide = mPresenterDownSideAndroidViewViewOnClickListener.setValue(presenter);
            if (mPresenterChooseType1AndroidViewViewOnClickListener == null) {
                mPresenterChooseType1AndroidViewViewOnClickListener = new OnClickListenerImpl6();
            }
            presenterChooseType1 = mPresenterChooseType1AndroidViewViewOnClickListener.setValue(presenter);
        }
        // Example: after construction the flags are `0x2`, and `0x2 & 0x3 = 2`, so listeners are
        // set. After `setPresenter(h)` the flags are `0x1`, so the pass runs again. Once a pass
        // has cleared the flags to 0, nothing is reattached.
        if ((dirtyFlags & 0x3L) != 0) {
            // The mapping is: `button` to `submit`, `backImage` to `chooseCompany1`,
            // `licenseImage` to `chooseCompany2`, `sealImage` to `chooseUpSide`, `frontImage` to
            // `chooseDownSide`, `label19` to `chooseType1`, and `label20` to `chooseType2`.
            this.button.setOnClickListener(presenterSubmit);
            this.backImage.setOnClickListener(presenterChooseCompany1);
            this.licenseImage.setOnClickListener(presenterChooseCompany2);
            this.sealImage.setOnClickListener(presenterChooseUpSide);
            this.frontImage.setOnClickListener(presenterChooseDownSide);
            this.label19.setOnClickListener(presenterChooseType1);
            this.label20.setOnClickListener(presenterChooseType2);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The handler this listener forwards to. It is only attached to a view after `setValue`
         * received a non-null handler, so `onClick` never runs with `value` unset.
         */
        private com.zenvonor.niuji.ui.mine.CompanyAuthActivity.ClickHandler value;
        public OnClickListenerImpl setValue(com.zenvonor.niuji.ui.mine.CompanyAuthActivity.ClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // `setOnClickListener`, which clears that view's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged.
            this.value.chooseCompany2(arg0); 
        }
    }
    /**
     * Same pattern as `OnClickListenerImpl`, forwarding clicks to `chooseUpSide`.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.CompanyAuthActivity.ClickHandler value;
        public OnClickListenerImpl1 setValue(com.zenvonor.niuji.ui.mine.CompanyAuthActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseUpSide(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to `chooseCompany1`.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.CompanyAuthActivity.ClickHandler value;
        public OnClickListenerImpl2 setValue(com.zenvonor.niuji.ui.mine.CompanyAuthActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseCompany1(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to `submit`.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.CompanyAuthActivity.ClickHandler value;
        public OnClickListenerImpl3 setValue(com.zenvonor.niuji.ui.mine.CompanyAuthActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.submit(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to `chooseType2`.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.CompanyAuthActivity.ClickHandler value;
        public OnClickListenerImpl4 setValue(com.zenvonor.niuji.ui.mine.CompanyAuthActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseType2(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to `chooseDownSide`.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.CompanyAuthActivity.ClickHandler value;
        public OnClickListenerImpl5 setValue(com.zenvonor.niuji.ui.mine.CompanyAuthActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseDownSide(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to `chooseType1`.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.CompanyAuthActivity.ClickHandler value;
        public OnClickListenerImpl6 setValue(com.zenvonor.niuji.ui.mine.CompanyAuthActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseType1(arg0); 
        }
    }
}
