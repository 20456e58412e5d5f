package com.zenvonor.niuji.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.AppTestBase;

import org.junit.Before;

import java.io.File;

/**
 * The tools part's tests answer from the start seed plus src/test/resources/seed/tools.json, for a
 * logged-in adviser.
 */
public abstract class ToolsTestBase extends AppTestBase {

    static final File SEED = new File("src/test/resources/seed/tools.json");

    @Override
    protected File seed() {
        return SEED;
    }

    @Before
    public void logInAdviser() throws Exception {
        logIn();
    }

    /**
     * Like resetBackend, but the stand-in has no answer for the given key (it then answers 404
     * with an error envelope).
     */
    protected void resetBackendWithout(String key) throws Exception {
        server.reset();
        com.google.gson.JsonObject seed;
        try (java.io.Reader reader = java.nio.file.Files.newBufferedReader(SEED.toPath())) {
            seed = com.google.gson.JsonParser.parseReader(reader).getAsJsonObject();
        }
        seed.remove(key);
        server.load(new java.io.StringReader(seed.toString()));
    }

    protected static void assertStarted(Class<? extends Activity> expected, Intent intent) {
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /**
     * Waits until the stand-in holds what the app posted or put under the given path (an entry that
     * is not the seeded one), and returns it.
     */
    protected JsonObject posted(String path) throws Exception {
        JsonElement seeded;
        try (java.io.Reader reader = java.nio.file.Files.newBufferedReader(SEED.toPath())) {
            seeded = com.google.gson.JsonParser.parseReader(reader).getAsJsonObject().get(path);
        }
        waitUntil("write to " + path, () -> server.get(path) != null && !server.get(path).equals(seeded));
        settle();
        return server.get(path).getAsJsonObject();
    }

    /**
     * Gives a list a screen-sized layout so that its rows exist as views.
     */
    protected static void layout(View view) {
        // pending work first: a window pass after this would size the view as its screen does
        settle();
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 4000);
    }

    /**
     * The number of data rows of a list that an adapter of the app fills (no header, footer or
     * empty view).
     */
    protected static int rows(RecyclerView list) {
        return list.getAdapter() instanceof com.chad.library.adapter.base.BaseQuickAdapter
                ? ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() : 0;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Clicks the view showing the text, or the nearest parent that listens for clicks (a list row).
     */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no view shows \"" + text + "\" in\n" + dump(root, ""), view);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            fail("nothing clickable around \"" + text + "\"");
        }
        view.performClick();
        settle();
    }

    /**
     * Scrolls the list (and the lists inside its rows) row by row until a row shows the text, then
     * clicks it as clickText does.
     */
    protected static void clickInList(RecyclerView list, String text) {
        View found = findInList(list, text);
        assertNotNull("no row shows \"" + text + "\" in\n" + dump(list, ""), found);
        clickText(found, text);
    }

    private static View findInList(RecyclerView list, String text) {
        layout(list);
        if (findText(list, text) != null) {
            return list;
        }
        for (int i = 0; i < count(list); i++) {
            View row = rowAt(list, i);
            if (findText(row, text) != null) {
                return row;
            }
            for (RecyclerView inner : allOfClass(row, RecyclerView.class)) {
                if (inner != row && inner.getAdapter() != null) {
                    View innerRow = findInList(inner, text);
                    if (innerRow != null) {
                        return innerRow;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The row of the list that shows the text (scrolled into the laid-out part of the list).
     */
    protected static View rowOf(RecyclerView list, String text) {
        layout(list);
        for (int i = 0; i < count(list); i++) {
            View row = rowAt(list, i);
            if (findText(row, text) != null) {
                return row;
            }
        }
        throw new AssertionError("no row shows \"" + text + "\" in\n" + dump(list, ""));
    }

    /**
     * Scrolls to the end of the list, where the load-more row asks for the next page.
     */
    protected static void scrollToEnd(RecyclerView list) {
        layout(list);
        list.scrollToPosition(count(list) - 1);
        layout(list);
        settle();
    }

    /**
     * The view of a list row, scrolled into the laid-out part of the list.
     */
    protected static View rowAt(RecyclerView list, int position) {
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position + " in\n" + dump(list, ""), holder);
        return holder.itemView;
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        settle();
    }

    /**
     * The text of the screen's top bar title.
     */
    protected static String title(Activity activity) {
        return ((TextView) activity.findViewById(com.zenvonor.niuji.R.id.tv_top_bar_title)).getText().toString();
    }

    /**
     * Waits for the showing dialog that holds the given view (a loading dialog may come first).
     */
    protected static Dialog waitDialog(int viewId) throws InterruptedException {
        waitUntil("dialog", () -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(viewId) != null);
        return latestDialog();
    }
}
