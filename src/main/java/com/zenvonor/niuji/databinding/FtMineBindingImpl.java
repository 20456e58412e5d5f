/*
 * Binds the mine-screen layout. It finds 35 slots of views by index, fills texts and an icon from
 * the user record, and routes clicks on thirteen views to seven presenter methods. Each setter
 * stores its value, raises its own bit in mDirtyFlags (0x1 presenter, 0x2 user) and requests a
 * rebind; invalidateAll raises 0x4. executeBindings copies and clears those bits under the
 * instance lock. It rebuilds listeners only when 0x1 or 0x4 is set, and recomputes user values
 * only when 0x2 or 0x4 is set. Listener objects are kept one per presenter method and retargeted
 * on each pass rather than recreated.
 */
package com.zenvonor.niuji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvonor.niuji.R;

public class FtMineBindingImpl extends FtMineBinding {

    /**
     * No included sub-layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 15 to 34 are found by view ID. Slots 1 to 14 are views carrying binding tags in
        // the layout, and slot 0 is the root, so none of those need an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srl_mine, 15);
        sViewsWithIds.put(R.id.nsv_mine, 16);
        sViewsWithIds.put(R.id.view_bg_service, 17);
        sViewsWithIds.put(R.id.view_guide_service_top, 18);
        sViewsWithIds.put(R.id.view_guide_service_bottom, 19);
        sViewsWithIds.put(R.id.tv_service, 20);
        sViewsWithIds.put(R.id.view_bg_info, 21);
        sViewsWithIds.put(R.id.rv_service, 22);
        sViewsWithIds.put(R.id.gp_service, 23);
        sViewsWithIds.put(R.id.view_bg_course, 24);
        sViewsWithIds.put(R.id.view_guide_course_top, 25);
        sViewsWithIds.put(R.id.view_guide_course_bottom, 26);
        sViewsWithIds.put(R.id.rv_course, 27);
        sViewsWithIds.put(R.id.gp_course, 28);
        sViewsWithIds.put(R.id.tv_auth_desc, 29);
        sViewsWithIds.put(R.id.tv_auth_type, 30);
        sViewsWithIds.put(R.id.banner_main, 31);
        sViewsWithIds.put(R.id.indicator_banner, 32);
        sViewsWithIds.put(R.id.gp_auth, 33);
        sViewsWithIds.put(R.id.topbar, 34);
    }

    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FtMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Array size 35 covers slots 0 to 34, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FtMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast slot must line up with the base constructor's parameter order. For example,
        // slot 31 is the banner, slot 14 the auth button and slots 33, 28 and 23 the three groups.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[31]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[33]
            , (androidx.constraintlayout.widget.Group) bindings[28]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (com.youth.banner.indicator.RectangleIndicator) bindings[32]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (com.zenvonor.niuji.widget.TopBar) bindings[34]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[18]
            );
        // These fourteen views are the tagged slots 1 to 14, the ones that get listeners or bound
        // values. Their tags are cleared once they have been located.
        this.authButton.setTag(null);
        this.attestationIcon.setTag(null);
        this.avatarEdit.setTag(null);
        this.avatar.setTag(null);
        this.settingsIcon.setTag(null);
        // The root FrameLayout is held only here, because the base class has no field for it.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cluesEntry.setTag(null);
        this.todayClues.setTag(null);
        this.customerNumber.setTag(null);
        this.customerManageEntry.setTag(null);
        this.userName.setTag(null);
        this.userPosition.setTag(null);
        this.sharesEntry.setTag(null);
        this.todayShares.setTag(null);
        this.authArea.setTag(null);
        setRootTag(root);
        // Forces a full first pass so listeners, texts and icon visibility are set even before any
        // variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes both the 0x5 and the 0x6 masks in executeBindings, so one
                // pass refreshes listeners and user values together.
                mDirtyFlags = 0x4L;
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
        // Ids 6 and 8 match the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false.
        if (6 == variableId) {
            setPresenter((com.zenvonor.niuji.ui.main.fragment.MineFt.ClickPresenter) variable);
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
    public void setPresenter(@Nullable com.zenvonor.niuji.ui.main.fragment.MineFt.ClickPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Raising only 0x1 makes the next pass rebuild listeners and skip all user-derived
            // work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.zenvonor.niuji.bean.response.UserInfoResp User) {
        this.mUser = User;
        synchronized(this) {
            // Raising only 0x2 makes the next pass recompute user values and leave the listeners
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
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
            // The bits are cleared inside the lock, so a setter that runs during this pass raises
            // a new bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // These starting values are also the output for a null user: counts 0, type 0, name and
        // position null.
        java.lang.String userPositionUserUserPositionEmptyUserPositionUser = null;
        boolean userNameNull = false;
        com.zenvonor.niuji.ui.main.fragment.MineFt.ClickPresenter presenter = mPresenter;
        int userCustomerCARCERTVISIBLEGONE = 0;
        java.lang.String usertodaySharesNum = null;
        java.lang.String userNameUserName = null;
        boolean userCustomerPERSONALCERT = false;
        android.graphics.drawable.Drawable userCustomerCARCERTIcAttestationIcAttestationCompany = null;
        com.zenvonor.niuji.bean.response.UserInfoResp user = mUser;
        boolean userPositionUserUserPositionEmpty = false;
        boolean userPositionUserUserPositionNotEmpty = false;
        int userCustomerType = 0;
        android.view.View.OnClickListener presenterGoCluesShareAndroidViewViewOnClickListener = null;
        java.lang.String usertodayCluesNum = null;
        java.lang.String usercustomerNumber = null;
        android.view.View.OnClickListener presenterGoSettingsAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnAuthClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterOnSwitchClientTypeAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterGoEditUserInfoAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener presenterGoCustomerManageAndroidViewViewOnClickListener = null;
        java.lang.String userName = null;
        android.view.View.OnClickListener presenterGoCluesAndroidViewViewOnClickListener = null;
        java.lang.String userPositionUserUserPosition = null;
        boolean userCustomerCARCERT = false;
        int userTodayCluesNum = 0;
        int userTodaySharesNum = 0;
        int userCustomerNumber = 0;

        // Runs when the presenter changed or a full invalidate is pending.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null presenter every listener local stays null, so the setOnClickListener
                // calls below remove the old handlers. Otherwise each cached listener is created
                // on first use and pointed at the current presenter.
                if (presenter != null) {
                    // read presenter::onAuthClick
                    presenterOnAuthClickAndroidViewViewOnClickListener = (((mPresenterOnAuthClickAndroidViewViewOnClickListener == null) ? (mPresenterOnAuthClickAndroidViewViewOnClickListener = new AuthClickListener()) : mPresenterOnAuthClickAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onSwitchClientType
                    presenterOnSwitchClientTypeAndroidViewViewOnClickListener = (((mPresenterOnSwitchClientTypeAndroidViewViewOnClickListener == null) ? (mPresenterOnSwitchClientTypeAndroidViewViewOnClickListener = new SwitchClientClickListener()) : mPresenterOnSwitchClientTypeAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::goSettings
                    presenterGoSettingsAndroidViewViewOnClickListener = (((mPresenterGoSettingsAndroidViewViewOnClickListener == null) ? (mPresenterGoSettingsAndroidViewViewOnClickListener = new SettingsClickListener()) : mPresenterGoSettingsAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::goEditUserInfo
                    presenterGoEditUserInfoAndroidViewViewOnClickListener = (((mPresenterGoEditUserInfoAndroidViewViewOnClickListener == null) ? (mPresenterGoEditUserInfoAndroidViewViewOnClickListener = new EditUserInfoClickListener()) : mPresenterGoEditUserInfoAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::goCustomerManage
                    presenterGoCustomerManageAndroidViewViewOnClickListener = (((mPresenterGoCustomerManageAndroidViewViewOnClickListener == null) ? (mPresenterGoCustomerManageAndroidViewViewOnClickListener = new CustomerManageClickListener()) : mPresenterGoCustomerManageAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::goClues
                    presenterGoCluesAndroidViewViewOnClickListener = (((mPresenterGoCluesAndroidViewViewOnClickListener == null) ? (mPresenterGoCluesAndroidViewViewOnClickListener = new CluesClickListener()) : mPresenterGoCluesAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::goCluesShare
                    presenterGoCluesShareAndroidViewViewOnClickListener = (((mPresenterGoCluesShareAndroidViewViewOnClickListener == null) ? (mPresenterGoCluesShareAndroidViewViewOnClickListener = new CluesShareClickListener()) : mPresenterGoCluesShareAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // Runs when the user changed or a full invalidate is pending.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null user the locals keep their defaults. The counts then show "0", the
                // name shows as empty, the position shows the placeholder string and the icon is
                // hidden.
                if (user != null) {
                    // read user.todayCluesNum
                    userTodayCluesNum = user.todayCluesNum;
                    // read user.todaySharesNum
                    userTodaySharesNum = user.todaySharesNum;
                    // read user.userPosition
                    userPositionUserUserPosition = user.userPosition;
                    // read user.name
                    userName = user.name;
                    // read user.type
                    userCustomerType = user.type;
                    // read user.customerNumber
                    userCustomerNumber = user.customerNumber;
                }


                    // read String.valueOf(user.todayCluesNum)
                    usertodayCluesNum = java.lang.String.valueOf(userTodayCluesNum);
                    // read String.valueOf(user.todaySharesNum)
                    usertodaySharesNum = java.lang.String.valueOf(userTodaySharesNum);
                    // read TextUtils.isEmpty(user.userPosition)
                    userPositionUserUserPositionEmpty = android.text.TextUtils.isEmpty(userPositionUserUserPosition);
                    // read user.name == null
                    userNameNull = (userName) == (null);
                    // read user.type == 1
                    userCustomerCARCERT = (userCustomerType) == (1);
                    // read String.valueOf(user.customerNumber)
                    usercustomerNumber = java.lang.String.valueOf(userCustomerNumber);
                // The bits from 0x8 to 0x1000 set from here on exist only in the local copy and
                // record which way each test went. Of these, only 0x80 is read again, by the
                // user.type == 2 test.
                if((dirtyFlags & 0x6L) != 0) {
                    if(userNameNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    // Type 1 sets 0x100 and 0x400, and any other type sets 0x80 and 0x200. The
                    // icon drawable that follows is ic_attestation for type 1 and
                    // ic_attestation_company for every other type, and it is chosen even when the
                    // icon ends up hidden.
                    if(userCustomerCARCERT) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read !TextUtils.isEmpty(user.userPosition)
                    userPositionUserUserPositionNotEmpty = !userPositionUserUserPositionEmpty;
                    // read (user.type == 1) ? @drawable/ic_attestation : @drawable/ic_attestation_company
                    userCustomerCARCERTIcAttestationIcAttestationCompany = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.attestationIcon.getContext(), ((userCustomerCARCERT) ? (R.drawable.ic_attestation) : (R.drawable.ic_attestation_company)));
                // Only a non-empty position counts as present. Null and "" both lead to the
                // placeholder string in the next block.
                if((dirtyFlags & 0x6L) != 0) {
                    if(userPositionUserUserPositionNotEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        // Picks the shown texts. For example, a null name becomes "", and a null or empty position
        // becomes the fixed placeholder string.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read TextUtils.isEmpty(user.userPosition) ? "暂无职业信息" : user.userPosition
                    userPositionUserUserPositionEmptyUserPositionUser = ((userPositionUserUserPositionNotEmpty) ? (userPositionUserUserPosition) : ("暂无职业信息"));
                    // read (user.name == null) ? "" : user.name
                    userNameUserName = ((userNameNull) ? ("") : (userName));
        }
        // read user.type == 2, only evaluated when user.type != 1
        userCustomerPERSONALCERT = ((dirtyFlags & 0x80L) != 0) && ((userCustomerType) == (2));
        // Combines the type tests into the icon's visibility. For type 1, 0x80 is clear, so the
        // type 2 test gives false and the type 1 check below then sets it true, making the icon
        // VISIBLE. For type 2, 0x80 is set and the test gives true. For type 0 or 3 both tests
        // fail and the icon is GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                if(userCustomerCARCERT) {
                        userCustomerPERSONALCERT = true;
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(userCustomerPERSONALCERT) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read (user.type == 1 || user.type == 2) ? View.VISIBLE : View.GONE
                    userCustomerCARCERTVISIBLEGONE = ((userCustomerPERSONALCERT) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // All thirteen click targets are reassigned together, null included, so a presenter
            // change leaves no stale handler. Several views share one listener: avatar, avatar
            // edit, name and position all call goEditUserInfo, and each pair of count and entry
            // views shares its own listener.
            this.authButton.setOnClickListener(presenterOnSwitchClientTypeAndroidViewViewOnClickListener);
            this.avatarEdit.setOnClickListener(presenterGoEditUserInfoAndroidViewViewOnClickListener);
            this.avatar.setOnClickListener(presenterGoEditUserInfoAndroidViewViewOnClickListener);
            this.settingsIcon.setOnClickListener(presenterGoSettingsAndroidViewViewOnClickListener);
            this.cluesEntry.setOnClickListener(presenterGoCluesAndroidViewViewOnClickListener);
            this.todayClues.setOnClickListener(presenterGoCluesAndroidViewViewOnClickListener);
            this.customerNumber.setOnClickListener(presenterGoCustomerManageAndroidViewViewOnClickListener);
            this.customerManageEntry.setOnClickListener(presenterGoCustomerManageAndroidViewViewOnClickListener);
            this.userName.setOnClickListener(presenterGoEditUserInfoAndroidViewViewOnClickListener);
            this.userPosition.setOnClickListener(presenterGoEditUserInfoAndroidViewViewOnClickListener);
            this.sharesEntry.setOnClickListener(presenterGoCluesShareAndroidViewViewOnClickListener);
            this.todayShares.setOnClickListener(presenterGoCluesShareAndroidViewViewOnClickListener);
            this.authArea.setOnClickListener(presenterOnAuthClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The drawable, the visibility and the five texts are rewritten together on every user
            // pass or full pass, from the values computed above.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.attestationIcon, userCustomerCARCERTIcAttestationIcAttestationCompany);
            this.attestationIcon.setVisibility(userCustomerCARCERTVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayClues, usertodayCluesNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerNumber, usercustomerNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userNameUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userPosition, userPositionUserUserPositionEmptyUserPositionUser);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.todayShares, usertodaySharesNum);
        }
    }
    // Listener Stub Implementations
    public static class SwitchClientClickListener implements android.view.View.OnClickListener{
        /**
         * Presenter that onClick forwards to; replaced on every listener pass.
         */
        private com.zenvonor.niuji.ui.main.fragment.MineFt.ClickPresenter value;
        public SwitchClientClickListener setValue(com.zenvonor.niuji.ui.main.fragment.MineFt.ClickPresenter value) {
            this.value = value;
            // Returns null for a null target so that no listener would be installed.
            // executeBindings calls this only with a non-null presenter.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to onSwitchClientType. Clicks reach this method only after
            // setValue has been given a non-null presenter.
            this.value.onSwitchClientType(arg0); 
        }
    }
    /**
     * Same forwarding pattern, targeting goSettings on the settings icon.
     */
    public static class SettingsClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.MineFt.ClickPresenter value;
        public SettingsClickListener setValue(com.zenvonor.niuji.ui.main.fragment.MineFt.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goSettings(arg0); 
        }
    }
    /**
     * Same forwarding pattern, targeting onAuthClick on the auth area.
     */
    public static class AuthClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.MineFt.ClickPresenter value;
        public AuthClickListener setValue(com.zenvonor.niuji.ui.main.fragment.MineFt.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAuthClick(arg0); 
        }
    }
    /**
     * Same forwarding pattern, targeting goEditUserInfo and shared by four views.
     */
    public static class EditUserInfoClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.MineFt.ClickPresenter value;
        public EditUserInfoClickListener setValue(com.zenvonor.niuji.ui.main.fragment.MineFt.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goEditUserInfo(arg0); 
        }
    }
    /**
     * Same forwarding pattern, targeting goClues from both clue views.
     */
    public static class CluesClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.MineFt.ClickPresenter value;
        public CluesClickListener setValue(com.zenvonor.niuji.ui.main.fragment.MineFt.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goClues(arg0); 
        }
    }
    /**
     * Same forwarding pattern, targeting goCluesShare from both share views.
     */
    public static class CluesShareClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.MineFt.ClickPresenter value;
        public CluesShareClickListener setValue(com.zenvonor.niuji.ui.main.fragment.MineFt.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goCluesShare(arg0); 
        }
    }
    /**
     * Same forwarding pattern, targeting goCustomerManage from both customer views.
     */
    public static class CustomerManageClickListener implements android.view.View.OnClickListener{
        private com.zenvonor.niuji.ui.main.fragment.MineFt.ClickPresenter value;
        public CustomerManageClickListener setValue(com.zenvonor.niuji.ui.main.fragment.MineFt.ClickPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goCustomerManage(arg0); 
        }
    }
    // cached click listeners, reused across rebinds
    private SwitchClientClickListener mPresenterOnSwitchClientTypeAndroidViewViewOnClickListener;
    /**
     * One cached listener per presenter method. Each lives as long as this binding and is only
     * retargeted when the presenter changes.
     */
    private SettingsClickListener mPresenterGoSettingsAndroidViewViewOnClickListener;
    private AuthClickListener mPresenterOnAuthClickAndroidViewViewOnClickListener;
    private EditUserInfoClickListener mPresenterGoEditUserInfoAndroidViewViewOnClickListener;
    private CustomerManageClickListener mPresenterGoCustomerManageAndroidViewViewOnClickListener;
    private CluesClickListener mPresenterGoCluesAndroidViewViewOnClickListener;
    private CluesShareClickListener mPresenterGoCluesShareAndroidViewViewOnClickListener;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
