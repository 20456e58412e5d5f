/*
 * Holds the drying-tray screen's views and wires two of them to a DryingTrayPresenter. A 16-slot
 * view array is built from the tagged views and the id table and passed to the superclass in its
 * parameter order. setPresenter stores the presenter, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags under the lock, then sets or removes the click
 * listeners on the open icon and the confirm text. Both listener objects are reused across passes.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcDryingTrayBindingImpl extends AcDryingTrayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, so this layout has no included layouts to map.
        sIncludes = null;
                sViewsWithIds = new SparseIntArray();
        // Ids take slots 3 to 15; slot 0 is the root, 1 is the confirm text and 2 is the open
        // icon, which the constructor un-tags.
        sViewsWithIds.put(R.id.topbar, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.rg_drying, 5);
        sViewsWithIds.put(R.id.rb_0, 6);
        sViewsWithIds.put(R.id.rb_1, 7);
        sViewsWithIds.put(R.id.rb_2, 8);
        sViewsWithIds.put(R.id.fl_container, 9);
        sViewsWithIds.put(R.id.iv_tray, 10);
        sViewsWithIds.put(R.id.tv_fund_name, 11);
        sViewsWithIds.put(R.id.tv_type, 12);
        sViewsWithIds.put(R.id.tv_amount, 13);
        sViewsWithIds.put(R.id.ll_open, 14);
        sViewsWithIds.put(R.id.rv_drying, 15);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Created on the first bind that has a presenter and kept for every later rebind.
     */
    private AcDryingTrayBindingImpl.OpenClickListener openListener;
    private AcDryingTrayBindingImpl.ConfirmClickListener confirmListener;


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }


    // bit 0: presenter changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    public AcDryingTrayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover the three tagged views plus the thirteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AcDryingTrayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the confirm text is slot 1 but the twelfth view argument, because the
        // arguments follow the superclass's alphabetical parameter order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.zenvonor.niuji.widget.TopBar) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        // The tags are cleared after mapping; setRootTag then ties the root view to this binding.
        this.ivOpen.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // Triggers the first pass, which detaches both listeners while no presenter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; the 0x3 mask in executeBindings handles both
                // bits in the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags mean a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6, the presenter, is accepted; other ids return false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.community.activity.DryingTrayActivity.DryingTrayPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.community.activity.DryingTrayActivity.DryingTrayPresenter Presenter) {
        // Written before taking the lock; only the flag update is synchronized.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 6 are notified before the rebind runs.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together means a concurrent setPresenter leaves a new bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.zenvonor.niuji.ui.community.activity.DryingTrayActivity.DryingTrayPresenter Presenter = mPresenter;
        // These stay null for a null presenter, which detaches the listeners below.
        AcDryingTrayBindingImpl.OpenClickListener openClickListener = null;
        AcDryingTrayBindingImpl.ConfirmClickListener confirmClickListener = null;

        // True for a presenter change (0x1) or a full rebind (0x2); the first pass has 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // is Presenter != null
                boolean PresenterJavaLangObjectNull = false;


                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {



                    if((dirtyFlags & 0x3L) != 0) {
                        if(openListener == null) {
                            openListener = new AcDryingTrayBindingImpl.OpenClickListener();
                        }
                        // Returns this listener, since the presenter is known to be non-null on
                        // this branch.
                        openClickListener = openListener.setValue(Presenter);

                        if(confirmListener == null) {
                            confirmListener = new AcDryingTrayBindingImpl.ConfirmClickListener();
                        }
                        confirmClickListener = confirmListener.setValue(Presenter);
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes any earlier one from the view.
            this.ivOpen.setOnClickListener(openClickListener);
            this.tvConfirm.setOnClickListener(confirmClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ConfirmClickListener implements android.view.View.OnClickListener{
        /**
         * Swapped on every rebind, because the instance is shared across passes.
         */
        private com.zenvonor.niuji.ui.community.activity.DryingTrayActivity.DryingTrayPresenter value;
        /**
         * Returning null for a null presenter lets the result be passed straight to
         * setOnClickListener.
         */
        public ConfirmClickListener setValue(com.zenvonor.niuji.ui.community.activity.DryingTrayActivity.DryingTrayPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is attached only after setValue received a non-null presenter, so value
            // is set when a click arrives.
            value.onConfirm(arg0);
        }
    }
    public static class OpenClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.community.activity.DryingTrayActivity.DryingTrayPresenter value;
        public OpenClickListener setValue(com.zenvonor.niuji.ui.community.activity.DryingTrayActivity.DryingTrayPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards a tap on the open icon to the presenter.
            value.onOpenClick(arg0);
        }
    }
}
