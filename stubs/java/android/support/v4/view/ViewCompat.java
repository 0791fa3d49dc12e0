// Stand-in for the support library's ViewCompat (com.android.support, not served here): the two calls
// BGABanner makes, handed on to the platform.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }

    public static void setAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }
}
