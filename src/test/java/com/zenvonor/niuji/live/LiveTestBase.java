package com.zenvonor.niuji.live;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvonor.niuji.AppTestBase;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The live part's tests (live rooms, lessons, courses, video) answer from the start seed plus
 * src/test/resources/seed/live.json.
 */
public abstract class LiveTestBase extends AppTestBase {

    static final File SEED = new File("src/test/resources/seed/live.json");

    @Override
    protected File seed() {
        return SEED;
    }

    /**
     * Logs in as the app does after a login, keeping also the side the user chose (2 = adviser).
     */
    @Override
    protected void logIn() throws Exception {
        super.logIn();
        app.setUserType(app.getUserInfo().type);
    }

    /**
     * The number of data items of a list (not counting header, footer or empty views).
     */
    protected static int dataCount(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : 0;
    }

    /**
     * The dialog shown last, waiting for it to show.
     */
    protected static Dialog shownDialog() throws Exception {
        waitUntil("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
