/*
 * Turns a layout's inflated root view into the binding class for that layout, and answers the
 * reverse lookups the data-binding runtime asks for. A layout resource id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a dense number from 1 to 222. getDataBinder then picks one of five
 * internalGetViewDataBinding methods by (number - 1) / 50, and that method's switch checks the
 * root's tag before it constructs the BindingImpl. InnerLayoutIdLookup runs the other way, from
 * tag text to resource id, and InnerBrLookup turns variable ids into names. Static initializers
 * fill every table once, and nothing writes to them afterward.
 */
package com.zenvonor.niuji;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvonor.niuji.databinding.AcAccountBookEditBindingImpl;
import com.zenvonor.niuji.databinding.AcAccountChooseFundBindingImpl;
import com.zenvonor.niuji.databinding.AcAccountChoosePlatformBindingImpl;
import com.zenvonor.niuji.databinding.AcAddCalendarBindingImpl;
import com.zenvonor.niuji.databinding.AcAddCircleBindingImpl;
import com.zenvonor.niuji.databinding.AcAddCustomerBindingImpl;
import com.zenvonor.niuji.databinding.AcAddForwardBindingImpl;
import com.zenvonor.niuji.databinding.AcAddLabelBindingImpl;
import com.zenvonor.niuji.databinding.AcAddProductBindingImpl;
import com.zenvonor.niuji.databinding.AcAllRetailBindingImpl;
import com.zenvonor.niuji.databinding.AcAnnouncementDetailBindingImpl;
import com.zenvonor.niuji.databinding.AcArticleEditBindingImpl;
import com.zenvonor.niuji.databinding.AcAuthBindingImpl;
import com.zenvonor.niuji.databinding.AcAuthResultBindingImpl;
import com.zenvonor.niuji.databinding.AcBalanceBindingImpl;
import com.zenvonor.niuji.databinding.AcBindPhoneBindingImpl;
import com.zenvonor.niuji.databinding.AcBullStockBindingImpl;
import com.zenvonor.niuji.databinding.AcCalendarBindingImpl;
import com.zenvonor.niuji.databinding.AcCancelPrivacyBindingImpl;
import com.zenvonor.niuji.databinding.AcCancellationBindingImpl;
import com.zenvonor.niuji.databinding.AcChannelBindingImpl;
import com.zenvonor.niuji.databinding.AcChatInfoBindingImpl;
import com.zenvonor.niuji.databinding.AcChooseCouponBindingImpl;
import com.zenvonor.niuji.databinding.AcChooseEntryBindingImpl;
import com.zenvonor.niuji.databinding.AcChooseTrendChartBindingImpl;
import com.zenvonor.niuji.databinding.AcChooseTrendListBindingImpl;
import com.zenvonor.niuji.databinding.AcCircleAskBindingImpl;
import com.zenvonor.niuji.databinding.AcCircleAskDetailBindingImpl;
import com.zenvonor.niuji.databinding.AcCircleDetailBindingImpl;
import com.zenvonor.niuji.databinding.AcCircleEditBindingImpl;
import com.zenvonor.niuji.databinding.AcCircleInfoBindingImpl;
import com.zenvonor.niuji.databinding.AcCircleMembersBindingImpl;
import com.zenvonor.niuji.databinding.AcCirclePostDetailBindingImpl;
import com.zenvonor.niuji.databinding.AcCircleQrActivityBindingImpl;
import com.zenvonor.niuji.databinding.AcCircleReplyDetailBindingImpl;
import com.zenvonor.niuji.databinding.AcCommonBindingImpl;
import com.zenvonor.niuji.databinding.AcCommonContainerBindingImpl;
import com.zenvonor.niuji.databinding.AcCommonRefreshBindingImpl;
import com.zenvonor.niuji.databinding.AcCommunityBindingImpl;
import com.zenvonor.niuji.databinding.AcCommunityEditBindingImpl;
import com.zenvonor.niuji.databinding.AcCompanyAuthBindingImpl;
import com.zenvonor.niuji.databinding.AcCouponBindingImpl;
import com.zenvonor.niuji.databinding.AcCouponDetailBindingImpl;
import com.zenvonor.niuji.databinding.AcCourseBindingImpl;
import com.zenvonor.niuji.databinding.AcCourseDetailBindingImpl;
import com.zenvonor.niuji.databinding.AcCourseEditBindingImpl;
import com.zenvonor.niuji.databinding.AcCourseOrderBindingImpl;
import com.zenvonor.niuji.databinding.AcCreateCircleBindingImpl;
import com.zenvonor.niuji.databinding.AcCreatePosterBindingImpl;
import com.zenvonor.niuji.databinding.AcCreateReportBindingImpl;
import com.zenvonor.niuji.databinding.AcCustomerAnalyseBindingImpl;
import com.zenvonor.niuji.databinding.AcCustomerCluesBindingImpl;
import com.zenvonor.niuji.databinding.AcCustomerManageBindingImpl;
import com.zenvonor.niuji.databinding.AcDiagnoseAnalyseBindingImpl;
import com.zenvonor.niuji.databinding.AcDiagnoseListBindingImpl;
import com.zenvonor.niuji.databinding.AcDryingTrayBindingImpl;
import com.zenvonor.niuji.databinding.AcDynamicBindingImpl;
import com.zenvonor.niuji.databinding.AcDynamicDetailBindingImpl;
import com.zenvonor.niuji.databinding.AcDynamicNewBindingImpl;
import com.zenvonor.niuji.databinding.AcEditCircleDescBindingImpl;
import com.zenvonor.niuji.databinding.AcEditVisitingCardBindingImpl;
import com.zenvonor.niuji.databinding.AcFundCommonRefreshBindingImpl;
import com.zenvonor.niuji.databinding.AcFundDetailBindingImpl;
import com.zenvonor.niuji.databinding.AcFundDetailAmplifiedBindingImpl;
import com.zenvonor.niuji.databinding.AcFundManagerBindingImpl;
import com.zenvonor.niuji.databinding.AcFundManagerDetailBindingImpl;
import com.zenvonor.niuji.databinding.AcFundManagerRankBindingImpl;
import com.zenvonor.niuji.databinding.AcIndexValuationBindingImpl;
import com.zenvonor.niuji.databinding.AcIndexValuationDetailBindingImpl;
import com.zenvonor.niuji.databinding.AcIntroductionBindingImpl;
import com.zenvonor.niuji.databinding.AcInviteMsgDetailBindingImpl;
import com.zenvonor.niuji.databinding.AcKwaiShareBindingImpl;
import com.zenvonor.niuji.databinding.AcLabelCollectionBindingImpl;
import com.zenvonor.niuji.databinding.AcLessonDetailBindingImpl;
import com.zenvonor.niuji.databinding.AcLiveBindingImpl;
import com.zenvonor.niuji.databinding.AcLiveDetailBindingImpl;
import com.zenvonor.niuji.databinding.AcLivePlayBindingImpl;
import com.zenvonor.niuji.databinding.AcLiveReplayBindingImpl;
import com.zenvonor.niuji.databinding.AcLoginBindingImpl;
import com.zenvonor.niuji.databinding.AcMainBindingImpl;
import com.zenvonor.niuji.databinding.AcMerchantCenterBindingImpl;
import com.zenvonor.niuji.databinding.AcMerchantPopularizeBindingImpl;
import com.zenvonor.niuji.databinding.AcMineBindingImpl;
import com.zenvonor.niuji.databinding.AcMsgBindingImpl;
import com.zenvonor.niuji.databinding.AcMyCircleBindingImpl;
import com.zenvonor.niuji.databinding.AcMyInfoBindingImpl;
import com.zenvonor.niuji.databinding.AcMyLessonBindingImpl;
import com.zenvonor.niuji.databinding.AcMyOrdersBindingImpl;
import com.zenvonor.niuji.databinding.AcNewCourseBindingImpl;
import com.zenvonor.niuji.databinding.AcNewFundBindingImpl;
import com.zenvonor.niuji.databinding.AcNewMainStudioBindingImpl;
import com.zenvonor.niuji.databinding.AcNewMainStudio2BindingImpl;
import com.zenvonor.niuji.databinding.AcNewStudioSettingBindingImpl;
import com.zenvonor.niuji.databinding.AcNewsBindingImpl;
import com.zenvonor.niuji.databinding.AcNotificationDetailBindingImpl;
import com.zenvonor.niuji.databinding.AcOfflineSignBindingImpl;
import com.zenvonor.niuji.databinding.AcOfflineSignedUserBindingImpl;
import com.zenvonor.niuji.databinding.AcOpenClassEditBindingImpl;
import com.zenvonor.niuji.databinding.AcOptionalFundEditBindingImpl;
import com.zenvonor.niuji.databinding.AcOxHornChargeBindingImpl;
import com.zenvonor.niuji.databinding.AcPayResultBindingImpl;
import com.zenvonor.niuji.databinding.AcPersonPageBindingImpl;
import com.zenvonor.niuji.databinding.AcPersonalAuthBindingImpl;
import com.zenvonor.niuji.databinding.AcPhotoBindingImpl;
import com.zenvonor.niuji.databinding.AcPostCircleBindingImpl;
import com.zenvonor.niuji.databinding.AcPosterBindingImpl;
import com.zenvonor.niuji.databinding.AcPrivateFundCompanyBindingImpl;
import com.zenvonor.niuji.databinding.AcPrivateFundDetailBindingImpl;
import com.zenvonor.niuji.databinding.AcPrivateFundDetailAmplifiedBindingImpl;
import com.zenvonor.niuji.databinding.AcPrivateFundUnlockBindingImpl;
import com.zenvonor.niuji.databinding.AcQrCodeBindingImpl;
import com.zenvonor.niuji.databinding.AcReportBindingImpl;
import com.zenvonor.niuji.databinding.AcRetailDetailBindingImpl;
import com.zenvonor.niuji.databinding.AcSafeCenterBindingImpl;
import com.zenvonor.niuji.databinding.AcSearchBindingImpl;
import com.zenvonor.niuji.databinding.AcSearchManagerBindingImpl;
import com.zenvonor.niuji.databinding.AcSearchSecuritiesBindingImpl;
import com.zenvonor.niuji.databinding.AcSearchShareBindingImpl;
import com.zenvonor.niuji.databinding.AcSearchStudioBindingImpl;
import com.zenvonor.niuji.databinding.AcSelectFundResultBindingImpl;
import com.zenvonor.niuji.databinding.AcSettingsBindingImpl;
import com.zenvonor.niuji.databinding.AcShareAnalyseBindingImpl;
import com.zenvonor.niuji.databinding.AcSimilarFundsBindingImpl;
import com.zenvonor.niuji.databinding.AcSplashBindingImpl;
import com.zenvonor.niuji.databinding.AcStudioBindingImpl;
import com.zenvonor.niuji.databinding.AcStudioAvatarEditBindingImpl;
import com.zenvonor.niuji.databinding.AcStudioBackgroundEditBindingImpl;
import com.zenvonor.niuji.databinding.AcStudioInfoBindingImpl;
import com.zenvonor.niuji.databinding.AcStudioIntroductionEditBindingImpl;
import com.zenvonor.niuji.databinding.AcStudioNameEditBindingImpl;
import com.zenvonor.niuji.databinding.AcStudioNewsBindingImpl;
import com.zenvonor.niuji.databinding.AcSuggestFundBindingImpl;
import com.zenvonor.niuji.databinding.AcSuggestionBindingImpl;
import com.zenvonor.niuji.databinding.AcTestBindingImpl;
import com.zenvonor.niuji.databinding.AcToolsBindingImpl;
import com.zenvonor.niuji.databinding.AcToolsEditBindingImpl;
import com.zenvonor.niuji.databinding.AcTransmissionHelperBindingImpl;
import com.zenvonor.niuji.databinding.AcVerificationCodeBindingImpl;
import com.zenvonor.niuji.databinding.AcVideoBindingImpl;
import com.zenvonor.niuji.databinding.AcViewerAnalyseBindingImpl;
import com.zenvonor.niuji.databinding.AcVisitingCardBindingImpl;
import com.zenvonor.niuji.databinding.AcWebBindingImpl;
import com.zenvonor.niuji.databinding.AcX5ArticleEditBindingImpl;
import com.zenvonor.niuji.databinding.AcX5WebBindingImpl;
import com.zenvonor.niuji.databinding.DialogCircleReplyRecordBindingImpl;
import com.zenvonor.niuji.databinding.DialogOxHornChargeBindingImpl;
import com.zenvonor.niuji.databinding.DialogStudioInfoBindingImpl;
import com.zenvonor.niuji.databinding.FooterCourseVipBindingImpl;
import com.zenvonor.niuji.databinding.FtAddAccountFundBindingImpl;
import com.zenvonor.niuji.databinding.FtAddAccountFundCaptureBindingImpl;
import com.zenvonor.niuji.databinding.FtAddAccountFundManualBindingImpl;
import com.zenvonor.niuji.databinding.FtAddAccountShareBindingImpl;
import com.zenvonor.niuji.databinding.FtCommonPaddingBindingImpl;
import com.zenvonor.niuji.databinding.FtCommonRefreshBindingImpl;
import com.zenvonor.niuji.databinding.FtCouponBindingImpl;
import com.zenvonor.niuji.databinding.FtCustomerCluesBindingImpl;
import com.zenvonor.niuji.databinding.FtCustomerDetailBindingImpl;
import com.zenvonor.niuji.databinding.FtDiagnoseAnalyseBindingImpl;
import com.zenvonor.niuji.databinding.FtDiagnoseAnalyseFundBindingImpl;
import com.zenvonor.niuji.databinding.FtFindBindingImpl;
import com.zenvonor.niuji.databinding.FtFundAllocationBindingImpl;
import com.zenvonor.niuji.databinding.FtMainBindingImpl;
import com.zenvonor.niuji.databinding.FtMainAdviserBindingImpl;
import com.zenvonor.niuji.databinding.FtMainCourseBindingImpl;
import com.zenvonor.niuji.databinding.FtMainSearchBindingImpl;
import com.zenvonor.niuji.databinding.FtMineBindingImpl;
import com.zenvonor.niuji.databinding.FtNewCourseBindingImpl;
import com.zenvonor.niuji.databinding.FtNewFundBindingImpl;
import com.zenvonor.niuji.databinding.FtNewMainBindingImpl;
import com.zenvonor.niuji.databinding.FtNewMainCeilBindingImpl;
import com.zenvonor.niuji.databinding.FtNewMainFloorBindingImpl;
import com.zenvonor.niuji.databinding.FtNewMainStudioBindingImpl;
import com.zenvonor.niuji.databinding.FtNewStudioBindingImpl;
import com.zenvonor.niuji.databinding.FtNewStudioClosedBindingImpl;
import com.zenvonor.niuji.databinding.FtNewStudioDefaultBindingImpl;
import com.zenvonor.niuji.databinding.FtOptionalBindingImpl;
import com.zenvonor.niuji.databinding.FtQualityFundBindingImpl;
import com.zenvonor.niuji.databinding.FtTradeBindingImpl;
import com.zenvonor.niuji.databinding.FtUserMainBindingImpl;
import com.zenvonor.niuji.databinding.FtVisitingCardBindingImpl;
import com.zenvonor.niuji.databinding.HeaderAddAccountFundManualBindingImpl;
import com.zenvonor.niuji.databinding.HeaderAddAccountInsureBindingImpl;
import com.zenvonor.niuji.databinding.HeaderAddAccountShareBindingImpl;
import com.zenvonor.niuji.databinding.HeaderAddCircleBindingImpl;
import com.zenvonor.niuji.databinding.HeaderDiagnoseAnalyseFundBindingImpl;
import com.zenvonor.niuji.databinding.HeaderDiagnoseAnalyseInsureBindingImpl;
import com.zenvonor.niuji.databinding.HeaderDiagnoseAnalyseSharesBindingImpl;
import com.zenvonor.niuji.databinding.HeaderFtFundAllocationBindingImpl;
import com.zenvonor.niuji.databinding.HeaderFtShareAllocationBindingImpl;
import com.zenvonor.niuji.databinding.HeaderLessonDetailBindingImpl;
import com.zenvonor.niuji.databinding.HeaderLiveDetailBindingImpl;
import com.zenvonor.niuji.databinding.HeaderMainChildBindingImpl;
import com.zenvonor.niuji.databinding.HeaderMainFindBindingImpl;
import com.zenvonor.niuji.databinding.HeaderMainSearchBindingImpl;
import com.zenvonor.niuji.databinding.HeaderNewMainFollowStudioBindingImpl;
import com.zenvonor.niuji.databinding.HeaderNewMainStudioBindingImpl;
import com.zenvonor.niuji.databinding.HeaderNewMainStudio2BindingImpl;
import com.zenvonor.niuji.databinding.HeaderNewStudioAccountBookBindingImpl;
import com.zenvonor.niuji.databinding.HeaderNewsBindingImpl;
import com.zenvonor.niuji.databinding.HeaderSecuritiesBindingImpl;
import com.zenvonor.niuji.databinding.ItemAnnouncementBindingImpl;
import com.zenvonor.niuji.databinding.ItemBoughtCourseBindingImpl;
import com.zenvonor.niuji.databinding.ItemCircleEditBindingImpl;
import com.zenvonor.niuji.databinding.ItemCourseBindingImpl;
import com.zenvonor.niuji.databinding.ItemCourseEditBindingImpl;
import com.zenvonor.niuji.databinding.ItemFundDetailHistoryChildAnnouncementBindingImpl;
import com.zenvonor.niuji.databinding.ItemMainChildCourseRvBindingImpl;
import com.zenvonor.niuji.databinding.ItemMainStudioCourseBindingImpl;
import com.zenvonor.niuji.databinding.ItemMainStudioCourseSkeletonBindingImpl;
import com.zenvonor.niuji.databinding.ItemMyFollowBindingImpl;
import com.zenvonor.niuji.databinding.ItemSearchStudioBindingImpl;
import com.zenvonor.niuji.databinding.ItemSignedLiveBindingImpl;
import com.zenvonor.niuji.databinding.ItemSuggestFundBindingImpl;
import com.zenvonor.niuji.databinding.LayoutOxHornChargeBindingImpl;
import com.zenvonor.niuji.databinding.LayoutStudioContentNormalBindingImpl;
import com.zenvonor.niuji.databinding.LayoutSwitchStudioBindingImpl;
import com.zenvonor.niuji.databinding.LayoutSwitchStudioClosedBindingImpl;
import com.zenvonor.niuji.databinding.LayoutSwitchStudioNewBindingImpl;
import com.zenvonor.niuji.databinding.LayoutTabDiagnoseAnalyseFundBindingImpl;
import com.zenvonor.niuji.databinding.LayoutTabDiagnoseAnalyseInsureBindingImpl;
import com.zenvonor.niuji.databinding.LayoutTabDiagnoseAnalyseSharesBindingImpl;
import com.zenvonor.niuji.databinding.LayoutVisitingCardShareBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps each data-binding layout of the app to its binding implementation. A layout's root
 * carries the tag "layout/<name>_0", which is checked before the binding is made.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense numbers, one per layout, from 1 to 222 without gaps. They start at 1 so that 0, which
   * SparseIntArray.get returns for a key it lacks, can stand for a layout this mapper does not
   * know. A number also decides where its case lives: (n - 1) / 50 picks the dispatch method.
   * Inserting or removing a layout therefore shifts every later number and can move cases across
   * method boundaries. The constants are private, so renumbering touches only this class.
   */
  private static final int LAYOUT_ACACCOUNTBOOKEDIT = 1;
  private static final int LAYOUT_ACACCOUNTCHOOSEFUND = 2;
  private static final int LAYOUT_ACACCOUNTCHOOSEPLATFORM = 3;
  private static final int LAYOUT_ACADDCALENDAR = 4;
  private static final int LAYOUT_ACADDCIRCLE = 5;
  private static final int LAYOUT_ACADDCUSTOMER = 6;
  private static final int LAYOUT_ACADDFORWARD = 7;
  private static final int LAYOUT_ACADDLABEL = 8;
  private static final int LAYOUT_ACADDPRODUCT = 9;
  private static final int LAYOUT_ACALLRETAIL = 10;
  private static final int LAYOUT_ACANNOUNCEMENTDETAIL = 11;
  private static final int LAYOUT_ACARTICLEEDIT = 12;
  /**
   * ac_auth takes 13 and ac_auth_result takes 14. Where one layout name starts another, the
   * shorter name has the lower number in this table, as with ac_course (44) and ac_course_detail
   * (45).
   */
  private static final int LAYOUT_ACAUTH = 13;
  private static final int LAYOUT_ACAUTHRESULT = 14;
  private static final int LAYOUT_ACBALANCE = 15;
  private static final int LAYOUT_ACBINDPHONE = 16;
  private static final int LAYOUT_ACBULLSTOCK = 17;
  private static final int LAYOUT_ACCALENDAR = 18;
  /**
   * The numbers follow the layout names in character order: ac_cancel_privacy (19) comes before
   * ac_cancellation (20), since '_' sorts before 'l'. At run time only the numbers matter; the
   * order just shows where a new layout would fall and which later numbers would shift.
   */
  private static final int LAYOUT_ACCANCELPRIVACY = 19;
  private static final int LAYOUT_ACCANCELLATION = 20;
  private static final int LAYOUT_ACCHANNEL = 21;
  private static final int LAYOUT_ACCHATINFO = 22;
  private static final int LAYOUT_ACCHOOSECOUPON = 23;
  private static final int LAYOUT_ACCHOOSEENTRY = 24;
  private static final int LAYOUT_ACCHOOSETRENDCHART = 25;
  private static final int LAYOUT_ACCHOOSETRENDLIST = 26;
  private static final int LAYOUT_ACCIRCLEASK = 27;
  private static final int LAYOUT_ACCIRCLEASKDETAIL = 28;
  private static final int LAYOUT_ACCIRCLEDETAIL = 29;
  private static final int LAYOUT_ACCIRCLEEDIT = 30;
  private static final int LAYOUT_ACCIRCLEINFO = 31;
  private static final int LAYOUT_ACCIRCLEMEMBERS = 32;
  private static final int LAYOUT_ACCIRCLEPOSTDETAIL = 33;
  /**
   * The constant is the layout name upper-cased with its underscores dropped. The binding class
   * instead starts each underscore-separated word with a capital, so ac_circle_qr_activity gives
   * LAYOUT_ACCIRCLEQRACTIVITY and AcCircleQrActivityBindingImpl.
   */
  private static final int LAYOUT_ACCIRCLEQRACTIVITY = 34;
  private static final int LAYOUT_ACCIRCLEREPLYDETAIL = 35;
  /**
   * ac_common (36), ac_common_container (37) and ac_common_refresh (38) are separate layouts, each
   * with its own number, tag and class. A view tagged layout/ac_common_0 passes only the check
   * under 36.
   */
  private static final int LAYOUT_ACCOMMON = 36;
  private static final int LAYOUT_ACCOMMONCONTAINER = 37;
  private static final int LAYOUT_ACCOMMONREFRESH = 38;
  private static final int LAYOUT_ACCOMMUNITY = 39;
  private static final int LAYOUT_ACCOMMUNITYEDIT = 40;
  /**
   * ac_company_auth (41) follows ac_community_edit (40): after "ac_com" the names go on with 'm'
   * and 'p', and 'm' sorts first.
   */
  private static final int LAYOUT_ACCOMPANYAUTH = 41;
  private static final int LAYOUT_ACCOUPON = 42;
  private static final int LAYOUT_ACCOUPONDETAIL = 43;
  /**
   * (44 - 1) / 50 is 0 in integer division, so the case for ac_course sits in
   * internalGetViewDataBinding0. If ac_course were renumbered past 50, getDataBinder would call
   * internalGetViewDataBinding1, which returns null for a number it has no case for unless the
   * case moved there too.
   */
  private static final int LAYOUT_ACCOURSE = 44;
  private static final int LAYOUT_ACCOURSEDETAIL = 45;
  private static final int LAYOUT_ACCOURSEEDIT = 46;
  private static final int LAYOUT_ACCOURSEORDER = 47;
  private static final int LAYOUT_ACCREATECIRCLE = 48;
  private static final int LAYOUT_ACCREATEPOSTER = 49;
  /**
   * The last number of the first block: (50 - 1) / 50 = 49 / 50 = 0, so ac_create_report is the
   * final case in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACCREATEREPORT = 50;
  /**
   * The first number of the second block: (51 - 1) / 50 = 1, so ac_customer_analyse opens
   * internalGetViewDataBinding1. Removing any one layout numbered below 51 would make this 50, and
   * its case would then have to move into internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACCUSTOMERANALYSE = 51;
  private static final int LAYOUT_ACCUSTOMERCLUES = 52;
  private static final int LAYOUT_ACCUSTOMERMANAGE = 53;
  private static final int LAYOUT_ACDIAGNOSEANALYSE = 54;
  private static final int LAYOUT_ACDIAGNOSELIST = 55;
  private static final int LAYOUT_ACDRYINGTRAY = 56;
  private static final int LAYOUT_ACDYNAMIC = 57;
  private static final int LAYOUT_ACDYNAMICDETAIL = 58;
  private static final int LAYOUT_ACDYNAMICNEW = 59;
  private static final int LAYOUT_ACEDITCIRCLEDESC = 60;
  private static final int LAYOUT_ACEDITVISITINGCARD = 61;
  /**
   * ac_fund_common_refresh (62) shares its ending with ac_common_refresh (38) and
   * ft_common_refresh (154). Each has its own number, tag text and binding class, and the three
   * land in methods 1, 0 and 3: (62 - 1) / 50 = 1, (38 - 1) / 50 = 0, (154 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ACFUNDCOMMONREFRESH = 62;
  private static final int LAYOUT_ACFUNDDETAIL = 63;
  /**
   * ac_fund_detail_amplified (64) and ac_private_fund_detail_amplified (109) are distinct layouts.
   * 64 goes to internalGetViewDataBinding1 and 109 to internalGetViewDataBinding2, since (108) /
   * 50 = 2.
   */
  private static final int LAYOUT_ACFUNDDETAILAMPLIFIED = 64;
  private static final int LAYOUT_ACFUNDMANAGER = 65;
  private static final int LAYOUT_ACFUNDMANAGERDETAIL = 66;
  private static final int LAYOUT_ACFUNDMANAGERRANK = 67;
  private static final int LAYOUT_ACINDEXVALUATION = 68;
  private static final int LAYOUT_ACINDEXVALUATIONDETAIL = 69;
  private static final int LAYOUT_ACINTRODUCTION = 70;
  private static final int LAYOUT_ACINVITEMSGDETAIL = 71;
  private static final int LAYOUT_ACKWAISHARE = 72;
  private static final int LAYOUT_ACLABELCOLLECTION = 73;
  private static final int LAYOUT_ACLESSONDETAIL = 74;
  private static final int LAYOUT_ACLIVE = 75;
  private static final int LAYOUT_ACLIVEDETAIL = 76;
  private static final int LAYOUT_ACLIVEPLAY = 77;
  private static final int LAYOUT_ACLIVEREPLAY = 78;
  private static final int LAYOUT_ACLOGIN = 79;
  /**
   * ac_main is 80 and (80 - 1) / 50 = 1, so a root inflated from R.layout.ac_main is bound in
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACMAIN = 80;
  private static final int LAYOUT_ACMERCHANTCENTER = 81;
  private static final int LAYOUT_ACMERCHANTPOPULARIZE = 82;
  private static final int LAYOUT_ACMINE = 83;
  private static final int LAYOUT_ACMSG = 84;
  private static final int LAYOUT_ACMYCIRCLE = 85;
  private static final int LAYOUT_ACMYINFO = 86;
  private static final int LAYOUT_ACMYLESSON = 87;
  private static final int LAYOUT_ACMYORDERS = 88;
  private static final int LAYOUT_ACNEWCOURSE = 89;
  private static final int LAYOUT_ACNEWFUND = 90;
  /**
   * ac_new_main_studio (91) sorts before ac_new_main_studio2 (92) because it is a prefix of it.
   * The second name keeps its digit with no separator, in the constant and in its tag
   * layout/ac_new_main_studio2_0.
   */
  private static final int LAYOUT_ACNEWMAINSTUDIO = 91;
  private static final int LAYOUT_ACNEWMAINSTUDIO2 = 92;
  private static final int LAYOUT_ACNEWSTUDIOSETTING = 93;
  /**
   * ac_news (94) comes after ac_new_studio_setting (93): after "ac_new" the names go on with 's'
   * and '_', and '_' sorts first.
   */
  private static final int LAYOUT_ACNEWS = 94;
  private static final int LAYOUT_ACNOTIFICATIONDETAIL = 95;
  private static final int LAYOUT_ACOFFLINESIGN = 96;
  private static final int LAYOUT_ACOFFLINESIGNEDUSER = 97;
  private static final int LAYOUT_ACOPENCLASSEDIT = 98;
  private static final int LAYOUT_ACOPTIONALFUNDEDIT = 99;
  /**
   * (99 - 1) / 50 and (100 - 1) / 50 both give 1, so ac_optional_fund_edit and ac_ox_horn_charge
   * are the last two cases of internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACOXHORNCHARGE = 100;
  /**
   * 101 starts the third block: (101 - 1) / 50 = 2, so ac_pay_result is the first case of
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ACPAYRESULT = 101;
  /**
   * ac_person_page (102) precedes ac_personal_auth (103): the names split after "ac_person" at '_'
   * against 'a'.
   */
  private static final int LAYOUT_ACPERSONPAGE = 102;
  private static final int LAYOUT_ACPERSONALAUTH = 103;
  private static final int LAYOUT_ACPHOTO = 104;
  private static final int LAYOUT_ACPOSTCIRCLE = 105;
  /**
   * ac_poster (106) follows ac_post_circle (105), since '_' sorts before 'e' after "ac_post".
   */
  private static final int LAYOUT_ACPOSTER = 106;
  private static final int LAYOUT_ACPRIVATEFUNDCOMPANY = 107;
  private static final int LAYOUT_ACPRIVATEFUNDDETAIL = 108;
  private static final int LAYOUT_ACPRIVATEFUNDDETAILAMPLIFIED = 109;
  private static final int LAYOUT_ACPRIVATEFUNDUNLOCK = 110;
  private static final int LAYOUT_ACQRCODE = 111;
  private static final int LAYOUT_ACREPORT = 112;
  private static final int LAYOUT_ACRETAILDETAIL = 113;
  private static final int LAYOUT_ACSAFECENTER = 114;
  private static final int LAYOUT_ACSEARCH = 115;
  private static final int LAYOUT_ACSEARCHMANAGER = 116;
  private static final int LAYOUT_ACSEARCHSECURITIES = 117;
  private static final int LAYOUT_ACSEARCHSHARE = 118;
  private static final int LAYOUT_ACSEARCHSTUDIO = 119;
  private static final int LAYOUT_ACSELECTFUNDRESULT = 120;
  private static final int LAYOUT_ACSETTINGS = 121;
  private static final int LAYOUT_ACSHAREANALYSE = 122;
  private static final int LAYOUT_ACSIMILARFUNDS = 123;
  private static final int LAYOUT_ACSPLASH = 124;
  /**
   * ac_studio (125) is followed by six layouts whose names begin with it, 126 to 131. All of them
   * are in internalGetViewDataBinding2, since (131 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ACSTUDIO = 125;
  private static final int LAYOUT_ACSTUDIOAVATAREDIT = 126;
  private static final int LAYOUT_ACSTUDIOBACKGROUNDEDIT = 127;
  private static final int LAYOUT_ACSTUDIOINFO = 128;
  private static final int LAYOUT_ACSTUDIOINTRODUCTIONEDIT = 129;
  private static final int LAYOUT_ACSTUDIONAMEEDIT = 130;
  private static final int LAYOUT_ACSTUDIONEWS = 131;
  /**
   * ac_suggest_fund (132) comes before ac_suggestion (133): after "ac_suggest" the names go on
   * with '_' and 'i'.
   */
  private static final int LAYOUT_ACSUGGESTFUND = 132;
  private static final int LAYOUT_ACSUGGESTION = 133;
  private static final int LAYOUT_ACTEST = 134;
  private static final int LAYOUT_ACTOOLS = 135;
  private static final int LAYOUT_ACTOOLSEDIT = 136;
  private static final int LAYOUT_ACTRANSMISSIONHELPER = 137;
  private static final int LAYOUT_ACVERIFICATIONCODE = 138;
  private static final int LAYOUT_ACVIDEO = 139;
  private static final int LAYOUT_ACVIEWERANALYSE = 140;
  private static final int LAYOUT_ACVISITINGCARD = 141;
  private static final int LAYOUT_ACWEB = 142;
  /**
   * Digits stay in the names: ac_x5_article_edit gives LAYOUT_ACX5ARTICLEEDIT and, in the class
   * name, AcX5ArticleEditBindingImpl.
   */
  private static final int LAYOUT_ACX5ARTICLEEDIT = 143;
  /**
   * 144 is the highest ac_ number. The ac_ layouts take 1 to 144 and so are spread over
   * internalGetViewDataBinding0, 1 and 2, since (144 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ACX5WEB = 144;
  /**
   * The dialog_ layouts take 145 to 147. (145 - 1) / 50 = 2 keeps them in
   * internalGetViewDataBinding2, next to the last ac_ cases.
   */
  private static final int LAYOUT_DIALOGCIRCLEREPLYRECORD = 145;
  private static final int LAYOUT_DIALOGOXHORNCHARGE = 146;
  private static final int LAYOUT_DIALOGSTUDIOINFO = 147;
  /**
   * footer_course_vip is the only footer_ layout. It takes 148, which is still in the third block.
   */
  private static final int LAYOUT_FOOTERCOURSEVIP = 148;
  /**
   * The ft_ layouts take 149 to 180. (149 - 1) / 50 = 2 but (151 - 1) / 50 = 3, so this group is
   * split between internalGetViewDataBinding2 and internalGetViewDataBinding3.
   */
  private static final int LAYOUT_FTADDACCOUNTFUND = 149;
  /**
   * 150 is the last number of the third block, since (150 - 1) / 50 = 2. ft_add_account_fund and
   * this layout are the only ft_ cases in internalGetViewDataBinding2.
   */
  private static final int LAYOUT_FTADDACCOUNTFUNDCAPTURE = 150;
  /**
   * 151 opens the fourth block: (151 - 1) / 50 = 3, even though ft_add_account_fund_manual shares
   * its name start with the two layouts just before it.
   */
  private static final int LAYOUT_FTADDACCOUNTFUNDMANUAL = 151;
  private static final int LAYOUT_FTADDACCOUNTSHARE = 152;
  /**
   * ft_common_padding (153) and ft_common_refresh (154) are checked against their own tags; only
   * the full text with the _0 ending passes.
   */
  private static final int LAYOUT_FTCOMMONPADDING = 153;
  private static final int LAYOUT_FTCOMMONREFRESH = 154;
  private static final int LAYOUT_FTCOUPON = 155;
  private static final int LAYOUT_FTCUSTOMERCLUES = 156;
  private static final int LAYOUT_FTCUSTOMERDETAIL = 157;
  private static final int LAYOUT_FTDIAGNOSEANALYSE = 158;
  private static final int LAYOUT_FTDIAGNOSEANALYSEFUND = 159;
  private static final int LAYOUT_FTFIND = 160;
  private static final int LAYOUT_FTFUNDALLOCATION = 161;
  private static final int LAYOUT_FTMAIN = 162;
  private static final int LAYOUT_FTMAINADVISER = 163;
  private static final int LAYOUT_FTMAINCOURSE = 164;
  private static final int LAYOUT_FTMAINSEARCH = 165;
  private static final int LAYOUT_FTMINE = 166;
  private static final int LAYOUT_FTNEWCOURSE = 167;
  private static final int LAYOUT_FTNEWFUND = 168;
  /**
   * ft_new_main (169) comes before ft_new_main_ceil, ft_new_main_floor and ft_new_main_studio (170
   * to 172), each a separate layout with its own case.
   */
  private static final int LAYOUT_FTNEWMAIN = 169;
  private static final int LAYOUT_FTNEWMAINCEIL = 170;
  private static final int LAYOUT_FTNEWMAINFLOOR = 171;
  private static final int LAYOUT_FTNEWMAINSTUDIO = 172;
  /**
   * ft_new_studio (173) and its two longer relatives ft_new_studio_closed and
   * ft_new_studio_default (174 and 175) all go to internalGetViewDataBinding3.
   */
  private static final int LAYOUT_FTNEWSTUDIO = 173;
  private static final int LAYOUT_FTNEWSTUDIOCLOSED = 174;
  private static final int LAYOUT_FTNEWSTUDIODEFAULT = 175;
  private static final int LAYOUT_FTOPTIONAL = 176;
  private static final int LAYOUT_FTQUALITYFUND = 177;
  private static final int LAYOUT_FTTRADE = 178;
  private static final int LAYOUT_FTUSERMAIN = 179;
  /**
   * 180 is the last ft_ number; (180 - 1) / 50 = 3.
   */
  private static final int LAYOUT_FTVISITINGCARD = 180;
  /**
   * The header_ layouts take 181 to 200, so all twenty fall in internalGetViewDataBinding3: (181 -
   * 1) / 50 and (200 - 1) / 50 both give 3.
   */
  private static final int LAYOUT_HEADERADDACCOUNTFUNDMANUAL = 181;
  private static final int LAYOUT_HEADERADDACCOUNTINSURE = 182;
  private static final int LAYOUT_HEADERADDACCOUNTSHARE = 183;
  private static final int LAYOUT_HEADERADDCIRCLE = 184;
  private static final int LAYOUT_HEADERDIAGNOSEANALYSEFUND = 185;
  private static final int LAYOUT_HEADERDIAGNOSEANALYSEINSURE = 186;
  private static final int LAYOUT_HEADERDIAGNOSEANALYSESHARES = 187;
  private static final int LAYOUT_HEADERFTFUNDALLOCATION = 188;
  private static final int LAYOUT_HEADERFTSHAREALLOCATION = 189;
  private static final int LAYOUT_HEADERLESSONDETAIL = 190;
  private static final int LAYOUT_HEADERLIVEDETAIL = 191;
  private static final int LAYOUT_HEADERMAINCHILD = 192;
  private static final int LAYOUT_HEADERMAINFIND = 193;
  private static final int LAYOUT_HEADERMAINSEARCH = 194;
  private static final int LAYOUT_HEADERNEWMAINFOLLOWSTUDIO = 195;
  private static final int LAYOUT_HEADERNEWMAINSTUDIO = 196;
  /**
   * Made from header_new_main_studio_2. The underscore before the 2 is dropped here but kept in
   * the tag layout/header_new_main_studio_2_0. Compare ac_new_main_studio2, whose tag has no
   * underscore before the digit: the constant name alone does not show which form the tag uses.
   */
  private static final int LAYOUT_HEADERNEWMAINSTUDIO2 = 197;
  private static final int LAYOUT_HEADERNEWSTUDIOACCOUNTBOOK = 198;
  private static final int LAYOUT_HEADERNEWS = 199;
  /**
   * 200 closes the fourth block: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_HEADERSECURITIES = 200;
  /**
   * 201 opens the last block, since (201 - 1) / 50 = 4. The item_ layouts take 201 to 213 and the
   * layout_ layouts take 214 to 222, so internalGetViewDataBinding4 holds only 22 cases.
   */
  private static final int LAYOUT_ITEMANNOUNCEMENT = 201;
  private static final int LAYOUT_ITEMBOUGHTCOURSE = 202;
  private static final int LAYOUT_ITEMCIRCLEEDIT = 203;
  private static final int LAYOUT_ITEMCOURSE = 204;
  private static final int LAYOUT_ITEMCOURSEEDIT = 205;
  /**
   * The longest layout name here. Its tag is layout/item_fund_detail_history_child_announcement_0
   * and its class ItemFundDetailHistoryChildAnnouncementBindingImpl.
   */
  private static final int LAYOUT_ITEMFUNDDETAILHISTORYCHILDANNOUNCEMENT = 206;
  /**
   * item_main_child_course_rv becomes ItemMainChildCourseRvBindingImpl: the last word, rv, is
   * capitalized like any other.
   */
  private static final int LAYOUT_ITEMMAINCHILDCOURSERV = 207;
  private static final int LAYOUT_ITEMMAINSTUDIOCOURSE = 208;
  /**
   * item_main_studio_course (208) and item_main_studio_course_skeleton (209) are two layouts with
   * two binding classes. A view from one fails the tag check of the other.
   */
  private static final int LAYOUT_ITEMMAINSTUDIOCOURSESKELETON = 209;
  private static final int LAYOUT_ITEMMYFOLLOW = 210;
  private static final int LAYOUT_ITEMSEARCHSTUDIO = 211;
  private static final int LAYOUT_ITEMSIGNEDLIVE = 212;
  private static final int LAYOUT_ITEMSUGGESTFUND = 213;
  /**
   * layout_ names keep their own prefix, so the tag reads layout/layout_ox_horn_charge_0. The
   * first layout/ is the fixed start of every tag, and the second layout is part of the name.
   */
  private static final int LAYOUT_LAYOUTOXHORNCHARGE = 214;
  private static final int LAYOUT_LAYOUTSTUDIOCONTENTNORMAL = 215;
  private static final int LAYOUT_LAYOUTSWITCHSTUDIO = 216;
  private static final int LAYOUT_LAYOUTSWITCHSTUDIOCLOSED = 217;
  private static final int LAYOUT_LAYOUTSWITCHSTUDIONEW = 218;
  private static final int LAYOUT_LAYOUTTABDIAGNOSEANALYSEFUND = 219;
  private static final int LAYOUT_LAYOUTTABDIAGNOSEANALYSEINSURE = 220;
  private static final int LAYOUT_LAYOUTTABDIAGNOSEANALYSESHARES = 221;
  /**
   * 222 is the highest number and gives (222 - 1) / 50 = 4. Numbers up to 250 would still reach
   * internalGetViewDataBinding4. 251 would give 5, which the switch in getDataBinder has no case
   * for, so numbers past 250 need a sixth method and a case 5 with them.
   */
  private static final int LAYOUT_LAYOUTVISITINGCARDSHARE = 222;

  /**
   * Maps R.layout resource ids to the numbers above. SparseIntArray keeps its keys sorted and
   * finds them by binary search, so the order of the put calls below does not matter, and get
   * returns 0 for any resource id not put here. The capacity 222 equals the number of puts.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(222);

  static {
    // Trace: R.layout.ac_account_book_edit maps to 1, and (1 - 1) / 50 = 0 selects
    // internalGetViewDataBinding0. There, case 1 accepts only a root tagged
    // layout/ac_account_book_edit_0 and builds AcAccountBookEditBindingImpl from it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_account_book_edit, LAYOUT_ACACCOUNTBOOKEDIT);
    // A second put with the same resource id would replace the earlier value, so each layout must
    // appear once. A layout left out entirely makes getDataBinder return null for it without
    // reading the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_account_choose_fund, LAYOUT_ACACCOUNTCHOOSEFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_account_choose_platform, LAYOUT_ACACCOUNTCHOOSEPLATFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_add_calendar, LAYOUT_ACADDCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_add_circle, LAYOUT_ACADDCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_add_customer, LAYOUT_ACADDCUSTOMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_add_forward, LAYOUT_ACADDFORWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_add_label, LAYOUT_ACADDLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_add_product, LAYOUT_ACADDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_all_retail, LAYOUT_ACALLRETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_announcement_detail, LAYOUT_ACANNOUNCEMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_article_edit, LAYOUT_ACARTICLEEDIT);
    // R.layout.ac_auth maps to 13 and R.layout.ac_auth_result to 14. The two tags differ only by
    // the _result part, and each case accepts only its own.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_auth, LAYOUT_ACAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_auth_result, LAYOUT_ACAUTHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_balance, LAYOUT_ACBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_bind_phone, LAYOUT_ACBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_bull_stock, LAYOUT_ACBULLSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_calendar, LAYOUT_ACCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_cancel_privacy, LAYOUT_ACCANCELPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_cancellation, LAYOUT_ACCANCELLATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_channel, LAYOUT_ACCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_chat_info, LAYOUT_ACCHATINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_choose_coupon, LAYOUT_ACCHOOSECOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_choose_entry, LAYOUT_ACCHOOSEENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_choose_trend_chart, LAYOUT_ACCHOOSETRENDCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_choose_trend_list, LAYOUT_ACCHOOSETRENDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_circle_ask, LAYOUT_ACCIRCLEASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_circle_ask_detail, LAYOUT_ACCIRCLEASKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_circle_detail, LAYOUT_ACCIRCLEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_circle_edit, LAYOUT_ACCIRCLEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_circle_info, LAYOUT_ACCIRCLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_circle_members, LAYOUT_ACCIRCLEMEMBERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_circle_post_detail, LAYOUT_ACCIRCLEPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_circle_qr_activity, LAYOUT_ACCIRCLEQRACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_circle_reply_detail, LAYOUT_ACCIRCLEREPLYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_common, LAYOUT_ACCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_common_container, LAYOUT_ACCOMMONCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_common_refresh, LAYOUT_ACCOMMONREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_community, LAYOUT_ACCOMMUNITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_community_edit, LAYOUT_ACCOMMUNITYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_company_auth, LAYOUT_ACCOMPANYAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_coupon, LAYOUT_ACCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_coupon_detail, LAYOUT_ACCOUPONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_course, LAYOUT_ACCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_course_detail, LAYOUT_ACCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_course_edit, LAYOUT_ACCOURSEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_course_order, LAYOUT_ACCOURSEORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_create_circle, LAYOUT_ACCREATECIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_create_poster, LAYOUT_ACCREATEPOSTER);
    // R.layout.ac_create_report maps to 50, the highest number that still yields method index 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_create_report, LAYOUT_ACCREATEREPORT);
    // R.layout.ac_customer_analyse maps to 51, which yields method index 1. This put and the one
    // before it straddle the first block boundary.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_customer_analyse, LAYOUT_ACCUSTOMERANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_customer_clues, LAYOUT_ACCUSTOMERCLUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_customer_manage, LAYOUT_ACCUSTOMERMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_diagnose_analyse, LAYOUT_ACDIAGNOSEANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_diagnose_list, LAYOUT_ACDIAGNOSELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_drying_tray, LAYOUT_ACDRYINGTRAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_dynamic, LAYOUT_ACDYNAMIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_dynamic_detail, LAYOUT_ACDYNAMICDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_dynamic_new, LAYOUT_ACDYNAMICNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_edit_circle_desc, LAYOUT_ACEDITCIRCLEDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_edit_visiting_card, LAYOUT_ACEDITVISITINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_fund_common_refresh, LAYOUT_ACFUNDCOMMONREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_fund_detail, LAYOUT_ACFUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_fund_detail_amplified, LAYOUT_ACFUNDDETAILAMPLIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_fund_manager, LAYOUT_ACFUNDMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_fund_manager_detail, LAYOUT_ACFUNDMANAGERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_fund_manager_rank, LAYOUT_ACFUNDMANAGERRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_index_valuation, LAYOUT_ACINDEXVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_index_valuation_detail, LAYOUT_ACINDEXVALUATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_introduction, LAYOUT_ACINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_invite_msg_detail, LAYOUT_ACINVITEMSGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_kwai_share, LAYOUT_ACKWAISHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_label_collection, LAYOUT_ACLABELCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_lesson_detail, LAYOUT_ACLESSONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_live, LAYOUT_ACLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_live_detail, LAYOUT_ACLIVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_live_play, LAYOUT_ACLIVEPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_live_replay, LAYOUT_ACLIVEREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_login, LAYOUT_ACLOGIN);
    // Trace: R.layout.ac_main maps to 80, and (80 - 1) / 50 = 1. internalGetViewDataBinding1 then
    // accepts the root only if its tag equals layout/ac_main_0, and builds AcMainBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_main, LAYOUT_ACMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_merchant_center, LAYOUT_ACMERCHANTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_merchant_popularize, LAYOUT_ACMERCHANTPOPULARIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_mine, LAYOUT_ACMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_msg, LAYOUT_ACMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_my_circle, LAYOUT_ACMYCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_my_info, LAYOUT_ACMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_my_lesson, LAYOUT_ACMYLESSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_my_orders, LAYOUT_ACMYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_new_course, LAYOUT_ACNEWCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_new_fund, LAYOUT_ACNEWFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_new_main_studio, LAYOUT_ACNEWMAINSTUDIO);
    // The key is R.layout.ac_new_main_studio2. The tag checked under 92 is
    // layout/ac_new_main_studio2_0; neither has an underscore before the 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_new_main_studio2, LAYOUT_ACNEWMAINSTUDIO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_new_studio_setting, LAYOUT_ACNEWSTUDIOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_news, LAYOUT_ACNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_notification_detail, LAYOUT_ACNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_offline_sign, LAYOUT_ACOFFLINESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_offline_signed_user, LAYOUT_ACOFFLINESIGNEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_open_class_edit, LAYOUT_ACOPENCLASSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_optional_fund_edit, LAYOUT_ACOPTIONALFUNDEDIT);
    // R.layout.ac_ox_horn_charge maps to 100. (100 - 1) / 50 = 1, so it is the last layout handled
    // by internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_ox_horn_charge, LAYOUT_ACOXHORNCHARGE);
    // R.layout.ac_pay_result maps to 101. (101 - 1) / 50 = 2, so it is the first layout of
    // internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_pay_result, LAYOUT_ACPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_person_page, LAYOUT_ACPERSONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_personal_auth, LAYOUT_ACPERSONALAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_photo, LAYOUT_ACPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_post_circle, LAYOUT_ACPOSTCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_poster, LAYOUT_ACPOSTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_private_fund_company, LAYOUT_ACPRIVATEFUNDCOMPANY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_private_fund_detail, LAYOUT_ACPRIVATEFUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_private_fund_detail_amplified, LAYOUT_ACPRIVATEFUNDDETAILAMPLIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_private_fund_unlock, LAYOUT_ACPRIVATEFUNDUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_qr_code, LAYOUT_ACQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_report, LAYOUT_ACREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_retail_detail, LAYOUT_ACRETAILDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_safe_center, LAYOUT_ACSAFECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_search, LAYOUT_ACSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_search_manager, LAYOUT_ACSEARCHMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_search_securities, LAYOUT_ACSEARCHSECURITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_search_share, LAYOUT_ACSEARCHSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_search_studio, LAYOUT_ACSEARCHSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_select_fund_result, LAYOUT_ACSELECTFUNDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_settings, LAYOUT_ACSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_share_analyse, LAYOUT_ACSHAREANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_similar_funds, LAYOUT_ACSIMILARFUNDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_splash, LAYOUT_ACSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_studio, LAYOUT_ACSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_studio_avatar_edit, LAYOUT_ACSTUDIOAVATAREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_studio_background_edit, LAYOUT_ACSTUDIOBACKGROUNDEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_studio_info, LAYOUT_ACSTUDIOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_studio_introduction_edit, LAYOUT_ACSTUDIOINTRODUCTIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_studio_name_edit, LAYOUT_ACSTUDIONAMEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_studio_news, LAYOUT_ACSTUDIONEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_suggest_fund, LAYOUT_ACSUGGESTFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_suggestion, LAYOUT_ACSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_test, LAYOUT_ACTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_tools, LAYOUT_ACTOOLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_tools_edit, LAYOUT_ACTOOLSEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_transmission_helper, LAYOUT_ACTRANSMISSIONHELPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_verification_code, LAYOUT_ACVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_video, LAYOUT_ACVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_viewer_analyse, LAYOUT_ACVIEWERANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_visiting_card, LAYOUT_ACVISITINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_web, LAYOUT_ACWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_x5_article_edit, LAYOUT_ACX5ARTICLEEDIT);
    // R.layout.ac_x5_web maps to 144, the last ac_ layout; the dialog_ layouts follow at 145.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ac_x5_web, LAYOUT_ACX5WEB);
    // R.layout.dialog_circle_reply_record maps to 145. (145 - 1) / 50 = 2, so dialog roots are
    // checked in internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.dialog_circle_reply_record, LAYOUT_DIALOGCIRCLEREPLYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.dialog_ox_horn_charge, LAYOUT_DIALOGOXHORNCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.dialog_studio_info, LAYOUT_DIALOGSTUDIOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.footer_course_vip, LAYOUT_FOOTERCOURSEVIP);
    // ft_add_account_fund (149) and ft_add_account_fund_capture (150) give method index 2, while
    // ft_add_account_fund_manual (151) gives 3. Related names can still end up in different
    // methods.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_add_account_fund, LAYOUT_FTADDACCOUNTFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_add_account_fund_capture, LAYOUT_FTADDACCOUNTFUNDCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_add_account_fund_manual, LAYOUT_FTADDACCOUNTFUNDMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_add_account_share, LAYOUT_FTADDACCOUNTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_common_padding, LAYOUT_FTCOMMONPADDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_common_refresh, LAYOUT_FTCOMMONREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_coupon, LAYOUT_FTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_customer_clues, LAYOUT_FTCUSTOMERCLUES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_customer_detail, LAYOUT_FTCUSTOMERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_diagnose_analyse, LAYOUT_FTDIAGNOSEANALYSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_diagnose_analyse_fund, LAYOUT_FTDIAGNOSEANALYSEFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_find, LAYOUT_FTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_fund_allocation, LAYOUT_FTFUNDALLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_main, LAYOUT_FTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_main_adviser, LAYOUT_FTMAINADVISER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_main_course, LAYOUT_FTMAINCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_main_search, LAYOUT_FTMAINSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_mine, LAYOUT_FTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_new_course, LAYOUT_FTNEWCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_new_fund, LAYOUT_FTNEWFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_new_main, LAYOUT_FTNEWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_new_main_ceil, LAYOUT_FTNEWMAINCEIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_new_main_floor, LAYOUT_FTNEWMAINFLOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_new_main_studio, LAYOUT_FTNEWMAINSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_new_studio, LAYOUT_FTNEWSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_new_studio_closed, LAYOUT_FTNEWSTUDIOCLOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_new_studio_default, LAYOUT_FTNEWSTUDIODEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_optional, LAYOUT_FTOPTIONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_quality_fund, LAYOUT_FTQUALITYFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_trade, LAYOUT_FTTRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_user_main, LAYOUT_FTUSERMAIN);
    // R.layout.ft_visiting_card maps to 180, while ac_visiting_card, put earlier, maps to 141. The
    // tags layout/ft_visiting_card_0 and layout/ac_visiting_card_0 keep the two apart in both
    // directions.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.ft_visiting_card, LAYOUT_FTVISITINGCARD);
    // R.layout.header_add_account_fund_manual maps to 181, and (181 - 1) / 50 = 3. All header_
    // layouts are handled in internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_add_account_fund_manual, LAYOUT_HEADERADDACCOUNTFUNDMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_add_account_insure, LAYOUT_HEADERADDACCOUNTINSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_add_account_share, LAYOUT_HEADERADDACCOUNTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_add_circle, LAYOUT_HEADERADDCIRCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_diagnose_analyse_fund, LAYOUT_HEADERDIAGNOSEANALYSEFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_diagnose_analyse_insure, LAYOUT_HEADERDIAGNOSEANALYSEINSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_diagnose_analyse_shares, LAYOUT_HEADERDIAGNOSEANALYSESHARES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_ft_fund_allocation, LAYOUT_HEADERFTFUNDALLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_ft_share_allocation, LAYOUT_HEADERFTSHAREALLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_lesson_detail, LAYOUT_HEADERLESSONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_live_detail, LAYOUT_HEADERLIVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_main_child, LAYOUT_HEADERMAINCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_main_find, LAYOUT_HEADERMAINFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_main_search, LAYOUT_HEADERMAINSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_new_main_follow_studio, LAYOUT_HEADERNEWMAINFOLLOWSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_new_main_studio, LAYOUT_HEADERNEWMAINSTUDIO);
    // R.layout.header_new_main_studio_2 maps to 197, and (197 - 1) / 50 = 3. The resource name
    // keeps the underscore before 2, and so does the tag checked for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_new_main_studio_2, LAYOUT_HEADERNEWMAINSTUDIO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_new_studio_account_book, LAYOUT_HEADERNEWSTUDIOACCOUNTBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_news, LAYOUT_HEADERNEWS);
    // R.layout.header_securities maps to 200, the last number with method index 3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.header_securities, LAYOUT_HEADERSECURITIES);
    // R.layout.item_announcement maps to 201. (201 - 1) / 50 = 4, so it is the first layout of
    // internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.item_announcement, LAYOUT_ITEMANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.item_bought_course, LAYOUT_ITEMBOUGHTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.item_circle_edit, LAYOUT_ITEMCIRCLEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.item_course, LAYOUT_ITEMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.item_course_edit, LAYOUT_ITEMCOURSEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.item_fund_detail_history_child_announcement, LAYOUT_ITEMFUNDDETAILHISTORYCHILDANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.item_main_child_course_rv, LAYOUT_ITEMMAINCHILDCOURSERV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.item_main_studio_course, LAYOUT_ITEMMAINSTUDIOCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.item_main_studio_course_skeleton, LAYOUT_ITEMMAINSTUDIOCOURSESKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.item_my_follow, LAYOUT_ITEMMYFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.item_search_studio, LAYOUT_ITEMSEARCHSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.item_signed_live, LAYOUT_ITEMSIGNEDLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.item_suggest_fund, LAYOUT_ITEMSUGGESTFUND);
    // R.layout.layout_ox_horn_charge maps to 214. It is a different layout from ac_ox_horn_charge
    // (100) and dialog_ox_horn_charge (146), each with its own tag and binding class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.layout_ox_horn_charge, LAYOUT_LAYOUTOXHORNCHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.layout_studio_content_normal, LAYOUT_LAYOUTSTUDIOCONTENTNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.layout_switch_studio, LAYOUT_LAYOUTSWITCHSTUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.layout_switch_studio_closed, LAYOUT_LAYOUTSWITCHSTUDIOCLOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.layout_switch_studio_new, LAYOUT_LAYOUTSWITCHSTUDIONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.layout_tab_diagnose_analyse_fund, LAYOUT_LAYOUTTABDIAGNOSEANALYSEFUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.layout_tab_diagnose_analyse_insure, LAYOUT_LAYOUTTABDIAGNOSEANALYSEINSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.layout_tab_diagnose_analyse_shares, LAYOUT_LAYOUTTABDIAGNOSEANALYSESHARES);
    // The last put: R.layout.layout_visiting_card_share maps to 222, and (222 - 1) / 50 = 4. After
    // this block the table holds 222 entries, one for each number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenvonor.niuji.R.layout.layout_visiting_card_share, LAYOUT_LAYOUTVISITINGCARDSHARE);
  }

  /**
   * Builds the binding for numbers 1 to 50, the ones getDataBinder sends here because (n - 1) / 50
   * = 0. The caller has already rejected a null tag, and component and view go unchanged into the
   * chosen BindingImpl constructor.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case first compares the root view's tag with the exact text for its layout. A match
    // constructs the binding; anything else throws IllegalArgumentException naming the layout and
    // the tag received. A wrong tag therefore never falls through to another case.
    switch(internalId) {
      // Case 1, reached from R.layout.ac_account_book_edit through INTERNAL_LAYOUT_ID_LOOKUP.
      case  LAYOUT_ACACCOUNTBOOKEDIT: {
        // equals is called on the literal, so a tag of any type can be passed: a non-String tag
        // such as an Integer is simply unequal and leads to the throw below.
        if ("layout/ac_account_book_edit_0".equals(tag)) {
          return new AcAccountBookEditBindingImpl(component, view);
        }
        // String concatenation calls the tag's toString, so the message shows what the view
        // carried. For example, it ends "Received: layout/ac_add_calendar_0" when a root of
        // another layout reaches this case.
        throw new IllegalArgumentException("The tag for ac_account_book_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACACCOUNTCHOOSEFUND: {
        if ("layout/ac_account_choose_fund_0".equals(tag)) {
          return new AcAccountChooseFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_account_choose_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_ACACCOUNTCHOOSEPLATFORM: {
        if ("layout/ac_account_choose_platform_0".equals(tag)) {
          return new AcAccountChoosePlatformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_account_choose_platform is invalid. Received: " + tag);
      }
      case  LAYOUT_ACADDCALENDAR: {
        if ("layout/ac_add_calendar_0".equals(tag)) {
          return new AcAddCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_add_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACADDCIRCLE: {
        if ("layout/ac_add_circle_0".equals(tag)) {
          return new AcAddCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_add_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACADDCUSTOMER: {
        if ("layout/ac_add_customer_0".equals(tag)) {
          return new AcAddCustomerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_add_customer is invalid. Received: " + tag);
      }
      case  LAYOUT_ACADDFORWARD: {
        if ("layout/ac_add_forward_0".equals(tag)) {
          return new AcAddForwardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_add_forward is invalid. Received: " + tag);
      }
      case  LAYOUT_ACADDLABEL: {
        if ("layout/ac_add_label_0".equals(tag)) {
          return new AcAddLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_add_label is invalid. Received: " + tag);
      }
      case  LAYOUT_ACADDPRODUCT: {
        if ("layout/ac_add_product_0".equals(tag)) {
          return new AcAddProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_add_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ACALLRETAIL: {
        if ("layout/ac_all_retail_0".equals(tag)) {
          return new AcAllRetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_all_retail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACANNOUNCEMENTDETAIL: {
        if ("layout/ac_announcement_detail_0".equals(tag)) {
          return new AcAnnouncementDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_announcement_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACARTICLEEDIT: {
        if ("layout/ac_article_edit_0".equals(tag)) {
          return new AcArticleEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_article_edit is invalid. Received: " + tag);
      }
      // The case is chosen by resource id, and only then is the tag compared. A root tagged
      // layout/ac_auth_result_0 passed with R.layout.ac_auth's id therefore throws here rather
      // than being built as AcAuthResultBindingImpl.
      case  LAYOUT_ACAUTH: {
        if ("layout/ac_auth_0".equals(tag)) {
          return new AcAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACAUTHRESULT: {
        if ("layout/ac_auth_result_0".equals(tag)) {
          return new AcAuthResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_auth_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACBALANCE: {
        if ("layout/ac_balance_0".equals(tag)) {
          return new AcBalanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_balance is invalid. Received: " + tag);
      }
      case  LAYOUT_ACBINDPHONE: {
        if ("layout/ac_bind_phone_0".equals(tag)) {
          return new AcBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_bind_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_ACBULLSTOCK: {
        if ("layout/ac_bull_stock_0".equals(tag)) {
          return new AcBullStockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_bull_stock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCALENDAR: {
        if ("layout/ac_calendar_0".equals(tag)) {
          return new AcCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_calendar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCANCELPRIVACY: {
        if ("layout/ac_cancel_privacy_0".equals(tag)) {
          return new AcCancelPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_cancel_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCANCELLATION: {
        if ("layout/ac_cancellation_0".equals(tag)) {
          return new AcCancellationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_cancellation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCHANNEL: {
        if ("layout/ac_channel_0".equals(tag)) {
          return new AcChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_channel is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCHATINFO: {
        if ("layout/ac_chat_info_0".equals(tag)) {
          return new AcChatInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_chat_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCHOOSECOUPON: {
        if ("layout/ac_choose_coupon_0".equals(tag)) {
          return new AcChooseCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_choose_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCHOOSEENTRY: {
        if ("layout/ac_choose_entry_0".equals(tag)) {
          return new AcChooseEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_choose_entry is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCHOOSETRENDCHART: {
        if ("layout/ac_choose_trend_chart_0".equals(tag)) {
          return new AcChooseTrendChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_choose_trend_chart is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCHOOSETRENDLIST: {
        if ("layout/ac_choose_trend_list_0".equals(tag)) {
          return new AcChooseTrendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_choose_trend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIRCLEASK: {
        if ("layout/ac_circle_ask_0".equals(tag)) {
          return new AcCircleAskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_circle_ask is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIRCLEASKDETAIL: {
        if ("layout/ac_circle_ask_detail_0".equals(tag)) {
          return new AcCircleAskDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_circle_ask_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIRCLEDETAIL: {
        if ("layout/ac_circle_detail_0".equals(tag)) {
          return new AcCircleDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_circle_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIRCLEEDIT: {
        if ("layout/ac_circle_edit_0".equals(tag)) {
          return new AcCircleEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_circle_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIRCLEINFO: {
        if ("layout/ac_circle_info_0".equals(tag)) {
          return new AcCircleInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_circle_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIRCLEMEMBERS: {
        if ("layout/ac_circle_members_0".equals(tag)) {
          return new AcCircleMembersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_circle_members is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIRCLEPOSTDETAIL: {
        if ("layout/ac_circle_post_detail_0".equals(tag)) {
          return new AcCirclePostDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_circle_post_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIRCLEQRACTIVITY: {
        if ("layout/ac_circle_qr_activity_0".equals(tag)) {
          return new AcCircleQrActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_circle_qr_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCIRCLEREPLYDETAIL: {
        if ("layout/ac_circle_reply_detail_0".equals(tag)) {
          return new AcCircleReplyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_circle_reply_detail is invalid. Received: " + tag);
      }
      // The comparison is exact, so layout/ac_common_container_0 and layout/ac_common_refresh_0 do
      // not pass here even though they begin with the same text.
      case  LAYOUT_ACCOMMON: {
        if ("layout/ac_common_0".equals(tag)) {
          return new AcCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_common is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOMMONCONTAINER: {
        if ("layout/ac_common_container_0".equals(tag)) {
          return new AcCommonContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_common_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOMMONREFRESH: {
        if ("layout/ac_common_refresh_0".equals(tag)) {
          return new AcCommonRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_common_refresh is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOMMUNITY: {
        if ("layout/ac_community_0".equals(tag)) {
          return new AcCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_community is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOMMUNITYEDIT: {
        if ("layout/ac_community_edit_0".equals(tag)) {
          return new AcCommunityEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_community_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOMPANYAUTH: {
        if ("layout/ac_company_auth_0".equals(tag)) {
          return new AcCompanyAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_company_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUPON: {
        if ("layout/ac_coupon_0".equals(tag)) {
          return new AcCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOUPONDETAIL: {
        if ("layout/ac_coupon_detail_0".equals(tag)) {
          return new AcCouponDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_coupon_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOURSE: {
        if ("layout/ac_course_0".equals(tag)) {
          return new AcCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOURSEDETAIL: {
        if ("layout/ac_course_detail_0".equals(tag)) {
          return new AcCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOURSEEDIT: {
        if ("layout/ac_course_edit_0".equals(tag)) {
          return new AcCourseEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_course_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCOURSEORDER: {
        if ("layout/ac_course_order_0".equals(tag)) {
          return new AcCourseOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_course_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCREATECIRCLE: {
        if ("layout/ac_create_circle_0".equals(tag)) {
          return new AcCreateCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_create_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCREATEPOSTER: {
        if ("layout/ac_create_poster_0".equals(tag)) {
          return new AcCreatePosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_create_poster is invalid. Received: " + tag);
      }
      // Number 50 is the last case in this method; 51 and up are handled by
      // internalGetViewDataBinding1.
      case  LAYOUT_ACCREATEREPORT: {
        if ("layout/ac_create_report_0".equals(tag)) {
          return new AcCreateReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_create_report is invalid. Received: " + tag);
      }
    }
    // Returns null when the number has no case above. getDataBinder passes only 1 to 50 here, and
    // each of those has a case.
    return null;
  }

  /**
   * Same scheme for numbers 51 to 100, where (n - 1) / 50 = 1. Every case here is an ac_ layout,
   * from ac_customer_analyse to ac_ox_horn_charge.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51: getDataBinder computes (51 - 1) / 50 = 1 and lands here.
      case  LAYOUT_ACCUSTOMERANALYSE: {
        if ("layout/ac_customer_analyse_0".equals(tag)) {
          return new AcCustomerAnalyseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_customer_analyse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCUSTOMERCLUES: {
        if ("layout/ac_customer_clues_0".equals(tag)) {
          return new AcCustomerCluesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_customer_clues is invalid. Received: " + tag);
      }
      case  LAYOUT_ACCUSTOMERMANAGE: {
        if ("layout/ac_customer_manage_0".equals(tag)) {
          return new AcCustomerManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_customer_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACDIAGNOSEANALYSE: {
        if ("layout/ac_diagnose_analyse_0".equals(tag)) {
          return new AcDiagnoseAnalyseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_diagnose_analyse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACDIAGNOSELIST: {
        if ("layout/ac_diagnose_list_0".equals(tag)) {
          return new AcDiagnoseListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_diagnose_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACDRYINGTRAY: {
        if ("layout/ac_drying_tray_0".equals(tag)) {
          return new AcDryingTrayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_drying_tray is invalid. Received: " + tag);
      }
      case  LAYOUT_ACDYNAMIC: {
        if ("layout/ac_dynamic_0".equals(tag)) {
          return new AcDynamicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_dynamic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACDYNAMICDETAIL: {
        if ("layout/ac_dynamic_detail_0".equals(tag)) {
          return new AcDynamicDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_dynamic_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACDYNAMICNEW: {
        if ("layout/ac_dynamic_new_0".equals(tag)) {
          return new AcDynamicNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_dynamic_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ACEDITCIRCLEDESC: {
        if ("layout/ac_edit_circle_desc_0".equals(tag)) {
          return new AcEditCircleDescBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_edit_circle_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_ACEDITVISITINGCARD: {
        if ("layout/ac_edit_visiting_card_0".equals(tag)) {
          return new AcEditVisitingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_edit_visiting_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACFUNDCOMMONREFRESH: {
        if ("layout/ac_fund_common_refresh_0".equals(tag)) {
          return new AcFundCommonRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_fund_common_refresh is invalid. Received: " + tag);
      }
      case  LAYOUT_ACFUNDDETAIL: {
        if ("layout/ac_fund_detail_0".equals(tag)) {
          return new AcFundDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_fund_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACFUNDDETAILAMPLIFIED: {
        if ("layout/ac_fund_detail_amplified_0".equals(tag)) {
          return new AcFundDetailAmplifiedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_fund_detail_amplified is invalid. Received: " + tag);
      }
      case  LAYOUT_ACFUNDMANAGER: {
        if ("layout/ac_fund_manager_0".equals(tag)) {
          return new AcFundManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_fund_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACFUNDMANAGERDETAIL: {
        if ("layout/ac_fund_manager_detail_0".equals(tag)) {
          return new AcFundManagerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_fund_manager_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACFUNDMANAGERRANK: {
        if ("layout/ac_fund_manager_rank_0".equals(tag)) {
          return new AcFundManagerRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_fund_manager_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_ACINDEXVALUATION: {
        if ("layout/ac_index_valuation_0".equals(tag)) {
          return new AcIndexValuationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_index_valuation is invalid. Received: " + tag);
      }
      case  LAYOUT_ACINDEXVALUATIONDETAIL: {
        if ("layout/ac_index_valuation_detail_0".equals(tag)) {
          return new AcIndexValuationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_index_valuation_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACINTRODUCTION: {
        if ("layout/ac_introduction_0".equals(tag)) {
          return new AcIntroductionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_introduction is invalid. Received: " + tag);
      }
      case  LAYOUT_ACINVITEMSGDETAIL: {
        if ("layout/ac_invite_msg_detail_0".equals(tag)) {
          return new AcInviteMsgDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_invite_msg_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACKWAISHARE: {
        if ("layout/ac_kwai_share_0".equals(tag)) {
          return new AcKwaiShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_kwai_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACLABELCOLLECTION: {
        if ("layout/ac_label_collection_0".equals(tag)) {
          return new AcLabelCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_label_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ACLESSONDETAIL: {
        if ("layout/ac_lesson_detail_0".equals(tag)) {
          return new AcLessonDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_lesson_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACLIVE: {
        if ("layout/ac_live_0".equals(tag)) {
          return new AcLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ACLIVEDETAIL: {
        if ("layout/ac_live_detail_0".equals(tag)) {
          return new AcLiveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_live_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACLIVEPLAY: {
        if ("layout/ac_live_play_0".equals(tag)) {
          return new AcLivePlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_live_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACLIVEREPLAY: {
        if ("layout/ac_live_replay_0".equals(tag)) {
          return new AcLiveReplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_live_replay is invalid. Received: " + tag);
      }
      case  LAYOUT_ACLOGIN: {
        if ("layout/ac_login_0".equals(tag)) {
          return new AcLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_login is invalid. Received: " + tag);
      }
      // Number 80: a root inflated from R.layout.ac_main that carries the tag layout/ac_main_0 is
      // built as AcMainBindingImpl; any other tag throws.
      case  LAYOUT_ACMAIN: {
        if ("layout/ac_main_0".equals(tag)) {
          return new AcMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACMERCHANTCENTER: {
        if ("layout/ac_merchant_center_0".equals(tag)) {
          return new AcMerchantCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_merchant_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACMERCHANTPOPULARIZE: {
        if ("layout/ac_merchant_popularize_0".equals(tag)) {
          return new AcMerchantPopularizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_merchant_popularize is invalid. Received: " + tag);
      }
      case  LAYOUT_ACMINE: {
        if ("layout/ac_mine_0".equals(tag)) {
          return new AcMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_ACMSG: {
        if ("layout/ac_msg_0".equals(tag)) {
          return new AcMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACMYCIRCLE: {
        if ("layout/ac_my_circle_0".equals(tag)) {
          return new AcMyCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_my_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACMYINFO: {
        if ("layout/ac_my_info_0".equals(tag)) {
          return new AcMyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_my_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACMYLESSON: {
        if ("layout/ac_my_lesson_0".equals(tag)) {
          return new AcMyLessonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_my_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_ACMYORDERS: {
        if ("layout/ac_my_orders_0".equals(tag)) {
          return new AcMyOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_my_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACNEWCOURSE: {
        if ("layout/ac_new_course_0".equals(tag)) {
          return new AcNewCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_new_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ACNEWFUND: {
        if ("layout/ac_new_fund_0".equals(tag)) {
          return new AcNewFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_new_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_ACNEWMAINSTUDIO: {
        if ("layout/ac_new_main_studio_0".equals(tag)) {
          return new AcNewMainStudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_new_main_studio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACNEWMAINSTUDIO2: {
        // The tag keeps the digit attached, layout/ac_new_main_studio2_0. header_new_main_studio_2
        // in internalGetViewDataBinding3 uses an underscore before its 2 instead.
        if ("layout/ac_new_main_studio2_0".equals(tag)) {
          return new AcNewMainStudio2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_new_main_studio2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ACNEWSTUDIOSETTING: {
        if ("layout/ac_new_studio_setting_0".equals(tag)) {
          return new AcNewStudioSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_new_studio_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACNEWS: {
        if ("layout/ac_news_0".equals(tag)) {
          return new AcNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACNOTIFICATIONDETAIL: {
        if ("layout/ac_notification_detail_0".equals(tag)) {
          return new AcNotificationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_notification_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACOFFLINESIGN: {
        if ("layout/ac_offline_sign_0".equals(tag)) {
          return new AcOfflineSignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_offline_sign is invalid. Received: " + tag);
      }
      case  LAYOUT_ACOFFLINESIGNEDUSER: {
        if ("layout/ac_offline_signed_user_0".equals(tag)) {
          return new AcOfflineSignedUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_offline_signed_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACOPENCLASSEDIT: {
        if ("layout/ac_open_class_edit_0".equals(tag)) {
          return new AcOpenClassEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_open_class_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACOPTIONALFUNDEDIT: {
        if ("layout/ac_optional_fund_edit_0".equals(tag)) {
          return new AcOptionalFundEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_optional_fund_edit is invalid. Received: " + tag);
      }
      // Number 100, the last case here: (100 - 1) / 50 = 1.
      case  LAYOUT_ACOXHORNCHARGE: {
        if ("layout/ac_ox_horn_charge_0".equals(tag)) {
          return new AcOxHornChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_ox_horn_charge is invalid. Received: " + tag);
      }
    }
    // Returns null for a number without a case above. From getDataBinder only 51 to 100 arrive,
    // each with a case.
    return null;
  }

  /**
   * Numbers 101 to 150, where (n - 1) / 50 = 2. This block mixes prefixes: the last ac_ layouts
   * (101 to 144), the three dialog_ layouts, footer_course_vip and the first two ft_ layouts.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 101, the first case in this method.
      case  LAYOUT_ACPAYRESULT: {
        if ("layout/ac_pay_result_0".equals(tag)) {
          return new AcPayResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_pay_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACPERSONPAGE: {
        if ("layout/ac_person_page_0".equals(tag)) {
          return new AcPersonPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_person_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACPERSONALAUTH: {
        if ("layout/ac_personal_auth_0".equals(tag)) {
          return new AcPersonalAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_personal_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_ACPHOTO: {
        if ("layout/ac_photo_0".equals(tag)) {
          return new AcPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_photo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACPOSTCIRCLE: {
        if ("layout/ac_post_circle_0".equals(tag)) {
          return new AcPostCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_post_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_ACPOSTER: {
        if ("layout/ac_poster_0".equals(tag)) {
          return new AcPosterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_poster is invalid. Received: " + tag);
      }
      case  LAYOUT_ACPRIVATEFUNDCOMPANY: {
        if ("layout/ac_private_fund_company_0".equals(tag)) {
          return new AcPrivateFundCompanyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_private_fund_company is invalid. Received: " + tag);
      }
      case  LAYOUT_ACPRIVATEFUNDDETAIL: {
        if ("layout/ac_private_fund_detail_0".equals(tag)) {
          return new AcPrivateFundDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_private_fund_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACPRIVATEFUNDDETAILAMPLIFIED: {
        if ("layout/ac_private_fund_detail_amplified_0".equals(tag)) {
          return new AcPrivateFundDetailAmplifiedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_private_fund_detail_amplified is invalid. Received: " + tag);
      }
      case  LAYOUT_ACPRIVATEFUNDUNLOCK: {
        if ("layout/ac_private_fund_unlock_0".equals(tag)) {
          return new AcPrivateFundUnlockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_private_fund_unlock is invalid. Received: " + tag);
      }
      case  LAYOUT_ACQRCODE: {
        if ("layout/ac_qr_code_0".equals(tag)) {
          return new AcQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACREPORT: {
        if ("layout/ac_report_0".equals(tag)) {
          return new AcReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_report is invalid. Received: " + tag);
      }
      case  LAYOUT_ACRETAILDETAIL: {
        if ("layout/ac_retail_detail_0".equals(tag)) {
          return new AcRetailDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_retail_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSAFECENTER: {
        if ("layout/ac_safe_center_0".equals(tag)) {
          return new AcSafeCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_safe_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSEARCH: {
        if ("layout/ac_search_0".equals(tag)) {
          return new AcSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSEARCHMANAGER: {
        if ("layout/ac_search_manager_0".equals(tag)) {
          return new AcSearchManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_search_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSEARCHSECURITIES: {
        if ("layout/ac_search_securities_0".equals(tag)) {
          return new AcSearchSecuritiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_search_securities is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSEARCHSHARE: {
        if ("layout/ac_search_share_0".equals(tag)) {
          return new AcSearchShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_search_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSEARCHSTUDIO: {
        if ("layout/ac_search_studio_0".equals(tag)) {
          return new AcSearchStudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_search_studio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSELECTFUNDRESULT: {
        if ("layout/ac_select_fund_result_0".equals(tag)) {
          return new AcSelectFundResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_select_fund_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSETTINGS: {
        if ("layout/ac_settings_0".equals(tag)) {
          return new AcSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSHAREANALYSE: {
        if ("layout/ac_share_analyse_0".equals(tag)) {
          return new AcShareAnalyseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_share_analyse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSIMILARFUNDS: {
        if ("layout/ac_similar_funds_0".equals(tag)) {
          return new AcSimilarFundsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_similar_funds is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSPLASH: {
        if ("layout/ac_splash_0".equals(tag)) {
          return new AcSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSTUDIO: {
        if ("layout/ac_studio_0".equals(tag)) {
          return new AcStudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_studio is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSTUDIOAVATAREDIT: {
        if ("layout/ac_studio_avatar_edit_0".equals(tag)) {
          return new AcStudioAvatarEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_studio_avatar_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSTUDIOBACKGROUNDEDIT: {
        if ("layout/ac_studio_background_edit_0".equals(tag)) {
          return new AcStudioBackgroundEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_studio_background_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSTUDIOINFO: {
        if ("layout/ac_studio_info_0".equals(tag)) {
          return new AcStudioInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_studio_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSTUDIOINTRODUCTIONEDIT: {
        if ("layout/ac_studio_introduction_edit_0".equals(tag)) {
          return new AcStudioIntroductionEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_studio_introduction_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSTUDIONAMEEDIT: {
        if ("layout/ac_studio_name_edit_0".equals(tag)) {
          return new AcStudioNameEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_studio_name_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSTUDIONEWS: {
        if ("layout/ac_studio_news_0".equals(tag)) {
          return new AcStudioNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_studio_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSUGGESTFUND: {
        if ("layout/ac_suggest_fund_0".equals(tag)) {
          return new AcSuggestFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_suggest_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_ACSUGGESTION: {
        if ("layout/ac_suggestion_0".equals(tag)) {
          return new AcSuggestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTEST: {
        if ("layout/ac_test_0".equals(tag)) {
          return new AcTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTOOLS: {
        if ("layout/ac_tools_0".equals(tag)) {
          return new AcToolsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_tools is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTOOLSEDIT: {
        if ("layout/ac_tools_edit_0".equals(tag)) {
          return new AcToolsEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_tools_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTRANSMISSIONHELPER: {
        if ("layout/ac_transmission_helper_0".equals(tag)) {
          return new AcTransmissionHelperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_transmission_helper is invalid. Received: " + tag);
      }
      case  LAYOUT_ACVERIFICATIONCODE: {
        if ("layout/ac_verification_code_0".equals(tag)) {
          return new AcVerificationCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_verification_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ACVIDEO: {
        if ("layout/ac_video_0".equals(tag)) {
          return new AcVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACVIEWERANALYSE: {
        if ("layout/ac_viewer_analyse_0".equals(tag)) {
          return new AcViewerAnalyseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_viewer_analyse is invalid. Received: " + tag);
      }
      case  LAYOUT_ACVISITINGCARD: {
        if ("layout/ac_visiting_card_0".equals(tag)) {
          return new AcVisitingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_visiting_card is invalid. Received: " + tag);
      }
      case  LAYOUT_ACWEB: {
        if ("layout/ac_web_0".equals(tag)) {
          return new AcWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACX5ARTICLEEDIT: {
        if ("layout/ac_x5_article_edit_0".equals(tag)) {
          return new AcX5ArticleEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_x5_article_edit is invalid. Received: " + tag);
      }
      // Number 144, the last ac_ layout. The cases after it switch to other name prefixes but
      // follow the same check.
      case  LAYOUT_ACX5WEB: {
        if ("layout/ac_x5_web_0".equals(tag)) {
          return new AcX5WebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ac_x5_web is invalid. Received: " + tag);
      }
      // Number 145: (145 - 1) / 50 = 2, so dialog roots are handled here alongside ac_ roots. The
      // tag format is the same: layout/, then the name, then _0.
      case  LAYOUT_DIALOGCIRCLEREPLYRECORD: {
        if ("layout/dialog_circle_reply_record_0".equals(tag)) {
          return new DialogCircleReplyRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_circle_reply_record is invalid. Received: " + tag);
      }
      // Number 146. Its tag must name dialog_ox_horn_charge, so a root of ac_ox_horn_charge or
      // layout_ox_horn_charge does not pass here even though the names share ox_horn_charge.
      case  LAYOUT_DIALOGOXHORNCHARGE: {
        if ("layout/dialog_ox_horn_charge_0".equals(tag)) {
          return new DialogOxHornChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ox_horn_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTUDIOINFO: {
        if ("layout/dialog_studio_info_0".equals(tag)) {
          return new DialogStudioInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_studio_info is invalid. Received: " + tag);
      }
      // Number 148, the only footer_ layout.
      case  LAYOUT_FOOTERCOURSEVIP: {
        if ("layout/footer_course_vip_0".equals(tag)) {
          return new FooterCourseVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for footer_course_vip is invalid. Received: " + tag);
      }
      // Number 149, where (149 - 1) / 50 = 2. The first two ft_ layouts are in this method, the
      // rest in internalGetViewDataBinding3.
      case  LAYOUT_FTADDACCOUNTFUND: {
        if ("layout/ft_add_account_fund_0".equals(tag)) {
          return new FtAddAccountFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_add_account_fund is invalid. Received: " + tag);
      }
      // Number 150 closes this method. ft_add_account_fund_manual, at 151, is in the next one.
      case  LAYOUT_FTADDACCOUNTFUNDCAPTURE: {
        if ("layout/ft_add_account_fund_capture_0".equals(tag)) {
          return new FtAddAccountFundCaptureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_add_account_fund_capture is invalid. Received: " + tag);
      }
    }
    // Returns null for a number without a case here. getDataBinder sends only 101 to 150, and each
    // has a case.
    return null;
  }

  /**
   * Numbers 151 to 200, where (n - 1) / 50 = 3: the ft_ layouts from 151 to 180 and all twenty
   * header_ layouts.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 151: (151 - 1) / 50 = 3 sends it here, although ft_add_account_fund and
      // ft_add_account_fund_capture are in internalGetViewDataBinding2.
      case  LAYOUT_FTADDACCOUNTFUNDMANUAL: {
        if ("layout/ft_add_account_fund_manual_0".equals(tag)) {
          return new FtAddAccountFundManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_add_account_fund_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_FTADDACCOUNTSHARE: {
        if ("layout/ft_add_account_share_0".equals(tag)) {
          return new FtAddAccountShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_add_account_share is invalid. Received: " + tag);
      }
      // Number 153, ft_common_padding. The tag must carry the whole name plus _0.
      case  LAYOUT_FTCOMMONPADDING: {
        if ("layout/ft_common_padding_0".equals(tag)) {
          return new FtCommonPaddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_common_padding is invalid. Received: " + tag);
      }
      case  LAYOUT_FTCOMMONREFRESH: {
        if ("layout/ft_common_refresh_0".equals(tag)) {
          return new FtCommonRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_common_refresh is invalid. Received: " + tag);
      }
      case  LAYOUT_FTCOUPON: {
        if ("layout/ft_coupon_0".equals(tag)) {
          return new FtCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_FTCUSTOMERCLUES: {
        if ("layout/ft_customer_clues_0".equals(tag)) {
          return new FtCustomerCluesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_customer_clues is invalid. Received: " + tag);
      }
      case  LAYOUT_FTCUSTOMERDETAIL: {
        if ("layout/ft_customer_detail_0".equals(tag)) {
          return new FtCustomerDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_customer_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FTDIAGNOSEANALYSE: {
        if ("layout/ft_diagnose_analyse_0".equals(tag)) {
          return new FtDiagnoseAnalyseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_diagnose_analyse is invalid. Received: " + tag);
      }
      case  LAYOUT_FTDIAGNOSEANALYSEFUND: {
        if ("layout/ft_diagnose_analyse_fund_0".equals(tag)) {
          return new FtDiagnoseAnalyseFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_diagnose_analyse_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_FTFIND: {
        if ("layout/ft_find_0".equals(tag)) {
          return new FtFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_find is invalid. Received: " + tag);
      }
      case  LAYOUT_FTFUNDALLOCATION: {
        if ("layout/ft_fund_allocation_0".equals(tag)) {
          return new FtFundAllocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_fund_allocation is invalid. Received: " + tag);
      }
      // Number 162, ft_main. Because the comparison is exact, layout/ft_main_adviser_0,
      // layout/ft_main_course_0 and layout/ft_main_search_0 (163 to 165) each fail here and pass
      // only under their own case.
      case  LAYOUT_FTMAIN: {
        if ("layout/ft_main_0".equals(tag)) {
          return new FtMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FTMAINADVISER: {
        if ("layout/ft_main_adviser_0".equals(tag)) {
          return new FtMainAdviserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_main_adviser is invalid. Received: " + tag);
      }
      case  LAYOUT_FTMAINCOURSE: {
        if ("layout/ft_main_course_0".equals(tag)) {
          return new FtMainCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_main_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FTMAINSEARCH: {
        if ("layout/ft_main_search_0".equals(tag)) {
          return new FtMainSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_main_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FTMINE: {
        if ("layout/ft_mine_0".equals(tag)) {
          return new FtMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FTNEWCOURSE: {
        if ("layout/ft_new_course_0".equals(tag)) {
          return new FtNewCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_new_course is invalid. Received: " + tag);
      }
      case  LAYOUT_FTNEWFUND: {
        if ("layout/ft_new_fund_0".equals(tag)) {
          return new FtNewFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_new_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_FTNEWMAIN: {
        if ("layout/ft_new_main_0".equals(tag)) {
          return new FtNewMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_new_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FTNEWMAINCEIL: {
        if ("layout/ft_new_main_ceil_0".equals(tag)) {
          return new FtNewMainCeilBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_new_main_ceil is invalid. Received: " + tag);
      }
      case  LAYOUT_FTNEWMAINFLOOR: {
        if ("layout/ft_new_main_floor_0".equals(tag)) {
          return new FtNewMainFloorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_new_main_floor is invalid. Received: " + tag);
      }
      case  LAYOUT_FTNEWMAINSTUDIO: {
        if ("layout/ft_new_main_studio_0".equals(tag)) {
          return new FtNewMainStudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_new_main_studio is invalid. Received: " + tag);
      }
      case  LAYOUT_FTNEWSTUDIO: {
        if ("layout/ft_new_studio_0".equals(tag)) {
          return new FtNewStudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_new_studio is invalid. Received: " + tag);
      }
      case  LAYOUT_FTNEWSTUDIOCLOSED: {
        if ("layout/ft_new_studio_closed_0".equals(tag)) {
          return new FtNewStudioClosedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_new_studio_closed is invalid. Received: " + tag);
      }
      case  LAYOUT_FTNEWSTUDIODEFAULT: {
        if ("layout/ft_new_studio_default_0".equals(tag)) {
          return new FtNewStudioDefaultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_new_studio_default is invalid. Received: " + tag);
      }
      case  LAYOUT_FTOPTIONAL: {
        if ("layout/ft_optional_0".equals(tag)) {
          return new FtOptionalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_optional is invalid. Received: " + tag);
      }
      case  LAYOUT_FTQUALITYFUND: {
        if ("layout/ft_quality_fund_0".equals(tag)) {
          return new FtQualityFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_quality_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_FTTRADE: {
        if ("layout/ft_trade_0".equals(tag)) {
          return new FtTradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_trade is invalid. Received: " + tag);
      }
      case  LAYOUT_FTUSERMAIN: {
        if ("layout/ft_user_main_0".equals(tag)) {
          return new FtUserMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_user_main is invalid. Received: " + tag);
      }
      // Number 180, the last ft_ case.
      case  LAYOUT_FTVISITINGCARD: {
        if ("layout/ft_visiting_card_0".equals(tag)) {
          return new FtVisitingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for ft_visiting_card is invalid. Received: " + tag);
      }
      // Number 181, the first header_ case; (181 - 1) / 50 = 3.
      case  LAYOUT_HEADERADDACCOUNTFUNDMANUAL: {
        if ("layout/header_add_account_fund_manual_0".equals(tag)) {
          return new HeaderAddAccountFundManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_add_account_fund_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERADDACCOUNTINSURE: {
        if ("layout/header_add_account_insure_0".equals(tag)) {
          return new HeaderAddAccountInsureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_add_account_insure is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERADDACCOUNTSHARE: {
        if ("layout/header_add_account_share_0".equals(tag)) {
          return new HeaderAddAccountShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_add_account_share is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERADDCIRCLE: {
        if ("layout/header_add_circle_0".equals(tag)) {
          return new HeaderAddCircleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_add_circle is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERDIAGNOSEANALYSEFUND: {
        if ("layout/header_diagnose_analyse_fund_0".equals(tag)) {
          return new HeaderDiagnoseAnalyseFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_diagnose_analyse_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERDIAGNOSEANALYSEINSURE: {
        if ("layout/header_diagnose_analyse_insure_0".equals(tag)) {
          return new HeaderDiagnoseAnalyseInsureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_diagnose_analyse_insure is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERDIAGNOSEANALYSESHARES: {
        if ("layout/header_diagnose_analyse_shares_0".equals(tag)) {
          return new HeaderDiagnoseAnalyseSharesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_diagnose_analyse_shares is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERFTFUNDALLOCATION: {
        if ("layout/header_ft_fund_allocation_0".equals(tag)) {
          return new HeaderFtFundAllocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_ft_fund_allocation is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERFTSHAREALLOCATION: {
        if ("layout/header_ft_share_allocation_0".equals(tag)) {
          return new HeaderFtShareAllocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_ft_share_allocation is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLESSONDETAIL: {
        if ("layout/header_lesson_detail_0".equals(tag)) {
          return new HeaderLessonDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_lesson_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERLIVEDETAIL: {
        if ("layout/header_live_detail_0".equals(tag)) {
          return new HeaderLiveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_live_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERMAINCHILD: {
        if ("layout/header_main_child_0".equals(tag)) {
          return new HeaderMainChildBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_main_child is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERMAINFIND: {
        if ("layout/header_main_find_0".equals(tag)) {
          return new HeaderMainFindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_main_find is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERMAINSEARCH: {
        if ("layout/header_main_search_0".equals(tag)) {
          return new HeaderMainSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_main_search is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERNEWMAINFOLLOWSTUDIO: {
        if ("layout/header_new_main_follow_studio_0".equals(tag)) {
          return new HeaderNewMainFollowStudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_new_main_follow_studio is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERNEWMAINSTUDIO: {
        if ("layout/header_new_main_studio_0".equals(tag)) {
          return new HeaderNewMainStudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_new_main_studio is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERNEWMAINSTUDIO2: {
        // The tag is layout/header_new_main_studio_2_0, with the underscore before 2 kept. A root
        // tagged layout/header_new_main_studio_0 belongs to case 196 and fails here.
        if ("layout/header_new_main_studio_2_0".equals(tag)) {
          return new HeaderNewMainStudio2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_new_main_studio_2 is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERNEWSTUDIOACCOUNTBOOK: {
        if ("layout/header_new_studio_account_book_0".equals(tag)) {
          return new HeaderNewStudioAccountBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_new_studio_account_book is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERNEWS: {
        if ("layout/header_news_0".equals(tag)) {
          return new HeaderNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_news is invalid. Received: " + tag);
      }
      // Number 200, the last case in this method; 201 moves to internalGetViewDataBinding4.
      case  LAYOUT_HEADERSECURITIES: {
        if ("layout/header_securities_0".equals(tag)) {
          return new HeaderSecuritiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_securities is invalid. Received: " + tag);
      }
    }
    // Returns null for a number without a case. From getDataBinder only 151 to 200 reach here.
    return null;
  }

  /**
   * Numbers 201 to 222, where (n - 1) / 50 = 4: thirteen item_ layouts and nine layout_ layouts.
   * This block has room for 28 more numbers, up to 250, before (n - 1) / 50 would reach 5.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 201: (201 - 1) / 50 = 4.
      case  LAYOUT_ITEMANNOUNCEMENT: {
        if ("layout/item_announcement_0".equals(tag)) {
          return new ItemAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_announcement is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBOUGHTCOURSE: {
        if ("layout/item_bought_course_0".equals(tag)) {
          return new ItemBoughtCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bought_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCIRCLEEDIT: {
        if ("layout/item_circle_edit_0".equals(tag)) {
          return new ItemCircleEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_circle_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSE: {
        if ("layout/item_course_0".equals(tag)) {
          return new ItemCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURSEEDIT: {
        if ("layout/item_course_edit_0".equals(tag)) {
          return new ItemCourseEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNDDETAILHISTORYCHILDANNOUNCEMENT: {
        if ("layout/item_fund_detail_history_child_announcement_0".equals(tag)) {
          return new ItemFundDetailHistoryChildAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fund_detail_history_child_announcement is invalid. Received: " + tag);
      }
      // Number 207. The tag is layout/item_main_child_course_rv_0 and the class
      // ItemMainChildCourseRvBindingImpl.
      case  LAYOUT_ITEMMAINCHILDCOURSERV: {
        if ("layout/item_main_child_course_rv_0".equals(tag)) {
          return new ItemMainChildCourseRvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_child_course_rv is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINSTUDIOCOURSE: {
        if ("layout/item_main_studio_course_0".equals(tag)) {
          return new ItemMainStudioCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_studio_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMAINSTUDIOCOURSESKELETON: {
        // Number 209. The skeleton layout has its own tag, so a root of item_main_studio_course
        // (208) fails this comparison.
        if ("layout/item_main_studio_course_skeleton_0".equals(tag)) {
          return new ItemMainStudioCourseSkeletonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_main_studio_course_skeleton is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYFOLLOW: {
        if ("layout/item_my_follow_0".equals(tag)) {
          return new ItemMyFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_follow is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHSTUDIO: {
        if ("layout/item_search_studio_0".equals(tag)) {
          return new ItemSearchStudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_studio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIGNEDLIVE: {
        if ("layout/item_signed_live_0".equals(tag)) {
          return new ItemSignedLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_signed_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUGGESTFUND: {
        if ("layout/item_suggest_fund_0".equals(tag)) {
          return new ItemSuggestFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_suggest_fund is invalid. Received: " + tag);
      }
      // Number 214. The tag starts with layout/ and then the name layout_ox_horn_charge, which is
      // why the word appears twice.
      case  LAYOUT_LAYOUTOXHORNCHARGE: {
        if ("layout/layout_ox_horn_charge_0".equals(tag)) {
          return new LayoutOxHornChargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ox_horn_charge is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSTUDIOCONTENTNORMAL: {
        if ("layout/layout_studio_content_normal_0".equals(tag)) {
          return new LayoutStudioContentNormalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_studio_content_normal is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSWITCHSTUDIO: {
        if ("layout/layout_switch_studio_0".equals(tag)) {
          return new LayoutSwitchStudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_switch_studio is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSWITCHSTUDIOCLOSED: {
        if ("layout/layout_switch_studio_closed_0".equals(tag)) {
          return new LayoutSwitchStudioClosedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_switch_studio_closed is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSWITCHSTUDIONEW: {
        if ("layout/layout_switch_studio_new_0".equals(tag)) {
          return new LayoutSwitchStudioNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_switch_studio_new is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTABDIAGNOSEANALYSEFUND: {
        if ("layout/layout_tab_diagnose_analyse_fund_0".equals(tag)) {
          return new LayoutTabDiagnoseAnalyseFundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_diagnose_analyse_fund is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTABDIAGNOSEANALYSEINSURE: {
        if ("layout/layout_tab_diagnose_analyse_insure_0".equals(tag)) {
          return new LayoutTabDiagnoseAnalyseInsureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_diagnose_analyse_insure is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTTABDIAGNOSEANALYSESHARES: {
        if ("layout/layout_tab_diagnose_analyse_shares_0".equals(tag)) {
          return new LayoutTabDiagnoseAnalyseSharesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_tab_diagnose_analyse_shares is invalid. Received: " + tag);
      }
      // Number 222, the highest number in the table.
      case  LAYOUT_LAYOUTVISITINGCARDSHARE: {
        if ("layout/layout_visiting_card_share_0".equals(tag)) {
          return new LayoutVisitingCardShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_visiting_card_share is invalid. Received: " + tag);
      }
    }
    // Returns null for a number without a case. getDataBinder sends only 201 to 222 here.
    return null;
  }

  /**
   * Entry point for a single root view. It turns the resource id into the dense number, checks
   * that the view has a tag, and hands off to the method that holds the number's case. It returns
   * null for resource ids not in INTERNAL_LAYOUT_ID_LOOKUP and throws RuntimeException for an
   * untagged view. The chosen method throws IllegalArgumentException for a tag that does not
   * belong to the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 for any resource id the table lacks; otherwise a number from 1 to 222.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. A 0 skips the tag read and falls through to
    // return null, so an unknown layout is not an error here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // An untagged root throws RuntimeException here, before any case runs. A tag that is present
      // but wrong throws IllegalArgumentException later, in the chosen method.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary becausefirst id starts with 1;
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: 1 and 50 give 0, 51 gives 1, 150 gives 2, 151 gives 3 and 222 gives 4.
      // Every number from 1 to 222 thus reaches one of the five cases below, and the method each
      // case calls holds that number's case.
      switch(methodIndex) {
        case 0: {
          // Numbers 1 to 50.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Numbers 51 to 100.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          // Numbers 101 to 150.
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          // Numbers 151 to 200.
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          // Numbers 201 to 222; any number up to 250 would also land here.
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids with no number in the table. Callers get null rather than an
    // exception.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array returns null at once,
   * and any other array also returns null after that check, so this overload builds no binding in
   * this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout of the app has a <merge> root.
    return null;
  }

  /**
   * Turns a root view's tag text back into its R.layout id. A null tag, or text not in
   * InnerLayoutIdLookup, gives 0; for example, layout/ac_main_1 gives 0 because every key there
   * ends in _0. layout/ac_main_0 gives R.layout.ac_main, which getDataBinder then maps to 80.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map read, so a null tag answers 0 at once and does not cause
    // InnerLayoutIdLookup to be loaded.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys runs that class's static initializer, which
    // fills all 222 entries once.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An absent key gives a null Integer. Testing it before unboxing avoids a NullPointerException
    // and turns the miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a variable id back into its name from InnerBrLookup: 0 gives _all and 8 gives user. Ids
   * with no entry, such as 1, 5 or 9, give null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and that null is passed on unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the mappers of the libraries this app depends on. Each call returns a new list holding
   * one new baseAdapters mapper, so the capacity of 1 is exact.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because that class is also called DataBinderMapperImpl,
    // the same as this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class. Its static initializer runs on the first read of sKeys, from
   * convertBrIdToString, not when DataBinderMapperImpl itself is loaded.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 7 matches the seven puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // These pairs mirror the BR constants, starting with BR._all = 0. Renumbering one side alone
      // would make convertBrIdToString name the wrong variable.
      sKeys.put(0, "_all");
      // There is no entry for 1, so convertBrIdToString(1) returns null; BR.course is 2.
      sKeys.put(2, "course");
      sKeys.put(3, "data");
      // BR.followerBean is 4. The next entry is 6, so 5 has no name and gives null.
      sKeys.put(4, "followerBean");
      sKeys.put(6, "presenter");
      sKeys.put(7, "studioBean");
      // BR.user is 8, the highest id; any larger id gives null.
      sKeys.put(8, "user");
    }
  }

  /**
   * Holder class for tag-to-resource lookups. It is loaded on the first getLayoutId call with a
   * non-null tag, which runs the static block once.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the tag texts checked in the switch cases and values are R.layout ids: 222 entries,
     * one for each number in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(222);

    static {
      // Round trip: getLayoutId("layout/ac_account_book_edit_0") gives
      // R.layout.ac_account_book_edit, which INTERNAL_LAYOUT_ID_LOOKUP maps to 1, and case 1
      // accepts exactly this text. If a key here differed from the literal in its case,
      // getLayoutId would succeed and getDataBinder would throw for the same view.
      sKeys.put("layout/ac_account_book_edit_0", com.zenvonor.niuji.R.layout.ac_account_book_edit);
      sKeys.put("layout/ac_account_choose_fund_0", com.zenvonor.niuji.R.layout.ac_account_choose_fund);
      sKeys.put("layout/ac_account_choose_platform_0", com.zenvonor.niuji.R.layout.ac_account_choose_platform);
      sKeys.put("layout/ac_add_calendar_0", com.zenvonor.niuji.R.layout.ac_add_calendar);
      sKeys.put("layout/ac_add_circle_0", com.zenvonor.niuji.R.layout.ac_add_circle);
      sKeys.put("layout/ac_add_customer_0", com.zenvonor.niuji.R.layout.ac_add_customer);
      sKeys.put("layout/ac_add_forward_0", com.zenvonor.niuji.R.layout.ac_add_forward);
      sKeys.put("layout/ac_add_label_0", com.zenvonor.niuji.R.layout.ac_add_label);
      sKeys.put("layout/ac_add_product_0", com.zenvonor.niuji.R.layout.ac_add_product);
      sKeys.put("layout/ac_all_retail_0", com.zenvonor.niuji.R.layout.ac_all_retail);
      sKeys.put("layout/ac_announcement_detail_0", com.zenvonor.niuji.R.layout.ac_announcement_detail);
      sKeys.put("layout/ac_article_edit_0", com.zenvonor.niuji.R.layout.ac_article_edit);
      sKeys.put("layout/ac_auth_0", com.zenvonor.niuji.R.layout.ac_auth);
      sKeys.put("layout/ac_auth_result_0", com.zenvonor.niuji.R.layout.ac_auth_result);
      sKeys.put("layout/ac_balance_0", com.zenvonor.niuji.R.layout.ac_balance);
      sKeys.put("layout/ac_bind_phone_0", com.zenvonor.niuji.R.layout.ac_bind_phone);
      sKeys.put("layout/ac_bull_stock_0", com.zenvonor.niuji.R.layout.ac_bull_stock);
      sKeys.put("layout/ac_calendar_0", com.zenvonor.niuji.R.layout.ac_calendar);
      sKeys.put("layout/ac_cancel_privacy_0", com.zenvonor.niuji.R.layout.ac_cancel_privacy);
      sKeys.put("layout/ac_cancellation_0", com.zenvonor.niuji.R.layout.ac_cancellation);
      sKeys.put("layout/ac_channel_0", com.zenvonor.niuji.R.layout.ac_channel);
      sKeys.put("layout/ac_chat_info_0", com.zenvonor.niuji.R.layout.ac_chat_info);
      sKeys.put("layout/ac_choose_coupon_0", com.zenvonor.niuji.R.layout.ac_choose_coupon);
      sKeys.put("layout/ac_choose_entry_0", com.zenvonor.niuji.R.layout.ac_choose_entry);
      sKeys.put("layout/ac_choose_trend_chart_0", com.zenvonor.niuji.R.layout.ac_choose_trend_chart);
      sKeys.put("layout/ac_choose_trend_list_0", com.zenvonor.niuji.R.layout.ac_choose_trend_list);
      sKeys.put("layout/ac_circle_ask_0", com.zenvonor.niuji.R.layout.ac_circle_ask);
      sKeys.put("layout/ac_circle_ask_detail_0", com.zenvonor.niuji.R.layout.ac_circle_ask_detail);
      sKeys.put("layout/ac_circle_detail_0", com.zenvonor.niuji.R.layout.ac_circle_detail);
      sKeys.put("layout/ac_circle_edit_0", com.zenvonor.niuji.R.layout.ac_circle_edit);
      sKeys.put("layout/ac_circle_info_0", com.zenvonor.niuji.R.layout.ac_circle_info);
      sKeys.put("layout/ac_circle_members_0", com.zenvonor.niuji.R.layout.ac_circle_members);
      sKeys.put("layout/ac_circle_post_detail_0", com.zenvonor.niuji.R.layout.ac_circle_post_detail);
      sKeys.put("layout/ac_circle_qr_activity_0", com.zenvonor.niuji.R.layout.ac_circle_qr_activity);
      sKeys.put("layout/ac_circle_reply_detail_0", com.zenvonor.niuji.R.layout.ac_circle_reply_detail);
      // ac_common, ac_common_container and ac_common_refresh are three separate keys. HashMap
      // compares the whole text, so no key matches another layout's tag.
      sKeys.put("layout/ac_common_0", com.zenvonor.niuji.R.layout.ac_common);
      sKeys.put("layout/ac_common_container_0", com.zenvonor.niuji.R.layout.ac_common_container);
      sKeys.put("layout/ac_common_refresh_0", com.zenvonor.niuji.R.layout.ac_common_refresh);
      sKeys.put("layout/ac_community_0", com.zenvonor.niuji.R.layout.ac_community);
      sKeys.put("layout/ac_community_edit_0", com.zenvonor.niuji.R.layout.ac_community_edit);
      sKeys.put("layout/ac_company_auth_0", com.zenvonor.niuji.R.layout.ac_company_auth);
      sKeys.put("layout/ac_coupon_0", com.zenvonor.niuji.R.layout.ac_coupon);
      sKeys.put("layout/ac_coupon_detail_0", com.zenvonor.niuji.R.layout.ac_coupon_detail);
      sKeys.put("layout/ac_course_0", com.zenvonor.niuji.R.layout.ac_course);
      sKeys.put("layout/ac_course_detail_0", com.zenvonor.niuji.R.layout.ac_course_detail);
      sKeys.put("layout/ac_course_edit_0", com.zenvonor.niuji.R.layout.ac_course_edit);
      sKeys.put("layout/ac_course_order_0", com.zenvonor.niuji.R.layout.ac_course_order);
      sKeys.put("layout/ac_create_circle_0", com.zenvonor.niuji.R.layout.ac_create_circle);
      sKeys.put("layout/ac_create_poster_0", com.zenvonor.niuji.R.layout.ac_create_poster);
      sKeys.put("layout/ac_create_report_0", com.zenvonor.niuji.R.layout.ac_create_report);
      sKeys.put("layout/ac_customer_analyse_0", com.zenvonor.niuji.R.layout.ac_customer_analyse);
      sKeys.put("layout/ac_customer_clues_0", com.zenvonor.niuji.R.layout.ac_customer_clues);
      sKeys.put("layout/ac_customer_manage_0", com.zenvonor.niuji.R.layout.ac_customer_manage);
      sKeys.put("layout/ac_diagnose_analyse_0", com.zenvonor.niuji.R.layout.ac_diagnose_analyse);
      sKeys.put("layout/ac_diagnose_list_0", com.zenvonor.niuji.R.layout.ac_diagnose_list);
      sKeys.put("layout/ac_drying_tray_0", com.zenvonor.niuji.R.layout.ac_drying_tray);
      sKeys.put("layout/ac_dynamic_0", com.zenvonor.niuji.R.layout.ac_dynamic);
      sKeys.put("layout/ac_dynamic_detail_0", com.zenvonor.niuji.R.layout.ac_dynamic_detail);
      sKeys.put("layout/ac_dynamic_new_0", com.zenvonor.niuji.R.layout.ac_dynamic_new);
      sKeys.put("layout/ac_edit_circle_desc_0", com.zenvonor.niuji.R.layout.ac_edit_circle_desc);
      sKeys.put("layout/ac_edit_visiting_card_0", com.zenvonor.niuji.R.layout.ac_edit_visiting_card);
      sKeys.put("layout/ac_fund_common_refresh_0", com.zenvonor.niuji.R.layout.ac_fund_common_refresh);
      sKeys.put("layout/ac_fund_detail_0", com.zenvonor.niuji.R.layout.ac_fund_detail);
      sKeys.put("layout/ac_fund_detail_amplified_0", com.zenvonor.niuji.R.layout.ac_fund_detail_amplified);
      sKeys.put("layout/ac_fund_manager_0", com.zenvonor.niuji.R.layout.ac_fund_manager);
      sKeys.put("layout/ac_fund_manager_detail_0", com.zenvonor.niuji.R.layout.ac_fund_manager_detail);
      sKeys.put("layout/ac_fund_manager_rank_0", com.zenvonor.niuji.R.layout.ac_fund_manager_rank);
      sKeys.put("layout/ac_index_valuation_0", com.zenvonor.niuji.R.layout.ac_index_valuation);
      sKeys.put("layout/ac_index_valuation_detail_0", com.zenvonor.niuji.R.layout.ac_index_valuation_detail);
      sKeys.put("layout/ac_introduction_0", com.zenvonor.niuji.R.layout.ac_introduction);
      sKeys.put("layout/ac_invite_msg_detail_0", com.zenvonor.niuji.R.layout.ac_invite_msg_detail);
      sKeys.put("layout/ac_kwai_share_0", com.zenvonor.niuji.R.layout.ac_kwai_share);
      sKeys.put("layout/ac_label_collection_0", com.zenvonor.niuji.R.layout.ac_label_collection);
      sKeys.put("layout/ac_lesson_detail_0", com.zenvonor.niuji.R.layout.ac_lesson_detail);
      sKeys.put("layout/ac_live_0", com.zenvonor.niuji.R.layout.ac_live);
      sKeys.put("layout/ac_live_detail_0", com.zenvonor.niuji.R.layout.ac_live_detail);
      sKeys.put("layout/ac_live_play_0", com.zenvonor.niuji.R.layout.ac_live_play);
      sKeys.put("layout/ac_live_replay_0", com.zenvonor.niuji.R.layout.ac_live_replay);
      sKeys.put("layout/ac_login_0", com.zenvonor.niuji.R.layout.ac_login);
      sKeys.put("layout/ac_main_0", com.zenvonor.niuji.R.layout.ac_main);
      sKeys.put("layout/ac_merchant_center_0", com.zenvonor.niuji.R.layout.ac_merchant_center);
      sKeys.put("layout/ac_merchant_popularize_0", com.zenvonor.niuji.R.layout.ac_merchant_popularize);
      sKeys.put("layout/ac_mine_0", com.zenvonor.niuji.R.layout.ac_mine);
      sKeys.put("layout/ac_msg_0", com.zenvonor.niuji.R.layout.ac_msg);
      sKeys.put("layout/ac_my_circle_0", com.zenvonor.niuji.R.layout.ac_my_circle);
      sKeys.put("layout/ac_my_info_0", com.zenvonor.niuji.R.layout.ac_my_info);
      sKeys.put("layout/ac_my_lesson_0", com.zenvonor.niuji.R.layout.ac_my_lesson);
      sKeys.put("layout/ac_my_orders_0", com.zenvonor.niuji.R.layout.ac_my_orders);
      sKeys.put("layout/ac_new_course_0", com.zenvonor.niuji.R.layout.ac_new_course);
      sKeys.put("layout/ac_new_fund_0", com.zenvonor.niuji.R.layout.ac_new_fund);
      sKeys.put("layout/ac_new_main_studio_0", com.zenvonor.niuji.R.layout.ac_new_main_studio);
      // The tag text for ac_new_main_studio2 has no underscore before the digit, matching its case
      // under 92.
      sKeys.put("layout/ac_new_main_studio2_0", com.zenvonor.niuji.R.layout.ac_new_main_studio2);
      sKeys.put("layout/ac_new_studio_setting_0", com.zenvonor.niuji.R.layout.ac_new_studio_setting);
      sKeys.put("layout/ac_news_0", com.zenvonor.niuji.R.layout.ac_news);
      sKeys.put("layout/ac_notification_detail_0", com.zenvonor.niuji.R.layout.ac_notification_detail);
      sKeys.put("layout/ac_offline_sign_0", com.zenvonor.niuji.R.layout.ac_offline_sign);
      sKeys.put("layout/ac_offline_signed_user_0", com.zenvonor.niuji.R.layout.ac_offline_signed_user);
      sKeys.put("layout/ac_open_class_edit_0", com.zenvonor.niuji.R.layout.ac_open_class_edit);
      sKeys.put("layout/ac_optional_fund_edit_0", com.zenvonor.niuji.R.layout.ac_optional_fund_edit);
      sKeys.put("layout/ac_ox_horn_charge_0", com.zenvonor.niuji.R.layout.ac_ox_horn_charge);
      sKeys.put("layout/ac_pay_result_0", com.zenvonor.niuji.R.layout.ac_pay_result);
      sKeys.put("layout/ac_person_page_0", com.zenvonor.niuji.R.layout.ac_person_page);
      sKeys.put("layout/ac_personal_auth_0", com.zenvonor.niuji.R.layout.ac_personal_auth);
      sKeys.put("layout/ac_photo_0", com.zenvonor.niuji.R.layout.ac_photo);
      sKeys.put("layout/ac_post_circle_0", com.zenvonor.niuji.R.layout.ac_post_circle);
      sKeys.put("layout/ac_poster_0", com.zenvonor.niuji.R.layout.ac_poster);
      sKeys.put("layout/ac_private_fund_company_0", com.zenvonor.niuji.R.layout.ac_private_fund_company);
      sKeys.put("layout/ac_private_fund_detail_0", com.zenvonor.niuji.R.layout.ac_private_fund_detail);
      sKeys.put("layout/ac_private_fund_detail_amplified_0", com.zenvonor.niuji.R.layout.ac_private_fund_detail_amplified);
      sKeys.put("layout/ac_private_fund_unlock_0", com.zenvonor.niuji.R.layout.ac_private_fund_unlock);
      sKeys.put("layout/ac_qr_code_0", com.zenvonor.niuji.R.layout.ac_qr_code);
      sKeys.put("layout/ac_report_0", com.zenvonor.niuji.R.layout.ac_report);
      sKeys.put("layout/ac_retail_detail_0", com.zenvonor.niuji.R.layout.ac_retail_detail);
      sKeys.put("layout/ac_safe_center_0", com.zenvonor.niuji.R.layout.ac_safe_center);
      sKeys.put("layout/ac_search_0", com.zenvonor.niuji.R.layout.ac_search);
      sKeys.put("layout/ac_search_manager_0", com.zenvonor.niuji.R.layout.ac_search_manager);
      sKeys.put("layout/ac_search_securities_0", com.zenvonor.niuji.R.layout.ac_search_securities);
      sKeys.put("layout/ac_search_share_0", com.zenvonor.niuji.R.layout.ac_search_share);
      sKeys.put("layout/ac_search_studio_0", com.zenvonor.niuji.R.layout.ac_search_studio);
      sKeys.put("layout/ac_select_fund_result_0", com.zenvonor.niuji.R.layout.ac_select_fund_result);
      sKeys.put("layout/ac_settings_0", com.zenvonor.niuji.R.layout.ac_settings);
      sKeys.put("layout/ac_share_analyse_0", com.zenvonor.niuji.R.layout.ac_share_analyse);
      sKeys.put("layout/ac_similar_funds_0", com.zenvonor.niuji.R.layout.ac_similar_funds);
      sKeys.put("layout/ac_splash_0", com.zenvonor.niuji.R.layout.ac_splash);
      sKeys.put("layout/ac_studio_0", com.zenvonor.niuji.R.layout.ac_studio);
      sKeys.put("layout/ac_studio_avatar_edit_0", com.zenvonor.niuji.R.layout.ac_studio_avatar_edit);
      sKeys.put("layout/ac_studio_background_edit_0", com.zenvonor.niuji.R.layout.ac_studio_background_edit);
      sKeys.put("layout/ac_studio_info_0", com.zenvonor.niuji.R.layout.ac_studio_info);
      sKeys.put("layout/ac_studio_introduction_edit_0", com.zenvonor.niuji.R.layout.ac_studio_introduction_edit);
      sKeys.put("layout/ac_studio_name_edit_0", com.zenvonor.niuji.R.layout.ac_studio_name_edit);
      sKeys.put("layout/ac_studio_news_0", com.zenvonor.niuji.R.layout.ac_studio_news);
      sKeys.put("layout/ac_suggest_fund_0", com.zenvonor.niuji.R.layout.ac_suggest_fund);
      sKeys.put("layout/ac_suggestion_0", com.zenvonor.niuji.R.layout.ac_suggestion);
      sKeys.put("layout/ac_test_0", com.zenvonor.niuji.R.layout.ac_test);
      sKeys.put("layout/ac_tools_0", com.zenvonor.niuji.R.layout.ac_tools);
      sKeys.put("layout/ac_tools_edit_0", com.zenvonor.niuji.R.layout.ac_tools_edit);
      sKeys.put("layout/ac_transmission_helper_0", com.zenvonor.niuji.R.layout.ac_transmission_helper);
      sKeys.put("layout/ac_verification_code_0", com.zenvonor.niuji.R.layout.ac_verification_code);
      sKeys.put("layout/ac_video_0", com.zenvonor.niuji.R.layout.ac_video);
      sKeys.put("layout/ac_viewer_analyse_0", com.zenvonor.niuji.R.layout.ac_viewer_analyse);
      sKeys.put("layout/ac_visiting_card_0", com.zenvonor.niuji.R.layout.ac_visiting_card);
      sKeys.put("layout/ac_web_0", com.zenvonor.niuji.R.layout.ac_web);
      sKeys.put("layout/ac_x5_article_edit_0", com.zenvonor.niuji.R.layout.ac_x5_article_edit);
      sKeys.put("layout/ac_x5_web_0", com.zenvonor.niuji.R.layout.ac_x5_web);
      // dialog_ tags follow the same pattern, layout/ plus the name plus _0; the name's prefix
      // plays no part in the lookup.
      sKeys.put("layout/dialog_circle_reply_record_0", com.zenvonor.niuji.R.layout.dialog_circle_reply_record);
      sKeys.put("layout/dialog_ox_horn_charge_0", com.zenvonor.niuji.R.layout.dialog_ox_horn_charge);
      sKeys.put("layout/dialog_studio_info_0", com.zenvonor.niuji.R.layout.dialog_studio_info);
      sKeys.put("layout/footer_course_vip_0", com.zenvonor.niuji.R.layout.footer_course_vip);
      sKeys.put("layout/ft_add_account_fund_0", com.zenvonor.niuji.R.layout.ft_add_account_fund);
      // ft_add_account_fund_capture and ft_add_account_fund_manual sit side by side here even
      // though their cases are in different methods, because this map is not split into blocks.
      sKeys.put("layout/ft_add_account_fund_capture_0", com.zenvonor.niuji.R.layout.ft_add_account_fund_capture);
      sKeys.put("layout/ft_add_account_fund_manual_0", com.zenvonor.niuji.R.layout.ft_add_account_fund_manual);
      sKeys.put("layout/ft_add_account_share_0", com.zenvonor.niuji.R.layout.ft_add_account_share);
      sKeys.put("layout/ft_common_padding_0", com.zenvonor.niuji.R.layout.ft_common_padding);
      sKeys.put("layout/ft_common_refresh_0", com.zenvonor.niuji.R.layout.ft_common_refresh);
      sKeys.put("layout/ft_coupon_0", com.zenvonor.niuji.R.layout.ft_coupon);
      sKeys.put("layout/ft_customer_clues_0", com.zenvonor.niuji.R.layout.ft_customer_clues);
      sKeys.put("layout/ft_customer_detail_0", com.zenvonor.niuji.R.layout.ft_customer_detail);
      sKeys.put("layout/ft_diagnose_analyse_0", com.zenvonor.niuji.R.layout.ft_diagnose_analyse);
      sKeys.put("layout/ft_diagnose_analyse_fund_0", com.zenvonor.niuji.R.layout.ft_diagnose_analyse_fund);
      sKeys.put("layout/ft_find_0", com.zenvonor.niuji.R.layout.ft_find);
      sKeys.put("layout/ft_fund_allocation_0", com.zenvonor.niuji.R.layout.ft_fund_allocation);
      sKeys.put("layout/ft_main_0", com.zenvonor.niuji.R.layout.ft_main);
      sKeys.put("layout/ft_main_adviser_0", com.zenvonor.niuji.R.layout.ft_main_adviser);
      sKeys.put("layout/ft_main_course_0", com.zenvonor.niuji.R.layout.ft_main_course);
      sKeys.put("layout/ft_main_search_0", com.zenvonor.niuji.R.layout.ft_main_search);
      sKeys.put("layout/ft_mine_0", com.zenvonor.niuji.R.layout.ft_mine);
      sKeys.put("layout/ft_new_course_0", com.zenvonor.niuji.R.layout.ft_new_course);
      sKeys.put("layout/ft_new_fund_0", com.zenvonor.niuji.R.layout.ft_new_fund);
      sKeys.put("layout/ft_new_main_0", com.zenvonor.niuji.R.layout.ft_new_main);
      sKeys.put("layout/ft_new_main_ceil_0", com.zenvonor.niuji.R.layout.ft_new_main_ceil);
      sKeys.put("layout/ft_new_main_floor_0", com.zenvonor.niuji.R.layout.ft_new_main_floor);
      sKeys.put("layout/ft_new_main_studio_0", com.zenvonor.niuji.R.layout.ft_new_main_studio);
      sKeys.put("layout/ft_new_studio_0", com.zenvonor.niuji.R.layout.ft_new_studio);
      sKeys.put("layout/ft_new_studio_closed_0", com.zenvonor.niuji.R.layout.ft_new_studio_closed);
      sKeys.put("layout/ft_new_studio_default_0", com.zenvonor.niuji.R.layout.ft_new_studio_default);
      sKeys.put("layout/ft_optional_0", com.zenvonor.niuji.R.layout.ft_optional);
      sKeys.put("layout/ft_quality_fund_0", com.zenvonor.niuji.R.layout.ft_quality_fund);
      sKeys.put("layout/ft_trade_0", com.zenvonor.niuji.R.layout.ft_trade);
      sKeys.put("layout/ft_user_main_0", com.zenvonor.niuji.R.layout.ft_user_main);
      sKeys.put("layout/ft_visiting_card_0", com.zenvonor.niuji.R.layout.ft_visiting_card);
      sKeys.put("layout/header_add_account_fund_manual_0", com.zenvonor.niuji.R.layout.header_add_account_fund_manual);
      sKeys.put("layout/header_add_account_insure_0", com.zenvonor.niuji.R.layout.header_add_account_insure);
      sKeys.put("layout/header_add_account_share_0", com.zenvonor.niuji.R.layout.header_add_account_share);
      sKeys.put("layout/header_add_circle_0", com.zenvonor.niuji.R.layout.header_add_circle);
      sKeys.put("layout/header_diagnose_analyse_fund_0", com.zenvonor.niuji.R.layout.header_diagnose_analyse_fund);
      sKeys.put("layout/header_diagnose_analyse_insure_0", com.zenvonor.niuji.R.layout.header_diagnose_analyse_insure);
      sKeys.put("layout/header_diagnose_analyse_shares_0", com.zenvonor.niuji.R.layout.header_diagnose_analyse_shares);
      sKeys.put("layout/header_ft_fund_allocation_0", com.zenvonor.niuji.R.layout.header_ft_fund_allocation);
      sKeys.put("layout/header_ft_share_allocation_0", com.zenvonor.niuji.R.layout.header_ft_share_allocation);
      sKeys.put("layout/header_lesson_detail_0", com.zenvonor.niuji.R.layout.header_lesson_detail);
      sKeys.put("layout/header_live_detail_0", com.zenvonor.niuji.R.layout.header_live_detail);
      sKeys.put("layout/header_main_child_0", com.zenvonor.niuji.R.layout.header_main_child);
      sKeys.put("layout/header_main_find_0", com.zenvonor.niuji.R.layout.header_main_find);
      sKeys.put("layout/header_main_search_0", com.zenvonor.niuji.R.layout.header_main_search);
      sKeys.put("layout/header_new_main_follow_studio_0", com.zenvonor.niuji.R.layout.header_new_main_follow_studio);
      sKeys.put("layout/header_new_main_studio_0", com.zenvonor.niuji.R.layout.header_new_main_studio);
      // Keeps the underscore before 2, layout/header_new_main_studio_2_0, as the case under 197
      // does.
      sKeys.put("layout/header_new_main_studio_2_0", com.zenvonor.niuji.R.layout.header_new_main_studio_2);
      sKeys.put("layout/header_new_studio_account_book_0", com.zenvonor.niuji.R.layout.header_new_studio_account_book);
      sKeys.put("layout/header_news_0", com.zenvonor.niuji.R.layout.header_news);
      sKeys.put("layout/header_securities_0", com.zenvonor.niuji.R.layout.header_securities);
      sKeys.put("layout/item_announcement_0", com.zenvonor.niuji.R.layout.item_announcement);
      sKeys.put("layout/item_bought_course_0", com.zenvonor.niuji.R.layout.item_bought_course);
      sKeys.put("layout/item_circle_edit_0", com.zenvonor.niuji.R.layout.item_circle_edit);
      sKeys.put("layout/item_course_0", com.zenvonor.niuji.R.layout.item_course);
      sKeys.put("layout/item_course_edit_0", com.zenvonor.niuji.R.layout.item_course_edit);
      sKeys.put("layout/item_fund_detail_history_child_announcement_0", com.zenvonor.niuji.R.layout.item_fund_detail_history_child_announcement);
      sKeys.put("layout/item_main_child_course_rv_0", com.zenvonor.niuji.R.layout.item_main_child_course_rv);
      sKeys.put("layout/item_main_studio_course_0", com.zenvonor.niuji.R.layout.item_main_studio_course);
      sKeys.put("layout/item_main_studio_course_skeleton_0", com.zenvonor.niuji.R.layout.item_main_studio_course_skeleton);
      sKeys.put("layout/item_my_follow_0", com.zenvonor.niuji.R.layout.item_my_follow);
      sKeys.put("layout/item_search_studio_0", com.zenvonor.niuji.R.layout.item_search_studio);
      sKeys.put("layout/item_signed_live_0", com.zenvonor.niuji.R.layout.item_signed_live);
      sKeys.put("layout/item_suggest_fund_0", com.zenvonor.niuji.R.layout.item_suggest_fund);
      // The word layout appears twice here: once as the start of the tag and once as the start of
      // the name layout_ox_horn_charge.
      sKeys.put("layout/layout_ox_horn_charge_0", com.zenvonor.niuji.R.layout.layout_ox_horn_charge);
      sKeys.put("layout/layout_studio_content_normal_0", com.zenvonor.niuji.R.layout.layout_studio_content_normal);
      sKeys.put("layout/layout_switch_studio_0", com.zenvonor.niuji.R.layout.layout_switch_studio);
      sKeys.put("layout/layout_switch_studio_closed_0", com.zenvonor.niuji.R.layout.layout_switch_studio_closed);
      sKeys.put("layout/layout_switch_studio_new_0", com.zenvonor.niuji.R.layout.layout_switch_studio_new);
      sKeys.put("layout/layout_tab_diagnose_analyse_fund_0", com.zenvonor.niuji.R.layout.layout_tab_diagnose_analyse_fund);
      sKeys.put("layout/layout_tab_diagnose_analyse_insure_0", com.zenvonor.niuji.R.layout.layout_tab_diagnose_analyse_insure);
      sKeys.put("layout/layout_tab_diagnose_analyse_shares_0", com.zenvonor.niuji.R.layout.layout_tab_diagnose_analyse_shares);
      // The last of 222 keys. Every key here ends in _0, so getLayoutId returns 0 for any tag with
      // another ending.
      sKeys.put("layout/layout_visiting_card_share_0", com.zenvonor.niuji.R.layout.layout_visiting_card_share);
    }
  }
}
