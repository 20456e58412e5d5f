/*
 * Covers the diagnose flows from both sides of the chat: the adviser's request list, the deal page
 * that carries each chat action, a customer's analysis with its question and book tabs, and the
 * user's own history. Chat actions in these tests do not post from the chat; they put a
 * DiagnoseDealBean with a deal type into an intent for DiagnoseDealActivity, which posts or
 * resolves ids and then starts the next page or finishes. Tests that reach the chat first call
 * app.lateInit so the IM login can run, then read the chat intent from the application's
 * started-activity queue. Fragments are reached through the pager's BasePagerAdapter, as listTab
 * does for the request list.
 */
package com.zenvonor.niuji.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.LocalIMServer;
import com.tencent.qcloud.tuikit.tuichat.bean.DiagnoseDealBean;
import com.tencent.qcloud.tuikit.tuichat.bean.diagnose.DiagnoseInfo;
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.response.DiagnoseAnalyseResp;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.community.activity.PhotoActivity;
import com.zenvonor.niuji.ui.diagnose.DiagnoseAnalyseActivity;
import com.zenvonor.niuji.ui.diagnose.DiagnoseDealActivity;
import com.zenvonor.niuji.ui.diagnose.DiagnoseDescActivity;
import com.zenvonor.niuji.ui.diagnose.DiagnoseHistoryActivity;
import com.zenvonor.niuji.ui.diagnose.DiagnoseListActivity;
import com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFt;
import com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseFundFt;
import com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseInsureFt;
import com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseAnalyseSharesFt;
import com.zenvonor.niuji.ui.diagnose.fragment.DiagnoseListFt;
import com.zenvonor.niuji.ui.tools.activity.ToolsActivity;
import com.zenvonor.niuji.ui.web.X5WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Diagnosis: the adviser's list of diagnose requests opens the chat, whose actions go through the
 * deal page; a customer's analysis shows the questions (each opens its description) and the fund,
 * share and insure books; the user's own history opens the chat with the adviser.
 */
@RunWith(RobolectricTestRunner.class)
public class DiagnoseTest extends ToolsTestBase {

