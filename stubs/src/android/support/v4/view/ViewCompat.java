// Stand-in for the Android support library's ViewCompat (com.android.support:support-v4, not served by a
// reachable registry), which hellocharts-library 1.5.8 calls. Only the member it calls; hands on to the framework.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
