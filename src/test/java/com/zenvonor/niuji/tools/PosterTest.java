/*
 * Walks the adviser's poster tools: the pager's first tab lists recommended posters and its second
 * the adviser's own, each a PosterFt reached through list. Choosing a poster or the add tile opens
 * CreatePosterActivity, which saves by posting a record with an image address and a type to the
 * posters path, type 1 for a taken recommended poster and type 0 for an uploaded one. Storage
 * permissions are granted on the shadow application before the save or pick click. The pick test
 * skips the picker's screens by writing a PNG to the cache and calling the selector's result
 * listener directly.
 */
package com.zenvonor.niuji.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.adapter.base.BasePagerAdapter;
import com.zenvonor.niuji.ui.tools.activity.CreatePosterActivity;
import com.zenvonor.niuji.ui.tools.activity.PosterActivity;
import com.zenvonor.niuji.ui.tools.activity.ToolsActivity;
import com.zenvonor.niuji.ui.tools.fragment.PosterFt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Posters: the recommended ones are listed and one is taken as the adviser's own; a new poster is
 * made from a picked image, uploaded through the storage stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PosterTest extends ToolsTestBase {

    @Test
    public void aRecommendedPosterIsTakenAsOwn() throws Exception {
        PosterActivity posters = openPosters();
        RecyclerView recommended = list(posters, 0);
        // There are two recommended posters; row 1 is the second, whose image address is passed as
        // intent_data.
        waitUntil("recommended posters", () -> rows(recommended) == 2);
        click(rowAt(recommended, 1));
        Intent intent = nextStarted(posters);
        assertStarted(CreatePosterActivity.class, intent);
        assertEquals("https://img.app.example/poster/fund.png", intent.getStringExtra("intent_data"));

        CreatePosterActivity create = open(intent);
        // The card content becomes visible once the page has loaded, and the adviser's name then
        // fills priceText.
        waitUntil("card", () -> create.getBinding().contentLayout.getVisibility() == View.VISIBLE);
        assertEquals("示例投顾", create.getBinding().priceText.getText().toString());

        // saving a recommended poster records it among the adviser's own (type 1)
        grantStorage();
        pause();
        // Clicking noteText starts the save.
        click(create.getBinding().noteText);
        // The posters list already holds two records, so a third means the save reached the
        // server.
        waitUntil("poster record", () -> posters().size() == 3);
        JsonObject sent = posters().get(2).getAsJsonObject();
        assertEquals("https://img.app.example/poster/fund.png", sent.get("img").getAsString());
        assertEquals("1", sent.get("type").getAsString());
    }

    @Test
    public void aPickedImageIsUploadedAsANewPoster() throws Exception {
        PosterActivity posters = openPosters();
        // Tab 1 is the own list; settle lets the pager create its fragment before list reads it.
        posters.getBinding().vpPoster.setCurrentItem(1);
        settle();
        RecyclerView own = list(posters, 1);
        // the own list starts with the "add" tile
        waitUntil("own posters", () -> rows(own) == 3);
        // Row 0 is the add tile.
        click(rowAt(own, 0));
        CreatePosterActivity create = follow(posters);
        // A visible firstGroup is the empty state that asks for an image.
        waitUntil("add image", () -> create.getBinding().firstGroup.getVisibility() == View.VISIBLE);

        grantStorage();
        pause();
        // This click opens the picker, whose result listener is then read from the selector config
        // below.
        click(create.getBinding().firstDividerView);
        // the picker (a served library) hands back the chosen image
        File image = new File(app.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A small 40x60 bitmap written as PNG gives the upload a real, non-empty file.
            Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.generateLocalMedia(app, image.getAbsolutePath());
        media.setRealPath(image.getAbsolutePath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // Calling the configured result listener hands the picked list to the page as if the
        // picker had returned it; the click above must already have set the listener.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);

        waitUntil("poster record", () -> posters().size() == 3);
        JsonObject sent = posters().get(2).getAsJsonObject();
        // Type "0" marks an uploaded image, against "1" for a taken recommended one.
        assertEquals("0", sent.get("type").getAsString());
        String url = sent.get("img").getAsString();
        // the storage stand-in keeps the upload and answers its address
        assertTrue(url, url.startsWith("file:") && url.endsWith(".png"));
        // The file behind the returned file URI must exist and hold data, so the image bytes were
        // actually written.
        assertTrue(new File(android.net.Uri.parse(url).getPath()).length() > 0);
        // thirdGroup shows once the upload is done and the cover is set.
        waitUntil("cover shown", () -> create.getBinding().thirdGroup.getVisibility() == View.VISIBLE);
    }

    private PosterActivity openPosters() throws Exception {
        ToolsActivity tools = open(new Intent(app, ToolsActivity.class));
        RecyclerView toolList = tools.findViewById(R.id.rv_tools);
        waitUntil("tools", () -> count(toolList) > 0);
        clickInList(toolList, "海报");
        PosterActivity posters = follow(tools);
        pause();
        return posters;
    }

    /**
     * Takes the fragment at the given tab from the pager adapter and returns its list; index 0 is
     * the recommended list, 1 the own list.
     */
    private static RecyclerView list(PosterActivity posters, int tab) {
        PosterFt ft = (PosterFt) ((BasePagerAdapter) posters.getBinding().vpPoster.getAdapter()).getItem(tab);
        return ft.getBinding().recyclerView;
    }

    private JsonArray posters() {
        return server.get("api/general/adviser/posters").getAsJsonObject().getAsJsonArray("data");
    }

    private void grantStorage() {
        // Read and write storage are both granted on the shadow application, so a permission check
        // on the page sees them already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