    @Test
    public void aRequestOpensTheChatWhoseAgreeGoesThroughTheDealPage() throws Exception {
        // the IM setup that the start runs after the privacy agreement
        app.lateInit();
        DiagnoseListActivity list = openList();
        // Tab 0 is the waiting list, and the test data gives it exactly one request.
        DiagnoseListFt waiting = listTab(list, 0);
        RecyclerView requests = waiting.getBinding().recyclerView;
        waitUntil("requests", () -> rows(requests) == 1);

        click(rowAt(requests, 0));
        // the chat opens once the IM login is done
        waitUntil("chat", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chatIntent = shadowOf(app).getNextStartedActivity();
        assertStarted(TUIC2CChatActivity.class, chatIntent);
        // The chat target is the requester's IM id, and the diagnose info marks the viewer as the
        // adviser.
        assertEquals("im_20001", chatIntent.getStringExtra("chatId"));
        DiagnoseInfo info = (DiagnoseInfo) chatIntent.getSerializableExtra("diagnose_info");
        assertTrue(info.isTeacher);
        TUIC2CChatActivity chat = open(chatIntent);

        // Agreeing does not post from the chat; it starts the deal page with TYPE_AGREE.
        click(findText(chat.getWindow().getDecorView(), "接受诊断"));
        Intent dealIntent = nextStarted(chat);
        assertStarted(DiagnoseDealActivity.class, dealIntent);
        DiagnoseDealBean bean = (DiagnoseDealBean) dealIntent.getSerializableExtra(DiagnoseDealBean.DATA);
        assertEquals(DiagnoseDealBean.TYPE_AGREE, bean.dealType);
        DiagnoseDealActivity deal = open(dealIntent);

        // Opening the deal page is enough to post the operation, with the requester's user id and
        // the agree type as text.
        JsonObject sent = posted("api/general/teacher-inquiry-opera");
        assertEquals("20001", sent.get("from_user_id").getAsString());
        assertEquals(String.valueOf(DiagnoseDealBean.TYPE_AGREE), sent.get("type").getAsString());
        // The deal page finishes once the post is done, and the chat then switches to the
        // running-diagnose actions.
        waitUntil("dealt", deal::isFinishing);
        // the chat now offers the actions of a running diagnose
        waitUntil("running", () -> findText(chat.getWindow().getDecorView(), "结束诊断") != null);
    }

    @Test
    public void theGrantedBookMessageOpensTheCustomersAnalysis() throws Exception {
        // what the chat's "authorised to view the book" message hands to the deal page
        DiagnoseDealBean bean = new DiagnoseDealBean();
        // The bean is built by hand with the fields this case supplies: type, IM id and nickname.
        bean.dealType = DiagnoseDealBean.TYPE_GO_ANALYSE;
        bean.userImId = "im_20001";
        bean.nickName = "客户01";
        Intent intent = new Intent(app, DiagnoseDealActivity.class).putExtra(DiagnoseDealBean.DATA, bean);

        // the IM id can't be resolved: the error reaches the page, which closes without going on
        resetBackendWithout("POST api/general/imid-for-userid");
        DiagnoseDealActivity failed = open(intent);
        waitUntil("closed", failed::isFinishing);
        assertTrue(shadowOf(failed).getNextStartedActivity() == null);

        resetBackend();
        // A fresh activity from the same intent now resolves the IM id to user id 20001 and
        // forwards it with the nickname.
        DiagnoseDealActivity deal = open(intent);
        JsonObject asked = posted("api/general/imid-for-userid");
        assertEquals("im_20001", asked.get("im_id").getAsString());
        Intent analyse = nextStarted(deal);
        assertStarted(DiagnoseAnalyseActivity.class, analyse);
        assertEquals("20001", analyse.getStringExtra("intent_data"));
        assertEquals("客户01", analyse.getStringExtra("customer_name"));
        // The deal page finishes once it has started the analysis.
        assertTrue(deal.isFinishing());
    }

    @Test
    public void aCustomersAnalysisShowsQuestionsAndBooks() throws Exception {
        DiagnoseListActivity list = openList();
        RecyclerView requests = listTab(list, 0).getBinding().recyclerView;
        waitUntil("requests", () -> rows(requests) == 1);
        // The analyse button inside the row is clicked rather than the row itself.
        click(rowAt(requests, 0).findViewById(R.id.btn_analyse));
        Intent intent = nextStarted(list);
        assertStarted(DiagnoseAnalyseActivity.class, intent);
        assertEquals("20001", intent.getStringExtra("intent_data"));
        DiagnoseAnalyseActivity analyse = open(intent);
        // The pager adapter is set only after the analysis loads, so the test waits for it before
        // reading the four tabs.
        waitUntil("tabs", () -> analyse.getBinding().viewPager.getAdapter() != null);
        BasePagerAdapter tabs = (BasePagerAdapter) analyse.getBinding().viewPager.getAdapter();
        assertEquals(4, tabs.getCount());
        // The title joins a fixed prefix and the customer's name with a hyphen.
        assertEquals("诊断分析-客户01", title(analyse));

        // the questions and their counts
        DiagnoseAnalyseFt questions = (DiagnoseAnalyseFt) tabs.getItem(0);
        RecyclerView asked = questions.getBinding().recyclerView;
        waitUntil("questions", () -> rows(asked) == 1);
        // 5 is the question count in the header, separate from the single question row listed.
        waitUntil("counts", () -> "5".contentEquals(questions.getBinding().tvQuestionNum.getText()));

        // each book tab shows its total and its platforms
        analyse.getBinding().viewPager.setCurrentItem(1);
        settle();
        DiagnoseAnalyseFundFt fund = (DiagnoseAnalyseFundFt) tabs.getItem(1);
        waitUntil("fund books", () -> rows(fund.getBinding().recyclerView) == 1);
        // yesterday's return of all funds, a gain
        waitUntil("fund total", () -> findText(fund.getView(), "+35.20") != null);
        analyse.getBinding().viewPager.setCurrentItem(2);
        settle();
        DiagnoseAnalyseSharesFt shares = (DiagnoseAnalyseSharesFt) tabs.getItem(2);
        waitUntil("share books", () -> rows(shares.getBinding().recyclerView) == 1);
        waitUntil("share total", () -> findText(shares.getView(), "-20.00") != null);
        analyse.getBinding().viewPager.setCurrentItem(3);
        settle();
        DiagnoseAnalyseInsureFt insure = (DiagnoseAnalyseInsureFt) tabs.getItem(3);
        waitUntil("insure books", () -> rows(insure.getBinding().recyclerView) == 1);
        waitUntil("insured sum", () -> findText(insure.getView(), "500000.00") != null);

        // a question opens its description, whose pictures open in the viewer
        analyse.getBinding().viewPager.setCurrentItem(0);
        pause();
        // Back on tab 0, the only question row opens its description with question id 1301.
        click(rowAt(asked, 0));
        Intent descIntent = nextStarted(analyse);
        assertStarted(DiagnoseDescActivity.class, descIntent);
        assertEquals(1301, ((DiagnoseAnalyseResp.DiagnoseAnalyseBean) descIntent.getSerializableExtra("intent_data")).id);
        DiagnoseDescActivity desc = open(descIntent);
        RecyclerView pictures = desc.getBinding().rvCommon;
        assertEquals(2, rows(pictures));
        // The question text may sit in the list itself or inside its first row, so either place is
        // accepted.
        assertTrue(findText(desc.getBinding().rvCommon, "问诊内容：定投该不该停？") != null
                || findText(rowAt(pictures, 0), "问诊内容：定投该不该停？") != null);
        click(rowAt(pictures, 2));
        Intent photo = nextStarted(desc);
        assertStarted(PhotoActivity.class, photo);
        // The viewer gets the whole list of picture addresses and the index of the tapped one,
        // here 1.
        assertEquals(1, photo.getIntExtra(PhotoActivity.EXTRA_CURRENT_POSITION, -1));
        assertEquals("https://img.app.example/q2.png",
                photo.getStringArrayListExtra(PhotoActivity.EXTRA_IMAGE_PATH_LIST).get(1));
    }

    @Test
    public void theOwnHistoryOpensTheChatWithTheAdviser() throws Exception {
        // The IM setup is needed here too, since the history row opens the chat.
        app.lateInit();
        // a studio's account-book entry opens the user's own books
        DiagnoseAnalyseActivity own = open(new Intent(app, DiagnoseAnalyseActivity.class).putExtra("is_self", true));
        assertEquals("我的账本", title(own));
        pause();
        click(own.getBinding().tvUserName);
        DiagnoseHistoryActivity history = follow(own);
        RecyclerView list = history.getBinding().recyclerView;
        waitUntil("history", () -> rows(list) == 1);
        click(rowAt(list, 0));
        waitUntil("chat", () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertStarted(TUIC2CChatActivity.class, chat);
        assertEquals("im_30002", chat.getStringExtra("chatId"));
        DiagnoseInfo info = (DiagnoseInfo) chat.getSerializableExtra("diagnose_info");
        assertEquals(2, info.status);
        // isTeacher false opens the chat from the customer's side.
        assertTrue(!info.isTeacher);

        // the adviser's risk questionnaire shows in the chat and opens when tapped
        LocalIMServer.getInstance().sendC2CCustomMessage("im_30002", "im_10001", new byte[0], "",
                "{\"type\":\"evaluation\",\"body\":{\"evaluation_url\":\"https://h5.app.example/risk\"}}".getBytes());
        TUIC2CChatActivity page = open(chat);
        View questionnaire = findText(page.getWindow().getDecorView(), "风险评估问卷");
        // A nonzero width shows the message was laid out, not just present in the view tree.
        assertTrue(questionnaire != null && questionnaire.getWidth() > 0);
        clickText(page.getWindow().getDecorView(), "风险评估问卷");
        Intent deal = nextStarted(page);
        // The tap goes through the deal page with TYPE_EVALUATION, which then opens the
        // questionnaire address in the web page.
        assertEquals(DiagnoseDealBean.TYPE_EVALUATION, ((DiagnoseDealBean) deal.getSerializableExtra(DiagnoseDealBean.DATA)).dealType);
        Intent web = nextStarted(open(deal));
        assertStarted(X5WebActivity.class, web);
        assertEquals("https://h5.app.example/risk", web.getStringExtra(X5WebActivity.EXTRA_URL));
    }

    /**
     * Reaches the request list from its entry on the tools page, the same way the other tools
     * tests reach their pages.
     */
    private DiagnoseListActivity openList() throws Exception {
        ToolsActivity tools = open(new Intent(app, ToolsActivity.class));
        RecyclerView toolList = tools.findViewById(R.id.rv_tools);
        waitUntil("tools", () -> count(toolList) > 0);
        clickInList(toolList, "账本诊断");
        DiagnoseListActivity list = follow(tools);
        pause();
        return list;
    }

    private static DiagnoseListFt listTab(DiagnoseListActivity list, int index) {
        // The casts expect the pager's adapter to be a BasePagerAdapter holding DiagnoseListFt
        // items.
        return (DiagnoseListFt) ((BasePagerAdapter) list.getBinding().vpDiagnose.getAdapter()).getItem(index);
    }
}
