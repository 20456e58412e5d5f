/*
 * Provides the concrete binding for the private fund company screen and wires two buttons to a
 * presenter. Construction maps the view tree into ten slots: the root at 0, the two buttons found
 * by tag at 1 and 2, and the id'd views at 3 to 9. It then marks everything dirty. setPresenter
 * sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags under the lock
 * and, if any bit in 0x3 is set, attaches the chat and studio listeners, or removes them when the
 * presenter is null.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcPrivateFundCompanyBindingImpl extends AcPrivateFundCompanyBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // This mapping fixes each view's slot, and the constructor's casts must read the same
        // indexes.
        sViewsWithIds.put(R.id.view_top, 3);
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.srl_common, 5);
        sViewsWithIds.put(R.id.rv_common, 6);
        sViewsWithIds.put(R.id.view_bottom, 7);
        sViewsWithIds.put(R.id.tb_fund, 8);
        sViewsWithIds.put(R.id.gp_bottom, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private GoChatListener goChatListener;
    /**
     * Both listeners are created lazily in executeBindings and kept for later passes, so a new
     * presenter only replaces the value inside each one.
     */
    private GoStudioListener goStudioListener;

    public AcPrivateFundCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }
    private AcPrivateFundCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (androidx.constraintlayout.widget.Group) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (com.flyco.tablayout.CommonTabLayout) bindings[8]
                , (com.zenvonor.niuji.widget.TopBar) bindings[4]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[3]
                );
        // Both buttons were located by tag, and the tags are cleared once the views are captured.
        this.btnChat.setTag(null);
        this.btnStudio.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, and because executeBindings tests 0x3 it also
                // covers the presenter bit.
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
        // 6 is the variable id of the presenter
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.fund.PrivateFundCompanyActivity.StudioPresenter) variable);
        }
        else {
            // Ids other than 6 are rejected with false and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.fund.PrivateFundCompanyActivity.StudioPresenter presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // For example, a setPresenter call after a completed pass moves the flags from 0 to
            // 0x1, which passes the 0x3 test and rebinds both buttons.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls can fold into one pass.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a concurrent setPresenter set a new bit that survives
            // this pass.
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.fund.PrivateFundCompanyActivity.StudioPresenter presenter = mPresenter;
        if ((dirtyFlags & 0x3L) != 0) {

            GoChatListener goChat = null;
            GoStudioListener goStudio = null;

            // Without a presenter both listeners stay null, and the buttons lose their click
            // handlers.
            if (presenter != null) {
                GoChatListener chatListener = goChatListener;
                if (chatListener == null) {
                    chatListener = new GoChatListener();
                    goChatListener = chatListener;
                }
                // setValue returns the listener only for a non-null presenter, so goChat is
                // non-null here.
                goChat = chatListener.setValue(presenter);
                GoStudioListener studioListener = goStudioListener;
                if (studioListener == null) {
                    studioListener = new GoStudioListener();
                    goStudioListener = studioListener;
                }
                goStudio = studioListener.setValue(presenter);
            }

            // The chat button comes from bindings[2] and the studio button from bindings[1], and
            // each gets its matching listener.
            this.btnChat.setOnClickListener(goChat);
            this.btnStudio.setOnClickListener(goStudio);
        }
    }
    // Listener Stub Implementations
    public static class GoStudioListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.fund.PrivateFundCompanyActivity.StudioPresenter value;
        public GoStudioListener setValue(com.zenvonor.niuji.ui.fund.PrivateFundCompanyActivity.StudioPresenter value) {
            this.value = value;
            // A null result for a null presenter doubles as the signal that clears the handler in
            // setOnClickListener.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null while this listener is attached, since only a non-null setValue
            // result is ever attached.
            this.value.goStudio(arg0); 
        }
    }
    public static class GoChatListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.fund.PrivateFundCompanyActivity.StudioPresenter value;
        public GoChatListener setValue(com.zenvonor.niuji.ui.fund.PrivateFundCompanyActivity.StudioPresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goChat(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
