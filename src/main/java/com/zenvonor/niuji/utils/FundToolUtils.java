/*
 * Assembles web page URLs for fund and private-equity details, forwarded articles, studio home
 * pages and fund tools. It also translates between tool keys, numeric tool ids, share indexes,
 * display labels, descriptions and drawable icons. Builders that take no explicit studio arguments
 * read the user profile, user type and token from the NiujiApp singleton and take the studio's
 * newUrl when it is non-empty, url otherwise; some then hand both to a studio variant that accepts
 * them as parameters. Every URL is plain string concatenation with no encoding, and each method
 * appends state, code, user_id, url and token in its own fixed order. The lookup methods are
 * independent switch tables whose no-match result is 0, an empty string, false, null or the tools
 * home page, depending on the method.
 */
package com.zenvonor.niuji.utils;

import android.text.TextUtils;

import com.zenvonor.niuji.R;
import com.zenvonor.niuji.base.NiujiApp;
import com.zenvonor.niuji.bean.response.UserInfoResp;

/**
 * 基金工具的工具类
 */
public class FundToolUtils {
    /**
     * Private and empty, so the class is never instantiated and every member is reached
     * statically.
     */
    private FundToolUtils() {
    }

    /**
     * 获取基金详情链接，用户类型为2且有工作室时带上工作室信息
     */
    public static String getFundDetail(String pageUrl, String fund) {


        // Reads the logged-in user's profile from the NiujiApp singleton. The studio fragment is
        // added only when the user type is 2 and a studio with a non-empty userId exists, while
        // the token is appended in every case. Example: pageUrl P, fund 000001, type 2, studio
        // userId u1, empty newUrl, url s, token T gives
        // P/pages/fundTools/fundDetail/fundDetail?state=app&code=000001&user_id=u1&url=s&token=T.
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        String userId = "";
        String url = "";
        // The checks run left to right, so user.studio is only read once user is known to be
        // non-null, and studio.userId only once studio is; reordering them would risk a
        // NullPointerException. Any user type other than 2 leaves url empty.
        if (NiujiApp.getApp().getUserType() == 2 && user != null && user.studio != null && !TextUtils.isEmpty(user.studio.userId)) {
            userId = user.studio.userId;
            // newUrl wins whenever it is non-empty and url is only the fallback, so a studio with
            // both set links to newUrl.
            url = "&user_id=" + userId + "&url=" + (TextUtils.isEmpty(user.studio.newUrl) ? user.studio.url : user.studio.newUrl);
        }


        // The query opens with ?state=app, which lets the optional studio fragment and the token
        // both start with & without any separator check.
        return pageUrl + "/pages/fundTools/fundDetail/fundDetail" +
                "?state=app" + "&code=" + fund +
                url +
                "&token=" + NiujiApp.getApp().getUserToken();
    }

    /**
     * 分享基金详情
     */
    public static String getFundShareDetail(String pageUrl, String fund) {

        // Uses the same studio fragment as getFundDetail, but without the user-type check, without
        // state=app and without a token, so the result carries only the fund code and the studio
        // identity. Example: fund 000001, userId u1, newUrl n gives
        // P/pages/fundTools/fundDetail/fundDetail?code=000001&user_id=u1&url=n.
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        String userId = "";
        String url = "";
        if (user != null && user.studio != null && !TextUtils.isEmpty(user.studio.userId)) {
            userId = user.studio.userId;
            url = "&user_id=" + userId + "&url=" + (TextUtils.isEmpty(user.studio.newUrl) ? user.studio.url : user.studio.newUrl);
        }

        // code is the first query parameter here, so the leading & of the studio fragment joins it
        // directly.
        return pageUrl + "/pages/fundTools/fundDetail/fundDetail" +
                "?code=" + fund +
                url;
    }

    /**
     * 根据工具名称获取工具id
     */
    public static int getFundToolIdByToolName(String name) {
        // Null must be caught before the switch, because switching on a null String throws
        // NullPointerException; 0 doubles as the not-found result.
        if (name == null) return 0;
        // For ids 12 through 23 these values match getToolStringByToolId in both directions. The
        // exceptions are fund_manager and fund_company: they have no case here and return 0,
        // although that method maps 20 and 22 to them.
        switch (name) {
            case "business_card":
                return 1;
            case "poster":
                return 2;
            case "forward_articles":
                return 3;
            case "course":
                return 5;
            case "customer":
                return 9;
            case "diagnosis_books":
                return 12;
            case "bull_stock_base_selection":
                return 13;
            case "index_valuation":
                return 14;
            case "conditional_base_selection":
                return 15;
            case "real_time_hot_list":
                return 16;
            case "target_base_selection":
                return 17;
            case "hot_theme":
                return 18;
            case "fund_comparison":
                return 19;
            case "fund_manager_comparison":
                return 21;
            case "fund_company_comparison":
                return 23;

            // community, fund, insurance and clues use ids 24, 25, 26 and 28, the same ids that
            // getToolNameByToolId labels 动态, 基金, 保险 and 线索.
            case "community":
                return 24;
            case "fund":
                return 25;
            case "insurance":
                return 26;

            case "clues":
                return 28;


        }
        // Unknown keys fall through to 0, and other methods read id 0 as the tools home; for
        // example, getUserToolUrlByToolId(P, 0) builds the home path.
        return 0;
    }

    /**
     * 分享私募基金详情
     */
    public static String getPrivateFundShareDetail(String pageUrl, String id, String title) {

        // Resolves the studio fragment exactly like getFundShareDetail (no user-type check, no
        // token), but targets the private-equity detail page keyed by id.
        UserInfoResp user = NiujiApp.getApp().getUserInfo();
        String userId = "";
        String url = "";
        if (user != null && user.studio != null && !TextUtils.isEmpty(user.studio.userId)) {
            userId = user.studio.userId;
            url = "&user_id=" + userId + "&url=" + (TextUtils.isEmpty(user.studio.newUrl) ? user.studio.url : user.studio.newUrl);
        }

        // id comes first, then the optional studio fragment, then title, all unencoded. Example:
        // id 7, no studio, title abc gives P/pages/privateEquity/detail?id=7&title=abc.
        return pageUrl + "/pages/privateEquity/detail" +
                "?id=" + id +
                url + "&title=" + title;
    }

    /**
     * 分享基金详情，不带工作室信息
     */
    public static String getUserFundShareDetail(String pageUrl, String fund) {
        // Reads no user state at all, so the result is the same for every user. Example: fund
        // 000001 gives P/pages/fundTools/fundDetail/fundDetail?code=000001.
        return pageUrl + "/pages/fundTools/fundDetail/fundDetail" +
                "?code=" + fund;
    }

