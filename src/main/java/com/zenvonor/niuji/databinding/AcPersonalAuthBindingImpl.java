/*
 * Connects the personal-authentication layout's views to a PersonalAuthActivity.ClickActions
 * presenter, so that taps and one checkbox change reach presenter methods. The constructor
 * collects 54 view slots from the inflated tree, passes them to the superclass fields and starts a
 * first pass. setPresenter and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings later takes those bits. On a pass with a presenter, the eleven cached listener
 * objects are created on first use, pointed at that presenter and attached to their views. With no
 * presenter, every listener is removed from its view. Dirty flags are read and written under the
 * binding's own lock.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.mine.PersonalAuthActivity;

public class AcPersonalAuthBindingImpl extends AcPersonalAuthBinding  {

    /**
     * The layout has no included layouts that need their own bindings, so mapBindings receives
     * null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to slots 12 to 53 of the bindings array.
        // Slot 0 is the root, and slots 1 to 11 hold the eleven views that receive listeners.
        sViewsWithIds = new SparseIntArray();
        // Each slot number here must match the bindings[] index read in the private constructor.
        // For example, R.id.topbar goes to slot 12, and there it is cast to TopBar.
        sViewsWithIds.put(R.id.topbar, 12);
        sViewsWithIds.put(R.id.tv_fail_reason, 13);
        sViewsWithIds.put(R.id.sv_container, 14);
        sViewsWithIds.put(R.id.view_bg_top, 15);
        sViewsWithIds.put(R.id.tv_title_desc, 16);
        sViewsWithIds.put(R.id.tv_edit_desc, 17);
        sViewsWithIds.put(R.id.tv_name_desc, 18);
        sViewsWithIds.put(R.id.tv_name_unit, 19);
        sViewsWithIds.put(R.id.edt_name, 20);
        sViewsWithIds.put(R.id.divider_name, 21);
        sViewsWithIds.put(R.id.tv_id_desc, 22);
        sViewsWithIds.put(R.id.tv_id_unit, 23);
        sViewsWithIds.put(R.id.edt_id, 24);
        sViewsWithIds.put(R.id.divider_id, 25);
        sViewsWithIds.put(R.id.tv_time_desc, 26);
        sViewsWithIds.put(R.id.tv_time_unit, 27);
        sViewsWithIds.put(R.id.br_auth, 28);
        sViewsWithIds.put(R.id.view_bg_bottom, 29);
        sViewsWithIds.put(R.id.tv_title_info, 30);
        sViewsWithIds.put(R.id.tv_type_desc, 31);
        sViewsWithIds.put(R.id.tv_type_unit, 32);
        sViewsWithIds.put(R.id.view_divider_type, 33);
        sViewsWithIds.put(R.id.divider_type, 34);
        sViewsWithIds.put(R.id.tv_position_desc, 35);
        sViewsWithIds.put(R.id.tv_position_unit, 36);
        sViewsWithIds.put(R.id.edt_position, 37);
        sViewsWithIds.put(R.id.tv_input_num, 38);
        sViewsWithIds.put(R.id.divider_position, 39);
        sViewsWithIds.put(R.id.tv_certificate_desc, 40);
        sViewsWithIds.put(R.id.tv_certificate_unit, 41);
        sViewsWithIds.put(R.id.edt_certificate, 42);
        sViewsWithIds.put(R.id.divider_certificate, 43);
        sViewsWithIds.put(R.id.tv_prove_desc, 44);
        sViewsWithIds.put(R.id.tv_prove_unit, 45);
        sViewsWithIds.put(R.id.tv_prove, 46);
        sViewsWithIds.put(R.id.gp_prove, 47);
        sViewsWithIds.put(R.id.gp_certificate, 48);
        sViewsWithIds.put(R.id.gp_position, 49);
        sViewsWithIds.put(R.id.view_shadow, 50);
        sViewsWithIds.put(R.id.ll_bottom, 51);
        sViewsWithIds.put(R.id.cb_agreement, 52);
        sViewsWithIds.put(R.id.tv_agreement, 53);
    }

    /**
     * Root LinearLayout taken from slot 0, used in the constructor to clear its tag.
     */
    @NonNull
    private final LinearLayout mboundView0;

    // listeners
    private com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseCompany2Listener chooseCompany2Listener;
    /**
     * Each listener field is created lazily in executeBindings the first time a non-null presenter
     * is bound. Later passes reuse it by re-pointing it with setValue instead of allocating a new
     * one.
     */
    private com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseUpSideListener chooseUpSideListener;
    private com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.LongTimeCheckedListener longTimeCheckedListener;
    private com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseCompany1Listener chooseCompany1Listener;
    private com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.SubmitListener submitListener;
    private com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseType2Listener chooseType2Listener;
    private com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseDownSideListener chooseDownSideListener;
    private com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.DeleteProve1Listener deleteProve1Listener;
    private com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseType1Listener chooseType1Listener;
    private com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.DeleteProve2Listener deleteProve2Listener;
    private com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseTimeListener chooseTimeListener;

    /**
     * mapBindings walks root and fills a 54-element array, one slot per index 0 to 53, using view
     * tags and sViewsWithIds.
     */
    public AcPersonalAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private AcPersonalAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields. The casts must follow the superclass
        // constructor's parameter order exactly, or a view lands in the wrong field or fails the
        // cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.CheckBox) bindings[52]
            , (android.widget.CheckBox) bindings[4]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[34]
            , (android.widget.EditText) bindings[42]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[37]
            , (androidx.constraintlayout.widget.Group) bindings[48]
            , (androidx.constraintlayout.widget.Group) bindings[49]
            , (androidx.constraintlayout.widget.Group) bindings[47]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[51]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ScrollView) bindings[14]
            , (com.zenvonor.niuji.widget.TopBar) bindings[12]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[33]
            , (android.view.View) bindings[50]
            );
        // Clears the tags by which mapping found these views, so the views no longer carry binding
        // tags after setup.
        this.submitButton.setTag(null);
        this.checkBoxTwo.setTag(null);
        this.imageViewOne.setTag(null);
        this.imageViewTwo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.draweeOne.setTag(null);
        this.draweeTwo.setTag(null);
        this.draweeThree.setTag(null);
        this.draweeFour.setTag(null);
        this.labelSixteen.setTag(null);
        this.labelTwentyOne.setTag(null);
        this.labelTwentyTwo.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Sets a dirty bit and schedules the first executeBindings, so listeners are attached or
        // cleared even if setPresenter is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any other bits. 0x2 on its own still passes the 0x3 mask in
                // executeBindings, so every listener is rebuilt from the current presenter.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, whether from the initial all-ones value, invalidateAll or
            // setPresenter, means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the presenter variable, the same id that setPresenter passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller the value was not
        // applied.
        if (6 == variableId) {
            // A value of any other type fails this cast with ClassCastException.
            setPresenter((com.zenvonor.niuji.ui.mine.PersonalAuthActivity.ClickActions) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable PersonalAuthActivity.ClickActions Presenter) {
        // The field is stored before the flag is set, so the pass that takes bit 0x1 reads this
        // presenter or a newer one.
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps any bit already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // This only schedules the work; views get the new listeners when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setPresenter during this pass sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that the whole pass uses a single presenter.
        com.zenvonor.niuji.ui.mine.PersonalAuthActivity.ClickActions presenter = this.mPresenter;
        // These locals start null and stay null when no presenter is bound. That null is what
        // removes each view's listener further down.
        com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseCompany2Listener presenterChooseCompany2AndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseUpSideListener presenterChooseUpSideAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.LongTimeCheckedListener presenterOnLongTimeCheckedAndroidWidgetCompoundButtonOnCheckedChangeListener = null;
        com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseCompany1Listener presenterChooseCompany1AndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.SubmitListener presenterSubmitAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseType2Listener presenterChooseType2AndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseDownSideListener presenterChooseDownSideAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.DeleteProve1Listener presenterDeleteProve1AndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseType1Listener presenterChooseType1AndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.DeleteProve2Listener presenterDeleteProve2AndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseTimeListener presenterChooseTimeAndroidViewViewOnClickListener = null;
        // 0x3 covers both the presenter bit and the invalidate bit. After setPresenter the flags
        // are 0x1, and 0x1 & 0x3 = 1, so the listeners are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null presenter, the cached listener objects keep the presenter they last
            // held, but nothing attaches them because the locals stay null.
            if (presenter != null) {
                // read presenter::chooseCompany2
                if (this.chooseCompany2Listener == null) {
                    this.chooseCompany2Listener = new com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseCompany2Listener();
                }
                // presenter is non-null here, so setValue returns the listener itself and the
                // local is never null inside this branch.
                presenterChooseCompany2AndroidViewViewOnClickListener = this.chooseCompany2Listener.setValue(presenter);
                // read presenter::chooseUpSide
                if (this.chooseUpSideListener == null) {
                    this.chooseUpSideListener = new com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseUpSideListener();
                }
                presenterChooseUpSideAndroidViewViewOnClickListener = this.chooseUpSideListener.setValue(presenter);
                // read presenter::onLongTimeChecked
                if (this.longTimeCheckedListener == null) {
                    this.longTimeCheckedListener = new com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.LongTimeCheckedListener();
                }
                presenterOnLongTimeCheckedAndroidWidgetCompoundButtonOnCheckedChangeListener = this.longTimeCheckedListener.setValue(presenter);
                // read presenter::chooseCompany1
                if (this.chooseCompany1Listener == null) {
                    this.chooseCompany1Listener = new com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseCompany1Listener();
                }
                presenterChooseCompany1AndroidViewViewOnClickListener = this.chooseCompany1Listener.setValue(presenter);
                // read presenter::submit
                if (this.submitListener == null) {
                    this.submitListener = new com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.SubmitListener();
                }
                presenterSubmitAndroidViewViewOnClickListener = this.submitListener.setValue(presenter);
                // read presenter::chooseType2
                if (this.chooseType2Listener == null) {
                    this.chooseType2Listener = new com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseType2Listener();
                }
                presenterChooseType2AndroidViewViewOnClickListener = this.chooseType2Listener.setValue(presenter);
                // read presenter::chooseDownSide
                if (this.chooseDownSideListener == null) {
                    this.chooseDownSideListener = new com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseDownSideListener();
                }
                presenterChooseDownSideAndroidViewViewOnClickListener = this.chooseDownSideListener.setValue(presenter);
                // read presenter::deleteProve1
                if (this.deleteProve1Listener == null) {
                    this.deleteProve1Listener = new com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.DeleteProve1Listener();
                }
                presenterDeleteProve1AndroidViewViewOnClickListener = this.deleteProve1Listener.setValue(presenter);
                // read presenter::chooseType1
                if (this.chooseType1Listener == null) {
                    this.chooseType1Listener = new com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseType1Listener();
                }
                presenterChooseType1AndroidViewViewOnClickListener = this.chooseType1Listener.setValue(presenter);
                // read presenter::deleteProve2
                if (this.deleteProve2Listener == null) {
                    this.deleteProve2Listener = new com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.DeleteProve2Listener();
                }
                presenterDeleteProve2AndroidViewViewOnClickListener = this.deleteProve2Listener.setValue(presenter);
                // read presenter::chooseTime
                if (this.chooseTimeListener == null) {
                    this.chooseTimeListener = new com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl.ChooseTimeListener();
                }
                presenterChooseTimeAndroidViewViewOnClickListener = this.chooseTimeListener.setValue(presenter);
            }
        }
        // Uses the same mask as above, so views are only touched on passes that recomputed the
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            // Passing null removes any click listener set on an earlier pass.
            this.submitButton.setOnClickListener(presenterSubmitAndroidViewViewOnClickListener);
            // Installs the check-change callback with a null inverse-binding listener, so no
            // checked state is written back into a variable.
            CompoundButtonBindingAdapter.setListeners(this.checkBoxTwo, (android.widget.CompoundButton.OnCheckedChangeListener)presenterOnLongTimeCheckedAndroidWidgetCompoundButtonOnCheckedChangeListener, null);
            this.imageViewOne.setOnClickListener(presenterDeleteProve1AndroidViewViewOnClickListener);
            this.imageViewTwo.setOnClickListener(presenterDeleteProve2AndroidViewViewOnClickListener);
            // Each of the four drawee views is paired with a different presenter method. Keep
            // these pairings in step with the locals computed above.
            this.draweeOne.setOnClickListener(presenterChooseDownSideAndroidViewViewOnClickListener);
            this.draweeTwo.setOnClickListener(presenterChooseCompany1AndroidViewViewOnClickListener);
            this.draweeThree.setOnClickListener(presenterChooseCompany2AndroidViewViewOnClickListener);
            this.draweeFour.setOnClickListener(presenterChooseUpSideAndroidViewViewOnClickListener);
            this.labelSixteen.setOnClickListener(presenterChooseTimeAndroidViewViewOnClickListener);
            this.labelTwentyOne.setOnClickListener(presenterChooseType1AndroidViewViewOnClickListener);
            this.labelTwentyTwo.setOnClickListener(presenterChooseType2AndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ChooseCompany2Listener implements android.view.View.OnClickListener{
        /**
         * The presenter from the last setValue. onClick uses it without a null check, which holds
         * while the listener is attached, because a null presenter makes setValue return null and
         * nothing gets attached.
         */
        private PersonalAuthActivity.ClickActions value;
        /**
         * Returns this for a non-null presenter and null otherwise, so the result can go straight
         * to setOnClickListener to attach or detach.
         */
        public ChooseCompany2Listener setValue(PersonalAuthActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the presenter.
            this.value.chooseCompany2(arg0); 
        }
    }
    /**
     * Same attach and detach rule as ChooseCompany2Listener; clicks go to chooseUpSide.
     */
    public static class ChooseUpSideListener implements android.view.View.OnClickListener{
        private PersonalAuthActivity.ClickActions value;
        public ChooseUpSideListener setValue(PersonalAuthActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseUpSide(arg0); 
        }
    }
    /**
     * Unlike the others, this listener reacts to check changes and passes both the button and its
     * new checked state.
     */
    public static class LongTimeCheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener{
        private PersonalAuthActivity.ClickActions value;
        public LongTimeCheckedListener setValue(PersonalAuthActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // arg1 is the new checked state, so it is true right after the box becomes checked.
            this.value.onLongTimeChecked(arg0, arg1); 
        }
    }
    /**
     * Forwards clicks to chooseCompany1 under the same setValue rule.
     */
    public static class ChooseCompany1Listener implements android.view.View.OnClickListener{
        private PersonalAuthActivity.ClickActions value;
        public ChooseCompany1Listener setValue(PersonalAuthActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseCompany1(arg0); 
        }
    }
    /**
     * Attached to submitButton. Each tap calls submit, and nothing here blocks repeated taps.
     */
    public static class SubmitListener implements android.view.View.OnClickListener{
        private PersonalAuthActivity.ClickActions value;
        public SubmitListener setValue(PersonalAuthActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.submit(arg0); 
        }
    }
    /**
     * Forwards clicks to chooseType2. It is attached to labelTwentyTwo.
     */
    public static class ChooseType2Listener implements android.view.View.OnClickListener{
        private PersonalAuthActivity.ClickActions value;
        public ChooseType2Listener setValue(PersonalAuthActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseType2(arg0); 
        }
    }
    /**
     * Forwards clicks to chooseDownSide. It is attached to draweeOne.
     */
    public static class ChooseDownSideListener implements android.view.View.OnClickListener{
        private PersonalAuthActivity.ClickActions value;
        public ChooseDownSideListener setValue(PersonalAuthActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseDownSide(arg0); 
        }
    }
    /**
     * Forwards clicks to deleteProve1. It is attached to imageViewOne.
     */
    public static class DeleteProve1Listener implements android.view.View.OnClickListener{
        private PersonalAuthActivity.ClickActions value;
        public DeleteProve1Listener setValue(PersonalAuthActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteProve1(arg0); 
        }
    }
    /**
     * Forwards clicks to chooseType1. It is attached to labelTwentyOne.
     */
    public static class ChooseType1Listener implements android.view.View.OnClickListener{
        private PersonalAuthActivity.ClickActions value;
        public ChooseType1Listener setValue(PersonalAuthActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseType1(arg0); 
        }
    }
    /**
     * Forwards clicks to deleteProve2. It is attached to imageViewTwo.
     */
    public static class DeleteProve2Listener implements android.view.View.OnClickListener{
        private PersonalAuthActivity.ClickActions value;
        public DeleteProve2Listener setValue(PersonalAuthActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.deleteProve2(arg0); 
        }
    }
    /**
     * Forwards clicks to chooseTime. It is attached to labelSixteen.
     */
    public static class ChooseTimeListener implements android.view.View.OnClickListener{
        private PersonalAuthActivity.ClickActions value;
        public ChooseTimeListener setValue(PersonalAuthActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseTime(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
