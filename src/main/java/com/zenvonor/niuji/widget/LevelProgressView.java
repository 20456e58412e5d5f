/*
 * A compound LinearLayout that inflates level_progress_view into itself and shows four labels over
 * four bars, one pair per LEVEL value. All constructors chain to the four-argument one, which
 * inflates and then caches the eight child views. setLevel shows one label and paints its bar red
 * while resetting the other three. clear hides every label and paints every bar the neutral
 * colour. The four-argument LinearLayout constructor it calls needs API 21 or higher.
 */
package com.zenvonor.niuji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenvonor.niuji.R;

/**
 * @Description :级别进度条
 */
public class LevelProgressView extends LinearLayout {

    /**
     * Each constant selects one label and bar pair, in order from low to pretty.
     */
    public enum LEVEL {
        LOW, NORMAL, GOOD, PRETTY
    }

    /**
     * After setLevel at most one label is VISIBLE.
     */
    private TextView lowLabel;
    private TextView normalLabel;
    private TextView goodLabel;
    private TextView prettyLabel;

    /**
     * Bars change colour only, never visibility.
     */
    private View lowBar;
    private View normalBar;
    private View goodBar;
    private View prettyBar;

    /**
     * The one-, two- and three-argument constructors pass 0 for the missing style arguments, so
     * all setup happens in one place.
     */
    public LevelProgressView(Context context) {
        this(context, null, 0, 0);
    }

    public LevelProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public LevelProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LevelProgressView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Passing this as the root attaches the inflated children to this view, which findViewById
        // in initViews needs. Calling initViews before this line would leave all eight fields
        // null.
        inflate(context, R.layout.level_progress_view, this);
        initViews();
    }

    /**
     * If the layout lacks any of these ids, that field stays null and the first clear or setLevel
     * call throws a NullPointerException.
     */
    private void initViews() {
        lowLabel = findViewById(R.id.tv_low);
        normalLabel = findViewById(R.id.tv_normal);
        goodLabel = findViewById(R.id.tv_good);
        prettyLabel = findViewById(R.id.tv_pretty);

        lowBar = findViewById(R.id.view_low);
        normalBar = findViewById(R.id.view_normal);
        goodBar = findViewById(R.id.view_good);
        prettyBar = findViewById(R.id.view_pretty);
    }

    /**
     * INVISIBLE rather than GONE keeps each label's space, so the bars do not shift when labels
     * are hidden. After this call no bar is red.
     */
    public void clear() {
        lowLabel.setVisibility(INVISIBLE);
        normalLabel.setVisibility(INVISIBLE);
        goodLabel.setVisibility(INVISIBLE);
        prettyLabel.setVisibility(INVISIBLE);

        // The colour is resolved from resources on each call, so it follows the current theme or
        // configuration.
        lowBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_hold_tab));
        normalBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_hold_tab));
        goodBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_hold_tab));
        prettyBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_hold_tab));
    }

    /**
     * Each case sets all eight views, so the result does not depend on earlier calls. For example,
     * GOOD makes goodLabel visible, paints goodBar red and the other three bars neutral. A null
     * level throws a NullPointerException at the switch.
     */
    public void setLevel(LEVEL level) {
        switch (level) {
            case LOW:
                lowLabel.setVisibility(VISIBLE);
                normalLabel.setVisibility(INVISIBLE);
                goodLabel.setVisibility(INVISIBLE);
                prettyLabel.setVisibility(INVISIBLE);

                lowBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_red));
                normalBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_hold_tab));
                goodBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_hold_tab));
                prettyBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_hold_tab));
                break;
            case NORMAL:
                lowLabel.setVisibility(INVISIBLE);
                normalLabel.setVisibility(VISIBLE);
                goodLabel.setVisibility(INVISIBLE);
                prettyLabel.setVisibility(INVISIBLE);

                lowBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_hold_tab));
                normalBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_red));
                goodBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_hold_tab));
                prettyBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_hold_tab));
                break;
            case GOOD:
                lowLabel.setVisibility(INVISIBLE);
                normalLabel.setVisibility(INVISIBLE);
                goodLabel.setVisibility(VISIBLE);
                prettyLabel.setVisibility(INVISIBLE);

                lowBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_hold_tab));
                normalBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_hold_tab));
                goodBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_red));
                prettyBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_hold_tab));
                break;
            case PRETTY:
                lowLabel.setVisibility(INVISIBLE);
                normalLabel.setVisibility(INVISIBLE);
                goodLabel.setVisibility(INVISIBLE);
                prettyLabel.setVisibility(VISIBLE);

                lowBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_hold_tab));
                normalBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_hold_tab));
                goodBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_bg_hold_tab));
                prettyBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_red));
                break;
        }
    }
}