    /**
     * 分享私募基金详情，不带工作室信息
     */
    public static String getUserPrivateFundShareDetail(String pageUrl, String id, String title) {
        // Like getPrivateFundShareDetail without the studio lookup: id, then title, both appended
        // as given.
        return pageUrl + "/pages/privateEquity/detail" +
                "?id=" + id +
                "&title=" + title;
    }

    /**
     * 获取工作室分享的文章链接
     */
    public static String getStudioArticleUrl(String userId, String url, String pageUrl, String articleId) {
        // With an empty or null userId nothing is added, not even the token, and url is only
        // considered once userId is present.
        String urlPart = "";
        if (!TextUtils.isEmpty(userId)) {
            // The token sits right after user_id and ahead of url, so the order is user_id, token,
            // url.
            urlPart += "&user_id=" + userId + "&token=" + NiujiApp.getApp().getUserToken();
            if (!TextUtils.isEmpty(url)) {
                urlPart += "&url=" + url;
            }
        }
        // readOnly=true is always the last parameter. Example: userId u1, url s, article 42 gives
        // P/pages/forward/forward?state=app&id=42&user_id=u1&token=T&url=s&readOnly=true; with an
        // empty userId it is P/pages/forward/forward?state=app&id=42&readOnly=true.
        return pageUrl + "/pages/forward/forward?state=app" +
                "&id=" + articleId +
                urlPart +
                "&readOnly=true";
    }

    /**
     * 获取文章链接
     */
    public static String getStudioArticleUrl(String pageUrl, String articleId) {
        // This two-argument overload adds no state=app, no studio data, no token and no readOnly.
        return pageUrl + "/pages/forward/forward?id=" + articleId;
    }

    /**
     * 获取工作室的基金详情
     */
    public static String getStudioFundDetail(String userId, String url, String pageUrl, String fund) {

        // The caller supplies userId and url instead of this method reading the studio from the
        // app. Unlike getFundDetail, the token is only appended when userId is non-empty.
        String userInfo = "";
        if (!TextUtils.isEmpty(userId)) {
            userInfo += "&user_id=" + userId + "&token=" + NiujiApp.getApp().getUserToken();
            if (!TextUtils.isEmpty(url)) {
                userInfo += "&url=" + url;
            }
        }

        // Example: userId u1, empty url, fund 000001 gives
        // P/pages/fundTools/fundDetail/fundDetail?state=app&code=000001&user_id=u1&token=T.
        return pageUrl + "/pages/fundTools/fundDetail/fundDetail" +
                "?state=app" + "&code=" + fund +
                userInfo;
    }

    /**
     * 分享工作室的基金详情
     */
    public static String getStudioFundShareDetail(String userId, String url, String pageUrl, String fund) {

        // Share variant of getStudioFundDetail with the same user_id and url rules, but no token
        // is ever added.
        String userInfo = "";
        if (!TextUtils.isEmpty(userId)) {
            userInfo += "&user_id=" + userId;
            if (!TextUtils.isEmpty(url)) {
                userInfo += "&url=" + url;
            }
        }

        //跟上面函数不同，注意这里去掉了 ?state=app
        return pageUrl + "/pages/fundTools/fundDetail/fundDetail" +
                "?code=" + fund +
                userInfo;
    }

    /**
     * 获取工作室分享的url
     */
    public static String getStudioShareUrl(String pageUrl, String inviteCode, String sourceKey) {
        // name carries the invite code as the first query parameter, so sc can always be joined
        // with &.
        String url = pageUrl + "/pages/workRoom/workRoom" +
                "?name=" + inviteCode;
        // sc is added only for a non-null, non-empty sourceKey. Example: inviteCode ab, sourceKey
        // k gives P/pages/workRoom/workRoom?name=ab&sc=k; with a null sourceKey the result ends at
        // name=ab.
        if (sourceKey != null && !TextUtils.isEmpty(sourceKey)) {
            url = url + "&sc=" + sourceKey;
        }
        return url;
    }

    /**
     * Returns a string index; null or unknown keys give an empty string. For the seven keys whose
     * studio paths carry a text_id, the value equals that text_id: conditional_base_selection
     * gives 5, and its pageC3 path has text_id=5. These values differ from the numeric ids of
     * getFundToolIdByToolName, where the same key gives 15.
     */
    public static String getStudioToolIndex(String toolName) {
        if (toolName == null) return "";
        switch (toolName) {
            case "bull_stock_base_selection":
                return "1";
            case "index_valuation":
                return "2";
            case "hot_theme":
                return "3";
            case "real_time_hot_list":
                return "4";
            case "conditional_base_selection":
                return "5";
            case "target_base_selection":
                return "6";
            case "fund_manager_comparison":
                return "8";
            case "fund_company_comparison":
                return "9";
            case "fund_comparison":
                return "10";
            case "diagnosis_books":
                return "12";
        }
        return "";
    }

