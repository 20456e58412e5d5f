/*
 * Gathers event names as String constants in an interface, so each field is implicitly public
 * static final and, as a compile-time constant, its value is copied into every class that reads
 * it. Each value is its field name written in lower snake case: eventOnComment becomes
 * event_on_comment. Most values begin with event_on, but payResult and eventNetworkChanged do not.
 * Because the values come from distinct field names, no two of them are equal, and a class that
 * implements the interface can use the names unqualified.
 */
package com.zenvonor.niuji.broadcast.event;

/**
 * 所有事件的名字的集合
 */
public interface EventNames {

    /**
     * A new name keeps the same rule, a camel-case field with its snake-case spelling as the
     * value, so the value can always be read back from the field name.
     */
    String eventOnComment = "event_on_comment";

    // 私募基金解锁
    String eventOnPrivateFundUnlocked = "event_on_private_fund_unlocked";

    /**
     * Edit names such as this, eventOnOpenClassEdit and eventOnRetailEdit each get their own value
     * rather than sharing a generic edit name.
     */
    String eventOnDailyEdit = "event_on_daily_edit";

    String eventOnCharge = "event_on_charge";

    String eventOnDealInvitation = "event_on_deal_invitation";

    String eventOnSendGift = "event_on_send_gift";

    // 系统消息数量发生了变化
    String eventOnSysMsgNumChanged = "event_on_sys_msg_num_changed";

    // 成功赠送了礼物
    String eventOnSendGiftSuccess = "event_on_send_gift_success";

    String eventOnSysMsgDetailRead = "event_on_sys_msg_detail_read";

    String eventOnOpenClassEdit = "event_on_open_class_edit";

    // 推送信息到达
    String eventOnPushMessageArrived = "event_on_push_message_arrived";

    // 选择了某个趋势图表
    String eventOnChooseTrendChart = "event_on_choose_trend_chart";

    // 认证提交成功
    String eventOnAuthSubmit = "event_on_auth_submit";

    // 切换工作室成功
    String eventOnSwitchStudio = "event_on_switch_studio";

    String eventOnAddCustomerFormAnalyse = "event_on_add_customer_form_analyse";

    /**
     * Its value begins with the whole value of eventOnSwitchStudio, event_on_switch_studio, so the
     * two are told apart only when the strings are compared in full.
     */
    String eventOnSwitchStudioToRefresh = "event_on_switch_studio_to_refresh";

    String eventOnSwitchClientType = "event_on_switch_client_type";

    // 圈子删除
    String eventOnCircleDelete = "event_on_circle_delete";

    /**
     * Its value describes a fetch that completes, in the same form as eventOnGetCourseData and
     * eventOnGetWechatUserInfo.
     */
    String eventOnGetRegistrationId = "event_on_get_registration_id";

    // 点击了检查新版本
    String eventOnCheckNewVersionClick = "event_on_check_new_version_click";

    String eventOnCourseScreenShot = "event_on_course_screen_shot";

    String eventOnNewStudioRefresh = "event_on_new_studio_refresh";

    /**
     * Its value starts with the full value of eventOnCourseScreenShot, so the two names are
     * distinct only under exact comparison, not under a prefix test.
     */
    String eventOnCourseScreenShotCourse = "event_on_course_screen_shot_course";

    String eventOnSearchShare = "event_on_search_share";

    String eventOnBackToCourseList = "event_on_back_to_course_list";

    String eventOnGetLimitUpNum = "event_on_get_limit_up_num";

    String eventOnOptionalEdit = "event_on_optional_edit";

    /**
     * One of three parallel pairs, alongside eventOnAddAccountShareChooseShare with
     * eventOnAddAccountShareChoosePlatform and eventOnAddAccountInsureChooseInsure with
     * eventOnAddAccountInsureChoosePlatform. Each account kind has one choose-item name and one
     * choose-platform name, and all six values differ.
     */
    String eventOnAddAccountChooseFund = "event_on_add_account_choose_fund";

    // 工作室被关注了/工作室关注取消了
    String eventOnStudioFollowedStateChanged = "event_on_studio_followed_state_changed";

    String eventOnAddAccountChoosePlatform = "event_on_add_account_choose_platform";

    // 工作室被搜索页面关注了/搜索页面取消关注了
    String eventOnSearchStudioFollowedChanged = "event_on_search_studio_followed_changed";

    /**
     * Together with eventOnAccountFundShareAdd and eventOnAccountFundInsureAdd, this gives an add
     * name for each of the fund, share and insure kinds. eventOnAccountFundCapture exists only for
     * the fund kind.
     */
    String eventOnAccountFundAdd = "event_on_account_fund_add";

    String eventOnFavoriteChanged = "event_on_favorite_changed";

    String eventOnAccountFundShareAdd = "event_on_account_fund_share_add";

    // 支付结果
    String payResult = "pay_result";

    String eventOnAccountFundInsureAdd = "event_on_account_fund_insure_add";

    String eventOnCouponChoose = "event_on_coupon_choose";

    String eventOnAccountFundCapture = "event_on_account_fund_capture";

    // 用户首页初始化了
    String eventOnUserMainFragmentInit = "event_on_user_main_fragment_init";

    String eventOnAddAccountShareChooseShare = "event_on_add_account_share_choose_share";

    /**
     * Paired with eventOnCancelSearchMerchantPopularize, which names the opposite action with its
     * own value.
     */
    String eventOnSearchMerchantPopularize = "event_on_search_merchant_popularize";

    String eventOnAddAccountShareChoosePlatform = "event_on_add_account_share_choose_platform";

