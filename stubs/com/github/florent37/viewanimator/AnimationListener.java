// Stand-in for florent37's ViewAnimator AnimationListener: callbacks at the start and the end of a run.
package com.github.florent37.viewanimator;

public interface AnimationListener {

    interface Start {
        void onStart();
    }

    interface Stop {
        void onStop();
    }
}