    /**
     * 获取工作室工具的分享链接，带user_id
     */
    public static String getStudioToolShareUrl(String userId, String url, String pageUrl, String toolName) {
        // Builds a share link (no token) for a studio tool key. url_ holds the page path with its
        // fixed query, and isFirstParam is set only for paths that have no query yet.
        String url_ = "";
        boolean isFirstParam = false;//用于判断加user_id时用?还是&，true表示链接还没有参数，用?，否则用&
        // A null key skips the switch and leaves url_ empty, as does a key with no case.
        if (toolName != null) {
            switch (toolName) {
                case "bull_stock_base_selection":
                    url_ = "/pages/fundTools/pageC1/pageC1?text_id=1&type=fund_tool";
                    break;
                case "index_valuation":
                    url_ = "/pages/fundTools/pageC2/pageC2?text_id=2&type=fund_tool";
                    break;
                case "hot_theme":
                    url_ = "/pages/fundTools/pageC6/pageC6?text_id=3&type=fund_tool";
                    break;
                case "real_time_hot_list":
                    url_ = "/pages/fundTools/pageC4/pageC4?&text_id=4&type=fund_tool";
                    break;
                case "conditional_base_selection":
                    url_ = "/pages/fundTools/pageC3/pageC3?text_id=5&type=fund_tool";
                    break;
                case "target_base_selection":
                    url_ = "/pages/fundTools/pageC5/pageC5?text_id=6&type=fund_tool";
                    break;
                case "fund_manager_comparison":
                    url_ = "/pages/fund/manager/managerPK";
                    isFirstParam = true;
                    break;
                case "fund_company_comparison":
                    url_ = "/pages/fund/company/pk";
                    isFirstParam = true;
                    break;
                case "fund_comparison":
                    url_ = "/pages/fund/index";
                    isFirstParam = true;
                    break;
                case "diagnosis_books":
                    url_ = "/pages/consult/accountBook/index?text_id=12&type=fund_tool";
                    break;
                case "more":
                    url_ = "/pages/fundTools/home/home";
                    isFirstParam = true;
                    break;
                // The fund_company and fund_manager paths have no query. Together with more, they
                // are the keys excluded from studio parameters below.
                case "fund_company":
                    url_ = "/pages/fund/company/company";
                    break;
                case "fund_manager":
                    url_ = "/pages/fund/manager/manager";
                    break;
            }
        }

        //基金经理、基金公司和更多页面分享时不带user_id
        if (!"fund_manager".equals(toolName)
                && !"fund_company".equals(toolName)
                && !TextUtils.isEmpty(userId) && !"more".equals(toolName)) {
            // The separator follows isFirstParam. With userId u1 and url s, fund_comparison gives
            // P/pages/fund/index?user_id=u1&url=s, while bull_stock_base_selection gives
            // P/pages/fundTools/pageC1/pageC1?text_id=1&type=fund_tool&user_id=u1&url=s.
            url_ += (isFirstParam ? "?" : "&") + "user_id=" + userId;
            // url is only appended after user_id, so a studio url without a userId is dropped.
            if (!TextUtils.isEmpty(url)) {
                url_ += "&url=" + url;
            }
        }

        //获得最终url
        if (!TextUtils.isEmpty(url_)) {
            // pageUrl is prefixed only when something was built, so a null or unknown key with no
            // studio userId returns an empty string rather than the bare pageUrl.
            url_ = pageUrl + url_;
        }
        return url_;

    }

    /**
     * Returns true for eleven fixed keys, including non-fund tools such as poster and
     * business_card, and false for null or anything else.
     */
    @Deprecated
    public static boolean isSupportTool(String toolName) {
        if (toolName == null) return false;
        switch (toolName) {
            case "real_time_hot_list":
            case "forward_articles":
            case "poster":
            case "target_base_selection":
            case "hot_theme":
            case "clues":
            case "bull_stock_base_selection":
            case "customer":
            case "business_card":
            case "conditional_base_selection":
            case "index_valuation":
                return true;
        }
        return false;
    }

    /**
     * 获取工作室工具的跳转链接，带user_id和token
     */
    public static String getStudioToolUrl(String userId, String url, String pageUrl, String toolName) {
        // Builds a studio navigation link for a tool key. Each fund tool path already contains
        // state=app, so the studio fragment is joined with &; a null or unknown key leaves url_
        // empty.
        String url_ = "";
        if (toolName != null) {
            switch (toolName) {
                case "bull_stock_base_selection":
                    url_ = "/pages/fundTools/pageC1/pageC1?text_id=1&type=fund_tool&state=app";
                    break;
                case "index_valuation":
                    url_ = "/pages/fundTools/pageC2/pageC2?text_id=2&type=fund_tool&state=app";
                    break;
                case "hot_theme":
                    url_ = "/pages/fundTools/pageC6/pageC6?text_id=3&type=fund_tool&state=app";
                    break;
                case "real_time_hot_list":
                    url_ = "/pages/fundTools/pageC4/pageC4?&text_id=4&type=fund_tool&state=app";
                    break;
                case "conditional_base_selection":
                    url_ = "/pages/fundTools/pageC3/pageC3?text_id=5&type=fund_tool&state=app";
                    break;
                case "target_base_selection":
                    url_ = "/pages/fundTools/pageC5/pageC5?text_id=6&type=fund_tool&state=app";
                    break;
                case "fund_manager_comparison":
                    url_ = "/pages/fund/manager/managerPK?state=app";
                    break;
                case "fund_company_comparison":
                    url_ = "/pages/fund/company/pk?state=app";
                    break;
                case "fund_comparison":
                    url_ = "/pages/fund/index?state=app";
                    break;
                case "fund_company":
                    url_ = "/pages/fund/company/company";
                    break;
                case "fund_manager":
                    url_ = "/pages/fund/manager/manager";
                    break;

            }
        }

        //基金经理和基金公司页面不带user_id
        if (!"fund_manager".equals(toolName)
                && !"fund_company".equals(toolName)
                && !TextUtils.isEmpty(userId)) {
            // The order here is user_id, token, then url. Example: index_valuation with userId u1
            // and url s gives
            // P/pages/fundTools/pageC2/pageC2?text_id=2&type=fund_tool&state=app&user_id=u1&token=T&url=s.
            // Without a userId no token is added.
            url_ = url_ + "&user_id=" + userId + "&token=" + NiujiApp.getApp().getUserToken();
            if (!TextUtils.isEmpty(url)) {
                url_ = url_ + "&url=" + url;
            }
        }
        //获得最终url
        if (!TextUtils.isEmpty(url_)) {
            // Same empty-result rule as getStudioToolShareUrl: when nothing was built, an empty
            // string is returned.
            url_ = pageUrl + url_;
        }
        return url_;

    }

    /**
     * Resolves the current user's studio from the app and forwards to getStudioToolUrl. Unlike
     * getFundDetail there is no user-type check. Without a profile or studio, both values stay
     * null; TextUtils.isEmpty treats null as empty, so no studio parameters and no token are
     * added.
     */
    public static String getToolUrl(String pageUrl, String toolName) {
        UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
        String userId = null;
        String url = null;
        if (userInfoResp != null && userInfoResp.studio != null) {
            userId = userInfoResp.studio.userId;
            url = TextUtils.isEmpty(userInfoResp.studio.newUrl) ? userInfoResp.studio.url : userInfoResp.studio.newUrl;
        }
        return getStudioToolUrl(userId, url, pageUrl, toolName);
    }

    /**
     * Same studio resolution as getToolUrl, with newUrl preferred over url, but it delegates to
     * getStudioToolShareUrl, so the link never carries the token.
     */
    public static String getToolShareUrl(String pageUrl, String toolName) {
        UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
        String userId = null;
        String url = null;
        if (userInfoResp != null && userInfoResp.studio != null) {
            userId = userInfoResp.studio.userId;
            url = TextUtils.isEmpty(userInfoResp.studio.newUrl) ? userInfoResp.studio.url : userInfoResp.studio.newUrl;
        }
        return getStudioToolShareUrl(userId, url, pageUrl, toolName);
    }

