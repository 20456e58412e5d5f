/*
 * Drives the weekly work-report flow under Robolectric, from the tools screen through the report
 * list into the weekly form, for the adviser that ToolsTestBase logs in before each test. The test
 * checks that a blank work content is refused with a toast. It then attaches a cache file by
 * answering the picker's result. Finally it reads the submitted body back from the backend with
 * posted, checking the content and the attachment's url and name.
 */
package com.zenvonor.niuji.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenvonor.niuji.R;
import com.zenvonor.niuji.ui.tools.activity.CreateReportActivity;
import com.zenvonor.niuji.ui.tools.activity.ReportActivity;
import com.zenvonor.niuji.ui.tools.activity.ToolsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;

/**
 * Work reports: the list of reports; a weekly report starts from the week's schedule, needs its
 * work content, and goes out with an attached file stored through the storage stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends ToolsTestBase {

    @Test
    public void aWeeklyReportIsSentWithAFile() throws Exception {
        ToolsActivity tools = open(new Intent(app, ToolsActivity.class));
        RecyclerView toolList = tools.findViewById(R.id.rv_tools);
        // The tool list fills asynchronously, and count is the adapter's item count, so
        // clickInList only starts once rows exist to be laid out and searched.
        waitUntil("tools", () -> count(toolList) > 0);
        clickInList(toolList, "工作汇报");
        ReportActivity reports = follow(tools);
        RecyclerView list = reports.getBinding().recyclerView;
        // rows counts only the BaseQuickAdapter's data, so a header or empty view alone never
        // satisfies this wait.
        waitUntil("reports", () -> rows(list) >= 1);

        pause();
        click(reports.getBinding().weekButton);
        CreateReportActivity create = follow(reports);
        // the week's schedule fills the work content
        waitUntil("default content", () -> create.getBinding().edtWeek.getText().toString().contains("客户回访"));

        // Whitespace-only content must be refused just like empty content.
        create.getBinding().edtWeek.setText(" ");
        click(create.getBinding().btnSubmit);
        assertEquals("请输入工作内容", latestToast());
        create.getBinding().edtWeek.setText("完成客户回访3次");

        // attach a file chosen with the system picker
        File file = new File(app.getCacheDir(), "周报附件.txt");
        // Written to the cache dir so that Uri.fromFile gives a file: URI, which the check on the
        // sent url relies on.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("本周基金组合调整说明".getBytes("UTF-8"));
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        pause();
        click(create.getBinding().tvAppendix);
        // The attachment dialog's gallery entry is what launches the GET_CONTENT picker for a
        // result.
        click(latestDialog().findViewById(R.id.tv_gallery));
        Intent chooser = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        // Answers that pending request as the system picker would, with RESULT_OK and the file's
        // URI as data.
        shadowOf(create).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
        assertEquals(1, rows(create.getBinding().rvAppendix));

        pause();
        click(create.getBinding().btnSubmit);
        // posted waits until the entry at this path differs from the seeded one, so only the app's
        // own write passes.
        JsonObject sent = posted("api/general/adviser/work-report/weeks");
        // The app sends the work content URL-encoded, so it is decoded before comparing.
        assertEquals("完成客户回访3次", URLDecoder.decode(sent.get("week").getAsString(), "UTF-8"));
        JsonArray enclosure = sent.getAsJsonArray("enclosure");
        assertEquals(1, enclosure.size());
        String url = enclosure.get(0).getAsJsonObject().get("url").getAsString();
        // The url is passed as the message so that a failure shows the actual value.
        assertTrue(url, url.startsWith("file:"));
        assertEquals("周报附件.txt", enclosure.get(0).getAsJsonObject().get("name").getAsString());
    }
}