    String eventOnCancelSearchMerchantPopularize = "event_on_cancel_search_merchant_popularize";

    String eventOnAddAccountInsureChooseInsure = "event_on_add_account_insure_choose_insure";

    // 零售数据编辑
    String eventOnRetailEdit = "event_on_retail_edit";

    String eventOnAddAccountInsureChoosePlatform = "event_on_add_account_insure_choose_platform";

    String eventOnFundManagerOptionalEdit = "event_on_fund_manager_optional_edit";

    String eventOnShowMainStudioImgShot = "event_on_show_main_studio_img_shot";

    // 首页的课程筛选出现了
    String eventOnShowMainCourseFilter = "event_on_show_main_course_filter";

    // 网络发生改变
    String eventNetworkChanged = "event_network_changed";

    String eventOnGoMsg = "event_on_go_msg";

    // 拿到了微信用户信息
    String eventOnGetWechatUserInfo = "event_on_get_wechat_user_info";

    /**
     * Distinct from eventOnGoMsg: neither value is a prefix of the other, and the two names are
     * unrelated strings.
     */
    String eventOnStudioGoMsg = "event_on_studio_go_msg";

    // 获取到了课程数据
    String eventOnGetCourseData = "event_on_get_course_data";

    String eventOnHobbyEdit = "event_on_hobby_edit";

    String eventOnCustomerEdit = "event_on_customer_edit";

    String eventOnHobbyDelete = "event_on_hobby_delete";

    // 个人信息相关编辑成功
    String eventOnOwnInfoEdit = "event_on_own_info_edit";

    /**
     * Has a separate value from eventOnSysMsgNumChanged, although both names describe a changed
     * message count.
     */
    String eventOnNotifyMsgNumChanged = "event_on_notify_msg_num_changed";

    // 名片相关编辑成功
    String eventOnVisitingCardEdit = "event_on_visiting_card_edit";

    String eventOnSwitchToCategory = "event_on_switch_to_category";

    // 用户标签相关编辑成功
    String eventOnCustomerLabelEdit = "event_on_customer_label_edit";

    // 切换到公开课
    String eventOnSwitchToOpenClass = "event_on_switch_to_open_class";

    String eventOnRefreshCustomerData = "event_on_refresh_customer_data";

    // 兴趣爱好点击
    String eventOnHobbyClick = "event_on_hobby_click";

    // 发表动态
    String eventOnPostDynamic = "event_on_post_dynamic";

    String eventOnSetCustomerCluesTime = "event_on_set_customer_clues_time";

    // 课程点击
    String eventOnCourseClick = "event_on_course_click";

    /**
     * eventOnRefreshDiagnoseAnalyseState uses the same words in a different order and is a
     * separate value, not an alias of this one.
     */
    String eventOnDiagnoseAnalyseStateChanged = "event_on_diagnose_analyse_state_changed";

    // 课程播放
    String eventOnCoursePlay = "event_on_course_play";

    String eventOnRefreshDiagnoseAnalyseState = "event_on_refresh_diagnose_analyse_state";

    // 课程购买
    String eventOnCourseBought = "event_on_course_bought";

    // 工作室弹窗关闭
    String eventOnStudioInfoDialogClosed = "event_on_studio_info_dialog_closed";

    // 工作室编辑
    String eventOnStudioEdit = "event_on_studio_edit";

    // 圈子相关信息编辑
    String eventOnCircleInfoEdit = "event_on_circle_info_edit";

    String eventOnStudioSettingEdit = "event_on_studio_setting_edit";

    // 发布圈子
    String eventOnPostCircle = "event_on_post_circle";

    String eventOnCourseSelectionChanged = "event_on_course_selection_changed";

    String eventOnStudioCircleRefresh = "event_on_studio_circle_refresh";

    String eventOnCourseFilterChanged = "event_on_course_filter_changed";

    // 圈子购买
    String eventOnCircleBought = "event_on_circle_bought";

    String eventOnPosterUpload = "event_on_poster_upload";

    // 创建圈子
    String eventOnCircleCreate = "event_on_circle_create";

    String eventOnReportSubmit = "event_on_report_submit";

    String eventOnCircleComment = "event_on_circle_comment";

    String eventOnParentCustomerSelected = "event_on_parent_customer_selected";

    String eventOnIgnoreAsk = "event_on_ignore_ask";

    String eventOnVisitingCardClickGoStudio = "event_on_visiting_card_click_go_studio";

    // 圈子评论回复
    String eventOnCircleReply = "event_on_circle_reply";

    String eventOnDrawRefresh = "event_on_draw_refresh";

    // 选择了一个产品
    String eventOnSelectProduct = "event_on_select_product";

    String eventOnCommunityRefresh = "event_on_community_refresh";

    // 首页自选展示编辑
    String eventOnMainOptionalShowEdit = "event_on_main_optional_show_edit";

    String eventOnStudioDynamicRefresh = "event_on_studio_dynamic_refresh";

    String eventOnTransferProductEdit = "event_on_transfer_product_edit";

    String eventOnFundBookRefresh = "event_on_fund_book_refresh";

    String eventOnAddProductFundCheckedChanged = "event_on_add_product_fund_checked_changed";

    String eventOnInvestChanceRefresh = "event_on_invest_chance_refresh";

    // 直播结束
    String eventOnLiveFinished = "event_on_live_finished";

    String eventOnQualityFundRefresh = "event_on_quality_fund_refresh";

    /**
     * Last entry, and the counterpart by name of eventOnLiveFinished above it.
     */
    String eventOnLiveFollowed = "event_on_live_followed";
}