    /**
     * Builds the link for the plain user side: paths carry only state=app, with no text_id and no
     * studio data, and the token is always appended. For a null or unknown key, url_ stays empty
     * and the result is pageUrl immediately followed by &token=T.
     */
    public static String getUserToolUrl(String pageUrl, String toolName) {
        String url_ = "";
        if (toolName != null) {
            switch (toolName) {
                case "hot_theme":
                    url_ = "/pages/fundTools/pageC6/pageC6?state=app";
                    break;
                case "bull_stock_base_selection":
                    url_ = "/pages/fundTools/pageC1/pageC1?state=app";
                    break;
                case "conditional_base_selection":
                    url_ = "/pages/fundTools/pageC3/pageC3?state=app";
                    break;
                case "index_valuation":
                    url_ = "/pages/fundTools/pageC2/pageC2?state=app";
                    break;
                case "real_time_hot_list":
                    url_ = "/pages/fundTools/pageC4/pageC4?state=app";
                    break;
                case "target_base_selection":
                    url_ = "/pages/fundTools/pageC5/pageC5?state=app";
                    break;
                case "fund_comparison":
                    url_ = "/pages/fund/index?state=app";
                    break;
                case "fund_manager_comparison":
                    url_ = "/pages/fund/manager/managerPK?state=app";
                    break;
                case "fund_company_comparison":
                    url_ = "/pages/fund/company/pk?state=app";
                    break;
                case "more":
                    url_ = "/pages/fundTools/home/home?state=app";
                    break;
            }
        }
        // Example: hot_theme gives P/pages/fundTools/pageC6/pageC6?state=app&token=T.
        return pageUrl + url_ + "&token=" + NiujiApp.getApp().getUserToken();
    }

    /**
     * 获取工具图标
     */
    public static int getToolImgRes(String toolName) {
        // Returns the studio-style icon drawable for a key; 0 means no icon and is also returned
        // for null. The ic_tool_user_ variants come from getUserToolImgRes instead.
        if (toolName == null) return 0;
        switch (toolName) {
            case "business_card":
                return R.drawable.ic_tool_business_card;
            case "poster":
                return R.drawable.ic_tool_bill;
            case "forward_articles":
                return R.drawable.ic_tool_forward_articles;
            case "course":
                return R.drawable.ic_tool_course;
            case "customer":
                return R.drawable.ic_tool_customer_manage;
            case "real_time_hot_list":
                return R.drawable.ic_tool_current_hot;
            case "target_base_selection":
                return R.drawable.ic_tool_target_base_selection;
            case "hot_theme":
                return R.drawable.ic_tool_hot_theme;
            case "clues":
                return R.drawable.ic_tool_clues;
            case "bull_stock_base_selection":
                return R.drawable.ic_tool_select_fund;
            case "conditional_base_selection":
                return R.drawable.ic_tool_base_selection;
            case "index_valuation":
                return R.drawable.ic_tool_index_valuation;

            case "fund_manager_comparison":                      //基金经理对比
                return R.drawable.ic_tool_funds_manager_compare;
            case "fund_company_comparison":                      //基金公司对比
                return R.drawable.ic_tool_funds_company;
            case "fund_comparison":                              //基金对比
                return R.drawable.ic_tool_funds_compare;


            case "community":                                    //社群
                return R.drawable.ic_tool_user_community;
            case "fund":                                         //基金
                return R.drawable.ic_tool_user_fund;
            case "insurance":                                    //保险
                return R.drawable.ic_tool_user_insure;

            case "diagnosis_books":                              //账本诊断
                return R.drawable.ic_tool_diagnose;
        }
        return 0;
    }

    /**
     * Covers the user-side icon set. It has no case for business_card, poster, forward_articles,
     * customer or clues, which therefore return 0, but it adds more.
     */
    public static int getUserToolImgRes(String toolName) {
        if (toolName == null) return 0;
        switch (toolName) {
            case "course":
                return R.drawable.ic_tool_user_course;
            case "real_time_hot_list":
                return R.drawable.ic_tool_user_current_hot;
            case "target_base_selection":
                return R.drawable.ic_tool_user_target_base_selection;
            case "hot_theme":
                return R.drawable.ic_tool_user_hot_theme;
            case "bull_stock_base_selection":
                return R.drawable.ic_tool_user_select_fund;
            case "conditional_base_selection":
                return R.drawable.ic_tool_user_base_selection;
            case "index_valuation":
                return R.drawable.ic_tool_user_index_valuation;


            case "community":                                    //社群
                return R.drawable.ic_tool_user_community;
            case "fund":                                         //基金
                return R.drawable.ic_tool_user_fund;
            case "insurance":                                    //保险
                return R.drawable.ic_tool_user_insure;
            case "fund_comparison":                              //基金对比
                return R.drawable.ic_tool_user_funds_compare;
            case "fund_manager_comparison":                      //基金经理对比
                return R.drawable.ic_tool_user_funds_manager_compare;
            case "fund_company_comparison":                      //基金公司对比
                return R.drawable.ic_tool_user_funds_company;


            case "diagnosis_books":                              //账本诊断
                return R.drawable.ic_tool_user_diagnose;
            case "more":                                         //工具
                return R.drawable.ic_tool_user_more;
        }
        return 0;
    }

    /**
     * 获取工具名称
     */
    public static String getToolName(String toolName) {
        // Returns the display label for a key; null and unknown keys give an empty string.
        // getToolStrByName turns ten of these labels back into keys, and more is labelled 工具, the
        // same label getToolNameByToolId uses for id 0.
        if (toolName == null) return "";
        switch (toolName) {
            case "business_card":
                return "名片";
            case "poster":
                return "海报";
            case "forward_articles":
                return "转发助手";
            case "course":
                return "课程";
            case "customer":
                return "客户管理";
            case "real_time_hot_list":
                return "实时热榜";
            case "target_base_selection":
                return "目标寻基";
            case "hot_theme":
                return "热门主题";
            case "clues":
                return "线索";
            case "bull_stock_base_selection":
                return "牛股选基";
            case "conditional_base_selection":
                return "条件选基";
            case "index_valuation":
                return "指数估值";

            case "fund_manager_comparison":                      //基金经理对比
                return "基金经理对比";
            case "fund_company_comparison":                      //基金公司对比
                return "基金公司对比";
            case "fund_comparison":                              //基金对比
                return "基金对比";


            case "community":                                    //社群
                return "动态";
            case "fund":                                         //基金
                return "基金";
            case "insurance":                                    //保险
                return "保险";

            case "diagnosis_books":
                return "账本诊断";
            case "more":
                return "工具";
        }
        return "";
    }

