/*
 * Connects the ac_add_calendar layout's views to an AddCalendarPresenter: six clickable views,
 * four LinearLayouts and two buttons, each get a listener that forwards the click to one presenter
 * method. The constructor collects fourteen view slots, passes the thirteen typed views to the
 * superclass and schedules a first bind. setPresenter and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. When either bit is set, executeBindings takes and clears the
 * bits under the object lock and attaches six listener objects, created on first use and reused
 * afterwards, or null listeners while no presenter is set.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcAddCalendarBindingImpl extends AcAddCalendarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 7 to 13 come from view ids; slots 1 to 6, the six views that receive click
        // listeners, are absent from this map.
        sViewsWithIds.put(R.id.topbar, 7);
        sViewsWithIds.put(R.id.edt_title, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_length, 10);
        sViewsWithIds.put(R.id.tv_notice_type, 11);
        sViewsWithIds.put(R.id.tv_notice_time, 12);
        sViewsWithIds.put(R.id.ll_edit, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // OnClickListener
    private com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl.RemindTypeListener mPresenterChooseRemindTypeAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl.DeleteListener mPresenterDeleteCalendarAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl.SaveListener mPresenterSaveCalendarAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl.StartListener mPresenterChooseStartAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl.LengthListener mPresenterChooseLengthAndroidViewViewOnClickListener;
    private com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl.RemindTimeListener mPresenterChooseRemindTimeAndroidViewViewOnClickListener;

    public AcAddCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of 14 covers slot indexes 0 to 13, the highest being ll_edit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AcAddCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 4 is
        // passed before slot 3, landing in llRemindTime and llRemindType, and slot 12 before slot
        // 11, landing in tvNoticeTime and tvNoticeType.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zenvonor.niuji.widget.TopBar) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            );
        // Tags are cleared only on the six clickable views and the root, the views that were
        // located by tag rather than by id.
        this.btnDelete.setTag(null);
        this.btnSave.setTag(null);
        this.llLength.setTag(null);
        this.llRemindTime.setTag(null);
        this.llRemindType.setTag(null);
        this.llStart.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first pass, so every clickable view gets a
        // listener, or null, even before a presenter arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 1 alone rather than adding to it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or a setPresenter call until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable id this binding handles; any other id returns false without
        // touching anything.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity.AddCalendarPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity.AddCalendarPresenter Presenter) {
        // The presenter is stored at once, but the views keep their old listeners until the
        // requested executeBindings pass runs.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property id 6, the same id setVariable accepts, has
        // changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable fields are registered, so there is never a
        // change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing together under the lock means a setPresenter arriving mid-pass sets
        // a new bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All six locals start as null, so if the presenter is null every view below is given a
        // null listener.
        java.lang.Object presenterChooseRemindTypeAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity.AddCalendarPresenter presenter = mPresenter;
        java.lang.Object presenterChooseLengthAndroidViewViewOnClickListener = null;
        java.lang.Object presenterChooseRemindTimeAndroidViewViewOnClickListener = null;
        java.lang.Object presenterDeleteCalendarAndroidViewViewOnClickListener = null;
        java.lang.Object presenterSaveCalendarAndroidViewViewOnClickListener = null;
        java.lang.Object presenterChooseStartAndroidViewViewOnClickListener = null;

        // Mask 0x3 tests both bits: after setPresenter on an already bound layout the flags are
        // 0x1, and 0x1 & 0x3 = 0x1, so all six listeners are refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each listener object is created on the first pass with a presenter and kept in
                // its field. Later passes only swap its presenter through setValue, so the views
                // keep the same listener instances.
                if (presenter != null) {
                    // read presenter::chooseRemindType
                    presenterChooseRemindTypeAndroidViewViewOnClickListener = (((mPresenterChooseRemindTypeAndroidViewViewOnClickListener == null) ? (mPresenterChooseRemindTypeAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl.RemindTypeListener()) : mPresenterChooseRemindTypeAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::deleteCalendar
                    presenterDeleteCalendarAndroidViewViewOnClickListener = (((mPresenterDeleteCalendarAndroidViewViewOnClickListener == null) ? (mPresenterDeleteCalendarAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl.DeleteListener()) : mPresenterDeleteCalendarAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::saveCalendar
                    presenterSaveCalendarAndroidViewViewOnClickListener = (((mPresenterSaveCalendarAndroidViewViewOnClickListener == null) ? (mPresenterSaveCalendarAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl.SaveListener()) : mPresenterSaveCalendarAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::chooseStart
                    presenterChooseStartAndroidViewViewOnClickListener = (((mPresenterChooseStartAndroidViewViewOnClickListener == null) ? (mPresenterChooseStartAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl.StartListener()) : mPresenterChooseStartAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::chooseLength
                    presenterChooseLengthAndroidViewViewOnClickListener = (((mPresenterChooseLengthAndroidViewViewOnClickListener == null) ? (mPresenterChooseLengthAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl.LengthListener()) : mPresenterChooseLengthAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::chooseRemindTime
                    presenterChooseRemindTimeAndroidViewViewOnClickListener = (((mPresenterChooseRemindTimeAndroidViewViewOnClickListener == null) ? (mPresenterChooseRemindTimeAndroidViewViewOnClickListener = new com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl.RemindTimeListener()) : mPresenterChooseRemindTimeAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Same condition as above, so the listener values just computed are applied in the same
        // pass, all six at once.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnDelete.setOnClickListener(((com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl.DeleteListener) presenterDeleteCalendarAndroidViewViewOnClickListener));
            this.btnSave.setOnClickListener(((com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl.SaveListener) presenterSaveCalendarAndroidViewViewOnClickListener));
            // The LinearLayout rows themselves take the clicks, so taps on a row view reach the
            // presenter.
            this.llLength.setOnClickListener(((com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl.LengthListener) presenterChooseLengthAndroidViewViewOnClickListener));
            this.llRemindTime.setOnClickListener(((com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl.RemindTimeListener) presenterChooseRemindTimeAndroidViewViewOnClickListener));
            this.llRemindType.setOnClickListener(((com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl.RemindTypeListener) presenterChooseRemindTypeAndroidViewViewOnClickListener));
            this.llStart.setOnClickListener(((com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl.StartListener) presenterChooseStartAndroidViewViewOnClickListener));
        }
    }
    // Listener Stub Implementations
    public static class DeleteListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity.AddCalendarPresenter value;
        /**
         * setValue stores the presenter and returns this, or null when the presenter is null, so
         * the result can go straight to setOnClickListener.
         */
        public DeleteListener setValue(com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity.AddCalendarPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to deleteCalendar on the presenter last given to setValue.
            this.value.deleteCalendar(arg0); 
        }
    }
    /**
     * Same pattern as DeleteListener, bound to btnSave and forwarding to saveCalendar.
     */
    public static class SaveListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity.AddCalendarPresenter value;
        public SaveListener setValue(com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity.AddCalendarPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.saveCalendar(arg0); 
        }
    }
    /**
     * Attached to llStart; forwards clicks to chooseStart.
     */
    public static class StartListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity.AddCalendarPresenter value;
        public StartListener setValue(com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity.AddCalendarPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseStart(arg0); 
        }
    }
    /**
     * Attached to llLength; forwards clicks to chooseLength.
     */
    public static class LengthListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity.AddCalendarPresenter value;
        public LengthListener setValue(com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity.AddCalendarPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseLength(arg0); 
        }
    }
    /**
     * Attached to llRemindTime; forwards clicks to chooseRemindTime.
     */
    public static class RemindTimeListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity.AddCalendarPresenter value;
        public RemindTimeListener setValue(com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity.AddCalendarPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseRemindTime(arg0); 
        }
    }
    /**
     * Attached to llRemindType; forwards clicks to chooseRemindType.
     */
    public static class RemindTypeListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity.AddCalendarPresenter value;
        public RemindTypeListener setValue(com.zenvonor.niuji.ui.tools.activity.AddCalendarActivity.AddCalendarPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseRemindType(arg0); 
        }
    }
    // dirty flag

    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
