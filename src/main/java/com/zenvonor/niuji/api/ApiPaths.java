/*
 * Defines the relative endpoint paths the app requests, as string constants that the compiler
 * treats as public static final because they sit in an interface. Paths fall under the prefixes
 * api/general, api/business and api/fund, with versioned forms written as api/v2/general and
 * api/v3/general. Three entries stand apart: one absolute host and two sns/ paths. Each path fits
 * the encoded {url} parameter of RetrofitApi, where Retrofit resolves it against the client's base
 * URL. Brace tokens such as {fundCode} are templates the caller must replace with real values, and
 * several constants repeat another's string exactly.
 */
package com.zenvonor.niuji.api;

/**
 * It has no methods, only constants, so code reads them as ApiPaths.NAME or implements the
 * interface to use the bare names; nothing is ever instantiated.
 */
public interface ApiPaths {

    String USERS_FOLLOWERS = "api/general/users/followers";   //取消关注
    String OPTIONS = "api/general/options";
    String INDEX_USER_FUND = "api/general/index-user-fund";
    /**
     * The version marker sits in the second segment (api/v2/general/...) rather than at the end,
     * so the versioned and unversioned forms of a route differ in the middle of the string.
     */
    String STUDIOS_SIFT_V2 = "api/v2/general/studios-sift";   //分界面
    String ORDERS = "api/general/orders";
    String CHANGE_STUDIO_V3 = "api/v3/general/change-studio";
    String USERS_FOLLOWING = "api/general/users/following";   //添加关注
    String ANDROID_TOOL = "api/general/android-tool";   //APP重要配置信息
    @Deprecated
    String ANDROID_INDEX_USER_A = "api/general/android-index-user-a";
    /**
     * The v3 counterpart FUND_BOOKS_TOTAL_V3 puts a {url} token before /total, so the two cannot
     * be swapped by changing only the version segment.
     */
    String FUND_BOOKS_TOTAL = "api/general/fund-books/total";
    String ACCOUNT_OPEN_AGGREGATIONS = "api/general/account-open-aggregations";
    String MEMBER_CARDS_V3 = "api/v3/general/member-cards";
    String ATTACH_USER = "api/general/users/attach-user";   //绑定环信账号
    /**
     * {detailId} is plain text in this string. RetrofitApi substitutes only its own {url}
     * parameter and does not expand tokens inside the inserted value, so the caller has to replace
     * {detailId} with a real id first.
     */
    String COMMUNITY_COMMENT_SEND = "api/general/community/{detailId}/comment-send";   //评论(观点区)
    @Deprecated
    String ANDROID_INDEX_USER_B = "api/general/android-index-user-b";
    String FUND_BOOKS = "api/general/fund-books";
    String PROMOTION_URL = "api/general/promotion-url";
    String WX_QR_CODE_V3 = "api/v3/general/get-wx-qr-code/{studioUserId}";   //二维码
    String DETACH_USER = "api/general/users/detach-user";   //解绑环信账号
    String USER_COMMENT_SEND = "api/general/user/{detailId}/comment-send";   //评论(用户区)
    String ANDROID_INDEX_BUS = "api/general/android-index-bus";   //运营首页顶部
    String SHARE_BOOKS_TOTAL = "api/general/share-books/total";
    /**
     * Holds exactly the same string as ACCOUNT_OPEN_AGGREGATIONS. The two are independent
     * constants, so editing one leaves the other, and every call site that uses it, on the old
     * path.
     */
    String ACCOUNT_OPEN_AGGREGATIONS_ALT = "api/general/account-open-aggregations";
    String OBS_PUSH = "api/general/obs-push";
    String OLD_PHONE = "api/general/users/old-phone";
    String PLAYS_BY_COURSE = "api/general/plays/{courseId}";
    String ADD_COUPONS = "api/general/add-coupons";
    String SHARE_BOOKS = "api/general/share-books";
    String RECORD_CLICKS = "api/general/record-clicks";
    /**
     * The {userId} token sits between fixed segments, so a replacement must keep the surrounding
     * home-settings/ and /account-book parts intact.
     */
    String BUSINESS_HOME_SETTINGS_ACCOUNT_BOOK = "api/business/home-settings/{userId}/account-book";
    String VALIDATE_OLD_PHONE = "api/general/users/validate-old-phone";
    String COMPLAINTS = "api/general/complaints";
    String COUPONS = "api/general/coupons";
    String SHOW_USER_ANALYSIS = "api/general/show-user-analysis";
    String CUSTOM_FIELD_CONFIG = "api/business/customers/custom-field-config";
    /**
     * Same route as BUSINESS_HOME_SETTINGS_ACCOUNT_BOOK without the {userId} segment. Although its
     * name has no BUSINESS prefix, it lives under api/business rather than api/general.
     */
    String HOME_SETTINGS_ACCOUNT_BOOK = "api/business/home-settings/account-book";   //运营首页
    String NEW_PHONE = "api/general/users/new-phone";
    String ADVISER_WORK_REPORTS = "api/general/adviser/work-reports";
    String COUPON_PRODUCT_BY_OUT_ID = "api/general/coupon-products/{outId}";
    String INSURANCE_BOOKS_TOTAL = "api/general/insurance-books/total";
    String BUSINESS_CUSTOMER_BY_ID = "api/business/customers/{id}";
    String STUDIO_DYNAMIC_V3 = "api/v3/general/studios/{id}/dynamic";
    String PHONE = "api/general/users/phone";   //当前用户绑定的手机号，
    String ADVISER_WEEK_INFOS = "api/general/adviser/work-report/week-infos";
    /**
     * Same value as ANDROID_INDEX_BUS even though the two carry different trailing notes; both
     * resolve to the identical path.
     */
    String ANDROID_INDEX_BUS_ALT = "api/general/android-index-bus";   //代理运营数据顶端
    String INSURANCE_BOOKS = "api/general/insurance-books";
    String INFORMATION_BANNERS = "api/general/information-banners";   //步子资讯Banner
    /**
     * Extends BULL_STOCK_BASE_SELECTIONS by one segment, as BULL_STOCK_SHOW_SHARE_FUND does. The
     * base is written out in each string, so changing that constant does not update these.
     */
    String DAILY_LIMIT_STOCKS_TODAY = "api/fund/bull-stock-base-selections/daily-limit-stocks-today";     //连板宝每 日涨停个股接口
    String REVOKE_TOKEN = "api/general/oauth/token/revoke";
    String ADVISER_WORK_REPORT_DETAIL = "api/general/adviser/work-reports/{detailId}";
    String ANDROID_INDEX_USER = "api/general/android-index-user";
    String INTERROGATIONS_MENU = "api/general/interrogations/menu";//六宫格问询菜单
    String FUND_SEARCH = "api/fund/search";
    String BULL_STOCK_BASE_SELECTIONS = "api/fund/bull-stock-base-selections";   //连板宝历史基础涨幅
    String SMS_SEND = "api/general/sms-send";
    String ADVISER_WORK_REPORT_WEEKS = "api/general/adviser/work-report/weeks";   //代理汇报周的内容详情
    String HOT_FUND_CONFIG = "api/general/hot-fund-config";   //顶部五个可爱爱的基金配置
    String TEACHER_INQUIRIES = "api/general/teacher-inquiries";
    String OPEN_COURSE_LIST = "api/general/open-course-list";
    String BULL_STOCK_SHOW_SHARE_FUND = "api/fund/bull-stock-base-selections/show-share-fund";     //连板宝每 日基金涨停个股分别和基金代码接口
    String SMS_LOGIN = "api/general/sms-login";
    String ADVISER_WORK_REPORT_MONTHS = "api/general/adviser/work-report/months";   //代理汇报月的内容详情
    String COUPONS_RECEIVE_BY_ID = "api/general/coupons-receive-id/{id}";
    String USER_INQUIRIES = "api/general/user-inquiries";
    String SIGN_UP_LIVE_CLASSES = "api/general/sign-up-live-classes";    //报名直播课程(在线直播、离线直播)
    String INDEPENDENT_MODULE_GROUP_INDEX_V3 = "api/v3/general/independent-modules/{userId}/group-index";
    String OAUTH_INFORMATION = "api/general/oauth-information";
    /**
     * Identical string to ORDERS. ORDER_STATUS and ORDER_PAYMENT_METHOD also begin with this path,
     * but each spells it out itself.
     */
    String ORDERS_ALT = "api/general/orders";
    String FUND_SHOW_SHORT = "api/fund/funds/{fundCode}/show-short";
    String TEACHER_INQUIRY_DETAIL = "api/general/teacher-inquiry-detail";
    String OPEN_COURSE_SUB_LIST = "api/general/open-course-sub-list/{courseId}";
    String INDEPENDENT_MODULE_SEARCH_V3 = "api/v3/general/independent-modules/search";
    String REGISTER_USER = "api/general/register-user";
    String CHECKOUT = "api/general/checkout";    //新的结算接口
    /**
     * Begins with a slash, unlike most entries. When Retrofit resolves it against the base URL, it
     * starts from the host root, so any path the base URL carries is dropped, while unslashed
     * paths are appended below that base path.
     */
    String FUND_DETAIL = "/api/fund/funds/{fundCode}";
    String IMID_FOR_USERID = "api/general/imid-for-userid";
    String OPEN_COURSE_DETAIL = "api/general/open-courses/{courseId}";    //课程详情接口
    String INDEPENDENT_MODULE_INDEX_V3 = "api/v3/general/independent-modules/{userId}/module-index";
    /**
     * The only absolute value here: a scheme and host with no path, whereas every other entry is
     * relative.
     */
    String WEIXIN_API_HOST = "https://api.weixin.qq.com";
    String ALIPAY = "api/general/alipay";
    /**
     * Also slash-prefixed, while sibling fund routes such as FUND_HEAVY_STOCK and FUND_DATA are
     * not. When the base URL has a path of its own, these two therefore resolve to a different
     * full URL than their neighbours.
     */
    String FUND_POSITION = "/api/fund/funds/{fundCode}/position";
    String TEACHER_INQUIRY_OPERA = "api/general/teacher-inquiry-opera";
    String LIVE_GROUPS = "api/general/live-groups";
    String BUSINESS_INDEPENDENT_MODULE = "api/business/independent-modules/{id}";
    /**
     * This and WEIXIN_USER_INFO are the only sns/ paths and have no api/ prefix; neither carries a
     * host of its own.
     */
    String WEIXIN_ACCESS_TOKEN = "sns/oauth2/access_token";
    String WECHAT_PAY = "api/general/wechat-pay";
    String FUND_HEAVY_STOCK = "api/fund/funds/{fundCode}/heavy-stock";
    String INQUIRIES = "api/general/inquiries";
    String LIVE_GROUP_PRAISE = "api/general/live-groups/{id}/praise";
    /**
     * Identical string to INDEPENDENT_MODULE_SEARCH_V3, so a change to the route must be made in
     * both constants.
     */
    String INDEPENDENT_MODULE_SEARCH_V3_ALT = "api/v3/general/independent-modules/search";
    String WEIXIN_USER_INFO = "sns/userinfo";
    String ORDER_PAYMENT_METHOD = "api/general/orders/payment-method";
    String FUND_PROCLAMATION = "api/fund/funds/{fundCode}/proclamation";
    String INQUIRY_DATE = "api/general/inquiry-date";
    String LIVE_PUSH = "api/general/live-push";
    String INDEPENDENT_MODULE_SEARCH_FUND_V3 = "api/v3/general/independent-modules/search-fund";
    String STS = "api/general/sts";

