/*
 * Ties the studio settings screen's inflated views to a presenter whose methods handle taps. The
 * constructor collects 60 views from the root into one array, passes most of them to the
 * superclass fields, keeps nine layouts in private fields, and schedules a first bind. setVariable
 * and setPresenter store the presenter and set a dirty bit, and invalidateAll sets another.
 * executeBindings reads and clears those bits under the lock. It then wraps the presenter in
 * reusable listener objects, attaches one to each clickable view, and refreshes any binding
 * inflated from the view stub. mDirtyFlags is the state shared by these methods, and every read or
 * write of it synchronizes on this.
 */
package com.zenvonor.niuji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.R;

public class AcNewStudioSettingBindingImpl extends AcNewStudioSettingBinding  {

    /**
     * No included layouts are declared, so mapBindings builds no nested bindings for this root.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to fixed slots 17 through 59 of the bindings array. Slots 0 through 16 hold
     * the root and the sixteen views that receive click listeners, which the constructor reads
     * directly.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl_common, 17);
        sViewsWithIds.put(R.id.nsv_container, 18);
        sViewsWithIds.put(R.id.ll_style, 19);
        sViewsWithIds.put(R.id.rb_default, 20);
        sViewsWithIds.put(R.id.rb_business, 21);
        sViewsWithIds.put(R.id.ll_base, 22);
        sViewsWithIds.put(R.id.ll_container_base, 23);
        sViewsWithIds.put(R.id.sdv_avatar, 24);
        sViewsWithIds.put(R.id.tv_name, 25);
        sViewsWithIds.put(R.id.tv_desc, 26);
        sViewsWithIds.put(R.id.view_divider_background, 27);
        sViewsWithIds.put(R.id.sdv_background, 28);
        sViewsWithIds.put(R.id.cb_card, 29);
        sViewsWithIds.put(R.id.ll_dynamic, 30);
        sViewsWithIds.put(R.id.ll_container_dynamic, 31);
        sViewsWithIds.put(R.id.tv_dynamic, 32);
        sViewsWithIds.put(R.id.cb_news, 33);
        sViewsWithIds.put(R.id.cb_fund, 34);
        sViewsWithIds.put(R.id.tv_fund_num, 35);
        sViewsWithIds.put(R.id.ll_video, 36);
        sViewsWithIds.put(R.id.tv_title_video, 37);
        sViewsWithIds.put(R.id.cb_video, 38);
        sViewsWithIds.put(R.id.tv_video_num, 39);
        sViewsWithIds.put(R.id.ll_circle, 40);
        sViewsWithIds.put(R.id.tv_title_circle, 41);
        sViewsWithIds.put(R.id.cb_circle, 42);
        sViewsWithIds.put(R.id.tv_circle_num, 43);
        sViewsWithIds.put(R.id.ll_book, 44);
        sViewsWithIds.put(R.id.tv_title_book, 45);
        sViewsWithIds.put(R.id.cb_book, 46);
        sViewsWithIds.put(R.id.tv_book_desc, 47);
        sViewsWithIds.put(R.id.ll_container_book, 48);
        sViewsWithIds.put(R.id.tv_tools, 49);
        sViewsWithIds.put(R.id.tv_book, 50);
        sViewsWithIds.put(R.id.view_divider_diagnose, 51);
        sViewsWithIds.put(R.id.ll_diagnose, 52);
        sViewsWithIds.put(R.id.cb_diagnose, 53);
        sViewsWithIds.put(R.id.view_top, 54);
        sViewsWithIds.put(R.id.topbar, 55);
        sViewsWithIds.put(R.id.tb_studio, 56);
        sViewsWithIds.put(R.id.vp_empty, 57);
        sViewsWithIds.put(R.id.view_empty, 58);
        // Slot 59 is a ViewStub, so the constructor wraps it in a ViewStubProxy instead of casting
        // it to a plain view.
        sViewsWithIds.put(R.id.vs_share, 59);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Like the root above, these eight layouts have no superclass field. The number in each name
     * is the bindings slot it came from, and each one takes exactly one click listener in
     * executeBindings.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // variables
    private com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.ToggleVideoClickListener mToggleVideoListener;
    /**
     * Each listener object is created lazily on the first bind that has a presenter, then reused
     * on later binds. Only the presenter it holds is replaced.
     */
    private com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.BackgroundEditClickListener mBackgroundEditListener;
    private com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AddCourseClickListener mAddCourseListener;
    private com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.ToggleAccountBookClickListener mToggleAccountBookListener;
    private com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AddFundsClickListener mAddFundsListener;
    private com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.NameEditClickListener mNameEditListener;
    private com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AvatarEditClickListener mAvatarEditListener;
    private com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.ToggleBaseClickListener mToggleBaseListener;
    private com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.EditVisitingCardClickListener mEditVisitingCardListener;
    private com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.IntroductionEditClickListener mIntroductionEditListener;
    private com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.ToggleDynamicClickListener mToggleDynamicListener;
    private com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.ToggleCircleClickListener mToggleCircleListener;
    private com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AddToolsClickListener mAddToolsListener;
    private com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AddCircleClickListener mAddCircleListener;
    private com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AddAccountBookClickListener mAddAccountBookListener;
    private com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AddCommunityClickListener mAddCommunityListener;

