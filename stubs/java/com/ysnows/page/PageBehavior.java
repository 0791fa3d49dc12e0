// Stand-in for ysnows' PageBehavior (com.ysnows.page, not served here): the page-change callback.
package com.ysnows.page;

public class PageBehavior {
    public interface OnPageChanged {
        void toTop();

        void toBottom();
    }
}
