/*
 * Implements the ac_circle_ask_detail binding: it finds the layout's views once and wires five
 * presenter methods to click listeners on six views. setPresenter and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock and,
 * when either bit is set, re-points the cached listener holders at the current presenter and
 * attaches them. headerImage and headerName share one listener. A null presenter yields null
 * listeners on all six views.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcCircleAskDetailBindingImpl extends AcCircleAskDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so only this layout's own views are resolved.
        sIncludes = null;
        // Slots 7 to 21 are found by resource id. Slots 0 to 6 are not listed: they are the root,
        // headerImage, headerName, ignoreButton, deleteIcon, replyAudioButton and replyTextButton,
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 7);
        sViewsWithIds.put(R.id.sv_container, 8);
        sViewsWithIds.put(R.id.ll_content, 9);
        sViewsWithIds.put(R.id.fl_header, 10);
        sViewsWithIds.put(R.id.iv_auth, 11);
        sViewsWithIds.put(R.id.tv_community_time, 12);
        sViewsWithIds.put(R.id.tv_dynamic_content, 13);
        sViewsWithIds.put(R.id.fl_photos, 14);
        sViewsWithIds.put(R.id.rv_photos, 15);
        sViewsWithIds.put(R.id.tv_add_time, 16);
        sViewsWithIds.put(R.id.tv_wait, 17);
        sViewsWithIds.put(R.id.view_divider, 18);
        sViewsWithIds.put(R.id.view_divider2, 19);
        sViewsWithIds.put(R.id.tv_voice_desc, 20);
        sViewsWithIds.put(R.id.gp_reply, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // variables
    private ReplyAudioClickListener mPresenterReplyByAudioAndroidViewViewOnClickListener;
    private IgnoreClickListener mPresenterOnIgnoreClickAndroidViewViewOnClickListener;
    private ReplyTextClickListener mPresenterReplyByTextAndroidViewViewOnClickListener;
    private HeaderClickListener mPresenterOnHeaderClickAndroidViewViewOnClickListener;
    /**
     * Together with the four fields above, this gives one cached holder per presenter method.
     * executeBindings creates each holder on first need and reuses it on every later pass.
     */
    private DeleteClickListener mPresenterOnDeleteClickAndroidViewViewOnClickListener;

    public AcCircleAskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots cover indices 0 to 21, the highest being gp_reply at slot 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AcCircleAskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot in the base constructor's order, e.g. slot 4 is deleteIcon and slot 21
        // is gpReply. Moving a slot in sViewsWithIds must be mirrored here or a cast will pick the
        // wrong view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ScrollView) bindings[8]
            , (com.zenvonor.niuji.widget.TopBar) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            );
        // Clears the tags on the six clickable views and on the root, which are the views
        // mapBindings found without an id entry.
        this.headerImage.setTag(null);
        this.deleteIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerName.setTag(null);
        this.ignoreButton.setTag(null);
        this.replyTextButton.setTag(null);
        this.replyAudioButton.setTag(null);
        // Registers this binding on the root view, so a later lookup on that view returns this
        // instance.
        setRootTag(root);
        // Schedules the first executeBindings with the invalidate-all bit set, so listeners get
        // attached once a presenter is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value becomes just 0x2. That
                // bit alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value, from either bit, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 6 maps to the presenter, and other ids return false. A value that is not an
        // AskDetailPresenter makes the cast throw ClassCastException.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.circle.CircleAskDetailActivity.AskDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.circle.CircleAskDetailActivity.AskDetailPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost if executeBindings is
            // clearing flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks for property 6 fire on every call, whether or not the presenter changed.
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
            // Copies and clears the flags in one locked step; e.g. after setPresenter this reads
            // 0x1 and leaves 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvonor.niuji.ui.circle.CircleAskDetailActivity.AskDetailPresenter presenter = mPresenter;
        android.view.View.OnClickListener mPresenterReplyByAudioAndroidViewViewOnClickListener1 = null;
        android.view.View.OnClickListener mPresenterOnIgnoreClickAndroidViewViewOnClickListener1 = null;
        android.view.View.OnClickListener mPresenterReplyByTextAndroidViewViewOnClickListener1 = null;
        android.view.View.OnClickListener mPresenterOnHeaderClickAndroidViewViewOnClickListener1 = null;
        android.view.View.OnClickListener mPresenterOnDeleteClickAndroidViewViewOnClickListener1 = null;
        // Either bit, 0x1 from setPresenter or 0x2 from invalidateAll, is enough to rebuild all
        // five listeners at once.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null presenter all five locals stay null, and the block below detaches
                // every listener.
                if (presenter != null) {
                    // read presenter::replyByAudio
                    android.view.View.OnClickListener presenterReplyByAudioAndroidViewViewOnClickListener = (((mPresenterReplyByAudioAndroidViewViewOnClickListener == null) ? (mPresenterReplyByAudioAndroidViewViewOnClickListener = new ReplyAudioClickListener()) : mPresenterReplyByAudioAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onIgnoreClick
                    android.view.View.OnClickListener presenterOnIgnoreClickAndroidViewViewOnClickListener = (((mPresenterOnIgnoreClickAndroidViewViewOnClickListener == null) ? (mPresenterOnIgnoreClickAndroidViewViewOnClickListener = new IgnoreClickListener()) : mPresenterOnIgnoreClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::replyByText
                    android.view.View.OnClickListener presenterReplyByTextAndroidViewViewOnClickListener = (((mPresenterReplyByTextAndroidViewViewOnClickListener == null) ? (mPresenterReplyByTextAndroidViewViewOnClickListener = new ReplyTextClickListener()) : mPresenterReplyByTextAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onHeaderClick
                    android.view.View.OnClickListener presenterOnHeaderClickAndroidViewViewOnClickListener = (((mPresenterOnHeaderClickAndroidViewViewOnClickListener == null) ? (mPresenterOnHeaderClickAndroidViewViewOnClickListener = new HeaderClickListener()) : mPresenterOnHeaderClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onDeleteClick
                    android.view.View.OnClickListener presenterOnDeleteClickAndroidViewViewOnClickListener = (((mPresenterOnDeleteClickAndroidViewViewOnClickListener == null) ? (mPresenterOnDeleteClickAndroidViewViewOnClickListener = new DeleteClickListener()) : mPresenterOnDeleteClickAndroidViewViewOnClickListener).setValue(presenter));


                    // presenter.replyByAudio
                    mPresenterReplyByAudioAndroidViewViewOnClickListener1 = presenterReplyByAudioAndroidViewViewOnClickListener;
                    // presenter.onIgnoreClick
                    mPresenterOnIgnoreClickAndroidViewViewOnClickListener1 = presenterOnIgnoreClickAndroidViewViewOnClickListener;
                    // presenter.replyByText
                    mPresenterReplyByTextAndroidViewViewOnClickListener1 = presenterReplyByTextAndroidViewViewOnClickListener;
                    // presenter.onHeaderClick
                    mPresenterOnHeaderClickAndroidViewViewOnClickListener1 = presenterOnHeaderClickAndroidViewViewOnClickListener;
                    // presenter.onDeleteClick
                    mPresenterOnDeleteClickAndroidViewViewOnClickListener1 = presenterOnDeleteClickAndroidViewViewOnClickListener;
                }
        }
        // Uses the same 0x3 test, so the null locals from a null presenter also reach
        // setOnClickListener and replace any earlier listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.headerImage.setOnClickListener(mPresenterOnHeaderClickAndroidViewViewOnClickListener1);
            this.deleteIcon.setOnClickListener(mPresenterOnDeleteClickAndroidViewViewOnClickListener1);
            // Reuses the header listener, so a tap on either the name or the image calls
            // onHeaderClick.
            this.headerName.setOnClickListener(mPresenterOnHeaderClickAndroidViewViewOnClickListener1);
            this.ignoreButton.setOnClickListener(mPresenterOnIgnoreClickAndroidViewViewOnClickListener1);
            this.replyTextButton.setOnClickListener(mPresenterReplyByTextAndroidViewViewOnClickListener1);
            this.replyAudioButton.setOnClickListener(mPresenterReplyByAudioAndroidViewViewOnClickListener1);
        }
    }
    // Listener Stub Implementations
    public static class ReplyAudioClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.CircleAskDetailActivity.AskDetailPresenter value;
        public ReplyAudioClickListener setValue(com.zenvonor.niuji.ui.circle.CircleAskDetailActivity.AskDetailPresenter value) {
            this.value = value;
            // Returns null for a null presenter. executeBindings only calls setValue with a
            // non-null presenter, so the holder is always returned there.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, replyAudioButton here, to replyByAudio on the presenter
            // from the last setValue.
            this.value.replyByAudio(arg0); 
        }
    }
    public static class IgnoreClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.CircleAskDetailActivity.AskDetailPresenter value;
        public IgnoreClickListener setValue(com.zenvonor.niuji.ui.circle.CircleAskDetailActivity.AskDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes ignoreButton to onIgnoreClick on the presenter from the last setValue.
            this.value.onIgnoreClick(arg0); 
        }
    }
    public static class ReplyTextClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.CircleAskDetailActivity.AskDetailPresenter value;
        public ReplyTextClickListener setValue(com.zenvonor.niuji.ui.circle.CircleAskDetailActivity.AskDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes replyTextButton to replyByText on the presenter from the last setValue.
            this.value.replyByText(arg0); 
        }
    }
    public static class HeaderClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.CircleAskDetailActivity.AskDetailPresenter value;
        public HeaderClickListener setValue(com.zenvonor.niuji.ui.circle.CircleAskDetailActivity.AskDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The argument is either headerImage or headerName, since both views share this
            // listener instance.
            this.value.onHeaderClick(arg0); 
        }
    }
    public static class DeleteClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.CircleAskDetailActivity.AskDetailPresenter value;
        public DeleteClickListener setValue(com.zenvonor.niuji.ui.circle.CircleAskDetailActivity.AskDetailPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes deleteIcon to onDeleteClick on the presenter from the last setValue.
            this.value.onDeleteClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
