/*
 * Connects an ArticleActionPresenter to the click listeners of four TextViews: add product, add
 * card, reset and share. mapBindings fills a 10-slot array. Slots 0 to 4 hold the root and the
 * four text views, whose tags the constructor then clears, and slots 5 to 9 come from
 * sViewsWithIds. The private constructor hands these slots to the parent by index. mDirtyFlags is
 * guarded by synchronized(this): setPresenter sets 0x1, invalidateAll sets 0x2, and
 * executeBindings takes and clears the flags, then reattaches the listeners. Each listener holder
 * is created once per binding and re-pointed at the current presenter on every rebind.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcX5ArticleEditBindingImpl extends AcX5ArticleEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null here means no include layouts are mapped for this layout.
        sIncludes = null;
        // Maps view ids to their slot in the bindings array, and each index must match the cast in
        // the private constructor. For example, R.id.fl_container maps to slot 7, which is cast to
        // the FrameLayout flContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.fl_container, 7);
        sViewsWithIds.put(R.id.view_shadow, 8);
        sViewsWithIds.put(R.id.ll_bottom, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private AddProductClickListener mPresenterAddProductAndroidViewViewOnClickListener;
    /**
     * The listener holders, including the add-product one declared just above, start null. Each is
     * created lazily in executeBindings the first time a presenter is present, then reused on
     * every later rebind.
     */
    private AddCardClickListener mPresenterAddCardAndroidViewViewOnClickListener;
    private ShareClickListener mPresenterShareAndroidViewViewOnClickListener;
    private ResetClickListener mPresenterResetAndroidViewViewOnClickListener;

    public AcX5ArticleEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count, 5 views found by tag plus 5 mapped by id. mapBindings walks
        // the root's view tree to fill the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AcX5ArticleEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observable local fields, so onFieldChange has nothing to react to. Each cast
        // index pairs a slot with a parent field, for example slot 4 with tvAddProduct and slot 1
        // with tvShare.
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
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // These tags carried the markers by which mapBindings located the views. The views are now
        // held in fields, so the tags are reset to null.
        this.mboundView0.setTag(null);
        this.tvAddProduct.setTag(null);
        this.tvAddCard.setTag(null);
        this.tvReset.setTag(null);
        this.tvShare.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Forces a first pass even before any presenter is set. With a null presenter, that pass
        // sets all four click listeners to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 is the full-invalidate bit, and the 0x3 mask
                // in executeBindings already covers a pending 0x1, so dropping it loses nothing.
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings to run later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending work, including the all-ones value the field
            // starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the presenter's binding id, the same value passed to notifyPropertyChanged. Any
        // other id returns false, so callers can tell the layout declares no such variable.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.tools.activity.X5ArticleEditActivity.ArticleActionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.tools.activity.X5ArticleEditActivity.ArticleActionPresenter Presenter) {
        // The field is written before the flag is set, so the scheduled pass reads the new
        // presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 6 are told of the change before the rebind is requested.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are read and cleared together under the lock. If setPresenter runs after this
        // block, it sets 0x1 again and schedules another pass, so that update is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The presenter is read once into a local, so all four listeners in this pass point at the
        // same instance.
        com.zenvonor.niuji.ui.tools.activity.X5ArticleEditActivity.ArticleActionPresenter presenter = mPresenter;
        AddProductClickListener presenterAddProductAndroidViewViewOnClickListener = null;
        AddCardClickListener presenterAddCardAndroidViewViewOnClickListener = null;
        ShareClickListener presenterShareAndroidViewViewOnClickListener = null;
        ResetClickListener presenterResetAndroidViewViewOnClickListener = null;

        // 0x3 covers both the presenter bit and the full-invalidate bit. For example, 0x1 after
        // setPresenter and 0x2 after invalidateAll both enter this block.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter all four locals stay null, and the block below then
                // removes the click listeners.
                if (presenter != null) {
                    // read presenter::addProduct
                    AddProductClickListener presenterAddProductAndroidViewViewOnClickListenerTemp = mPresenterAddProductAndroidViewViewOnClickListener;
                    // Reuses the cached holder, and creates and caches a new one only if none
                    // exists yet.
                    presenterAddProductAndroidViewViewOnClickListener = (presenterAddProductAndroidViewViewOnClickListenerTemp == null) ? (mPresenterAddProductAndroidViewViewOnClickListener = new AddProductClickListener()) : presenterAddProductAndroidViewViewOnClickListenerTemp;
                    // setValue returns the holder itself for a non-null presenter and null
                    // otherwise. Here presenter is known non-null, so the holder comes back.
                    presenterAddProductAndroidViewViewOnClickListener = presenterAddProductAndroidViewViewOnClickListener.setValue(presenter)
                    ;
                    // read presenter::addCard
                    AddCardClickListener presenterAddCardAndroidViewViewOnClickListenerTemp = mPresenterAddCardAndroidViewViewOnClickListener;
                    presenterAddCardAndroidViewViewOnClickListener = (presenterAddCardAndroidViewViewOnClickListenerTemp == null) ? (mPresenterAddCardAndroidViewViewOnClickListener = new AddCardClickListener()) : presenterAddCardAndroidViewViewOnClickListenerTemp;
                    presenterAddCardAndroidViewViewOnClickListener = presenterAddCardAndroidViewViewOnClickListener.setValue(presenter)
                    ;
                    // read presenter::share
                    ShareClickListener presenterShareAndroidViewViewOnClickListenerTemp = mPresenterShareAndroidViewViewOnClickListener;
                    presenterShareAndroidViewViewOnClickListener = (presenterShareAndroidViewViewOnClickListenerTemp == null) ? (mPresenterShareAndroidViewViewOnClickListener = new ShareClickListener()) : presenterShareAndroidViewViewOnClickListenerTemp;
                    presenterShareAndroidViewViewOnClickListener = presenterShareAndroidViewViewOnClickListener.setValue(presenter)
                    ;
                    // read presenter::reset
                    ResetClickListener presenterResetAndroidViewViewOnClickListenerTemp = mPresenterResetAndroidViewViewOnClickListener;
                    presenterResetAndroidViewViewOnClickListener = (presenterResetAndroidViewViewOnClickListenerTemp == null) ? (mPresenterResetAndroidViewViewOnClickListener = new ResetClickListener()) : presenterResetAndroidViewViewOnClickListenerTemp;
                    presenterResetAndroidViewViewOnClickListener = presenterResetAndroidViewViewOnClickListener.setValue(presenter)
                    ;
                }

        }
        // Same mask as above. Every listener is set to its computed value, including null, so
        // stale handlers do not survive a presenter change.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvAddProduct.setOnClickListener(presenterAddProductAndroidViewViewOnClickListener);
            this.tvAddCard.setOnClickListener(presenterAddCardAndroidViewViewOnClickListener);
            this.tvReset.setOnClickListener(presenterResetAndroidViewViewOnClickListener);
            this.tvShare.setOnClickListener(presenterShareAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ResetClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to. It is replaced on each rebind, so a click
         * reaches the presenter current at the last executeBindings.
         */
        private com.zenvonor.niuji.ui.tools.activity.X5ArticleEditActivity.ArticleActionPresenter value;
        public ResetClickListener setValue(com.zenvonor.niuji.ui.tools.activity.X5ArticleEditActivity.ArticleActionPresenter value) {
            this.value = value;
            // Returning null lets executeBindings clear the view's listener when there is no
            // presenter.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.reset(arg0);
        }
    }
    /**
     * Same pattern as ResetClickListener, except that clicks go to share with the clicked view.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.X5ArticleEditActivity.ArticleActionPresenter value;
        public ShareClickListener setValue(com.zenvonor.niuji.ui.tools.activity.X5ArticleEditActivity.ArticleActionPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.share(arg0);
        }
    }
    /**
     * Same pattern, except that clicks go to addCard with the clicked view.
     */
    public static class AddCardClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.X5ArticleEditActivity.ArticleActionPresenter value;
        public AddCardClickListener setValue(com.zenvonor.niuji.ui.tools.activity.X5ArticleEditActivity.ArticleActionPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addCard(arg0);
        }
    }
    /**
     * Same pattern, except that clicks go to addProduct with the clicked view.
     */
    public static class AddProductClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.tools.activity.X5ArticleEditActivity.ArticleActionPresenter value;
        public AddProductClickListener setValue(com.zenvonor.niuji.ui.tools.activity.X5ArticleEditActivity.ArticleActionPresenter value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.addProduct(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
