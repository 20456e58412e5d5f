/*
 * Concrete post-detail binding that turns a PostDetailClickHandler into click listeners on five
 * views. mapBindings collects 22 slots: slots 1 to 5 are the views that receive listeners, slots 6
 * to 21 come from the static id table, and slot 0 is the root ConstraintLayout. setPresenter, or
 * setVariable with id 6, stores the handler and sets dirty bit 0x1, while invalidateAll sets bit
 * 0x2. executeBindings reads and clears these bits, reuses one cached listener object per handler
 * method, and installs the listeners. Each listener forwards onClick to one method of the handler
 * it currently holds.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class AcCirclePostDetailBindingImpl extends AcCirclePostDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 and up are views looked up by id. Slots 1 to 5 do not appear in this table, yet
        // the constructor still reads them from bindings[1] to bindings[5].
        sViewsWithIds = new android.util.SparseIntArray();
        // layoutShare sits in slot 6 and is wrapped as a nested binding instead of being cast to a
        // view.
        sViewsWithIds.put(R.id.layoutShare, 6);
        sViewsWithIds.put(R.id.topbar, 7);
        sViewsWithIds.put(R.id.srl_dynamic, 8);
        sViewsWithIds.put(R.id.rv_dynamic, 9);
        sViewsWithIds.put(R.id.appBar_dynamic_detail, 10);
        sViewsWithIds.put(R.id.ll_content, 11);
        sViewsWithIds.put(R.id.fl_header, 12);
        sViewsWithIds.put(R.id.iv_auth, 13);
        sViewsWithIds.put(R.id.tv_tag_manager, 14);
        sViewsWithIds.put(R.id.tv_community_time, 15);
        sViewsWithIds.put(R.id.tv_dynamic_content, 16);
        sViewsWithIds.put(R.id.fl_photos, 17);
        sViewsWithIds.put(R.id.rv_photos, 18);
        sViewsWithIds.put(R.id.tv_comment_num, 19);
        sViewsWithIds.put(R.id.view_shadow, 20);
        sViewsWithIds.put(R.id.ll_input, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private CommentClickListener mPresenterOnCommentClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler;
    /**
     * Each cached listener is created on the first bind that has a non-null presenter and is kept
     * afterwards. A later presenter change calls setValue on the same object, which retargets the
     * listener already attached to the view.
     */
    @Nullable
    private ShareClickListener mPresenterOnShareClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler1;
    @Nullable
    private HeaderClickListener mPresenterOnHeaderClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler2;
    @Nullable
    private LikeClickListener mPresenterLikeClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler3;

    public AcCirclePostDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count, indexes 0 through 21, the highest being ll_input at 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Views are assigned by fixed slot index, for example btnComment from slot 3 and tvLike from
     * slot 5. These indexes must stay consistent with the table above.
     */
    private AcCirclePostDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , bindings[6] != null ? LayoutCirclePostBitmapShareBinding.bind((android.view.View) bindings[6]) : null
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[8]
            , (com.zenvonor.niuji.widget.TopBar) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[20]
            );
        // Clears the tags of the five listener targets and of the root once their references are
        // captured.
        this.btnComment.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivShare.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNickname.setTag(null);
        this.tvLike.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 set, so the first executeBindings installs listeners even without a
        // presenter. In that case every listener is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them, so a pending presenter bit
                // 0x1 is dropped. That is harmless because executeBindings tests the 0x3 mask and
                // still rebuilds everything.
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
        // 6 is the id routed to setPresenter. Any other id returns false and nothing is stored.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.circle.CirclePostDetailActivity.PostDetailClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.circle.CirclePostDetailActivity.PostDetailClickHandler Presenter) {
        // The field is written before the dirty bit, so a bind triggered by the requestRebind
        // below reads the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's property-change callbacks for id 6, then schedules a rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A setPresenter arriving during this
        // pass sets its bit again and causes another bind, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mPresenter is read once, and every listener below is built from this snapshot.
        com.zenvonor.niuji.ui.circle.CirclePostDetailActivity.PostDetailClickHandler presenter = mPresenter;
        CommentClickListener presenterOnCommentClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler = null;
        ShareClickListener presenterOnShareClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler1 = null;
        HeaderClickListener presenterOnHeaderClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler2 = null;
        LikeClickListener presenterLikeClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler3 = null;

        // Example: after setPresenter(p) the flags are 0x1, and 0x1 & 0x3 is non-zero, so
        // listeners targeting p are prepared. When the presenter is null, the four locals stay
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (presenter != null) {
                    // read presenter::commentClick
                    presenterOnCommentClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler = (((mPresenterOnCommentClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler == null) ? (mPresenterOnCommentClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler = new CommentClickListener()) : mPresenterOnCommentClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler).setValue(presenter));
                    // read presenter::shareClick
                    presenterOnShareClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler1 = (((mPresenterOnShareClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler1 == null) ? (mPresenterOnShareClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler1 = new ShareClickListener()) : mPresenterOnShareClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler1).setValue(presenter));
                    // read presenter::onHeaderClick
                    presenterOnHeaderClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler2 = (((mPresenterOnHeaderClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler2 == null) ? (mPresenterOnHeaderClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler2 = new HeaderClickListener()) : mPresenterOnHeaderClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler2).setValue(presenter));
                    // read presenter::likeClick
                    presenterLikeClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler3 = (((mPresenterLikeClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler3 == null) ? (mPresenterLikeClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler3 = new LikeClickListener()) : mPresenterLikeClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler3).setValue(presenter));
                }
        }
        // Avatar and nickname share the same header listener. With a null presenter, all five
        // views get a null listener, which removes any earlier one.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnComment.setOnClickListener(presenterOnCommentClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler);
            this.ivAvatar.setOnClickListener(presenterOnHeaderClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler2);
            this.ivShare.setOnClickListener(presenterOnShareClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler1);
            this.tvNickname.setOnClickListener(presenterOnHeaderClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler2);
            this.tvLike.setOnClickListener(presenterLikeClickComZenvonorNiujiUiCircleCirclePostDetailActivityPostDetailClickHandler3);
        }
    }
    // Listener Stub Implementations
    public static class CommentClickListener implements android.view.View.OnClickListener{
        /**
         * value is the handler this listener forwards to. setValue returns null for a null
         * handler, so the view receives no listener rather than one with no target.
         */
        private com.zenvonor.niuji.ui.circle.CirclePostDetailActivity.PostDetailClickHandler value;
        public CommentClickListener setValue(com.zenvonor.niuji.ui.circle.CirclePostDetailActivity.PostDetailClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view to the handler's commentClick.
            this.value.commentClick(view); 
        }
    }
    /**
     * Same pattern as CommentClickListener, but it forwards to shareClick and is installed on
     * ivShare.
     */
    public static class ShareClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.CirclePostDetailActivity.PostDetailClickHandler value;
        public ShareClickListener setValue(com.zenvonor.niuji.ui.circle.CirclePostDetailActivity.PostDetailClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.shareClick(view); 
        }
    }
    /**
     * Forwards to onHeaderClick. One instance is shared by ivAvatar and tvNickname, so both views
     * call the same handler method.
     */
    public static class HeaderClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.CirclePostDetailActivity.PostDetailClickHandler value;
        public HeaderClickListener setValue(com.zenvonor.niuji.ui.circle.CirclePostDetailActivity.PostDetailClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onHeaderClick(view); 
        }
    }
    /**
     * Forwards to likeClick and is installed on tvLike.
     */
    public static class LikeClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.circle.CirclePostDetailActivity.PostDetailClickHandler value;
        public LikeClickListener setValue(com.zenvonor.niuji.ui.circle.CirclePostDetailActivity.PostDetailClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.likeClick(view); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