    String ORDER_STATUS = "api/general/orders/status";   //验证订单状态
    String FUND_HIS_NET_VALUE = "api/fund/funds/{fundCode}/his-netvalue";
    String TEACHER_CHECK_INQUIRIES = "api/general/teacher-check-inquiries";//查询已咨询的菜单
    String STOP_PUSH = "api/general/stop-push";
    String INDEPENDENT_MODULE_CODE_V3 = "api/v3/general/independent-modules/{studioId}/code";
    String ADVISER_MORNING_NEWS = "api/general/adviser/{id}/morning-news";    //获取晨报列表
    String COURSE_CONFIGS = "api/general/course-configs";
    String FUND_YIELD_PERFORMANCE = "api/fund/funds/{fundCode}/yield-performance";
    String INQUIRY_CHECK = "api/general/inquiry-check";
    String OPEN_PERIOD_LIST = "api/general/open-period-list";
    String INDEPENDENT_MODULE_MP_ARTICLE_V3 = "api/v3/general/independent-modules/mp/{articleId}";
    String MORNING_NEWS_INFO = "api/general/morning-news/{id}/info";
    String BANNERS = "api/general/banners";
    String FUND_HIS_ACHIEVEMENT = "api/fund/funds/{fundCode}/his-achievement";

    String TEACHER_SEND_INQUIRIES = "api/general/teacher-send-inquiries";//问询页面查询已咨询的标签
    String OPEN_PERIOD_INFO = "api/general/open-period-info";
    String INDEX_VALUATIONS = "api/fund/index-valuations";
    String ADVISER_COURSE = "api/general/adviser/course";
    /**
     * Deprecated general-tier form. BUSINESS_ALL_CUSTOMER keeps the same customers/all-customer
     * tail under api/business and is not deprecated.
     */
    @Deprecated
    String ALL_CUSTOMER = "api/general/customers/all-customer";
    String FUND_DATA = "api/fund/funds/{fundCode}/data";
    /**
     * Deprecated like the other annotated entries; the {userId} token still needs replacing
     * wherever this path is used.
     */
    @Deprecated
    String IS_OPEN_INQUIRIES = "api/general/is-open-inquiries/{userId}";  //判断是是否有聊天权限
    String LIVE_CLASS_STATUS = "api/general/live-class-status";
    String INDEX_VALUATION_INDEX_DATA = "api/fund/index-valuations/{code}/index-data";
    String USER_HOME_COURSES = "api/general/user/home/courses";
    String BUSINESS_ALL_CUSTOMER = "api/business/customers/all-customer";
    String FUND_COMMUNITY = "api/fund/funds/{fundCode}/community";
    /**
     * Another slash-prefixed path, so, like FUND_DETAIL, it resolves from the host root rather
     * than under the base URL's path.
     */
    String INQUIRY_INFOS = "/api/general/inquiry/infos";
    String SIGN_UP_OFFLINE_OPEN_COURSES = "api/general/sign-up-offline-open-courses";   //报线下课程

