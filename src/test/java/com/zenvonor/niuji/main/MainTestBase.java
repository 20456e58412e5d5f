package com.zenvonor.niuji.main;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.zenvonor.niuji.AppTestBase;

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
}
