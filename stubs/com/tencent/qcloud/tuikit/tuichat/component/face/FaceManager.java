// Stand-in for TUIKit's chat module (not published): the emoji set and the rendering of emoji codes in text.
// The set is read from the app's assets under "emoji/": each image file "<name>.png" is the emoji with the code
// "[<name>]". The app ships no such assets here, so the set is then empty and codes stay plain text.
package com.tencent.qcloud.tuikit.tuichat.component.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.widget.EditText;

import com.tencent.qcloud.tuicore.TUIConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FaceManager {
    private static final String TAG = "FaceManager";
    private static final String EMOJI_DIR = "emoji";
    private static final Pattern CODE = Pattern.compile("\\[(\\S+?)\\]");

    private static final Map<String, Emoji> emojis = new LinkedHashMap<>();
    private static boolean loaded;

    /** Reads the emoji images once; later calls do nothing. */
    public static synchronized void loadFaceFiles() {
        if (loaded) {
            return;
        }
        Context context = TUIConfig.getAppContext();
        if (context == null) {
            return;
        }
        loaded = true;
        try {
            String[] files = context.getAssets().list(EMOJI_DIR);
            if (files == null) {
                return;
            }
            for (String file : files) {
                int dot = file.lastIndexOf('.');
                String name = dot > 0 ? file.substring(0, dot) : file;
                try (InputStream in = context.getAssets().open(EMOJI_DIR + "/" + file)) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        String filter = "[" + name + "]";
                        emojis.put(filter, new Emoji(filter, bitmap));
                    }
                }
            }
        } catch (IOException e) {
            Log.w(TAG, "cannot read emoji assets", e);
        }
    }

    public static synchronized List<Emoji> getEmojiList() {
        loadFaceFiles();
        return new ArrayList<>(emojis.values());
    }

    /** The image of an emoji code such as "[smile]", or null for an unknown code. */
    public static synchronized Bitmap getEmoji(String filter) {
        loadFaceFiles();
        Emoji emoji = emojis.get(filter);
        return emoji == null ? null : emoji.getIcon();
    }

    /**
     * Sets text into the edit text with every known emoji code shown as its image. With typing true the cursor is
     * put at the end, as after typing.
     */
    public static void handlerEmojiText(EditText editText, String text, boolean typing) {
        if (editText == null) {
            return;
        }
        String content = text == null ? "" : text;
        SpannableString spannable = new SpannableString(content);
        Matcher matcher = CODE.matcher(content);
        boolean found = false;
        while (matcher.find()) {
            Bitmap bitmap = getEmoji(matcher.group());
            if (bitmap != null) {
                int size = (int) (editText.getTextSize() * 1.2f);
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, size, size, true);
                spannable.setSpan(new ImageSpan(editText.getContext(), scaled), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                found = true;
            }
        }
        if (!found && content.equals(editText.getText().toString())) {
            return;
        }
        int selection = editText.getSelectionStart();
        editText.setText(spannable);
        if (typing) {
            editText.setSelection(spannable.length());
        } else if (selection >= 0 && selection <= spannable.length()) {
            editText.setSelection(selection);
        }
    }
}