    String INDEX_VALUATION_SHOW_MORE_FUND = "api/fund/index-valuations/{code}/show-more-fund";
    String ADVISER_COURSE_BY_ID = "api/general/adviser/{courseId}/course";
    String BUSINESS_HOME_SETTINGS = "api/business/home-settings";
    /**
     * Shares the api/fund/funds/{...} shape of the fund routes, but its token is announcementId,
     * so it is filled with a different kind of id than the {fundCode} routes beside it.
     */
    String ANNOUNCEMENT_SHOW_PROCLAMATION = "api/fund/funds/{announcementId}/show-proclamation";
    String INQUIRING_ENTRANCES = "api/general/inquiring-entrances";
    String OPEN_COURSES_USER_CART = "api/general/open-courses/{userId}/cart";
    String FUND_BOOKS_FUND_INDEX = "api/general/fund-books/fund-index";
    String USER_COURSES_BY_ID = "api/general/user/{courseId}/courses";
    String STUDIOS_HOME_SETTING_V3 = "api/v3/general/studios/{userId}/home-setting";
    String FUND_SAME_TYPE = "api/fund/funds/{fundCode}/same-type";
    String BUSINESS_STUDIOS = "api/business/studios";
    /**
     * {signUpNumber} is the last segment. Because RetrofitApi inserts url without encoding, a
     * replacement value containing a slash would add extra path segments.
     */
    String SIGN_UP_OFFLINE_BY_NUMBER = "api/general/sign-up-offline-by-sign-up-number-open-courses/{signUpNumber}";
    String FUND_BOOKS_USE_PLATFORM_INDEX = "api/general/fund-books/use-platform-index";
    String ADVISER_COURSE_CONTENTS = "api/general/adviser/{courseId}/course-contents";
    String HOME_SETTINGS_CONFIG = "api/general/home-settings/{userId}/config";
    String HIGH_DISTRIBUTIONS = "api/general/high-distributions";
    String CHAT_CIRCLES = "api/general/chat-circles";
    /**
     * Same string as OPEN_COURSES_USER_CART, {userId} token included.
     */
    String OPEN_COURSES_USER_CART_ALT = "api/general/open-courses/{userId}/cart";
    String FUND_BOOKS_PLATFORM_INDEX = "api/general/fund-books/platform-index";
    String USER_COURSE_CONTENTS = "api/general/user/{courseId}/course-contents";
    String DETECT_ANDROID_VERSIONS = "api/general/detect-android/detect-versions";
    String BUSINESS_WALLETS = "api/business/wallets";
    String CHAT_CIRCLE_BY_ID = "api/general/chat-circles/{id}";
    String SIGN_UP_OFFLINE_LIVE_CLASSES = "api/general/sign-up-offline-live-classes";
    String UPLOAD_DISCERNS = "api/general/upload-discerns";
    String ADVISER_COURSE_LIST = "api/general/adviser/courseList";
    String ANDROID_VERSIONS = "api/general/detect-android/versions";
    String ORDER_DISTRIBUTIONS = "api/business/order-distributions";
    String BUSINESS_CHAT_CIRCLES_CONFIG_BY_ID = "api/business/chat-circles-config/{id}";
    String PRIVATE_OFFERING_COMPANY_BY_ID = "api/general/private-offering-fund-companies/{id}";
    String FUND_BOOKS_VIEW = "api/general/fund-books-view";
    /**
     * Deprecated bare route. HOME_SETTINGS_CONFIG and HOME_SETTINGS_STUDIOS extend this prefix and
     * are not marked deprecated.
     */
    @Deprecated
    String HOME_SETTINGS = "api/general/home-settings";
    String USER_COURSES = "api/general/user/courses";
    String IM = "api/general/im";
    String BUSINESS_DISTRIBUTIONS = "api/business/distributions";
    String CHAT_CIRCLE_POST = "api/general/chat-circles/{id}/post";   //增加采风圈子动态
    String PRIVATE_OFFERING_COMPANY_FUND_MANAGER = "api/general/private-offering-fund-companies/{id}/fund-manager";
    String SHARE_BOOKS_PRECURSOR = "api/general/share-books/precursor";
    String STUDIOS_APP_POPULARITY = "api/general/studios-app/popularity";
    String MINES = "api/general/mines";
    String OCR_STS = "api/general/ocr-sts";
    String BUSINESS_DISTRIBUTION_BY_ID = "api/business/distributions/{id}";
    /**
     * Same string as CHAT_CIRCLE_BY_ID, so both names address one route.
     */
    String CHAT_CIRCLE_DETAIL = "api/general/chat-circles/{id}";  //采访圈子详情
    String PRIVATE_OFFERING_COMPANY_FUND = "api/general/private-offering-fund-companies/{id}/fund";
    /**
     * Equal to FUND_BOOKS. Likewise, SHARE_BOOKS_ROOT and INSURANCE_BOOKS_ROOT repeat SHARE_BOOKS
     * and INSURANCE_BOOKS, and the sub-routes below each prefix spell it out again.
     */
    String FUND_BOOKS_ROOT = "api/general/fund-books";
    String ADVISER_COMMUNITY = "api/general/adviser/community";
    String ADVISER_COURSE_LABELS = "api/general/adviser/{labelId}/course-labels";
    String EXPERT_INFOS_V2 = "api/v2/general/expert-infos";
    String PROPORTIONAL_SHARES = "api/business/proportional-shares";
    /**
     * The hyphenated chat-circles-post family differs from the chat-circles/{id}/post path of
     * CHAT_CIRCLE_POST; the strings are different, so they reach different paths.
     */
    String CHAT_CIRCLE_POST_ROOT = "api/general/chat-circles-post";
    String PRIVATE_OFFERING_FUND_HIS_VALUE = "api/general/private-offering-fund-his-value/{fundCode}";
    String SHARE_BOOKS_SHARE_INDEX = "api/general/share-books/share-index";
    String USER_COMMUNITY_INDEX = "api/general/user/community-index";
    String USER_COURSE_LABELS = "api/general/user/{labelId}/course-labels";
    String EXPERT_PERSONAL_V2 = "api/v2/general/expert-personal";
    String FUND_MANAGERS_RANK = "api/fund/managers/rank";
    String STUDIO_RECOMMEND_CHAT_CIRCLE = "api/general/studios/{id}/recommend-chat-circle";
    String PRIVATE_OFFERING_FUND_PERFORMANCES_BY_ID = "api/general/private-offering-fund-his-performances/{id}";
    String SHARE_BOOKS_SELECT = "api/general/share-books/select";
    String USER_COMMUNITYS = "api/general/user/communitys";
    String CLUES = "api/general/clues";
    String ADVISER_EXPERT_COMPANYS = "api/general/adviser/expert-companys";   //投顾列表
    String FUND_MANAGERS_SEARCH = "api/fund/managers/search";
    String STUDIO_RECOMMEND_CHAT_CIRCLE_DIGEST = "api/general/studios/{id}/recommend-chat-circle-digest";
    String PRIVATE_OFFERING_FUND = "api/general/private-offering-fund/{id}";
    String INSURANCE_BOOKS_USE_PLATFORM_INDEX = "api/general/insurance-books/use-platform-index";
    String USER_FUND_COMMUNITYS = "api/general/user/fund-communitys";
    String COMMUNITY_DETAILS = "api/general/community/{detailId}/details";
    String FORWARD_ARTICLES = "api/general/forward-articles";
    String FUND_MANAGER_BY_CODE = "api/fund/managers/{personalCode}";
    /**
     * Uses chat-circles-posts (plural), while CHAT_CIRCLE_POST_BY_ID uses chat-circles-post. Both
     * take an id token but address different paths.
     */
    String CHAT_CIRCLE_POSTS_BY_ID = "api/general/chat-circles-posts/{id}"; //获取圈子动态
    String PRIVATE_OFFERING_FUND_PERFORMANCES = "api/general/private-offering-fund-performances/{id}";
    String LC_INSTI_ARCHIVES = "api/general/lc-instiArchives";
    String USER_INSURANCE_COMMUNITYS = "api/general/user/insurance-communitys";
    String COMMUNITY_COMMENTS = "api/general/community/{detailId}/comments";
    String FORWARD_ARTICLES_DATA = "api/general/forward-articles/data";
    String FUND_MANAGER_CORE = "api/fund/managers/{personalCode}/core";
    String CHAT_CIRCLE_TEN_POST = "api/general/chat-circles/{id}/ten-post";
    String UNLOCK_INFORMATION = "api/general/unlock-information";
    String INSURANCE_BOOKS_PLATFORM_INDEX = "api/general/insurance-books/platform-index";   //智投首页
    String USER_COMMUNITY_ME = "api/general/user/community/{userId}/me";
    String BRIEFLY_CUSTOMER = "api/general/customers/briefly-customer";
    String FORWARD_ARTICLES_ADD_IMG = "api/general/forward-articles/add-img";   //对外转发添加图片接口
    String FUND_MANAGER_SCORE = "api/fund/managers/{personalCode}/score";
    String CHAT_CIRCLE_JOIN = "api/general/chat-circles/{id}/join";   //加入圈子
    String CHECK_UNLOCK_INFORMATION = "api/general/check-unlock-information";
    String SHARE_BOOKS_ROOT = "api/general/share-books";
    String ADVISER_COMMUNITY_LABELS = "api/general/adviser/{labelId}/community-labels";
    String ALL_TAG = "api/general/customers/all-tag";
    String MESSAGES = "api/general/messages";
    String FUND_MANAGER_TREND = "api/fund/managers/{personalCode}/trend";
    String BUSINESS_CHAT_CIRCLES_CONFIG = "api/business/chat-circles-config";
    String CLICK_RECORD = "api/general/click-record";   //惨淡停留时间埋点接口
    String INSURANCE_INDEX = "api/general/insurance-books/insurance-index";

