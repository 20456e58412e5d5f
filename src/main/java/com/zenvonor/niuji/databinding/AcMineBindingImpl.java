/*
 * Binds a screen layout to two variables, a MineActivity.ClickHandler presenter and a UserInfoResp
 * user. Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings
 * later copies and clears the bits under the object lock. When the presenter bit or the
 * invalidate-all bit is set, it builds or reuses one cached click listener per handler method and
 * attaches them; when the user bit or invalidate-all bit is set, it derives name and position
 * text. Each nested listener class keeps the current presenter and forwards clicks to one handler
 * method, and the constructor ends with invalidateAll so the first pass writes both listeners and
 * text.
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

public class AcMineBindingImpl extends AcMineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included sub-layouts to map, so mapBindings receives null for them.
        sIncludes = null;
        // Views that have an id but no binding expression take slots 18 to 44 of the bindings
        // array. Slots 0 to 17 hold the root and the views that carry expressions, which
        // mapBindings finds by their tags. That is why the public constructor asks for 45 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_mine, 18);
        sViewsWithIds.put(R.id.nsv_mine, 19);
        sViewsWithIds.put(R.id.view_bg_top, 20);
        sViewsWithIds.put(R.id.iv_auth, 21);
        sViewsWithIds.put(R.id.rv_course, 22);
        sViewsWithIds.put(R.id.tv_fast_desc, 23);
        sViewsWithIds.put(R.id.tv_fast_type, 24);
        sViewsWithIds.put(R.id.gp_fast, 25);
        sViewsWithIds.put(R.id.view_divider_fast, 26);
        sViewsWithIds.put(R.id.tv_auth_desc, 27);
        sViewsWithIds.put(R.id.tv_auth_type, 28);
        sViewsWithIds.put(R.id.gp_auth, 29);
        sViewsWithIds.put(R.id.tv_title_studio, 30);
        sViewsWithIds.put(R.id.view_bg_studio, 31);
        sViewsWithIds.put(R.id.tv_today, 32);
        sViewsWithIds.put(R.id.tv_today_desc, 33);
        sViewsWithIds.put(R.id.tv_total_desc, 34);
        sViewsWithIds.put(R.id.tv_total, 35);
        sViewsWithIds.put(R.id.tv_withdraw, 36);
        sViewsWithIds.put(R.id.tv_amount, 37);
        sViewsWithIds.put(R.id.gp_studio, 38);
        sViewsWithIds.put(R.id.view_divider2, 39);
        sViewsWithIds.put(R.id.view_divider, 40);
        sViewsWithIds.put(R.id.banner_main, 41);
        sViewsWithIds.put(R.id.indicator_banner, 42);
        sViewsWithIds.put(R.id.view_top, 43);
        sViewsWithIds.put(R.id.topbar, 44);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterInquiryAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null, is created the first time executeBindings needs it, and is
     * reused afterwards; it keeps the presenter last passed to its setValue.
     */
    private OnClickListenerImpl1 mPresenterTradeAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mPresenterCircleAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mPresenterSendDynamicAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mPresenterFastOpenAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mPresenterAuthAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mPresenterEditUserInfoAndroidViewViewOnClickListener;
    private OnClickListenerImpl7 mPresenterMerchantCenterAndroidViewViewOnClickListener;
    private OnClickListenerImpl8 mPresenterCourseItemAndroidViewViewOnClickListener;
    private OnClickListenerImpl9 mPresenterStudioSettingsAndroidViewViewOnClickListener;
    private OnClickListenerImpl10 mPresenterCourseAndroidViewViewOnClickListener;
    private OnClickListenerImpl11 mPresenterToolsAndroidViewViewOnClickListener;
    private OnClickListenerImpl12 mPresenterLiveAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view once and fills the 45-slot array, which the private
     * constructor then casts into the base class's typed view fields.
     */
    public AcMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the base constructor's parameter order; a slot holding a view of
     * another type fails here with a ClassCastException.
     */
    private AcMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[41]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[38]
            , (com.youth.banner.indicator.RectangleIndicator) bindings[42]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[21]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
            , (com.zenvonor.niuji.widget.TopBar) bindings[44]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[43]
            );
        // The seventeen views with expressions, plus the root, have their mapping tags cleared;
        // these are exactly the seventeen views that executeBindings gives click listeners.
        this.ivEditUserInfo.setTag(null);
        this.settingsIcon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCircle.setTag(null);
        this.tvCourse.setTag(null);
        this.tvSendDynamic.setTag(null);
        this.tvCourseList.setTag(null);
        this.tvTrade.setTag(null);
        this.tvInquiry.setTag(null);
        this.tvMerchantCenter.setTag(null);
        this.tvMerchantEntry.setTag(null);
        this.tvName.setTag(null);
        this.tvLive.setTag(null);
        this.tvPosition.setTag(null);
        this.tvStudioSettings.setTag(null);
        this.tvTools.setTag(null);
        this.viewAuth.setTag(null);
        this.viewFastOpen.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first executeBindings pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning only bit 0x4 replaces any earlier bits. Both masks used later, 0x5 and
                // 0x6, contain 0x4, so one pass refreshes the listeners and the text alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a setter or invalidateAll has run since the last executeBindings,
        // which resets the field to zero.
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
        // Ids 6 and 8 are the same ids that setPresenter and setUser pass to
        // notifyPropertyChanged. A value of the wrong type throws ClassCastException, and any
        // other id returns false without storing anything.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler) variable);
        }
        else if (8 == variableId) {
            setUser((com.zenvonor.niuji.bean.response.UserInfoResp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler Presenter) {
        // Null is accepted. The next pass then leaves every listener local null and so removes the
        // click listeners from all bound views.
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable com.zenvonor.niuji.bean.response.UserInfoResp User) {
        // Null is accepted. The next pass then shows an empty name and the fixed placeholder
        // position text.
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor received a local field count of zero, so no observable field is
        // registered and every call reports no change.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter called while this pass runs
        // therefore sets fresh bits and requests another pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // presenter and user are each read once into locals, so the whole pass works with one pair
        // of values even if a setter runs meanwhile.
        com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler Presenter = presenter;
        java.lang.String TextViewAndroidTextUserName = null;
        com.zenvonor.niuji.bean.response.UserInfoResp User = user;
        // These null defaults remain when the presenter is null, so the setOnClickListener calls
        // below receive null and clear any earlier listeners.
        com.zenvonor.niuji.databinding.AcMineBindingImpl.OnClickListenerImpl PresenterInquiryAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcMineBindingImpl.OnClickListenerImpl1 PresenterTradeAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcMineBindingImpl.OnClickListenerImpl11 PresenterToolsAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcMineBindingImpl.OnClickListenerImpl2 PresenterCircleAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcMineBindingImpl.OnClickListenerImpl9 PresenterStudioSettingsAndroidViewViewOnClickListener = null;
        java.lang.String TextViewAndroidTextUserPosition = null;
        com.zenvonor.niuji.databinding.AcMineBindingImpl.OnClickListenerImpl7 PresenterMerchantCenterAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcMineBindingImpl.OnClickListenerImpl5 PresenterAuthAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcMineBindingImpl.OnClickListenerImpl6 PresenterEditUserInfoAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcMineBindingImpl.OnClickListenerImpl8 PresenterCourseItemAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcMineBindingImpl.OnClickListenerImpl3 PresenterSendDynamicAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcMineBindingImpl.OnClickListenerImpl12 PresenterLiveAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcMineBindingImpl.OnClickListenerImpl10 PresenterCourseAndroidViewViewOnClickListener = null;
        com.zenvonor.niuji.databinding.AcMineBindingImpl.OnClickListenerImpl4 PresenterFastOpenAndroidViewViewOnClickListener = null;
        boolean AndroidTextIsEmptyUserPosition = false;
        java.lang.String userPosition = null;
        boolean userNameIsNull = false;
        java.lang.String userName = null;

        // Mask 0x5 is the presenter bit plus invalidate-all. A pass started only by setUser has
        // flags 0x2, and 0x2 & 0x5 = 0, so it skips all listener work.
        if ((dirtyFlags & 0x5L) != 0) {



                // Each listener object is created on first use and stored in its field. setValue
                // puts the current presenter into it and returns the same object, so a new
                // presenter reuses the existing listener instances.
                if (Presenter != null) {
                    // read presenter::goInquiry
                    PresenterInquiryAndroidViewViewOnClickListener = ((mPresenterInquiryAndroidViewViewOnClickListener == null) ? (mPresenterInquiryAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterInquiryAndroidViewViewOnClickListener).setValue(Presenter);
                    // read presenter::goTrade
                    PresenterTradeAndroidViewViewOnClickListener = ((mPresenterTradeAndroidViewViewOnClickListener == null) ? (mPresenterTradeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterTradeAndroidViewViewOnClickListener).setValue(Presenter);
                    // read presenter::goCircle
                    PresenterCircleAndroidViewViewOnClickListener = ((mPresenterCircleAndroidViewViewOnClickListener == null) ? (mPresenterCircleAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mPresenterCircleAndroidViewViewOnClickListener).setValue(Presenter);
                    // read presenter::sendDynamic
                    PresenterSendDynamicAndroidViewViewOnClickListener = ((mPresenterSendDynamicAndroidViewViewOnClickListener == null) ? (mPresenterSendDynamicAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mPresenterSendDynamicAndroidViewViewOnClickListener).setValue(Presenter);
                    // read presenter::onFastOpenClick
                    PresenterFastOpenAndroidViewViewOnClickListener = ((mPresenterFastOpenAndroidViewViewOnClickListener == null) ? (mPresenterFastOpenAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mPresenterFastOpenAndroidViewViewOnClickListener).setValue(Presenter);
                    // read presenter::onAuthClick
                    PresenterAuthAndroidViewViewOnClickListener = ((mPresenterAuthAndroidViewViewOnClickListener == null) ? (mPresenterAuthAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mPresenterAuthAndroidViewViewOnClickListener).setValue(Presenter);
                    // read presenter::goEditUserInfo
                    PresenterEditUserInfoAndroidViewViewOnClickListener = ((mPresenterEditUserInfoAndroidViewViewOnClickListener == null) ? (mPresenterEditUserInfoAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mPresenterEditUserInfoAndroidViewViewOnClickListener).setValue(Presenter);
                    // read presenter::goMerchantCenter
                    PresenterMerchantCenterAndroidViewViewOnClickListener = ((mPresenterMerchantCenterAndroidViewViewOnClickListener == null) ? (mPresenterMerchantCenterAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mPresenterMerchantCenterAndroidViewViewOnClickListener).setValue(Presenter);
                    // read presenter::onCourseClick
                    PresenterCourseItemAndroidViewViewOnClickListener = ((mPresenterCourseItemAndroidViewViewOnClickListener == null) ? (mPresenterCourseItemAndroidViewViewOnClickListener = new OnClickListenerImpl8()) : mPresenterCourseItemAndroidViewViewOnClickListener).setValue(Presenter);
                    // read presenter::goStudioSettings
                    PresenterStudioSettingsAndroidViewViewOnClickListener = ((mPresenterStudioSettingsAndroidViewViewOnClickListener == null) ? (mPresenterStudioSettingsAndroidViewViewOnClickListener = new OnClickListenerImpl9()) : mPresenterStudioSettingsAndroidViewViewOnClickListener).setValue(Presenter);
                    // read presenter::goLive
                    PresenterLiveAndroidViewViewOnClickListener = ((mPresenterLiveAndroidViewViewOnClickListener == null) ? (mPresenterLiveAndroidViewViewOnClickListener = new OnClickListenerImpl12()) : mPresenterLiveAndroidViewViewOnClickListener).setValue(Presenter);
                    // read presenter::goCourse
                    PresenterCourseAndroidViewViewOnClickListener = ((mPresenterCourseAndroidViewViewOnClickListener == null) ? (mPresenterCourseAndroidViewViewOnClickListener = new OnClickListenerImpl10()) : mPresenterCourseAndroidViewViewOnClickListener).setValue(Presenter);
                    // read presenter::goTools
                    PresenterToolsAndroidViewViewOnClickListener = ((mPresenterToolsAndroidViewViewOnClickListener == null) ? (mPresenterToolsAndroidViewViewOnClickListener = new OnClickListenerImpl11()) : mPresenterToolsAndroidViewViewOnClickListener).setValue(Presenter);
                }
        }
        // Mask 0x6 is the user bit plus invalidate-all. For example, after the constructor the
        // flags are 0x4, and 0x4 & 0x6 = 0x4, so the first pass computes text even if no user was
        // ever set.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no user, both fields stay null and the fallbacks below apply. A position
                // that is null or zero-length yields the fixed placeholder. A null name yields "",
                // while a name of "" stays "". For example, name "A" with position "" shows "A"
                // and the placeholder.
                if (User != null) {
                    // read user.userPosition
                    userPosition = User.userPosition;
                    // read user.name
                    userName = User.name;
                }


                // read TextUtils.isEmpty(user.userPosition)
                AndroidTextIsEmptyUserPosition = android.text.TextUtils.isEmpty(userPosition);
                // read user.name == null
                userNameIsNull = userName == null;
            if((dirtyFlags & 0x6L) != 0) {
                if(AndroidTextIsEmptyUserPosition) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(userNameIsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(user.userPosition) ? "暂无职业信息" : user.userPosition
                TextViewAndroidTextUserPosition = AndroidTextIsEmptyUserPosition ? "暂无职业信息" : userPosition;
                // read user.name == null ? "" : user.name
                TextViewAndroidTextUserName = userNameIsNull ? "" : userName;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Four views (ivEditUserInfo, settingsIcon, tvName, tvPosition) share the
            // edit-user-info listener, and tvMerchantCenter and tvMerchantEntry share the
            // merchant-center listener; each other view gets its own.
            this.ivEditUserInfo.setOnClickListener(PresenterEditUserInfoAndroidViewViewOnClickListener);
            this.settingsIcon.setOnClickListener(PresenterEditUserInfoAndroidViewViewOnClickListener);
            this.tvCircle.setOnClickListener(PresenterCircleAndroidViewViewOnClickListener);
            this.tvCourse.setOnClickListener(PresenterCourseItemAndroidViewViewOnClickListener);
            this.tvSendDynamic.setOnClickListener(PresenterSendDynamicAndroidViewViewOnClickListener);
            this.tvCourseList.setOnClickListener(PresenterCourseAndroidViewViewOnClickListener);
            this.tvTrade.setOnClickListener(PresenterTradeAndroidViewViewOnClickListener);
            this.tvInquiry.setOnClickListener(PresenterInquiryAndroidViewViewOnClickListener);
            this.tvMerchantCenter.setOnClickListener(PresenterMerchantCenterAndroidViewViewOnClickListener);
            this.tvMerchantEntry.setOnClickListener(PresenterMerchantCenterAndroidViewViewOnClickListener);
            this.tvName.setOnClickListener(PresenterEditUserInfoAndroidViewViewOnClickListener);
            this.tvLive.setOnClickListener(PresenterLiveAndroidViewViewOnClickListener);
            this.tvPosition.setOnClickListener(PresenterEditUserInfoAndroidViewViewOnClickListener);
            this.tvStudioSettings.setOnClickListener(PresenterStudioSettingsAndroidViewViewOnClickListener);
            this.tvTools.setOnClickListener(PresenterToolsAndroidViewViewOnClickListener);
            this.viewAuth.setOnClickListener(PresenterAuthAndroidViewViewOnClickListener);
            this.viewFastOpen.setOnClickListener(PresenterFastOpenAndroidViewViewOnClickListener);
        }
        // This runs under the same mask as the text derivation, so both strings written here were
        // just computed and are never null.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, TextViewAndroidTextUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPosition, TextViewAndroidTextUserPosition);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value;
        /**
         * Returns null for a null presenter, so a null handler produces no listener; otherwise it
         * returns this same object, which executeBindings attaches to tvInquiry.
         */
        public OnClickListenerImpl setValue(com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * The presenter is read at click time, so a later setValue changes the target without
         * attaching the listener again.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goInquiry(arg0); 
        }
    }
    /**
     * Forwards clicks to goTrade; executeBindings attaches it to tvTrade.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value;
        public OnClickListenerImpl1 setValue(com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goTrade(arg0); 
        }
    }
    /**
     * Forwards clicks to goCourse; executeBindings attaches it to tvCourseList, not to tvCourse.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value;
        public OnClickListenerImpl10 setValue(com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goCourse(arg0); 
        }
    }
    /**
     * Forwards clicks to goTools; executeBindings attaches it to tvTools.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value;
        public OnClickListenerImpl11 setValue(com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goTools(arg0); 
        }
    }
    /**
     * Forwards clicks to goLive; executeBindings attaches it to tvLive.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value;
        public OnClickListenerImpl12 setValue(com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goLive(arg0); 
        }
    }
    /**
     * Forwards clicks to goCircle; executeBindings attaches it to tvCircle.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value;
        public OnClickListenerImpl2 setValue(com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goCircle(arg0); 
        }
    }
    /**
     * Forwards clicks to sendDynamic; executeBindings attaches it to tvSendDynamic.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value;
        public OnClickListenerImpl3 setValue(com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.sendDynamic(arg0); 
        }
    }
    /**
     * Forwards clicks to onFastOpenClick; executeBindings attaches it to the viewFastOpen view.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value;
        public OnClickListenerImpl4 setValue(com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onFastOpenClick(arg0); 
        }
    }
    /**
     * Forwards clicks to onAuthClick; executeBindings attaches it to the viewAuth view.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value;
        public OnClickListenerImpl5 setValue(com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAuthClick(arg0); 
        }
    }
    /**
     * Forwards clicks to goEditUserInfo. The one instance is shared by ivEditUserInfo,
     * settingsIcon, tvName and tvPosition.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value;
        public OnClickListenerImpl6 setValue(com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goEditUserInfo(arg0); 
        }
    }
    /**
     * Forwards clicks to goMerchantCenter. The one instance is shared by tvMerchantCenter and
     * tvMerchantEntry.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value;
        public OnClickListenerImpl7 setValue(com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goMerchantCenter(arg0); 
        }
    }
    /**
     * Forwards clicks to onCourseClick; executeBindings attaches it to tvCourse.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value;
        public OnClickListenerImpl8 setValue(com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCourseClick(arg0); 
        }
    }
    /**
     * Forwards clicks to goStudioSettings; executeBindings attaches it to tvStudioSettings.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value;
        public OnClickListenerImpl9 setValue(com.zenvonor.niuji.ui.main.activity.MineActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goStudioSettings(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): user
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): TextUtils.isEmpty(user.userPosition) is true
        flag 4 (0x10L): TextUtils.isEmpty(user.userPosition) is false
        flag 5 (0x20L): user.name is not null
        flag 6 (0x40L): user.name is null
    flag mapping end*/
}
