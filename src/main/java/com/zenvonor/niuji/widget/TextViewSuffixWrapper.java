package com.zenvonor.niuji.widget;

import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Shows a long text in a TextView either whole (expanded) or cut to the view's line limit with a
 * suffix such as "...全部" after the cut (collapsed). Parts of the suffix can be coloured and made
 * clickable. With a scene root set, the change between the two states is animated with
 * getTransition().
 */
public class TextViewSuffixWrapper {

    private static final int DEFAULT_COLLAPSED_LINES = 3;

    private final TextView textView;
    private final int collapsedLines;
    private final Transition transition = new AutoTransition();
    private ViewGroup sceneRoot;
    private CharSequence mainContent = "";
    private CharSequence suffix = "";
    private final SpannableStringBuilder styledSuffix = new SpannableStringBuilder();
    private boolean collapsed;

    public TextViewSuffixWrapper(@NonNull TextView textView) {
        this.textView = textView;
        int maxLines = textView.getMaxLines();
        // The view's own line limit is the collapsed height; without one, three lines.
        this.collapsedLines = maxLines > 0 && maxLines != Integer.MAX_VALUE ? maxLines : DEFAULT_COLLAPSED_LINES;
    }

    public void setMainContent(CharSequence mainContent) {
        this.mainContent = mainContent == null ? "" : mainContent;
    }

    public void setSceneRoot(ViewGroup sceneRoot) {
        this.sceneRoot = sceneRoot;
    }

    public Transition getTransition() {
        return transition;
    }

    public void setSuffix(CharSequence suffix) {
        this.suffix = suffix == null ? "" : suffix;
        styledSuffix.clear();
        styledSuffix.clearSpans();
        styledSuffix.append(this.suffix);
    }

    /**
     * Colours the suffix characters from start to end (exclusive); a non-null listener also makes
     * them clickable.
     */
    public void suffixColor(int start, int end, @ColorRes int colorRes, View.OnClickListener listener) {
        final int color = ContextCompat.getColor(textView.getContext(), colorRes);
        styledSuffix.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (listener != null) {
                    listener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (listener != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        }
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void expand() {
        expand(true);
    }

    public void expand(boolean animated) {
        collapsed = false;
        beginTransition(animated);
        textView.setMaxLines(Integer.MAX_VALUE);
        textView.setText(mainContent);
    }

    public void collapse() {
        collapse(true);
    }

    /**
     * Cuts the text to the collapsed line count with the suffix after it. A text that fits is
     * shown whole, without the suffix. Before the view is laid out the cut waits for its width.
     */
    public void collapse(final boolean animated) {
        collapsed = true;
        int width = textView.getWidth() - textView.getCompoundPaddingLeft() - textView.getCompoundPaddingRight();
        if (width <= 0) {
            textView.post(new Runnable() {
                @Override
                public void run() {
                    if (collapsed && textView.getWidth() > 0) {
                        collapse(animated);
                    }
                }
            });
            return;
        }
        beginTransition(animated);
        textView.setMaxLines(collapsedLines);
        textView.setText(cut(width));
    }

    private void beginTransition(boolean animated) {
        if (animated && sceneRoot != null) {
            TransitionManager.beginDelayedTransition(sceneRoot, transition);
        }
    }

    private int lineCount(CharSequence text, int width) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier())
                .setIncludePad(textView.getIncludeFontPadding())
                .build()
                .getLineCount();
    }

    private CharSequence cut(int width) {
        if (lineCount(mainContent, width) <= collapsedLines) {
            return mainContent;
        }
        // Longest head of the content that still fits together with the suffix.
        int low = 0;
        int high = mainContent.length();
        while (low < high) {
            int mid = (low + high + 1) / 2;
            if (lineCount(join(mid), width) <= collapsedLines) {
                low = mid;
            } else {
                high = mid - 1;
            }
        }
        return join(low);
    }

    private CharSequence join(int headLength) {
        SpannableStringBuilder builder = new SpannableStringBuilder(mainContent.subSequence(0, headLength));
        builder.append(styledSuffix);
        return builder;
    }
}
