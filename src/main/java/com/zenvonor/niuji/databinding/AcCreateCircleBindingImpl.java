/*
 * Implements the create-circle binding. It connects the confirm button, the cover image and the
 * free/paid radio buttons to a CirclePresenter: taps on the button and the image go to click
 * handlers, and the two radio buttons report checked-state changes. The constructor maps views
 * into a 23-slot array, passes the slots up to the abstract class and forces a first full bind.
 * setPresenter marks flag 0x1 and invalidateAll sets 0x2, both under the object's lock.
 * executeBindings clears those flags and then installs or removes the four listeners, reusing
 * cached listener objects whose presenter is swapped on each bind.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcCreateCircleBindingImpl extends AcCreateCircleBinding  {

    /**
     * Null because no included binding layouts are declared, so views come only from the id table
     * and from tags.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 to 22. Slots 0 to 4 have no entry and are found by tag: root 0,
        // coverImage 1, paidRadioButton 2, freeRadioButton 3 and confirmButton 4, which are also
        // the views whose tags are cleared later.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_container, 5);
        sViewsWithIds.put(R.id.view_bg, 6);
        sViewsWithIds.put(R.id.iv_top, 7);
        sViewsWithIds.put(R.id.tv_cover_desc, 8);
        sViewsWithIds.put(R.id.tv_name_desc, 9);
        sViewsWithIds.put(R.id.edt_name, 10);
        sViewsWithIds.put(R.id.view_divider0, 11);
        sViewsWithIds.put(R.id.tv_type_desc, 12);
        sViewsWithIds.put(R.id.gp_type, 13);
        sViewsWithIds.put(R.id.view_divider1, 14);
        sViewsWithIds.put(R.id.tv_cost_desc, 15);
        sViewsWithIds.put(R.id.edt_cost, 16);
        sViewsWithIds.put(R.id.view_divider2, 17);
        sViewsWithIds.put(R.id.tv_create_desc, 18);
        sViewsWithIds.put(R.id.tv_note, 19);
        sViewsWithIds.put(R.id.cb_agreement, 20);
        sViewsWithIds.put(R.id.tv_agreement, 21);
        sViewsWithIds.put(R.id.topbar, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterOnConfirmAndroidViewViewOnClickListener;
    /**
     * Despite their names, the free and paid fields hold checked-change listeners. All four cached
     * listeners are created on the first bind with a presenter and then reused.
     */
    private OnCheckedChangeListenerImpl mPresenterOnFreeCheckedAndroidWidgetCompoundButtonBooleanBooleanAndroidViewViewOnClickListener;
    private OnCheckedChangeListenerImpl1 mPresenterOnPaidCheckedAndroidWidgetCompoundButtonBooleanBooleanAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterChooseImageAndroidViewViewOnClickListener;
    // dirty flags
    private long mDirtyFlags = -1L;

    public AcCreateCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots are needed because the highest slot in the id table is 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private AcCreateCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of observable local fields is 0. Note that slot 3 feeds the freeRadioButton
        // parameter and slot 2 feeds paidRadioButton, matching the tag assignment rather than the
        // parameter order.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.CheckBox) bindings[20]
            , (com.zenvonor.niuji.widget.LimitEditText) bindings[16]
            , (android.widget.EditText) bindings[10]
            , (android.widget.RadioGroup) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ScrollView) bindings[5]
            , (com.zenvonor.niuji.widget.TopBar) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            );
        // Clears the tags on the tag-located views (slots 0 to 4) now that they have been found.
        this.confirmButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.freeRadioButton.setTag(null);
        this.paidRadioButton.setTag(null);
        this.coverImage.setTag(null);
        setRootTag(root);
        // invalidateAll runs after setRootTag so the first pass executes with flag 0x2 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x2, which lies inside executeBindings' 0x3 mask, so all
                // listeners are reinstalled.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts at -1, so this returns true until the first executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the presenter's variable id, the same one setPresenter passes to
        // notifyPropertyChanged. Other ids return false with no change.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.circle.CreateCircleActivity.CirclePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.circle.CreateCircleActivity.CirclePresenter Presenter) {
        // Storing, marking 0x1, notifying and requesting a rebind happen in that order, so the
        // next executeBindings sees the new presenter. A null presenter is allowed and leads to
        // the listeners being removed.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count is 0), so there is never anything to handle
        // here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen under the same lock as the setters, so a change made
            // mid-pass sets new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.circle.CreateCircleActivity.CirclePresenter presenter = mPresenter;
        android.view.View.OnClickListener presenterOnConfirmAndroidViewViewOnClickListener = null;
        android.widget.CompoundButton.OnCheckedChangeListener presenterOnFreeCheckedAndroidWidgetCompoundButtonBooleanBooleanAndroidViewViewOnClickListener = null;
        android.widget.CompoundButton.OnCheckedChangeListener presenterOnPaidCheckedAndroidWidgetCompoundButtonBooleanBooleanAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterChooseImageAndroidViewViewOnClickListener = null;

        // Example: the constructor leaves 0x2 and setPresenter adds 0x1, giving 0x3. Either bit
        // alone is enough to enter this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter all four locals stay null, and the setters below clear the
                // listeners.
                if (presenter != null) {
                    // read presenter::onConfirm
                    presenterOnConfirmAndroidViewViewOnClickListener = (((mPresenterOnConfirmAndroidViewViewOnClickListener == null) ? (mPresenterOnConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnConfirmAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onFreeChecked
                    presenterOnFreeCheckedAndroidWidgetCompoundButtonBooleanBooleanAndroidViewViewOnClickListener = (((mPresenterOnFreeCheckedAndroidWidgetCompoundButtonBooleanBooleanAndroidViewViewOnClickListener == null) ? (mPresenterOnFreeCheckedAndroidWidgetCompoundButtonBooleanBooleanAndroidViewViewOnClickListener = new OnCheckedChangeListenerImpl()) : mPresenterOnFreeCheckedAndroidWidgetCompoundButtonBooleanBooleanAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onPaidChecked
                    presenterOnPaidCheckedAndroidWidgetCompoundButtonBooleanBooleanAndroidViewViewOnClickListener = (((mPresenterOnPaidCheckedAndroidWidgetCompoundButtonBooleanBooleanAndroidViewViewOnClickListener == null) ? (mPresenterOnPaidCheckedAndroidWidgetCompoundButtonBooleanBooleanAndroidViewViewOnClickListener = new OnCheckedChangeListenerImpl1()) : mPresenterOnPaidCheckedAndroidWidgetCompoundButtonBooleanBooleanAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::chooseImage
                    presenterChooseImageAndroidViewViewOnClickListener = (((mPresenterChooseImageAndroidViewViewOnClickListener == null) ? (mPresenterChooseImageAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterChooseImageAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.confirmButton.setOnClickListener(presenterOnConfirmAndroidViewViewOnClickListener);
            // Passing a null InverseBindingListener means no two-way binding is attached, so only
            // the presenter's checked-change callback (or null) is installed on each radio button.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.freeRadioButton, presenterOnFreeCheckedAndroidWidgetCompoundButtonBooleanBooleanAndroidViewViewOnClickListener, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.paidRadioButton, presenterOnPaidCheckedAndroidWidgetCompoundButtonBooleanBooleanAndroidViewViewOnClickListener, (androidx.databinding.InverseBindingListener)null);
            // Tapping the cover image calls chooseImage on the presenter.
            this.coverImage.setOnClickListener(presenterChooseImageAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that events are forwarded to. The class is static, so it does not hold the
         * binding.
         */
        private com.zenvonor.niuji.ui.circle.CreateCircleActivity.CirclePresenter value;
        public OnClickListenerImpl setValue(com.zenvonor.niuji.ui.circle.CreateCircleActivity.CirclePresenter value) {
            this.value = value;
            // Returns null for a null presenter so that no listener object is produced.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes value is non-null, which holds because it is only installed after setValue
            // received a presenter.
            this.value.onConfirm(arg0); 
        }
    }
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.zenvonor.niuji.ui.circle.CreateCircleActivity.CirclePresenter value;
        public OnCheckedChangeListenerImpl setValue(com.zenvonor.niuji.ui.circle.CreateCircleActivity.CirclePresenter value) {
            this.value = value;
            // Same rule as the click listeners: a null presenter yields a null listener.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Called whenever the free button's checked state changes, in either direction, with
            // the button and its new state.
            this.value.onFreeChecked(arg0, arg1); 
        }
    }
    public static class OnCheckedChangeListenerImpl1 implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.zenvonor.niuji.ui.circle.CreateCircleActivity.CirclePresenter value;
        public OnCheckedChangeListenerImpl1 setValue(com.zenvonor.niuji.ui.circle.CreateCircleActivity.CirclePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Forwards the paid button and its new checked state to onPaidChecked.
            this.value.onPaidChecked(arg0, arg1); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.CreateCircleActivity.CirclePresenter value;
        public OnClickListenerImpl3 setValue(com.zenvonor.niuji.ui.circle.CreateCircleActivity.CirclePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped cover image view to chooseImage.
            this.value.chooseImage(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
