/*
 * Drives a data-binding demo screen. initData binds a MainTestBean and a ClickHandler to the
 * layout, logs regex matches over a sample string, fills the RecyclerView with twenty placeholder
 * rows and starts an animated drawable in avatarView. initObserver turns nameText into collapsible
 * text with a clickable suffix. Each request helper builds its call through RetrofitHelper's chain
 * of path, parameters, loading indicator and callback, and only then calls start(). The name click
 * reaches the network through updateUserProfile; the age click shows a toast and then edits the
 * bean stored in testBean, so it depends on initData having run first.
 */
package com.zenvonor.niuji.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.api.BaseResponseCallback;
import com.zenvonor.niuji.api.BaseResult;
import com.zenvonor.niuji.api.RetrofitHelper;
import com.zenvonor.niuji.base.BaseActivity;
import com.zenvonor.niuji.bean.common.MainTestBean;
import com.zenvonor.niuji.bean.response.UserInfoResp;
import com.zenvonor.niuji.databinding.AcTestBinding;
import com.zenvonor.niuji.ui.adapter.NewTestAdapter;
import com.zenvonor.niuji.utils.LogUtils;
import com.zenvonor.niuji.utils.TextHelper;
import com.zenvonor.niuji.widget.TextViewSuffixWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TestActivity extends BaseActivity<AcTestBinding> {
    /**
     * Set in initData and read through getTestBean; it is null until initData runs.
     */
    private MainTestBean testBean;

    @Override
    public void initIntent(Bundle savedInstanceState) {}

    /**
     * Posts a JSON body with one fixed email parameter; the success callback ignores the result.
     */
    private void sendEmailCode() {
        RetrofitHelper.with(this)
                .post("api/general/email-send")
                .mediaType(RetrofitHelper.MEDIA_TYPE.JSON)
                .param("email", "test@mail.example")
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {

                    }
                })
                .start();
    }

    /**
     * Html.fromHtml returns an immutable Spanned, so the text is copied into a
     * SpannableStringBuilder before spans can be added. Each URLSpan found across the whole text
     * then gets a ClickableSpan from setClickableUrlSpan.
     */
    private CharSequence linkifyHtml(String str) {
        Spanned html = Html.fromHtml(str);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(html);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, html.length(), URLSpan.class);
        for (URLSpan span : urls) {
            setClickableUrlSpan(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    /**
     * Reuses the URLSpan's start, end and flags, so the ClickableSpan covers exactly the same
     * characters and expands the same way. The original URLSpan stays attached beside it.
     */
    private void setClickableUrlSpan(SpannableStringBuilder clickableHtmlBuilder, final URLSpan span) {
        int start = clickableHtmlBuilder.getSpanStart(span);
        int end = clickableHtmlBuilder.getSpanEnd(span);
        int flags = clickableHtmlBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Only logs the whole text and the link target; no navigation happens on click.
                LogUtils.d("setLinkClickable","clickableHtmlBuilder=" + clickableHtmlBuilder.toString() + " urlSpan=" + span.getURL());
            }
        };
        clickableHtmlBuilder.setSpan(clickable, start, end, flags);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        MainTestBean bean = createTestBean();
        this.testBean = bean;
        getBinding().setUser(bean);
        getBinding().setPresenter(new ClickHandler());
        // The pattern needs six to eight digits, a comma, and then the shortest text up to the
        // next ']'. Here "[111111,花宝宝]" and "[33333333,产品]" match. "[2222,股票]" has only four
        // digits, and "[00000]" has too few digits and no comma, so two lines are logged.
        String input = "[111111,花宝宝]哈哈哈哈[2222,股票][00000][33333333,产品]";
        String regex = "\\[[0-9]{6,8},(.*?)\\]";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            LogUtils.d("Matcher", matcher.group());
        }

        BaseQuickAdapter adapter = new NewTestAdapter();
        // Twenty empty strings give the adapter twenty rows to bind.
        List<String> dataList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            dataList.add("");
        }
        adapter.setList(dataList);
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadLivingAnimation();
    }

    private void loadLivingAnimation() {
        // A res: URI whose path is the drawable's resource id lets Fresco load a local resource
        // through the same pipeline as a remote image.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.living_anim))
                .build();
        // Auto-play starts the animation as soon as the image is decoded, with no explicit start
        // call.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        getBinding().avatarView.setController(controller);
    }

    private void fetchFollowers() {
        RetrofitHelper.with(this)
                .get("api/general/users/followers")
                .param("page", "1")
                .param("page_size", "20")
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {

                    }
                })
                .start();
    }

    private void fetchUserInfo() {
        RetrofitHelper.with(this)
                .get("api/general/users")
                .showLoading()
                .callback(new BaseResponseCallback<UserInfoResp>() {
                    @Override
                    public void onSuccess(UserInfoResp data) {
                        LogUtils.d("userData", "name=" + data.name + "; mobile=" + data.phoneNumber);
                    }
                })
                .start();
    }

    private void updateUserProfile() {
        String introduction = null;
        try {
            // URLEncoder turns each space into '+' and percent-encodes the other characters as
            // UTF-8, so the two leading spaces are sent as "++". If encoding failed, introduction
            // would stay null.
            introduction = URLEncoder.encode("  空格空格空", StandardCharsets.UTF_8.name());
        } catch (UnsupportedEncodingException ignored) {
        }
        RetrofitHelper.with(this)
                .put("api/general/users")
                .param("introduction", introduction)
                .param("name", "测试用户11")
                .param("position", "高级吃牛蛙工程师")
                .param("avatar", "https://img0.baidu.com/it/u=10784550,2205585371&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889")
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {
                    }
                }).start();
    }

    private void requestOauthInfo() {
        // Calendar.getInstance reads the device clock in the default time zone, so the key depends
        // on local time.
        final Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1.
        int month = date.get(Calendar.MONTH) + 1;
        int day = date.get(Calendar.DAY_OF_MONTH);
        int minute = date.get(Calendar.MINUTE);

        String monthStr;
        // Zero-padding keeps month and day at two digits, so the joined key always has eight
        // digits.
        monthStr = month < 10 ? "0" + month : "" + month;
        String dayStr;
        dayStr = day < 10 ? "0" + day : "" + day;

        // The key is year, then day, then month. For day 5 and month 3 the last four digits are
        // "0503"; subtracting minute 17 from the eight-digit number makes them "0486", borrowing
        // into the day digits.
        String keyStr = String.valueOf(year) + dayStr + monthStr;
        int calResult = Integer.parseInt(keyStr);
        String keyInt = String.valueOf(calResult - minute);

        // The key is hashed twice and cut to the first 16 characters. substring throws if the
        // second hash is shorter than 16 characters.
        String md5Str = TextHelper.md5(keyInt);
        md5Str = TextHelper.md5(md5Str);
        md5Str = md5Str.substring(0, 16);

        String base64Str = null;
        try {
            // NO_WRAP keeps the encoded key free of line breaks inside the parameter. On any
            // exception base64Str stays null.
            base64Str = Base64.encodeToString(md5Str.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        }catch (Exception ignored){

        }

        RetrofitHelper.with(this)
                .post("api/general/oauth-information")
                .param("key", base64Str)
                .showLoading()
                .callback(new BaseResponseCallback() {
                    @Override
                    public void onSuccess(BaseResult result) {

                    }
                }).start();
    }

    private MainTestBean createTestBean() {
        return new MainTestBean("测试名称1", "测试年龄1");
    }

    @Override
    public void initListener() {

    }

    @Override
    public boolean useDataBinding() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_test;
    }

    /**
     * An inner, non-static class, so its handlers can reach TestActivity.this. initData passes it
     * to the layout as presenter, and the handlers ignore the clicked view.
     */
    public class ClickHandler {
        public void onNameClick(View view) {
            onNameClickAction(TestActivity.this);
        }

        public void onAgeClick(View view) {
            onAgeClickAction(TestActivity.this,"onAgeClick");
            // Changes the same bean instance that initData bound as user.
            getTestBean(TestActivity.this).setAge("onAgeClick 测试年龄2");
        }

    }

    public static void onNameClickAction(TestActivity activity) {
        activity.updateUserProfile();
    }

    public static MainTestBean getTestBean(TestActivity activity) {
        // Returns null if called before initData has run.
        return activity.testBean;
    }

    public static void onAgeClickAction(TestActivity activity, String text) {
        activity.showToast(text);
    }

    @Override
    public void initObserver() {
        TextViewSuffixWrapper wrapper = new TextViewSuffixWrapper(getBinding().nameText);
        wrapper.setMainContent("黄药师：不久前，我遇上一个人，送给我一坛酒，她说那叫 醉生梦死 ，喝了之后，可以叫你忘掉以做过的任何事。我很奇怪，为什么会有这样的酒。她说人最大的烦恼，就是记性太好，如果什么都可以忘掉，以后的每一天将会是一个新的开始，那你说这有多开心。这坛酒本来打算送给你的，看起来，我们要分来喝了。\\n欧阳峰（独白）：对于太古怪的东西，我向来很难接受，所以这坛醉生梦死我一直没有喝。可能这酒真的有效，从那天晚上开始，黄药师开始忘记了很多事情。");
        // The text's parent is passed as scene root, and the expand and collapse transition runs
        // for 200 ms.
        wrapper.setSceneRoot((ViewGroup) getBinding().nameText.getParent());
        wrapper.getTransition().setDuration(200);
        wrapper.setSuffix("...全部");
        // Positions 3 to 5 of the five-character suffix cover its last two characters. A tap there
        // expands the text only while it is collapsed, so a tap after expansion does nothing.
        wrapper.suffixColor(3, 5, R.color.color_blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (wrapper.isCollapsed()) {
                    wrapper.expand();
                }
            }
        });
        wrapper.collapse(false);
    }
}
