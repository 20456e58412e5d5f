/*
 * A RecyclerView that fades its top and bottom edges and shows no overscroll glow. Each
 * constructor runs init, which turns on the vertical fading edge with a length from resources and
 * installs edge effects that never draw.
 */
package com.zenvonor.niuji.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvonor.niuji.R;

public class ShadowRecyclerView extends RecyclerView {

    public ShadowRecyclerView(@NonNull Context context) {
        super(context);
        init();
    }

    public ShadowRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShadowRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVerticalFadingEdgeEnabled(true);
        setFadingEdgeLength(getResources().getDimensionPixelSize(R.dimen.live_fading_edge_height));
        setEdgeEffectFactory(new EdgeEffectFactory() {
            @NonNull
            @Override
            public EdgeEffect createEdgeEffect(@NonNull RecyclerView view, int direction) {
                return new EdgeEffect(getContext()) {

                    @Override
                    public boolean draw(Canvas canvas) {
                        // Nothing is drawn, and false reports that no further frames are needed,
                        // so overscroll stays invisible.
                        return false;
                    }
                };
            }
        });
    }
}