    /**
     * mapBindings walks root and fills a 60-slot array, indexes 0 to 59, using sViewsWithIds to
     * place views that have an id.
     */
    public AcNewStudioSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed up is the count of observed local fields, which is why onFieldChange has
     * nothing to react to. Each slot is cast to the widget type at its position in the superclass
     * constructor, so the argument order must match that constructor exactly.
     */
    private AcNewStudioSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[46]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.CheckBox) bindings[42]
            , (android.widget.CheckBox) bindings[53]
            , (android.widget.CheckBox) bindings[34]
            , (android.widget.CheckBox) bindings[33]
            , (android.widget.CheckBox) bindings[38]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[36]
            , (androidx.core.widget.NestedScrollView) bindings[18]
            , (android.widget.RadioButton) bindings[21]
            , (android.widget.RadioButton) bindings[20]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[24]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[28]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[17]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[56]
            , (com.zenvonor.niuji.widget.TopBar) bindings[55]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[54]
            , (androidx.viewpager.widget.ViewPager) bindings[57]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[59])
            );
        // Each view that gets a listener has its tag cleared once it is held in a field; the
        // root's tag is later replaced by setRootTag.
        this.ivIcon1.setTag(null);
        this.ivIcon2.setTag(null);
        this.ivIcon3.setTag(null);
        this.ivIcon4.setTag(null);
        this.ivIcon5.setTag(null);
        this.llRow6.setTag(null);
        this.llRow8.setTag(null);
        this.llRow11.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Links the stub proxy to this binding before any inflation, so a binding the stub
        // produces later is reachable through getBinding in executeBindings.
        this.viewStub.setContainingBinding(this);

        // setRootTag marks the root as owned by this binding. invalidateAll comes last because the
        // rebind it requests reads the fields assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces every pending bit with 0x2 alone. That
                // still passes the 0x3 mask in executeBindings, so all listeners are rebuilt even
                // when the presenter never changed. In the constructor it also overwrites the
                // all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released; it schedules executeBindings instead of running it in
        // place.
        requestRebind();
    }

    /**
     * Checks only this binding's flags. The binding inside viewStub is not checked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value mDirtyFlags holds before
            // invalidateAll first runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is cleared for every other id, so a caller learns that the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 6 is the id of the "presenter" variable
        if (6 == variableId) {
            // The cast accepts null, which clears the presenter. An object of another type throws
            // ClassCastException here.
            setPresenter((com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter Presenter) {
        // Stored before the flag is set, so the rebind that follows reads the new presenter.
        this.mPresenter = Presenter;
        synchronized(this) {
            // OR keeps any pending 0x2 bit from invalidateAll. Example: 0x2 | 0x1 gives 0x3, and
            // one pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 6, the same id setVariable accepts, and then schedules
        // the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, no field change ever marks this binding dirty.
        return false;
    }

    /**
     * Attaches one presenter-backed click listener to each of the sixteen clickable views, then
     * refreshes the binding inside viewStub.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock. A setPresenter that arrives during
        // this pass sets fresh bits and triggers another pass, so the change is not wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one presenter even if mPresenter changes
        // meanwhile.
        com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter presenter = mPresenter;
        com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter presenter1 = null;
        com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.ToggleVideoClickListener toggleVideoListener = null;
        com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.BackgroundEditClickListener backgroundEditListener = null;
        com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AddCourseClickListener addCourseListener = null;
        com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.ToggleAccountBookClickListener toggleAccountBookListener = null;
        com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AddFundsClickListener addFundsListener = null;
        com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.NameEditClickListener nameEditListener = null;
        com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AvatarEditClickListener avatarEditListener = null;
        com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.ToggleBaseClickListener toggleBaseListener = null;
        com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.EditVisitingCardClickListener editVisitingCardListener = null;
        com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.IntroductionEditClickListener introductionEditListener = null;
        com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.ToggleDynamicClickListener toggleDynamicListener = null;
        com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.ToggleCircleClickListener toggleCircleListener = null;
        com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AddToolsClickListener addToolsListener = null;
        com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AddCircleClickListener addCircleListener = null;
        com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AddAccountBookClickListener addAccountBookListener = null;
        com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AddCommunityClickListener addCommunityListener = null;

        // 0x3 covers both bits. Example: after setPresenter alone the flags are 0x1, and 0x1 & 0x3
        // is 1, so the listeners are rebuilt. With flags of 0 this block and the next are skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                if (presenter != null) {
                    // read presenter
                    presenter1 = presenter;
                }

                // When the presenter is null every listener local stays null, and the next block
                // then detaches all sixteen listeners.
                if (presenter1 != null) {
                    // read presenter::toggleBase
                    toggleBaseListener = (((mToggleBaseListener == null) ? (mToggleBaseListener = new com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.ToggleBaseClickListener()) : mToggleBaseListener).setValue(presenter1));


                    // read presenter::toggleAccountBook
                    toggleAccountBookListener = (((mToggleAccountBookListener == null) ? (mToggleAccountBookListener = new com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.ToggleAccountBookClickListener()) : mToggleAccountBookListener).setValue(presenter1));


                    // read presenter::toggleCircle
                    toggleCircleListener = (((mToggleCircleListener == null) ? (mToggleCircleListener = new com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.ToggleCircleClickListener()) : mToggleCircleListener).setValue(presenter1));


                    // read presenter::toggleDynamic
                    toggleDynamicListener = (((mToggleDynamicListener == null) ? (mToggleDynamicListener = new com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.ToggleDynamicClickListener()) : mToggleDynamicListener).setValue(presenter1));


                    // read presenter::toggleVideo
                    toggleVideoListener = (((mToggleVideoListener == null) ? (mToggleVideoListener = new com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.ToggleVideoClickListener()) : mToggleVideoListener).setValue(presenter1));


                    // read presenter::addCircle
                    addCircleListener = (((mAddCircleListener == null) ? (mAddCircleListener = new com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AddCircleClickListener()) : mAddCircleListener).setValue(presenter1));


                    // read presenter::addCourse
                    addCourseListener = (((mAddCourseListener == null) ? (mAddCourseListener = new com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AddCourseClickListener()) : mAddCourseListener).setValue(presenter1));


                    // read presenter::onBackgroundEdit
                    backgroundEditListener = (((mBackgroundEditListener == null) ? (mBackgroundEditListener = new com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.BackgroundEditClickListener()) : mBackgroundEditListener).setValue(presenter1));


                    // read presenter::addTools
                    addToolsListener = (((mAddToolsListener == null) ? (mAddToolsListener = new com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AddToolsClickListener()) : mAddToolsListener).setValue(presenter1));


                    // read presenter::addAccountBook
                    addAccountBookListener = (((mAddAccountBookListener == null) ? (mAddAccountBookListener = new com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AddAccountBookClickListener()) : mAddAccountBookListener).setValue(presenter1));


                    // read presenter::onAvatarEdit
                    avatarEditListener = (((mAvatarEditListener == null) ? (mAvatarEditListener = new com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AvatarEditClickListener()) : mAvatarEditListener).setValue(presenter1));


                    // read presenter::onNameEdit
                    nameEditListener = (((mNameEditListener == null) ? (mNameEditListener = new com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.NameEditClickListener()) : mNameEditListener).setValue(presenter1));


                    // read presenter::addFunds
                    addFundsListener = (((mAddFundsListener == null) ? (mAddFundsListener = new com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AddFundsClickListener()) : mAddFundsListener).setValue(presenter1));


                    // read presenter::addCommunity
                    addCommunityListener = (((mAddCommunityListener == null) ? (mAddCommunityListener = new com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.AddCommunityClickListener()) : mAddCommunityListener).setValue(presenter1));


                    // read presenter::onIntroductionEdit
                    introductionEditListener = (((mIntroductionEditListener == null) ? (mIntroductionEditListener = new com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.IntroductionEditClickListener()) : mIntroductionEditListener).setValue(presenter1));


                    // read presenter::editVisitingCard
                    editVisitingCardListener = (((mEditVisitingCardListener == null) ? (mEditVisitingCardListener = new com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl.EditVisitingCardClickListener()) : mEditVisitingCardListener).setValue(presenter1));
                }
        }
        // Runs on the same mask as above and always sets all sixteen views together. A null local
        // replaces whatever listener that view had before.
        if ((dirtyFlags & 0x3L) != 0) {

            // The five icons get the toggle listeners. The rows and containers get the add and
            // edit listeners, one each as listed.
            this.ivIcon1.setOnClickListener(toggleBaseListener);
            this.ivIcon2.setOnClickListener(toggleAccountBookListener);
            this.ivIcon3.setOnClickListener(toggleCircleListener);
            this.ivIcon4.setOnClickListener(toggleDynamicListener);
            this.ivIcon5.setOnClickListener(toggleVideoListener);
            this.llRow6.setOnClickListener(addCircleListener);
            this.llRow8.setOnClickListener(addCourseListener);
            this.llRow11.setOnClickListener(backgroundEditListener);
            this.mboundView15.setOnClickListener(addToolsListener);
            this.mboundView16.setOnClickListener(addAccountBookListener);
            this.mboundView2.setOnClickListener(avatarEditListener);
            this.mboundView3.setOnClickListener(nameEditListener);
            this.mboundView4.setOnClickListener(introductionEditListener);
            this.mboundView6.setOnClickListener(editVisitingCardListener);
            this.mboundView8.setOnClickListener(addCommunityListener);
            this.mboundView9.setOnClickListener(addFundsListener);
        }
        // The stub yields a binding only after it has been inflated; until then there is nothing
        // to refresh.
        if (viewStub.getBinding() != null) {
            // Runs the nested binding's pending work in the same pass as this one.
            executeBindingsOn(viewStub.getBinding());
        }
    }
    // Listener Stub Implementations
    public static class ToggleVideoClickListener implements android.view.View.OnClickListener{
        /**
         * Every listener class below has the same shape. It holds one presenter and forwards
         * onClick, with the tapped view, to one presenter method.
         */
        private com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value;
        /**
         * Stores the value even when it is null, but returns null in that case, so executeBindings
         * attaches no listener to the view.
         */
        public ToggleVideoClickListener setValue(com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Attached to ivIcon5. The tapped view is passed through unchanged.
            this.value.toggleVideo(view); 
        }
    }
    /**
     * Attached to llRow11 and forwards taps to onBackgroundEdit.
     */
    public static class BackgroundEditClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value;
        public BackgroundEditClickListener setValue(com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onBackgroundEdit(view); 
        }
    }
    /**
     * Attached to llRow8 and forwards taps to addCourse.
     */
    public static class AddCourseClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value;
        public AddCourseClickListener setValue(com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.addCourse(view); 
        }
    }
    /**
     * Attached to ivIcon2 and forwards taps to toggleAccountBook.
     */
    public static class ToggleAccountBookClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value;
        public ToggleAccountBookClickListener setValue(com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.toggleAccountBook(view); 
        }
    }
    /**
     * Attached to mboundView9 and forwards taps to addFunds.
     */
    public static class AddFundsClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value;
        public AddFundsClickListener setValue(com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.addFunds(view); 
        }
    }
    /**
     * Attached to mboundView3 and forwards taps to onNameEdit.
     */
    public static class NameEditClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value;
        public NameEditClickListener setValue(com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onNameEdit(view); 
        }
    }
    /**
     * Attached to mboundView2 and forwards taps to onAvatarEdit.
     */
    public static class AvatarEditClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value;
        public AvatarEditClickListener setValue(com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onAvatarEdit(view); 
        }
    }
    /**
     * Attached to ivIcon1 and forwards taps to toggleBase.
     */
    public static class ToggleBaseClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value;
        public ToggleBaseClickListener setValue(com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.toggleBase(view); 
        }
    }
    /**
     * Attached to mboundView6 and forwards taps to editVisitingCard.
     */
    public static class EditVisitingCardClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value;
        public EditVisitingCardClickListener setValue(com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.editVisitingCard(view); 
        }
    }
    /**
     * Attached to mboundView4 and forwards taps to onIntroductionEdit.
     */
    public static class IntroductionEditClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value;
        public IntroductionEditClickListener setValue(com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onIntroductionEdit(view); 
        }
    }
    /**
     * Attached to ivIcon4 and forwards taps to toggleDynamic.
     */
    public static class ToggleDynamicClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value;
        public ToggleDynamicClickListener setValue(com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.toggleDynamic(view); 
        }
    }
    /**
     * Attached to ivIcon3 and forwards taps to toggleCircle.
     */
    public static class ToggleCircleClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value;
        public ToggleCircleClickListener setValue(com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.toggleCircle(view); 
        }
    }
    /**
     * Attached to mboundView15 and forwards taps to addTools.
     */
    public static class AddToolsClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value;
        public AddToolsClickListener setValue(com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.addTools(view); 
        }
    }
    /**
     * Attached to llRow6 and forwards taps to addCircle.
     */
    public static class AddCircleClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value;
        public AddCircleClickListener setValue(com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.addCircle(view); 
        }
    }
    /**
     * Attached to mboundView16 and forwards taps to addAccountBook.
     */
    public static class AddAccountBookClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value;
        public AddAccountBookClickListener setValue(com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.addAccountBook(view); 
        }
    }
    /**
     * Attached to mboundView8 and forwards taps to addCommunity.
     */
    public static class AddCommunityClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value;
        public AddCommunityClickListener setValue(com.zenvonor.niuji.ui.studio.activity.NewStudioSettingActivity.StudioSettingPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.addCommunity(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