    /**
     * 获取工具描述
     */
    public static String getToolDesc(String toolName) {
        // Returns a short description for a key, or empty for null and unknown keys. It covers
        // only the fund tools plus more, whose text is also the default of getToolDescByIndex.
        if (toolName == null) return "";
        switch (toolName) {
            case "real_time_hot_list":
                return "根据热门榜单找基金";
            case "fund_comparison":
                return "基金多维度对比";
            case "diagnosis_books":
                return "账本记录，多维分析，投顾诊断";
            case "target_base_selection":
                return "根据收益目标找基金";
            case "hot_theme":
                return "精选赛道，重点分析";
            case "fund_manager_comparison":
                return "基金经理多维度对比";
            case "more":
                return "新上线的基金工具";
            case "bull_stock_base_selection":
                return "涨停股选基金";
            case "conditional_base_selection":
                return "根据条件搜索基金";
            case "fund_company_comparison":
                return "基金公司多维度对比";
            case "index_valuation":
                return "根据估值提示高估或者低估";
        }
        return "";
    }

    /**
     * Id-based twin of getUserToolUrl: 0 opens the tools home and 13 to 23 open the matching
     * pages, including 20 and 22, the manager and company pages the key version lacks. The token
     * is always appended, so an unlisted id leaves only pageUrl plus &token=T. Example: 19 gives
     * P/pages/fund/index?state=app&token=T.
     */
    public static String getUserToolUrlByToolId(String pageUrl, int toolId) {
        String url_ = "";

        switch (toolId) {
            case 0:
                url_ = "/pages/fundTools/home/home?state=app";
                break;
            case 13:
                url_ = "/pages/fundTools/pageC1/pageC1?state=app";
                break;
            case 14:
                url_ = "/pages/fundTools/pageC2/pageC2?state=app";
                break;
            case 15:
                url_ = "/pages/fundTools/pageC3/pageC3?state=app";
                break;
            case 16:
                url_ = "/pages/fundTools/pageC4/pageC4?state=app";
                break;
            case 17:
                url_ = "/pages/fundTools/pageC5/pageC5?state=app";
                break;
            case 18:
                url_ = "/pages/fundTools/pageC6/pageC6?state=app";
                break;
            case 19:
                url_ = "/pages/fund/index?state=app";
                break;
            case 20:
                url_ = "/pages/fund/manager/manager?state=app";
                break;
            case 21:
                url_ = "/pages/fund/manager/managerPK?state=app";
                break;
            case 22:
                url_ = "/pages/fund/company/company?state=app";
                break;
            case 23:
                url_ = "/pages/fund/company/pk?state=app";
                break;

        }
        return pageUrl + url_ + "&token=" + NiujiApp.getApp().getUserToken();
    }

    /**
     * Same studio resolution as getToolUrl, forwarded to getStudioToolUrlByToolId. For ids other
     * than 20 and 22 the delegate appends the token even when there is no studio.
     */
    public static String getToolUrlByToolId(String pageUrl, int toolId) {
        UserInfoResp userInfoResp = NiujiApp.getApp().getUserInfo();
        String userId = null;
        String url = null;
        if (userInfoResp != null && userInfoResp.studio != null) {
            userId = userInfoResp.studio.userId;
            url = TextUtils.isEmpty(userInfoResp.studio.newUrl) ? userInfoResp.studio.url : userInfoResp.studio.newUrl;
        }
        return getStudioToolUrlByToolId(userId, url, pageUrl, toolId);
    }

    /**
     * 获取工作室工具的跳转链接
     */
    public static String getStudioToolUrlByToolId(String userId, String url, String pageUrl, int toolId) {
        // Id-based studio navigation. Ids 13 to 23 map to the same pages as getStudioToolUrl, with
        // text_id taken from getStudioToolIndex (id 15 gives text_id=5), and id 12 opens the
        // account-book page with isStudio=1. Any other id leaves url_ empty at this point.
        String url_ = "";

        switch (toolId) {
            case 13:
                url_ = "/pages/fundTools/pageC1/pageC1?text_id=1&type=fund_tool&state=app";
                break;
            case 14:
                url_ = "/pages/fundTools/pageC2/pageC2?text_id=2&type=fund_tool&state=app";
                break;
            case 15:
                url_ = "/pages/fundTools/pageC3/pageC3?text_id=5&type=fund_tool&state=app";
                break;
            case 16:
                url_ = "/pages/fundTools/pageC4/pageC4?&text_id=4&type=fund_tool&state=app";
                break;
            case 17:
                url_ = "/pages/fundTools/pageC5/pageC5?text_id=6&type=fund_tool&state=app";
                break;
            case 18:
                url_ = "/pages/fundTools/pageC6/pageC6?text_id=3&type=fund_tool&state=app";
                break;
            case 19:
                url_ = "/pages/fund/index?state=app";
                break;
            case 20:
                url_ = "/pages/fund/manager/manager";
                break;
            case 21:
                url_ = "/pages/fund/manager/managerPK?state=app";
                break;
            case 22:
                url_ = "/pages/fund/company/company";
                break;
            case 23:
                url_ = "/pages/fund/company/pk?state=app";
                break;
            case 12:
                url_ = "/pages/consult/accountBook/index?text_id=12&type=fund_tool&isStudio=1";
                break;

        }

        //基金经理和基金公司页面不追加参数
        if (toolId != 20 && toolId != 22) {
            // Every id except 20 and 22 gets a token: with a studio userId the order is user_id,
            // token, url; without one, only the token. Example: id 19 with no userId gives
            // P/pages/fund/index?state=app&token=T. An unlisted id still receives the token
            // fragment, so its result is pageUrl followed by &token=T.
            if (!TextUtils.isEmpty(userId)) {
                url_ += "&user_id=" + userId + "&token=" + NiujiApp.getApp().getUserToken();
                if (!TextUtils.isEmpty(url)) {
                    url_ = url_ + "&url=" + url;
                }
            } else {
                //没有工作室时只带上token
                url_ += "&token=" + NiujiApp.getApp().getUserToken();
            }
        }

        //获得最终url
        if (!TextUtils.isEmpty(url_)) {
            // url_ is never empty here, because ids 20 and 22 have paths and every other id gets
            // at least the token, so pageUrl is always prefixed.
            url_ = pageUrl + url_;
        }
        return url_;

    }

