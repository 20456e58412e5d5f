/*
 * Binds a recording dialog's root LinearLayout and four text views, and routes clicks on three of
 * them to a presenter. Setting the presenter directly, or through setVariable with id 6, sets
 * dirty bit 0x1 and requests a rebind. The constructor's invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under a lock, and runs when either bit is set. It
 * reuses or creates one listener object per action, points each at the current presenter, and
 * installs them on tvSecond, tvThird and tvFourth. With a null presenter, all three views get a
 * null click listener.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class DialogCircleReplyRecordBindingImpl extends DialogCircleReplyRecordBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Registers tv_length by id into slot 4 of the array mapBindings returns; the constructor
        // casts that slot to the first TextView passed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_length, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private DialogCircleReplyRecordBindingImpl.ResetRecordClickListener resetListener;
    /**
     * Each listener is cached so rebinds reuse one instance per action instead of allocating a new
     * one each pass.
     */
    private DialogCircleReplyRecordBindingImpl.StartRecordClickListener startRecordListener;
    private DialogCircleReplyRecordBindingImpl.SendClickListener sendListener;

    // dirty flag
    private  long dirtyFlags = -1L;

    public DialogCircleReplyRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the slot array: the root at index 0 and the four text views at
        // indices 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCircleReplyRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to track, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // initialize components
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the mapped views once the views have been located.
        this.rootLayout.setTag(null);
        this.tvSecond.setTag(null);
        this.tvThird.setTag(null);
        this.tvFourth.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x2 so the first bind pass runs the listener block even if no presenter has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 alone still passes the 0x3 mask, so a pending
                // presenter change is not skipped.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any set or invalidate call until executeBindings clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6, the same id setPresenter notifies with, is handled; any other id returns
        // false so the caller knows nothing was set.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.widget.dialog.CircleReplyRecordDialogFt.RecordPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.widget.dialog.CircleReplyRecordDialogFt.RecordPresenter Presenter) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mPresenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // Schedules a bind pass so the new presenter's listeners are installed then, not
        // immediately.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A presenter set during this pass marks
        // them again and is handled on the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zenvonor.niuji.widget.dialog.CircleReplyRecordDialogFt.RecordPresenter presenter = mPresenter;
        DialogCircleReplyRecordBindingImpl.ResetRecordClickListener presenterResetRecord = null;
        DialogCircleReplyRecordBindingImpl.StartRecordClickListener presenterStartRecord = null;
        DialogCircleReplyRecordBindingImpl.SendClickListener presenterSend = null;
        // The mask 0x3 covers both a presenter change and a full invalidate. For example, right
        // after construction the flags are 0x2, and 0x2 & 0x3 = 2, so the block runs.
        if ((dirtyFlags & 0x3L) != 0) {

                if (presenter != null) {
                    // read presenter::resetRecord(android.view.View)
                    resetListener = (resetListener == null) ? new ResetRecordClickListener() : resetListener;
                    // presenter is non-null here, so setValue returns the cached listener itself.
                    presenterResetRecord = resetListener.setValue(presenter);
                    // read presenter::startRecord(android.view.View)
                    startRecordListener = (startRecordListener == null) ? new StartRecordClickListener() : startRecordListener;
                    presenterStartRecord = startRecordListener.setValue(presenter);
                    // read presenter::send(android.view.View)
                    sendListener = (sendListener == null) ? new SendClickListener() : sendListener;
                    presenterSend = sendListener.setValue(presenter);
                }
        }
        // Listeners are assigned even when null, so a presenter changed to null removes the
        // previous click handlers.
        if ((dirtyFlags & 0x3L) != 0) {

            // tvSecond starts recording, tvThird resets it and tvFourth sends it.
            this.tvSecond.setOnClickListener(presenterStartRecord);
            this.tvThird.setOnClickListener(presenterResetRecord);
            this.tvFourth.setOnClickListener(presenterSend);
        }
    }
    // Listener Stub Implementations
    public static class ResetRecordClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter each click is forwarded to, replaced on every bind pass.
         */
        private com.zenvonor.niuji.widget.dialog.CircleReplyRecordDialogFt.RecordPresenter value;
        public ResetRecordClickListener setValue(com.zenvonor.niuji.widget.dialog.CircleReplyRecordDialogFt.RecordPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller install no listener at all.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this instance is installed, because executeBindings only
            // calls setValue with a non-null presenter.
            this.value.resetRecord(arg0); 
        }
    }
    public static class StartRecordClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.widget.dialog.CircleReplyRecordDialogFt.RecordPresenter value;
        public StartRecordClickListener setValue(com.zenvonor.niuji.widget.dialog.CircleReplyRecordDialogFt.RecordPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter's startRecord.
            this.value.startRecord(arg0); 
        }
    }
    public static class SendClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.widget.dialog.CircleReplyRecordDialogFt.RecordPresenter value;
        public SendClickListener setValue(com.zenvonor.niuji.widget.dialog.CircleReplyRecordDialogFt.RecordPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter's send.
            this.value.send(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
