// Stand-in for the support library's PagerAdapter (com.android.support, not served here): androidx's
// PagerAdapter under the old name.
package android.support.v4.view;

public abstract class PagerAdapter extends androidx.viewpager.widget.PagerAdapter {
}