    /**
     * 根据index获取工具的跳转链接，带token
     */
    public static String getToolUrlByIndex(String userId, String url, String pageUrl, int index) {
        // Takes the same 13 to 23 ids as getStudioToolUrlByToolId, despite the index name. Any
        // other value, including 12 and 0, falls to the tools home via default. Ids 20 and 22 are
        // not excluded here: they get state=app paths plus studio data.
        String url_ = "";

        switch (index) {
            case 13:
                url_ = "/pages/fundTools/pageC1/pageC1?text_id=1&type=fund_tool&state=app";
                break;
            case 14:
                url_ = "/pages/fundTools/pageC2/pageC2?text_id=2&type=fund_tool&state=app";
                break;
            case 15:
                url_ = "/pages/fundTools/pageC3/pageC3?text_id=5&type=fund_tool&state=app";
                break;
            case 16:
                url_ = "/pages/fundTools/pageC4/pageC4?&text_id=4&type=fund_tool&state=app";
                break;
            case 17:
                url_ = "/pages/fundTools/pageC5/pageC5?text_id=6&type=fund_tool&state=app";
                break;
            case 18:
                url_ = "/pages/fundTools/pageC6/pageC6?text_id=3&type=fund_tool&state=app";
                break;
            case 19:
                url_ = "/pages/fund/index?state=app";
                break;
            case 20:
                url_ = "/pages/fund/manager/manager?state=app";
                break;
            case 21:
                url_ = "/pages/fund/manager/managerPK?state=app";
                break;
            case 22:
                url_ = "/pages/fund/company/company?state=app";
                break;
            case 23:
                url_ = "/pages/fund/company/pk?state=app";
                break;
            default:
                url_ = "/pages/fundTools/home/home?state=app";
                break;

        }
        if (!TextUtils.isEmpty(userId)) {
            // user_id and url come before the token here, unlike getStudioToolUrlByToolId, where
            // the token sits between them.
            url_ += "&user_id=" + userId;
            if (!TextUtils.isEmpty(url)) {
                url_ = url_ + "&url=" + url;
            }
        }
        // The token is added unconditionally and url_ is never empty, so pageUrl is always
        // prefixed. Example: index 99 with an empty userId gives
        // P/pages/fundTools/home/home?state=app&token=T.
        url_ += "&token=" + NiujiApp.getApp().getUserToken();
        //获得最终url
        url_ = pageUrl + url_;
        return url_;
    }

    /**
     * 分享专用 获取工作室工具的分享链接（index）
     */
    public static String getStudioToolShareUrlByIndex(String userId, String url, String pageUrl, int index) {
        // Uses share-only numbering, separate from tool ids: indexes 2 to 12 pair with the texts
        // of getToolDescByIndex (3 is the manager page, 4 manager PK, 12 fund comparison). The
        // manager path is the starting value, which cases 3 and 20 keep, and isFirstParam starts
        // true because that path has no query.
        String url_ = "/pages/fund/manager/manager";
        boolean isFirstParam = true;//用于判断加user_id时用?还是&，true表示链接还没有参数，用?，否则用&

        // Cases 5 to 10 select paths that already hold a query, so they clear isFirstParam. The
        // default branch, which also catches -1, chooses the tools home.
        switch (index) {
            case 2:
                url_ = "/pages/fund/company/company";
                break;
            case 3:
                break;
            case 4:
                url_ = "/pages/fund/manager/managerPK";
                break;
            case 5:
                url_ = "/pages/fundTools/pageC2/pageC2?text_id=2&type=fund_tool";
                isFirstParam = false;
                break;
            case 6:
                url_ = "/pages/fundTools/pageC4/pageC4?&text_id=4&type=fund_tool";
                isFirstParam = false;
                break;
            case 7:
                url_ = "/pages/fundTools/pageC6/pageC6?text_id=3&type=fund_tool";
                isFirstParam = false;
                break;
            case 8:
                url_ = "/pages/fundTools/pageC1/pageC1?text_id=1&type=fund_tool";
                isFirstParam = false;
                break;
            case 9:
                url_ = "/pages/fundTools/pageC3/pageC3?text_id=5&type=fund_tool";
                isFirstParam = false;
                break;
            case 10:
                url_ = "/pages/fundTools/pageC5/pageC5?text_id=6&type=fund_tool";
                isFirstParam = false;
                break;
            case 11:
                url_ = "/pages/fund/company/pk";
                break;
            case 12:
                url_ = "/pages/fund/index";
                break;
            case 20:
                isFirstParam = false;
                break;
            case 22:
                url_ = "/pages/fund/company/company";
                isFirstParam = false;
                break;
            default:
                url_ = "/pages/fundTools/home/home";
                break;

        }
        //20、22 和 -1 不带user_id
        if (index != 20 && index != 22) {
            // Indexes 20, 22 and -1 never get studio data. Every other index does when userId is
            // non-empty, including unknown ones that fell to the home page. Example: index 4,
            // userId u1, url s gives P/pages/fund/manager/managerPK?user_id=u1&url=s, and index 8
            // gives P/pages/fundTools/pageC1/pageC1?text_id=1&type=fund_tool&user_id=u1&url=s.
            if (!TextUtils.isEmpty(userId) && index != -1) {
                url_ += (isFirstParam ? "?" : "&") + "user_id=" + userId;
                if (!TextUtils.isEmpty(url)) {
                    url_ = url_ + "&url=" + url;
                }
            }
        }
        //获得最终url
        if (!TextUtils.isEmpty(url_)) {
            // Every branch assigns a path, so url_ is never empty and pageUrl is always prefixed.
            url_ = pageUrl + url_;
        }
        return url_;
    }

    /**
     * 根据工具id获取工具的字符串名称
     */
    public static String getToolStringByToolId(int toolId) {
        // Reverses getFundToolIdByToolName for ids 12 to 23. It also maps 20 and 22 to
        // fund_manager and fund_company, the keys that getStudioToolUrl and getStudioToolShareUrl
        // send without studio parameters. Other ids give an empty string.
        String name = "";
        switch (toolId) {
            case 12:
                name = "diagnosis_books";
                break;
            case 13:
                name = "bull_stock_base_selection";
                break;
            case 14:
                name = "index_valuation";
                break;
            case 15:
                name = "conditional_base_selection";
                break;
            case 16:
                name = "real_time_hot_list";
                break;
            case 17:
                name = "target_base_selection";
                break;
            case 18:
                name = "hot_theme";
                break;
            case 19:
                name = "fund_comparison";
                break;
            case 20:
                name = "fund_manager";
                break;
            case 21:
                name = "fund_manager_comparison";
                break;
            case 22:
                name = "fund_company";
                break;
            case 23:
                name = "fund_company_comparison";
                break;


        }
        return name;
    }

