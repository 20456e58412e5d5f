/*
 * Connects the post-circle layout's views to a presenter through Android data binding. The
 * constructor maps the inflated view tree into an eight-slot array, hands the views to the base
 * class and marks everything dirty. setPresenter sets a dirty bit and asks for a rebind.
 * executeBindings later reads and clears the bits under the object's lock and, when either bit is
 * set, hooks three image views to cached click listeners that forward to the presenter. The
 * dirty-flag field is the state shared between the setter path and the binding pass.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcPostCircleBindingImpl extends AcPostCircleBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array. Slot 0 is the root and slots 1 to 3 are
        // the image views found by tag, so these ids use 4 to 7 and the array needs 8 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 4);
        sViewsWithIds.put(R.id.edt_dynamic, 5);
        sViewsWithIds.put(R.id.tv_num, 6);
        sViewsWithIds.put(R.id.rv_dynamic, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private ChoosePhotoListener choosePhotoListener;
    /**
     * Each listener is created on the first binding pass that has a presenter and is reused
     * afterwards, so a rebind swaps the presenter it holds instead of allocating a new object.
     */
    private AddProductListener addProductListener;
    private ChooseEmojiListener chooseEmojiListener;

    public AcPostCircleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }
    private AcPostCircleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.zenvonor.niuji.widget.TopBar) bindings[4]
                , (android.widget.TextView) bindings[6]
                );
        // These three views were located by the tags that mapBindings reads, and the tags are
        // cleared once the views are captured.
        this.ivFirstPhoto.setTag(null);
        this.ivSecondPhoto.setTag(null);
        this.ivThirdPhoto.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Setting every dirty bit makes the first binding pass run even before any presenter has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 instead of OR-ing is enough, because executeBindings treats any
                // bit inside 0x3 as a full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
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
            setPresenter((com.zenvonor.niuji.ui.circle.PostCircleActivity.PostCirclePresenter) variable);
        }
        else {
            // Any other id is not handled here, and false tells the caller this binding has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.circle.PostCircleActivity.PostCirclePresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter as changed, and the lock keeps this OR from racing the
            // read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class gets a local field count of 0, so no observed field exists and this never
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter call that lands during this
            // pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.circle.PostCircleActivity.PostCirclePresenter presenter = this.presenter;
        if ((dirtyFlags & 0x3L) != 0) {

            ChoosePhotoListener choosePhoto = null;
            AddProductListener addProduct = null;
            ChooseEmojiListener chooseEmoji = null;

            // With a null presenter the three locals stay null, so the setOnClickListener calls
            // below remove any handlers left from an earlier presenter.
            if (presenter != null) {
                ChoosePhotoListener photoListener = choosePhotoListener;
                if (photoListener == null) {
                    photoListener = new ChoosePhotoListener();
                    choosePhotoListener = photoListener;
                }
                // setValue returns the listener itself only for a non-null presenter, which this
                // branch already guarantees.
                choosePhoto = photoListener.setValue(presenter);
                AddProductListener productListener = addProductListener;
                if (productListener == null) {
                    productListener = new AddProductListener();
                    addProductListener = productListener;
                }
                addProduct = productListener.setValue(presenter);
                ChooseEmojiListener emojiListener = chooseEmojiListener;
                if (emojiListener == null) {
                    emojiListener = new ChooseEmojiListener();
                    chooseEmojiListener = emojiListener;
                }
                chooseEmoji = emojiListener.setValue(presenter);
            }

            // This pairs the first image with the emoji listener, the second with the photo
            // listener and the third with the product listener.
            this.ivFirstPhoto.setOnClickListener(chooseEmoji);
            this.ivSecondPhoto.setOnClickListener(choosePhoto);
            this.ivThirdPhoto.setOnClickListener(addProduct);
        }
    }
    // Listener Stub Implementations
    public static class ChooseEmojiListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.PostCircleActivity.PostCirclePresenter value;
        public ChooseEmojiListener setValue(com.zenvonor.niuji.ui.circle.PostCircleActivity.PostCirclePresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, because executeBindings
            // attaches only the result of a setValue call made with a non-null presenter.
            this.value.chooseEmoji(arg0); 
        }
    }
    public static class AddProductListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.PostCircleActivity.PostCirclePresenter value;
        public AddProductListener setValue(com.zenvonor.niuji.ui.circle.PostCircleActivity.PostCirclePresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addProduct(arg0); 
        }
    }
    public static class ChoosePhotoListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.PostCircleActivity.PostCirclePresenter value;
        public ChoosePhotoListener setValue(com.zenvonor.niuji.ui.circle.PostCircleActivity.PostCirclePresenter value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.choosePhoto(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
