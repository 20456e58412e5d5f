/*
 * Wires the add-customer layout to its presenter. The view tree is scanned once into a slot array,
 * and the slots become the typed fields of the base class. Two reusable click listeners forward
 * taps on the choose-time and remind-type text views to the presenter. A long bit set records
 * which inputs changed: setPresenter and invalidateAll set bits and request a rebind, and
 * executeBindings later takes and clears the bits under the object lock and reapplies the
 * listeners. Bit 0x1 marks a new presenter and bit 0x2 forces a full refresh, so either one
 * re-sets both listeners.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcAddCustomerBindingImpl extends AcAddCustomerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each plain view id to its slot in the bindings array. Slots 0 to 2 are absent here, and
     * those are exactly the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.sv_container, 4);
        sViewsWithIds.put(R.id.ll_basic, 5);
        sViewsWithIds.put(R.id.tv_attend, 6);
        sViewsWithIds.put(R.id.ll_attend, 7);
        sViewsWithIds.put(R.id.tv_forward_title, 8);
        sViewsWithIds.put(R.id.ll_forward_switch, 9);
        sViewsWithIds.put(R.id.sw_add_calendar, 10);
        sViewsWithIds.put(R.id.ll_forward, 11);
        sViewsWithIds.put(R.id.edt_forward, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private AcAddCustomerBindingImpl.ChooseTimeListener mPresenterChooseTimeAndroidViewViewOnClickListener;
    private AcAddCustomerBindingImpl.RemindTypeListener mPresenterChooseRemindTypeAndroidViewViewOnClickListener;

    public AcAddCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one per view from index 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AcAddCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.github.iielse.switchbutton.SwitchView) bindings[10]
            , (com.zenvonor.niuji.widget.TopBar) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and the two bound text views once their slots are read, so
        // the tags set in the layout are not left on them.
        this.mboundView0.setTag(null);
        this.tvChooseTime.setTag(null);
        this.tvRemindType.setTag(null);
        setRootTag(root);
        // Queues the first rebind, so the listener state is applied even if setPresenter is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the bits. 0x2 alone is enough because executeBindings
                // treats any bit in 0x3 as a reason to re-set both listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setPresenter or invalidateAll call until the next executeBindings clears the
     * bits.
     */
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
            setPresenter((com.zenvonor.niuji.ui.tools.activity.AddCustomerActivity.ClickActions) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.tools.activity.AddCustomerActivity.ClickActions Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 6, the same id setVariable maps to the presenter, and
        // then schedules the rebind.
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
            // Reading and zeroing the bits in one locked step means a setPresenter that arrives
            // during the rebind sets a fresh bit and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.tools.activity.AddCustomerActivity.ClickActions presenter = mPresenter;
        AcAddCustomerBindingImpl.ChooseTimeListener presenterChooseTimeListener = null;
        AcAddCustomerBindingImpl.RemindTypeListener presenterRemindTypeListener = null;

        // After setPresenter(p) the bits are 0x1; 0x1 & 0x3 is non-zero and p is non-null, so both
        // listeners are built. After the constructor's invalidateAll the bits are 0x2 and there is
        // no presenter, so both locals stay null.
        if ((dirtyFlags & 0x3L) != 0 && presenter != null) {
            // read presenter::chooseRemindType
            if (this.mPresenterChooseRemindTypeAndroidViewViewOnClickListener == null) {
                // Listener objects are created once and reused on later rebinds; only the
                // presenter they point at is swapped.
                this.mPresenterChooseRemindTypeAndroidViewViewOnClickListener = new AcAddCustomerBindingImpl.RemindTypeListener();
            }
            presenterRemindTypeListener = this.mPresenterChooseRemindTypeAndroidViewViewOnClickListener.setValue(presenter);
            // read presenter::chooseTime
            if (this.mPresenterChooseTimeAndroidViewViewOnClickListener == null) {
                this.mPresenterChooseTimeAndroidViewViewOnClickListener = new AcAddCustomerBindingImpl.ChooseTimeListener();
            }
            presenterChooseTimeListener = this.mPresenterChooseTimeAndroidViewViewOnClickListener.setValue(presenter);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever a relevant bit is set, even with a null presenter, so clearing the
            // presenter also removes both click listeners by passing null.
            this.tvChooseTime.setOnClickListener(presenterChooseTimeListener);
            this.tvRemindType.setOnClickListener(presenterRemindTypeListener);
        }
    }
    // Listener Stub Implementations
    public static class ChooseTimeListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.AddCustomerActivity.ClickActions value;
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener was installed through executeBindings,
            // because setValue returns null for a null presenter and null is then installed
            // instead.
            value.chooseTime(arg0);
        }
        public ChooseTimeListener setValue(com.zenvonor.niuji.ui.tools.activity.AddCustomerActivity.ClickActions value) {
            this.value = value;
            // Returning null for a null presenter makes the caller install no listener rather than
            // one that would call a method on null.
            return value == null ? null : this;
        }
    }
    public static class RemindTypeListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.AddCustomerActivity.ClickActions value;
        @Override
        public void onClick(android.view.View arg0) {
            value.chooseRemindType(arg0);
        }
        public RemindTypeListener setValue(com.zenvonor.niuji.ui.tools.activity.AddCustomerActivity.ClickActions value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
