// Stand-in for banzhi's EmptyLayout (com.banzhi.emptylibrary): puts a content view into a frame together
// with loading, error and empty views, and shows one of them at a time.
package com.banzhi.emptylibrary;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.fragment.app.Fragment;

public class EmptyLayout {
    private final Context mContext;
    private final View mContentView;
    private final View mLoadingView;
    private final View mErrorView;
    private final View mEmptyView;
    private boolean mWrapped;

    private EmptyLayout(Builder builder) {
        mContext = builder.context;
        mContentView = builder.contentView;
        mLoadingView = builder.loadingView;
        mErrorView = builder.errorView;
        mEmptyView = builder.emptyView;
    }

    public static class Builder {
        private final Context context;
        private final View contentView;
        private View loadingView;
        private View errorView;
        private View emptyView;

        public Builder(Context context, View contentView) {
            this.context = context;
            this.contentView = contentView;
        }

        public Builder setLoadingView(View view) {
            loadingView = view;
            return this;
        }

        public Builder setErrorView(View view) {
            errorView = view;
            return this;
        }

        public Builder setEmptyView(View view) {
            emptyView = view;
            return this;
        }

        public EmptyLayout build() {
            return new EmptyLayout(this);
        }
    }

    public void init(Activity activity) {
        wrap();
    }

    public void init(Fragment fragment) {
        wrap();
    }

    /**
     * Puts the state views where the content view is. In layouts that place children by id
     * (ConstraintLayout, RelativeLayout) they become siblings with copies of the content's layout
     * params; elsewhere a frame takes the content's place (same index and params) and holds them all.
     */
    private void wrap() {
        if (mWrapped || mContentView == null || !(mContentView.getParent() instanceof ViewGroup)) return;
        mWrapped = true;
        ViewGroup parent = (ViewGroup) mContentView.getParent();
        int index = parent.indexOfChild(mContentView);
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        if (parent instanceof ConstraintLayout || parent instanceof RelativeLayout) {
            for (View state : new View[]{mLoadingView, mErrorView, mEmptyView}) {
                if (state == null || state.getParent() != null) continue;
                state.setVisibility(View.GONE);
                ViewGroup.LayoutParams copy = parent instanceof ConstraintLayout
                        ? new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) lp)
                        : new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) lp);
                parent.addView(state, ++index, copy);
            }
            return;
        }
        parent.removeView(mContentView);
        FrameLayout container = new FrameLayout(mContext);
        parent.addView(container, index, lp);
        container.addView(mContentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        for (View state : new View[]{mLoadingView, mErrorView, mEmptyView}) {
            if (state == null || state.getParent() != null) continue;
            state.setVisibility(View.GONE);
            ViewGroup.LayoutParams stateLp = state.getLayoutParams();
            container.addView(state, new FrameLayout.LayoutParams(
                    stateLp != null ? stateLp.width : ViewGroup.LayoutParams.MATCH_PARENT,
                    stateLp != null ? stateLp.height : ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void show(View visible) {
        for (View v : new View[]{mContentView, mLoadingView, mErrorView, mEmptyView}) {
            if (v != null) v.setVisibility(v == visible ? View.VISIBLE : View.GONE);
        }
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showContent() {
        show(mContentView);
    }

    public void showError() {
        show(mErrorView);
    }

    public void showEmpty() {
        show(mEmptyView);
    }
}
