/*
 * Concrete binding for ft_add_account_fund. It declares no variables, so its dirty-flag state
 * holds one bit and executeBindings has nothing to push to the views. Construction maps the view
 * tree into three slots: slot 0 is the root and slots 1 and 2 are the two radio buttons found by
 * id. It then hands these to the base class, tags the root with this binding, and requests a first
 * binding pass.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class FtAddAccountFundBindingImpl extends FtAddAccountFundBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here are the indices into the array built by mapBindings; they must agree
        // with the casts in the private constructor, where bindings[1] and bindings[2] become
        // rbCapture and rbManual.
        sViewsWithIds.put(R.id.rb_capture, 1);
        sViewsWithIds.put(R.id.rb_manual, 2);
    }

    public FtAddAccountFundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the slot array: the root in slot 0 plus the two id-mapped radio
        // buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FtAddAccountFundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[2]
            );
        // Clears the layout tag on the root after mapBindings has used it, then setRootTag records
        // this binding on the root so a later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, rather than ORs, the flags with bit 0x1, the only bit this layout
                // defines, so hasPendingBindings turns true until the next executeBindings.
                mDirtyFlags = 0x1L;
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
        // No variable id is matched here, so nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound from variables, so executing only clears the pending flags under
            // the same lock used by invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
