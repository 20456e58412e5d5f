/*
 * Binds the settings screen's click targets to a SettingsPresenter. The constructor collects the
 * views of the inflated tree into slots, clears the lookup tags on the views that carry bindings
 * and calls invalidateAll, which schedules a first pass. setPresenter or setVariable stores the
 * presenter, sets a dirty bit under the instance lock and requests a rebind. executeBindings later
 * takes and clears the dirty bits; if either known bit is set, it attaches one cached listener per
 * action to its view, or null to all ten views when no presenter is set.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcSettingsBindingImpl extends AcSettingsBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to a slot in the bindings array for the views that are looked up by id. Here
     * they fill slots 11 to 14.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // For example, the view with id topbar lands in bindings[11], which the private
        // constructor passes on as the topBar argument.
        sViewsWithIds.put(R.id.topbar, 11);
        sViewsWithIds.put(R.id.view_black_list, 12);
        sViewsWithIds.put(R.id.tv_version, 13);
        sViewsWithIds.put(R.id.tv_cache, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterCheckUpdateAndroidViewViewOnClickListener;
    /**
     * Each of these fields holds one lazily created listener per presenter action, kept across
     * rebinds. executeBindings only swaps the presenter inside it, so after the first bind a
     * change of presenter allocates no new listeners.
     */
    private OnClickListenerImpl1 mPresenterClearCacheAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterAgreementAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterSuggestionAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterFavoriteAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterBlackListAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterLogoutAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPresenterCancelPrivacyAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mPresenterCancellationAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mPresenterPrivacyAndroidViewViewOnClickListener;

    public AcSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size. Slot 0 holds the root LinearLayout, slots 1 to 10 hold the ten
        // views that get click listeners, and slots 11 to 14 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AcSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the binding observes no fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zenvonor.niuji.widget.TopBar) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[12]
            );
        // Clears the tag on the root and on every view that gets a listener, which is each slot
        // not listed in sViewsWithIds. This keeps the tags that mapBindings matched from being
        // left on the views.
        this.btnLogout.setTag(null);
        this.layoutClearCache.setTag(null);
        this.layoutCheckUpdate.setTag(null);
        // The root is kept in a private field. It gets no listener, but its tag is cleared like
        // the others.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgreement.setTag(null);
        this.tvBlackList.setTag(null);
        this.tvCancelPrivacy.setTag(null);
        this.tvCancellation.setTag(null);
        this.tvChooseFavorite.setTag(null);
        this.tvPrivacy.setTag(null);
        this.tvSuggestion.setTag(null);
        // Records this binding on the root view, so that later binding lookups on that view return
        // this instance.
        setRootTag(root);
        // Schedules the first pass, so listeners are applied or cleared even if no presenter is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so a pending presenter bit is dropped. That loses
                // nothing, because 0x2 alone still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings takes the flags. mDirtyFlags starts with every
     * bit set, and the constructor's invalidateAll narrows it to 0x2.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id; it returns false for any id other than the presenter's.
     * A value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the id of the presenter variable
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter Presenter) {
        // The presenter is stored before bit 0x1 is raised. executeBindings reads mPresenter only
        // after taking the flags under the same lock, so a pass that sees the bit also sees this
        // value.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change observers of this binding that the presenter variable changed.
        notifyPropertyChanged(6);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // lead to one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    /**
     * Runs one binding pass. Example: setPresenter(p) right after construction leaves the flags at
     * 0x2 | 0x1 = 0x3. This pass reads 0x3, resets the field to 0, fills the ten listeners with p
     * and sets them on their views. A later setPresenter(null) leaves 0x1; the null check skips
     * the listener block, and all ten views get a null listener.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock. A setPresenter that arrives during the
        // pass therefore raises its bit again and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one presenter even if the field changes meanwhile.
        com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter presenter = mPresenter;
        // Each local stays null unless a non-null presenter fills it, and null is then what its
        // view receives.
        android.view.View.OnClickListener presenterCheckUpdatePresenterAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterClearCachePresenterAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterAgreementPresenterAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterSuggestionPresenterAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterFavoritePresenterAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterBlackListPresenterAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterLogoutPresenterAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterCancelPrivacyPresenterAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterCancellationPresenterAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterPrivacyPresenterAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the cached listeners are neither updated nor attached in
                // this pass.
                if (presenter != null) {
                    // read presenter::checkUpdate
                    presenterCheckUpdatePresenterAndroidViewViewOnClickListener = (((mPresenterCheckUpdateAndroidViewViewOnClickListener == null) ? (mPresenterCheckUpdateAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterCheckUpdateAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::clearCache
                    presenterClearCachePresenterAndroidViewViewOnClickListener = (((mPresenterClearCacheAndroidViewViewOnClickListener == null) ? (mPresenterClearCacheAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterClearCacheAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::showAgreement
                    presenterAgreementPresenterAndroidViewViewOnClickListener = (((mPresenterAgreementAndroidViewViewOnClickListener == null) ? (mPresenterAgreementAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterAgreementAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::sendSuggestion
                    presenterSuggestionPresenterAndroidViewViewOnClickListener = (((mPresenterSuggestionAndroidViewViewOnClickListener == null) ? (mPresenterSuggestionAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterSuggestionAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::chooseFavorite
                    presenterFavoritePresenterAndroidViewViewOnClickListener = (((mPresenterFavoriteAndroidViewViewOnClickListener == null) ? (mPresenterFavoriteAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterFavoriteAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::blackList
                    presenterBlackListPresenterAndroidViewViewOnClickListener = (((mPresenterBlackListAndroidViewViewOnClickListener == null) ? (mPresenterBlackListAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterBlackListAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::logout
                    presenterLogoutPresenterAndroidViewViewOnClickListener = (((mPresenterLogoutAndroidViewViewOnClickListener == null) ? (mPresenterLogoutAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresenterLogoutAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::cancelPrivacy
                    presenterCancelPrivacyPresenterAndroidViewViewOnClickListener = (((mPresenterCancelPrivacyAndroidViewViewOnClickListener == null) ? (mPresenterCancelPrivacyAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPresenterCancelPrivacyAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::cancellation
                    presenterCancellationPresenterAndroidViewViewOnClickListener = (((mPresenterCancellationAndroidViewViewOnClickListener == null) ? (mPresenterCancellationAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mPresenterCancellationAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::showPrivacy
                    presenterPrivacyPresenterAndroidViewViewOnClickListener = (((mPresenterPrivacyAndroidViewViewOnClickListener == null) ? (mPresenterPrivacyAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mPresenterPrivacyAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Same mask as above, so views are only touched on a pass where the presenter bit or the
        // invalidate bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes whatever listener the view had. topBar, tvVersion, tvCache
            // and viewBlackList never get a listener here.
            this.btnLogout.setOnClickListener(presenterLogoutPresenterAndroidViewViewOnClickListener);
            this.layoutClearCache.setOnClickListener(presenterClearCachePresenterAndroidViewViewOnClickListener);
            this.layoutCheckUpdate.setOnClickListener(presenterCheckUpdatePresenterAndroidViewViewOnClickListener);
            this.tvAgreement.setOnClickListener(presenterAgreementPresenterAndroidViewViewOnClickListener);
            this.tvBlackList.setOnClickListener(presenterBlackListPresenterAndroidViewViewOnClickListener);
            this.tvCancelPrivacy.setOnClickListener(presenterCancelPrivacyPresenterAndroidViewViewOnClickListener);
            this.tvCancellation.setOnClickListener(presenterCancellationPresenterAndroidViewViewOnClickListener);
            this.tvChooseFavorite.setOnClickListener(presenterFavoritePresenterAndroidViewViewOnClickListener);
            this.tvPrivacy.setOnClickListener(presenterPrivacyPresenterAndroidViewViewOnClickListener);
            this.tvSuggestion.setOnClickListener(presenterSuggestionPresenterAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that clicks are forwarded to. It is set only through setValue.
         */
        private com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value;
        public OnClickListenerImpl setValue(com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value) {
            this.value = value;
            // Returning this lets executeBindings fetch, fill and assign in one expression.
            // Returning null for a null presenter means no listener is handed out that would call
            // through a null value.
            return value == null ? null : this;
        }
        /**
         * Handles clicks on layoutCheckUpdate and passes the clicked view on to checkUpdate.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.checkUpdate(arg0); 
        }
    }
    /**
     * Attached to layoutClearCache. Its clicks reach clearCache, and setValue returns null for a
     * null presenter, as in OnClickListenerImpl.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value;
        public OnClickListenerImpl1 setValue(com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clearCache(arg0); 
        }
    }
    /**
     * Attached to tvAgreement. Its clicks reach showAgreement only while a non-null presenter is
     * bound.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value;
        public OnClickListenerImpl2 setValue(com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showAgreement(arg0); 
        }
    }
    /**
     * Attached to tvSuggestion. Its clicks reach sendSuggestion with the clicked view.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value;
        public OnClickListenerImpl3 setValue(com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendSuggestion(arg0); 
        }
    }
    /**
     * Attached to tvChooseFavorite. Its clicks reach chooseFavorite with the clicked view.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value;
        public OnClickListenerImpl4 setValue(com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.chooseFavorite(arg0); 
        }
    }
    /**
     * Attached to tvBlackList. Its clicks reach blackList with the clicked view.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value;
        public OnClickListenerImpl5 setValue(com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.blackList(arg0); 
        }
    }
    /**
     * Attached to btnLogout. Its clicks reach logout with the clicked view.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value;
        public OnClickListenerImpl6 setValue(com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.logout(arg0); 
        }
    }
    /**
     * Attached to tvCancelPrivacy. Its clicks reach cancelPrivacy with the clicked view.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value;
        public OnClickListenerImpl7 setValue(com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancelPrivacy(arg0); 
        }
    }
    /**
     * Attached to tvCancellation. Its clicks reach cancellation with the clicked view.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value;
        public OnClickListenerImpl8 setValue(com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.cancellation(arg0); 
        }
    }
    /**
     * Attached to tvPrivacy. Its clicks reach showPrivacy with the clicked view.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value;
        public OnClickListenerImpl9 setValue(com.zenvonor.niuji.ui.mine.SettingsActivity.SettingsPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.showPrivacy(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
