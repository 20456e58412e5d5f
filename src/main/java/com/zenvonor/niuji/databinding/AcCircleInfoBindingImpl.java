/*
 * Connects the circle info screen's views to a CircleDetailActivity-style CircleInfoPresenter from
 * CircleInfoActivity. Six views, found by binding tag, each get a reusable click listener that
 * forwards to one presenter method. Other views are found through viewIdMap. setPresenter or
 * setVariable stores the presenter and sets a dirty bit under the object lock. The deferred
 * executeBindings pass reads and clears that bit, then attaches the listeners, or removes them
 * when the presenter is null.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.circle.CircleInfoActivity;

public class AcCircleInfoBindingImpl extends AcCircleInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps the ids of views without click wiring to slots 7 to 13. Slots 0 to 6 are the root
        // plus the six clickable views, found through their binding tags.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.topbar, 7);
        viewIdMap.put(R.id.iv_choose, 8);
        viewIdMap.put(R.id.tv_circle_name, 9);
        viewIdMap.put(R.id.tv_num, 10);
        viewIdMap.put(R.id.tv_edit_name, 11);
        viewIdMap.put(R.id.tv_desc_title, 12);
        viewIdMap.put(R.id.tv_desc, 13);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private CoverClickListenerImpl coverClickListener;
    private DeleteClickListenerImpl deleteClickListener;
    private EditDescClickListenerImpl editDescClickListener;
    private EditNameClickListenerImpl editNameClickListener;
    private QrCodeClickListenerImpl qrCodeClickListener;
    private SeeMembersClickListenerImpl seeMembersClickListener;

    public AcCircleInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size, covering slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdMap));
    }

    private AcCircleInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match viewIdMap and the layout's tags. A local field count of 0 means
        // no observable fields are tracked, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (com.zenvonor.niuji.widget.TopBar) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[10]
        );
        // Clears the tags mapBindings used to find the root and the six clickable views.
        this.deleteButton.setTag(null);
        this.llDesc.setTag(null);
        this.llName.setTag(null);
        this.llSeeMembers.setTag(null);
        this.llYourQrCode.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sdvCover.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then schedules the first
        // pass, so click listeners get set even if setPresenter is never called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 requests a full rebind. Assignment replaces the field's all-ones starting
            // value, and 0x2 alone passes the 0x3 test.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero mask means a pass is still owed. The lock makes bits set on other threads
            // visible here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 6 is the id setPresenter reports through notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException at the cast.
        if (6 == variableId) {
            setPresenter((CircleInfoActivity.CircleInfoPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CircleInfoActivity.CircleInfoPresenter Presenter) {
        // The presenter is stored before the bit is set, so the scheduled pass reads the new
        // value. Passing null clears all six listeners on that pass.
        this.mPresenter = Presenter;
        synchronized (this) {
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
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps a concurrent setPresenter from being lost,
        // because its bit survives into another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CircleInfoActivity.CircleInfoPresenter presenter = mPresenter;
        DeleteClickListenerImpl presenterDeleteClickListener = null;
        SeeMembersClickListenerImpl presenterSeeMembersClickListener = null;
        QrCodeClickListenerImpl presenterQrCodeClickListener = null;
        EditNameClickListenerImpl presenterEditNameClickListener = null;
        CoverClickListenerImpl presenterCoverClickListener = null;
        EditDescClickListenerImpl presenterEditDescClickListener = null;

        // Example: with mask 0x1 after setPresenter, 0x1 & 0x3 is non-zero, so listeners are
        // rebuilt. With mask 0, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null presenter leaves the six local variables null. The cached listener objects
            // keep their old presenter but are detached below.
            if (presenter != null) {
                // listener objects are created once and rebound to the current presenter
                presenterEditDescClickListener = ((editDescClickListener == null) ? (editDescClickListener = new EditDescClickListenerImpl()) : editDescClickListener).setValue(presenter);
                presenterCoverClickListener = ((coverClickListener == null) ? (coverClickListener = new CoverClickListenerImpl()) : coverClickListener).setValue(presenter);
                presenterDeleteClickListener = ((deleteClickListener == null) ? (deleteClickListener = new DeleteClickListenerImpl()) : deleteClickListener).setValue(presenter);
                presenterSeeMembersClickListener = ((seeMembersClickListener == null) ? (seeMembersClickListener = new SeeMembersClickListenerImpl()) : seeMembersClickListener).setValue(presenter);
                presenterQrCodeClickListener = ((qrCodeClickListener == null) ? (qrCodeClickListener = new QrCodeClickListenerImpl()) : qrCodeClickListener).setValue(presenter);
                presenterEditNameClickListener = ((editNameClickListener == null) ? (editNameClickListener = new EditNameClickListenerImpl()) : editNameClickListener).setValue(presenter);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each view gets its own listener. The cover image, the name and description rows, the
            // members and QR code rows, and the delete button all forward to different presenter
            // methods.
            this.deleteButton.setOnClickListener(presenterDeleteClickListener);
            this.llDesc.setOnClickListener(presenterEditDescClickListener);
            this.llName.setOnClickListener(presenterEditNameClickListener);
            this.llSeeMembers.setOnClickListener(presenterSeeMembersClickListener);
            this.llYourQrCode.setOnClickListener(presenterQrCodeClickListener);
            this.sdvCover.setOnClickListener(presenterCoverClickListener);
        }
    }

    // Listener Stub Implementations
    public static class CoverClickListenerImpl implements android.view.View.OnClickListener {
        private CircleInfoActivity.CircleInfoPresenter value;

        /**
         * Returns null for a null presenter, so the result can be passed straight to
         * setOnClickListener and a missing presenter removes the handler.
         */
        public CoverClickListenerImpl setValue(CircleInfoActivity.CircleInfoPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings gives every listener a non-null presenter before attaching it, so
            // value is set whenever a view fires this.
            this.value.onCoverClick(arg0);
        }

    }

    public static class EditDescClickListenerImpl implements android.view.View.OnClickListener {
        private CircleInfoActivity.CircleInfoPresenter value;

        public EditDescClickListenerImpl setValue(CircleInfoActivity.CircleInfoPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.editDesc(arg0);
        }

    }

    public static class DeleteClickListenerImpl implements android.view.View.OnClickListener {
        private CircleInfoActivity.CircleInfoPresenter value;

        public DeleteClickListenerImpl setValue(CircleInfoActivity.CircleInfoPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Only wired to deleteButton. The presenter decides what deleting involves.
            this.value.onDeleteCircle(arg0);
        }

    }

    public static class QrCodeClickListenerImpl implements android.view.View.OnClickListener {
        private CircleInfoActivity.CircleInfoPresenter value;

        public QrCodeClickListenerImpl setValue(CircleInfoActivity.CircleInfoPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onQrCodeClick(arg0);
        }

    }

    public static class SeeMembersClickListenerImpl implements android.view.View.OnClickListener {
        private CircleInfoActivity.CircleInfoPresenter value;

        public SeeMembersClickListenerImpl setValue(CircleInfoActivity.CircleInfoPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Wired to the members row, llSeeMembers.
            this.value.seeMembers(arg0);
        }

    }

    public static class EditNameClickListenerImpl implements android.view.View.OnClickListener {
        private CircleInfoActivity.CircleInfoPresenter value;

        public EditNameClickListenerImpl setValue(CircleInfoActivity.CircleInfoPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Wired to the name row, llName, not to the tvEditName text view.
            this.value.editName(arg0);
        }

    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