    /**
     * 根据工具的中文名称获取工具字符串，不匹配时返回null
     */
    public static String getToolStrByName(String toolName) {
        // There is no null guard, so a null argument makes the switch throw NullPointerException.
        // An unmatched label returns null rather than an empty string. The accepted labels are
        // exactly those getToolName returns for the ten fund tool keys.
        String name;
        switch (toolName) {
            case "基金对比":
                name = "fund_comparison";
                break;
            case "实时热榜":
                name = "real_time_hot_list";
                break;
            case "指数估值":
                name = "index_valuation";
                break;
            case "条件选基":
                name = "conditional_base_selection";
                break;
            case "热门主题":
                name = "hot_theme";
                break;
            case "牛股选基":
                name = "bull_stock_base_selection";
                break;
            case "目标寻基":
                name = "target_base_selection";
                break;
            case "账本诊断":
                name = "diagnosis_books";
                break;
            case "基金公司对比":
                name = "fund_company_comparison";
                break;
            case "基金经理对比":
                name = "fund_manager_comparison";
                break;
            default:
                name = null;
                break;
        }
        return name;
    }


    /**
     * Fourteen keys qualify; null and anything else give false. The id-based
     * isSupportUserToolByToolId accepts 20 and 22 but not 12, so for diagnosis_books the two
     * methods answer differently.
     */
    public static boolean isSupportUserTool(String toolName) {
        if (toolName == null) return false;
        switch (toolName) {
            case "real_time_hot_list":
            case "target_base_selection":
            case "hot_theme":
            case "bull_stock_base_selection":
            case "conditional_base_selection":
            case "index_valuation":
            case "diagnosis_books":
            case "community":                                    //社群
            case "fund":                                         //基金
            case "insurance":                                    //保险
            case "course":                                       //课程
            case "fund_comparison":                              //基金对比
            case "fund_manager_comparison":                      //基金经理对比
            case "fund_company_comparison":                      //基金公司对比
                return true;
        }
        return false;
    }




    /**
     * Fifteen ids pass: 5 and every id from 13 through 26. Ids 0 and 12, and all other values,
     * give false.
     */
    public static boolean isSupportUserToolByToolId(int toolId) {
        switch (toolId) {
            case 16:
            case 5:
            case 17:
            case 18:
            case 13:
            case 15:
            case 14:
            case 24:                                    //社群
            case 25:                                    //基金
            case 26:                                    //保险
            case 19:                                    //基金对比
            case 20:
            case 21:                                    //基金经理对比
            case 22:
            case 23:
                return true;
        }
        return false;
    }

    /**
     * Twenty-five ids pass: 1 to 5, 9 to 11, 13 to 23, 27, 28 and 32 to 35. Ids 6 to 8, 12, 24 to
     * 26 and 29 to 31 give false.
     */
    public static boolean isSupportToolByToolId(int toolId) {
        switch (toolId) {
            case 16:
            case 17:
            case 28:
            case 13:
            case 3:
            case 15:
            case 14:
            case 33:
            case 18:
            case 9:
            case 23:
            case 20:
            case 34:
            case 1:
            case 2:
            case 19:
            case 21:
            case 22:
            case 4:
            case 5:
            case 10:
            case 11:
            case 27:
            case 32:
            case 35:
                return true;
        }
        return false;
    }

    /**
     * 分享环节，基金工具的图标
     */
    public static int getFundToolImgResByIndex(int index) {
        // Keyed by tool id (12 to 23 and 27), not by the share indexes of
        // getStudioToolShareUrlByIndex, and returns user-side icons. These are the same drawables
        // as getUserToolImgResByToolId, except that 21 uses ic_tool_user_pk here and 27 appears
        // only here; unknown ids give 0.
        int icon = 0;
        switch (index) {
            case 12:
                icon = R.drawable.ic_tool_user_diagnose;
                break;
            case 13:
                icon = R.drawable.ic_tool_user_select_fund;
                break;
            case 14:
                icon = R.drawable.ic_tool_user_index_valuation;
                break;
            case 15:
                icon = R.drawable.ic_tool_user_base_selection;
                break;
            case 16:
                icon = R.drawable.ic_tool_user_current_hot;
                break;
            case 17:
                icon = R.drawable.ic_tool_user_target_base_selection;
                break;
            case 18:
                icon = R.drawable.ic_tool_user_hot_theme;
                break;
            case 19:
                icon = R.drawable.ic_tool_user_funds_compare;
                break;
            case 20:
                icon = R.drawable.ic_tool_user_adviser;
                break;
            case 21:
                icon = R.drawable.ic_tool_user_pk;
                break;
            case 22:
                icon = R.drawable.ic_tools_user_compony;
                break;
            case 23:
                icon = R.drawable.ic_tool_user_funds_company;
                break;
            case 27:
                icon = R.drawable.ic_tool_user_choose_fund;
                break;
            default:
                icon = 0;
        }
        return icon;
    }

    /**
     * 分享环节，基金工具的分享描述
     */
    public static String getToolDescByIndex(int index) {
        // Returns descriptions for the share indexes of getStudioToolShareUrlByIndex. The default
        // text goes with the home page that method picks for unknown indexes, and it equals
        // getToolDesc("more").
        String desc = "";
        switch (index) {
            case 2:
                desc = "基金公司画像分析，赶紧来体验下";
                break;
            case 3:
                desc = "基金经理画像分析，赶紧来体验下";
                break;
            case 4:
                desc = "基金经理PK";
                break;
            case 5:
                desc = "根据估值提示高估或者低估";
                break;
            case 6:
                desc = "根据热门榜单找基金";
                break;
            case 7:
                desc = "精选赛道，重点分析";
                break;
            case 8:
                desc = "涨停股选基金";
                break;
            case 9:
                desc = "根据条件搜索基金";
                break;
            case 10:
                desc = "根据收益目标找基金";
                break;
            case 11:
                desc = "基金公司PK";
                break;
            case 12:
                desc = "基金多维度对比";
                break;
            default:
                desc = "新上线的基金工具";
        }
        return desc;
    }

