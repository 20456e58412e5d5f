/*
 * Binds the article-edit screen's views to an ArticleEditPresenter by sending clicks on four text
 * views to the presenter's addProduct, addCard, reset and share methods. The constructor maps the
 * inflated views into a slot array, passes them to the parent class and then calls invalidateAll,
 * so the first bind pass gets scheduled. setPresenter and invalidateAll set bits in a shared dirty
 * mask and request a rebind. executeBindings later reads and clears that mask under the object's
 * lock and, when either bit was set, reattaches all four listeners. Each of the four listener
 * classes holds the presenter and forwards a click to one of its methods.
 */
package com.zenvonor.niuji.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcArticleEditBindingImpl extends AcArticleEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to the slot where mapBindings stores that view. Ten slots (0 to
        // 9) are allocated, so ids land in slots 5 to 9. Slots 0 to 4 have no entry here; they
        // hold the root and the four click targets, and the constructor clears their tags after
        // mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.fl_container, 7);
        sViewsWithIds.put(R.id.view_shadow, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // click listeners, reused across rebinds
    private AcArticleEditBindingImpl.AddProductClickListener addProductListener;
    /**
     * These four fields stay null until the first bind pass that sees a non-null presenter. After
     * that each object is kept, and later passes only change the presenter it points to.
     */
    private AcArticleEditBindingImpl.AddCardClickListener addCardListener;
    private AcArticleEditBindingImpl.ShareClickListener shareListener;
    private AcArticleEditBindingImpl.ResetClickListener resetListener;

    public AcArticleEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The slot count of 10 must be one more than the highest index the private constructor
        // reads (9). A smaller count would make those array reads fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AcArticleEditBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 0 is the local field count: nothing in this layout is observed for changes, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            , (com.zenvonor.niuji.widget.TopBar) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // These five views have no entry in sViewsWithIds. Clearing their tags leaves the tag slot
        // empty once mapping is done.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.actionText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        // Comes after every view field is assigned, because the bind pass it schedules sets
        // listeners on the four text views. With no presenter yet, that first pass attaches null
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x2 means rebind everything, and the 0x3 test in
                // executeBindings treats it the same as a presenter change, so dropping any other
                // pending bit loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending. That includes the all-ones start value of
            // mDirtyFlags before the constructor's invalidateAll replaces it with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6, the id setPresenter passes to notifyPropertyChanged, is recognised. Any other
        // id returns false so the caller knows this layout has no such variable. A value of the
        // wrong type fails the cast.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.tools.activity.ArticleEditActivity.ArticleEditPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.tools.activity.ArticleEditActivity.ArticleEditPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks a presenter change, and ORing keeps a pending 0x2. Example: right
            // after construction the mask is 0x2, and setPresenter turns it into 0x3.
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
        synchronized(this) {
            // Copying and clearing happen in one locked step. A setPresenter call that lands while
            // this pass runs sets a fresh bit and requests another pass, so the change is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.tools.activity.ArticleEditActivity.ArticleEditPresenter Presenter = mPresenter;
        AcArticleEditBindingImpl.AddProductClickListener addProductListenerOnClickAndroidViewViewOnClickListenerImpl = null;
        AcArticleEditBindingImpl.AddCardClickListener addCardListenerOnClickAndroidViewViewOnClickListenerImpl = null;
        AcArticleEditBindingImpl.ShareClickListener shareListenerOnClickAndroidViewViewOnClickListenerImpl = null;
        AcArticleEditBindingImpl.ResetClickListener resetListenerOnClickAndroidViewViewOnClickListenerImpl = null;

        // Either bit in 0x3 triggers a rebuild. With a null presenter all four locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Presenter != null) {
                    // read presenter::addProduct
                    addProductListenerOnClickAndroidViewViewOnClickListenerImpl = (addProductListener == null) ? (addProductListener = new AcArticleEditBindingImpl.AddProductClickListener()) : addProductListener;
                    // For a non-null presenter, setValue returns the listener itself, so this
                    // local ends up pointing at the shared field object.
                    addProductListenerOnClickAndroidViewViewOnClickListenerImpl = addProductListenerOnClickAndroidViewViewOnClickListenerImpl.setValue(Presenter);
                    // read presenter::addCard
                    addCardListenerOnClickAndroidViewViewOnClickListenerImpl = (addCardListener == null) ? (addCardListener = new AcArticleEditBindingImpl.AddCardClickListener()) : addCardListener;
                    addCardListenerOnClickAndroidViewViewOnClickListenerImpl = addCardListenerOnClickAndroidViewViewOnClickListenerImpl.setValue(Presenter);
                    // read presenter::share
                    shareListenerOnClickAndroidViewViewOnClickListenerImpl = (shareListener == null) ? (shareListener = new AcArticleEditBindingImpl.ShareClickListener()) : shareListener;
                    shareListenerOnClickAndroidViewViewOnClickListenerImpl = shareListenerOnClickAndroidViewViewOnClickListenerImpl.setValue(Presenter);
                    // read presenter::reset
                    resetListenerOnClickAndroidViewViewOnClickListenerImpl = (resetListener == null) ? (resetListener = new AcArticleEditBindingImpl.ResetClickListener()) : resetListener;
                    resetListenerOnClickAndroidViewViewOnClickListenerImpl = resetListenerOnClickAndroidViewViewOnClickListenerImpl.setValue(Presenter);
                }
        }
        // Passing a null listener removes click handling. So after the presenter is cleared, these
        // views stop calling any presenter, even though the listener objects still hold the old
        // one.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setOnClickListener(addProductListenerOnClickAndroidViewViewOnClickListenerImpl);
            this.subtitleText.setOnClickListener(addCardListenerOnClickAndroidViewViewOnClickListenerImpl);
            this.actionText.setOnClickListener(resetListenerOnClickAndroidViewViewOnClickListenerImpl);
            this.hintText.setOnClickListener(shareListenerOnClickAndroidViewViewOnClickListenerImpl);
        }
    }
    // Listener Stub Implementations
    public static class AddProductClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.ArticleEditActivity.ArticleEditPresenter value;
        /**
         * Returns null when given null, so the result can go straight to setOnClickListener and
         * detach the click. executeBindings only calls it with a non-null presenter.
         */
        public AddProductClickListener setValue(com.zenvonor.niuji.ui.tools.activity.ArticleEditActivity.ArticleEditPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // In the code shown, this listener is attached only after setValue received a non-null
            // presenter, so value is set whenever a click can reach this line.
            this.value.addProduct(arg0); 
        }
    }
    /**
     * Same pattern as AddProductClickListener, but it forwards to addCard.
     */
    public static class AddCardClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.ArticleEditActivity.ArticleEditPresenter value;
        public AddCardClickListener setValue(com.zenvonor.niuji.ui.tools.activity.ArticleEditActivity.ArticleEditPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addCard(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to share; executeBindings attaches it to hintText.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.ArticleEditActivity.ArticleEditPresenter value;
        public ShareClickListener setValue(com.zenvonor.niuji.ui.tools.activity.ArticleEditActivity.ArticleEditPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.share(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to reset; executeBindings attaches it to actionText.
     */
    public static class ResetClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.ArticleEditActivity.ArticleEditPresenter value;
        public ResetClickListener setValue(com.zenvonor.niuji.ui.tools.activity.ArticleEditActivity.ArticleEditPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.reset(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