    String USER_COMMUNITY_LABELS = "api/general/user/{labelId}/community-labels";
    String CUSTOMER_DYNAMIC = "api/general/customers/{id}/dynamic";   //客户动态
    String INVITATION_BY_MAIN_ID = "api/general/invitations/{mainId}";
    String FUND_MANAGER_FUND = "api/fund/managers/{personalCode}/fund";
    /**
     * Same string as BUSINESS_CHAT_CIRCLES_CONFIG_BY_ID, even though this name says CIRCLE while
     * the path says circles.
     */
    String BUSINESS_CHAT_CIRCLE_CONFIG_DETAIL = "api/business/chat-circles-config/{id}";
    String OXHORN_WALLETS = "api/general/oxhorn-wallets";
    String INSURANCE_BOOKS_ROOT = "api/general/insurance-books";   //智投
    /**
     * The token is spelled laberId, so any code that substitutes tokens by name has to use that
     * exact spelling for this path.
     */
    String OFFICIAL_LABEL_INFO = "api/general/officials/{laberId}/labelInfo";  //精选详情
    String CUSTOMER_DETAIL = "api/general/customers/detail/{customerId}";
    String MESSAGE_BY_ID = "api/general/messages/{messageId}";
    String FUND_MANAGER_POSITION = "api/fund/managers/{personalCode}/position";
    String CHAT_CIRCLE_STATUS = "api/general/chat-circles-status/{userId}";
    String BUSINESS_OPEN_COURSES = "api/business/open-courses";
    String FUND_BOOK_WAREHOUSE_ADJUSTMENT_INFO = "api/general/fund-books/{id}/warehouse-djustment-info";
    String STUDIOS_BY_USER = "api/general/studios/{userId}";
    String CLUE_DETAIL = "api/general/clues/detail/{id}";
    String MESSAGE_COUNTS = "api/general/message/counts";
    String FUND_MANAGERS = "api/fund/managers";
    String CHAT_CIRCLE_POST_COMMENT = "api/general/chat-circles-post/{postId}/comment";
    String GIFTS = "api/general/gifts";
    String FUND_BOOK_CHANGE_LOG = "api/general/fund-books/{id}/change-log";
    /**
     * Deprecated. BUSINESS_CUSTOMERS holds the same customers tail under api/business, while
     * customer sub-routes such as CUSTOMER_DETAIL stay under api/general.
     */
    @Deprecated
    String CUSTOMERS = "api/general/customers";// 方法里面不要拼client
    String OFFICIAL_COMMUNITY_SEND = "api/general/officials/community-send";
    String INVITATIONS = "api/general/invitations";//直播间邀请动作
    String FUND_MANAGER_INDUSTRY = "api/fund/managers/{personalCode}/industry";
    String CHAT_CIRCLE_POST_BY_ID = "api/general/chat-circles-post/{postId}";
    String OXHORN_PAY = "api/general/oxhornpay";
    String FUND_BOOK_WAREHOUSE_ADJUSTMENT = "api/general/fund-books/{id}/warehouse-djustment";
    String BUSINESS_CUSTOMERS = "api/business/customers";
    String ADVISER_COMMUNITY_PRAISE = "api/general/adviser/{communityId}/community-praise";
    String SEARCH = "api/general/search";
    String FUND_MANAGER_COMMUNITY = "api/fund/managers/{personalCode}/community";
    String CHAT_CIRCLE_POST_PRAISE = "api/general/chat-circles-post/{postId}/praise";
    String BUSINESS_OPEN_COURSE_INFO = "api/business/open-course-info";
    String SELL_ABLE_INFO = "api/general/sell-able-info";
    String CUSTOMER_TAG = "api/general/customers/{id}/tag";
    String USER_COMMUNITY_PRAISE = "api/general/user/{communityId}/community-praise";
    String REGISTRATION_ID = "api/general/registration-id";
    String DISCOVERS_HOBBY_EXIST_V2 = "api/v2/general/discovers-hobby-exist";//兴趣圈子是否有响应板块
    /**
     * Same string as CHAT_CIRCLE_POST_COMMENT, including the {postId} token.
     */
    String CHAT_CIRCLE_POST_COMMENT_ALT = "api/general/chat-circles-post/{postId}/comment";
    String MF_IS_ALLOW_BUY_V3 = "api/v3/general/mf-is-allow-buy/{fundCode}";
    /**
     * Slash-prefixed as well, so it joins the host root rather than the base URL's path.
     */
    String CHANGE_RECORDS = "/api/general/change-records";
    /**
     * The bare form of CUSTOMER_DETAIL, without the {customerId} segment.
     */
    String CUSTOMER_DETAIL_ROOT = "api/general/customers/detail";
    String CLUE_SHARES = "api/general/clues/{id}/shares";
    String HOME_SETTINGS_STUDIOS = "api/general/home-settings/studios";
    String DISCOVERS_HOBBY_V2 = "api/v2/general/discovers-hobby";
    String CHAT_CIRCLE_MEMBER = "api/general/chat-circles/{id}/member";
    String MF_FUNDS_URL_V3 = "api/v3/general/mf-funds-url";
    String INSURANCE_BOOK_BY_ID = "api/general/insurance-books/{id}";
    String BUSINESS_CARDS = "api/general/business-cards";
    String FUND_TOOLS = "api/general/fund-tools";
    String STUDIO_DETAILS = "api/general/studios/details/{id}";
    String COURSES_SEARCH = "api/general/courses/search";
    String CHAT_CIRCLE_BLACK_LIST = "api/general/chat-circles/black-list";
    String MF_MY_URL_V3 = "api/v3/general/mf-my-url";
    String BIND_PHONE_SEND = "api/general/bind-phone/send";
    String BUSINESS_COMMUNITY_SETTINGS = "api/business/community-settings";
    String FOLLOW_FUNDS = "api/general/follow-funds";
    String DISCOVERS_V2 = "api/v2/general/discovers";
    /**
     * Same string as CHAT_CIRCLE_POST; only that constant carries the trailing note.
     */
    String CHAT_CIRCLE_POST_ALT = "api/general/chat-circles/{id}/post";
    String DATA_TRAY_FUND_BOOKS_V3 = "api/v3/general/data-tray-fund-books/{userId}";
    String BIND_PHONE = "api/general/bind-phone";
    String BUSINESS_COMMUNITY_SETTINGS_MANY = "api/business/community-settings/many";
    String STUDIOS_APP_PRODUCT = "api/general/studios-app/{userIdOrUrl}/product";
    String FOLLOWING_STUDIO = "api/general/users/following-studio";
    String CHAT_CIRCLE_MEMBER_MANAGER = "api/general/chat-circles/{id}/member-manager";
    String DATA_TRAY_SHARE_BOOKS_V3 = "api/v3/general/data-tray-share-books/{userId}";
    String PROGRAMMES = "api/general/programmes";
    String ADVISER_COURSE_SETTINGS = "api/general/adviser/course-settings";
    String STUDIO_COMMUNITY = "api/general/studios/{studioIdOrUrl}/community";
    String STUDIOS_V3 = "api/v3/general/studios";
    String CHAT_CIRCLE_ASK = "api/general/chat-circles-ask";
    String INSURANCE_BOOKS_USER_V3 = "api/v3/general/insurance-books/{userId}";
    /**
     * Same string as USERS_FOLLOWERS. FOLLOWING_STUDIO and USERS_FOLLOWING are separate routes
     * under the same users prefix.
     */
    String USERS_FOLLOWERS_ALT = "api/general/users/followers";
    String ADVISER_OPEN_COURSE_SETTINGS = "api/general/adviser/open-course-settings";
    String STUDIO_COURSE = "api/general/studios/{studioUrl}/course";
    String STUDIOS_RECOMMEND_V2 = "api/v2/general/studios-recommend";
    String CHAT_CIRCLE_ASK_PASS = "api/general/chat-circles-ask/{id}/pass";
    /**
     * Its token is named url, the same name as RetrofitApi's path parameter. That does not make
     * Retrofit fill it in, so the caller still has to replace it before the call.
     */
    String FUND_BOOKS_TOTAL_V3 = "api/v3/general/fund-books/{url}/total";
    String USERS = "api/general/users";
    String BUSINESS_FOCUS_ON_PRODUCTS = "api/business/focus-on-products";
    String FOLLOW_FUNDS_DATE = "api/general/follow-funds/date";
    String STUDIOS_RECOMMEND_NO_FOLLOWER_V2 = "api/v2/general/studios-recommend/no-follower";//首页未登录
    String CHAT_CIRCLE_ASK_BY_ID = "api/general/chat-circles-ask/{id}";
    /**
     * Uses the same {url} token as FUND_BOOKS_TOTAL_V3 and has the same need for replacement
     * before use.
     */
    String SHARE_BOOKS_TOTAL_V3 = "api/v3/general/share-books/{url}/total";
    String EMAIL_SEND = "api/general/email-send";
    String FOCUS_ON_PRODUCTS_OPERATION = "api/general/focus-on-products/operation";
    String TALK_OVER = "api/general/talk-over";
    String PRIVATE_CATEGORIES_V2 = "api/v2/general/private-categories";  //私募接口
    /**
     * Differs from CHAT_CIRCLE_POST_COMMENT: here comment is part of the first segment and the id
     * comes last, whereas there the {postId} token comes before /comment.
     */
    String CHAT_CIRCLE_POST_COMMENT_BY_ID = "api/general/chat-circles-post-comment/{id}";
    String INSURANCE_BOOKS_USER_TOTAL_V3 = "api/v3/general/insurance-books/{userId}/total";
    String EMAIL_BIND = "api/general/email-bind";
    String FOCUS_ON_PRODUCTS_SEARCH_FUNDS = "api/general/focus-on-products/search-funds";
    @Deprecated
    String STUDIO_URL = "api/general/studio-url/{userId}";
    String PRIVATE_COURSES_V2 = "api/v2/general/private-courses";
    /**
     * Same string as CHAT_CIRCLE_ASK_BY_ID; CHAT_CIRCLE_ASK_BY_ID_ALT2 repeats it a third time.
     */
    String CHAT_CIRCLE_ASK_BY_ID_ALT = "api/general/chat-circles-ask/{id}";
    String STUDIO_DYNAMIC_USER_V3 = "api/v3/general/studios/{studioUserId}/dynamic";
    String CLUES_SHARES = "api/general/clues/shares";
    String ADVISER_POSTERS = "api/general/adviser/posters";
    String CATEGORY = "api/general/category";
    String REAL_TIME_HOT_LISTS = "api/fund/real-time-hot-lists"; //连板宝,基础涨幅
    String CHAT_CIRCLE_ASK_ANSWER = "api/general/chat-circles-ask/{id}/answer";
    String STUDIO_BY_URL_V3 = "api/v3/general/studios/{url}";
    /**
     * Same string as INVITATIONS.
     */
    String INVITATIONS_ALT = "api/general/invitations";
    String ADVISER_POSTER_BY_ID = "api/general/adviser/posters/{id}";
    /**
     * Deprecated. INDEX_USER_FUND holds the same tail without the android- prefix and is not
     * deprecated.
     */
    @Deprecated
    String ANDROID_INDEX_USER_FUND = "api/general/android-index-user-fund";
    /**
     * The trailing 3 is a fixed path segment, not a token, so this constant always targets that
     * one sub-route of REAL_TIME_HOT_LISTS.
     */
    String REAL_TIME_HOT_LISTS_3 = "api/fund/real-time-hot-lists/3";
    String CHAT_CIRCLE_ASK_BY_ID_ALT2 = "api/general/chat-circles-ask/{id}";
    /**
     * Same tail as STUDIOS_RECOMMEND_V2 but under v3. The two version strings are independent and
     * reach different routes.
     */
    String STUDIOS_RECOMMEND_V3 = "api/v3/general/studios-recommend";
}