    /**
     * 根据工具id获取工具名称
     */
    public static String getToolNameByToolId(int tool_id) {
        // Covers ids 0 to 31 except 27. Ids 13 to 23 give the same labels as getToolName for the
        // matching keys, and unknown ids give an empty string.
        String toolName = "";
        switch (tool_id) {
            case 0:
                toolName = "工具";
                break;
            case 1:
                toolName = "名片";
                break;
            case 2:
                toolName = "海报";
                break;
            case 3:
                toolName = "转发助手";
                break;
            case 4:
                toolName = "早报";
                break;
            case 5:
                toolName = "课程";
                break;
            case 28:
                toolName = "线索";
                break;

            case 6:
                toolName = "短视频";
                break;
            case 7:
                toolName = "活动";
                break;
            case 8:
                toolName = "直播";
                break;
            case 9:
                toolName = "客户管理";
                break;
            case 24:
                toolName = "动态";
                break;
            case 25:
                toolName = "基金";
                break;
            case 26:
                toolName = "保险";
                break;
            case 10:
                toolName = "日程";
                break;
            case 11:
                toolName = "工作报告";
                break;
            case 12:
                toolName = "客户舆情";
                break;
            case 13:
                toolName = "牛股选基";
                break;
            case 14:
                toolName = "指数估值";
                break;
            case 15:
                toolName = "条件选基";
                break;
            case 16:
                toolName = "实时热榜";
                break;
            case 17:
                toolName = "目标寻基";
                break;
            case 18:
                toolName = "热门主题";
                break;
            case 19:
                toolName = "基金对比";
                break;
            case 20:
                toolName = "基金经理";
                break;
            case 21:
                toolName = "基金经理对比";
                break;
            case 22:
                toolName = "基金公司";
                break;
            case 23:
                toolName = "基金公司对比";
                break;
            case 29:
                toolName = "营销统计";
                break;
            case 30:
                toolName = "可视化看板";
                break;
            case 31:
                toolName = "经验周报";
                break;
            default:
                toolName = "";
                break;

        }
        return toolName;
    }

    /**
     * 根据工具id获取工具图标，未知id返回0
     */
    public static int getToolImgResByToolId(int tool_id) {
        // Returns studio-style icons by id; ids without a case, such as 0, 24 to 27 and 29 to 32,
        // keep the initial 0. Id 35 uses the same diagnose drawable that getToolImgRes gives
        // diagnosis_books.
        int imgRes = 0;
        switch (tool_id) {
            case 1:
                imgRes = R.drawable.ic_tool_business_card;
                break;
            case 2:
                imgRes = R.drawable.ic_tool_bill;
                break;
            case 3:
                imgRes = R.drawable.ic_tool_forward_articles;
                break;
            case 4:
                imgRes = R.drawable.ic_tool_news;
                break;
            case 5:
                imgRes = R.drawable.ic_tool_course;
                break;

            case 6:
                imgRes = R.drawable.ic_tool_video;
                break;
            case 7:
                imgRes = R.drawable.ic_tool_activity;
                break;
            case 8:
                imgRes = R.drawable.ic_tool_live;
                break;
            case 9:
                imgRes = R.drawable.ic_tool_customer_manage;
                break;
            case 10:
                imgRes = R.drawable.ic_tool_daily;
                break;
            case 11:
                imgRes = R.drawable.ic_tool_work_report;
                break;
            case 12:
                imgRes = R.drawable.ic_tool_customer_information;
                break;
            case 13:
                imgRes = R.drawable.ic_tool_select_fund;
                break;
            case 14:
                imgRes = R.drawable.ic_tool_index_valuation;
                break;
            case 15:
                imgRes = R.drawable.ic_tool_base_selection;
                break;
            case 28:
                imgRes = R.drawable.ic_tool_clues;
                break;
            case 16:
                imgRes = R.drawable.ic_tool_current_hot;
                break;
            case 17:
                imgRes = R.drawable.ic_tool_target_base_selection;
                break;
            case 18:
                imgRes = R.drawable.ic_tool_hot_theme;
                break;
            case 19:
                imgRes = R.drawable.ic_tool_funds_compare;
                break;
            case 20:
                imgRes = R.drawable.ic_tool_manager;
                break;
            case 21:
                imgRes = R.drawable.ic_tool_funds_manager_compare;
                break;
            case 22:
                imgRes = R.drawable.ic_tool_company;
                break;
            case 23:
                imgRes = R.drawable.ic_tool_funds_company;
                break;

            case 33:
                imgRes = R.drawable.ic_tool_circle;
                break;
            case 34:
                imgRes = R.drawable.ic_tool_open_class;
                break;
            case 35:
                imgRes = R.drawable.ic_tool_diagnose;
                break;

        }
        return imgRes;
    }

    /**
     * Returns user-side icons by id. Id 0 maps to the more icon, in step with
     * getUserToolUrlByToolId opening the tools home for 0; unlisted ids give 0.
     */
    public static int getUserToolImgResByToolId(int tool_id) {
        switch (tool_id) {
            case 0:
                return R.drawable.ic_tool_user_more;
            case 5:
                return R.drawable.ic_tool_user_course;
            case 12:
                return R.drawable.ic_tool_user_diagnose;
            case 13:
                return R.drawable.ic_tool_user_select_fund;
            case 14:
                return R.drawable.ic_tool_user_index_valuation;
            case 15:
                return R.drawable.ic_tool_user_base_selection;
            case 16:
                return R.drawable.ic_tool_user_current_hot;
            case 17:
                return R.drawable.ic_tool_user_target_base_selection;
            case 18:
                return R.drawable.ic_tool_user_hot_theme;
            case 19:
                return R.drawable.ic_tool_user_funds_compare;
            case 20:
                return R.drawable.ic_tool_user_adviser;
            case 21:
                return R.drawable.ic_tool_user_funds_manager_compare;
            case 22:
                return R.drawable.ic_tools_user_compony;
            case 23:
                return R.drawable.ic_tool_user_funds_company;
            case 24:
                return R.drawable.ic_tool_user_community;
            case 25:
                return R.drawable.ic_tool_user_fund;
            case 26:
                return R.drawable.ic_tool_user_insure;
        }
        return 0;
    }

    /**
     * Thirty-one ids count as existing: 1 through 23 and 28 through 35. Ids 0 and 24 to 27 return
     * false.
     */
    public static boolean hasTool(int tool_id) {
        switch (tool_id) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
                return true;
        }
        return false;
    }

    /**
     * Accepts the same ids as isSupportUserToolByToolId plus 12, sixteen ids in all.
     */
    public static boolean isSupportFundToolByToolId(int toolId) {
        switch (toolId) {
            case 13:
            case 5:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 12:
            case 14:
            case 24:
            case 25:
            case 26:
                return true;
        }
        return false;
    }
}
