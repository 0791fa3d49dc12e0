// Stand-in for ysnows' PageContainer (com.ysnows.page, not served here): two pages one above the other; here
// they simply stack (no paging gesture), and the listener hears backToTop/scrollToBottom when asked.
package com.ysnows.page;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PageContainer extends LinearLayout {
    private PageBehavior.OnPageChanged onPageChanged;

    public PageContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public PageContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnPageChanged(PageBehavior.OnPageChanged onPageChanged) {
        this.onPageChanged = onPageChanged;
    }

    public void backToTop() {
        if (onPageChanged != null) onPageChanged.toTop();
    }

    public void scrollToBottom() {
        if (onPageChanged != null) onPageChanged.toBottom();
    }
}
