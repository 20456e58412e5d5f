/*
 * Robolectric tests that drive the search screens from the app's start as a person would. They
 * type into a search box, wait until the list's adapter holds the expected number of rows, then
 * click rows or entries and check the intent each one starts. The QR test renders a code into a
 * PNG in the cache directory and hands it back through the picture selector's result listener. A
 * lesson link then opens the lesson, and any other text shows an error dialog. count reads the
 * adapter's data list and returns -1 while no adapter is set, so the waits keep polling until
 * results arrive.
 */
package com.zenvonor.niuji.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.bean.common.SimpleUserDataBean;
import com.zenvonor.niuji.ui.fund.FundDetailActivity;
import com.zenvonor.niuji.ui.community.activity.PersonPageActivity;
import com.zenvonor.niuji.ui.live.activity.LessonDetailActivity;
import com.zenvonor.niuji.ui.main.fragment.SecuritiesFt;
import com.zenvonor.niuji.ui.main.fragment.TradeFt;
import com.zenvonor.niuji.ui.search.QRCodeActivity;
import com.zenvonor.niuji.ui.search.SearchActivity;
import com.zenvonor.niuji.utils.QrCodeUtils;
import com.zenvonor.niuji.ui.search.SearchSecuritiesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Search: the app-wide search (funds, studios), the securities search and the scanner's
 * read-from-picture path.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends MainTestBase {

    @Test
    public void typingSearchesFundsAndStudiosAndEachOpensItsPage() throws Exception {
        SearchActivity search = searchFromStart();
        search.getBinding().edtSearch.setText("华夏");
        RecyclerView rows = search.getBinding().rvSearch;
        // a title and a row per section: funds, then studios
        waitUntil("results", () -> count(rows) == 4);

        // the fund is no independent studio's, so it opens its fund page
        click(itemView(rows, 1));
        Intent fund = nextStarted(search);
        assertEquals(FundDetailActivity.class.getName(), className(fund));
        // The fund row passes a SimpleFundInfo parcelable, and its fundCode, 001001 for this
        // result, names the fund page to open.
        assertEquals("001001", ((FundDetailActivity.SimpleFundInfo) fund.getParcelableExtra("intent_data")).fundCode);

        // Row 3 may lie outside the laid-out area, so it is scrolled into view and settled first;
        // without that, findViewHolderForAdapterPosition can return null.
        rows.scrollToPosition(3);
        settle();
        click(rows.findViewHolderForAdapterPosition(3).itemView);
        Intent page = nextStarted(search);
        assertEquals(PersonPageActivity.class.getName(), className(page));
        // The studio row passes a SimpleUserDataBean as a Serializable, and its user id picks the
        // person page.
        assertEquals("20003", ((SimpleUserDataBean) page.getSerializableExtra("intent_data")).getUserId());
    }

    @Test
    public void securitiesSearchListsTheBrokers() throws Exception {
        // from the start, "mine"'s trade entry, the securities tab, its search box
        TradeFt tabs = tradeTabsFromStart();
        // Index 2 is the securities tab, and settling lets the switch attach its fragment before
        // the child fragments are scanned.
        tabs.getBinding().tabLayout.setCurrentTab(2);
        settle();
        SecuritiesFt securities = null;
        // The loop keeps the last SecuritiesFt among the child fragments, and null afterwards
        // means the tab never attached one.
        for (Fragment fragment : tabs.getChildFragmentManager().getFragments()) {
            if (fragment instanceof SecuritiesFt) {
                securities = (SecuritiesFt) fragment;
            }
        }
        assertNotNull("no securities tab", securities);
        RecyclerView brokers = securities.getBinding().recyclerView;
        // The search box lives in the adapter's header layout rather than in the fragment's own
        // views, so it is reached through BaseQuickAdapter.
        click(((BaseQuickAdapter<?, ?>) brokers.getAdapter()).getHeaderLayout().findViewById(R.id.search_text));
        // The search screen is started from the host activity, so its intent is read from there
        // and not from the fragment.
        Intent next = nextStarted(tabs.requireActivity());
        assertEquals(SearchSecuritiesActivity.class.getName(), className(next));
        SearchSecuritiesActivity search = open(next);
        search.getBinding().edtSearch.setText("证券");
        waitUntil("brokers", () -> count(search.getBinding().rvCommon) == 2);
    }

    /**
     * Native graphics make Bitmap encode and decode real pixels, which the render, save and scan
     * round trip needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedQrPictureOpensItsLessonAndAPlainOneIsInvalid() throws Exception {
        SearchActivity search = searchFromStart();
        // Camera and storage permissions are granted before the scanner is opened, so the tap and
        // the picture pick meet no permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(search.getBinding().ivScan);
        Intent scanner = nextStarted(search);
        assertEquals(QRCodeActivity.class.getName(), className(scanner));
        QRCodeActivity qr = open(scanner);

        // a code that names a lesson booking page opens the lesson
        pickPicture(qr, qrPicture("https://h5.app.example/pages/openClass/index?id=42", "lesson.png"));
        Intent lesson = nextStarted(qr);
        assertEquals(LessonDetailActivity.class.getName(), className(lesson));
        assertEquals("42", lesson.getStringExtra("intent_data"));
        // After routing to the lesson the scanner finishes itself, so the second case opens a
        // fresh QRCodeActivity from the same intent.
        assertTrue(qr.isFinishing());

        // a code with other text is refused
        QRCodeActivity again = open(scanner);
        pickPicture(again, qrPicture("hello", "plain.png"));
        // The dialog is found through its content view, whose text must be the invalid-code
        // message.
        waitUntil("invalid code dialog", () -> dialogWith(R.id.tv_content) != null);
        assertEquals("无效二维码", ((TextView) dialogWith(R.id.tv_content).findViewById(R.id.tv_content)).getText().toString());
    }

    /** The person taps "choose picture" and picks the file in the picture selector. */
    private static void pickPicture(QRCodeActivity qr, File file) throws Exception {
        click(qr.getBinding().descView);
        // the picture selector's own screen opens; the person's pick comes back through its listener
        nextStarted(qr);
        // The selector keeps its result listener in a shared config, so reading it there lets the
        // test hand back a pick without driving the selector's own screen.
        OnResultCallbackListener<LocalMedia> picker = SelectorProviders.getInstance().getSelectorConfig().onResultCallListener;
        assertNotNull("no picture selector open", picker);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        // Path and real path both point at the cache file, so the scanner finds the PNG whichever
        // one it reads.
        media.setRealPath(file.getAbsolutePath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        picker.onResult(picked);
        settle();
    }

    private File qrPicture(String text, String name) throws Exception {
        // The code is rendered 300 pixels square with medium error correction, and PNG is
        // lossless, so the saved file decodes to the same text.
        Bitmap code = QrCodeUtils.createQRCode(text, 300, ErrorCorrectionLevel.M);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
