package com.zenvonor.niuji.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.zenvonor.niuji.AppTestBase;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.NewMainStudioMenuBean;
import com.zenvonor.niuji.ui.login.LoginActivity;
import com.zenvonor.niuji.ui.main.activity.MineActivity;
import com.zenvonor.niuji.ui.main.activity.MsgActivity;
import com.zenvonor.niuji.ui.main.activity.TradeActivity;
import com.zenvonor.niuji.ui.main.fragment.TradeFt;
import com.zenvonor.niuji.ui.mine.SettingsActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.ui.studio.fragment.NewStudioFt;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/**
 * The "main" part's tests (login, main tabs, mine, search, web, messages, push) answer from the
 * start seed plus src/test/resources/seed/main.json.
 */
public abstract class MainTestBase extends AppTestBase {

    static final File SEED = new File("src/test/resources/seed/main.json");

    @Override
    protected File seed() {
        return SEED;
    }

    /**
     * The start of a user who is not logged in: the launcher's splash, with the privacy agreement
     * accepted, opens the login screen.
     */
    protected LoginActivity loginFromStart() throws Exception {
        // nobody logged in (as after a logout)
        app.loginOut();
        android.app.Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        click(latestDialog().findViewById(R.id.tv_confirm));
        Intent next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), className(next));
        // the system keeps every start in its list of starts for a result too
        org.robolectric.Shadows.shadowOf(splash).getNextStartedActivityForResult();
        return open(next);
    }

    /**
     * Taps the entry of the type in the own studio page's menu (its more icon): 3 messages, 4 mine.
     */
    protected static void studioMenu(NewStudioFt studio, int type) throws Exception {
        click(studio.getBinding().iconSetting);
        RecyclerView menu = dialogWith(R.id.rv_menu).findViewById(R.id.rv_menu);
        List<?> items = ((BaseQuickAdapter<?, ?>) menu.getAdapter()).getData();
        for (int i = 0; i < items.size(); i++) {
            if (((NewMainStudioMenuBean) items.get(i)).getType() == type) {
                click(itemView(menu, i));
                return;
            }
        }
        throw new AssertionError("no menu entry " + type);
    }

    /** From the start, the own studio page's menu opens "mine". */
    protected MineActivity mineFromStart() throws Exception {
        NewStudioFt studio = ownStudioFromStart();
        studioMenu(studio, 4);
        Intent next = nextStarted(studio.requireActivity());
        assertEquals(MineActivity.class.getName(), className(next));
        return open(next);
    }

    /** From the start, "mine"'s settings icon (the top bar's right image) opens the settings. */
    protected SettingsActivity settingsFromStart() throws Exception {
        MineActivity mine = mineFromStart();
        click(mine.getBinding().topBar.findViewById(R.id.iv_top_bar_right));
        return follow(mine);
    }

    /** From the start, "mine"'s trade entry opens the trade tabs. */
    protected TradeActivity tradeFromStart() throws Exception {
        MineActivity mine = mineFromStart();
        click(mine.getBinding().tvTrade);
        Intent next = nextStarted(mine);
        assertEquals(TradeActivity.class.getName(), className(next));
        return open(next);
    }

    /** From the start, the own studio page's search icon opens the search. */
    protected SearchActivity searchFromStart() throws Exception {
        NewStudioFt studio = ownStudioFromStart();
        click(studio.getBinding().iconMessage);
        Intent next = nextStarted(studio.requireActivity());
        assertEquals(SearchActivity.class.getName(), className(next));
        return open(next);
    }

    /**
     * From the start, the own studio page's menu opens the messages (logging in to the chat
     * service first when it is not).
     */
    protected MsgActivity messagesFromStart() throws Exception {
        NewStudioFt studio = ownStudioFromStart();
        studioMenu(studio, 3);
        Intent next = nextStarted(studio.requireActivity());
        assertEquals(MsgActivity.class.getName(), className(next));
        return open(next);
    }

    protected static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /** What the stand-in recorded for a path (a POST's fields), or null. */
    protected String posted(String path, String field) {
        JsonElement entry = server.get(path);
        if (entry == null || !entry.isJsonObject() || !entry.getAsJsonObject().has(field)) {
            return null;
        }
        return entry.getAsJsonObject().get(field).getAsString();
    }

    protected static void click(Dialog dialog, int id) throws InterruptedException {
        assertNotNull("no dialog", dialog);
        click(dialog.findViewById(id));
    }

    /**
     * The last shown dialog that holds a view with the given id (loading dialogs come and go between).
     */
    protected static Dialog dialogWith(int id) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                found = dialog;
            }
        }
        return found;
    }

    /**
     * Types text as a person would: one character per field, or all into a single field.
     */
    protected static void type(View codeView, String text) {
        List<EditText> fields = allOfClass(codeView, EditText.class);
        assertTrue("no input field", !fields.isEmpty());
        if (fields.size() == 1) {
            fields.get(0).setText(text);
        } else {
            for (int i = 0; i < text.length() && i < fields.size(); i++) {
                fields.get(i).setText(text.substring(i, i + 1));
            }
        }
        settle();
    }

    /** From the start, "mine"'s trade entry shows the trade tabs on their optional funds. */
    protected TradeFt tradeTabsFromStart() throws Exception {
        return fragment(tradeFromStart(), TradeFt.class);
    }
}
