// Stand-in for XPopup (com.github.li-xiaojun:XPopup, not served here): the popup settings that
// the project's dialogs set. Only the members the project uses.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    /** Widest the popup content may be, in px; 0 leaves the content's own width. */
    public int maxWidth;
    /** Drag-to-dismiss of bottom popups; the stand-in has no drag gesture and only keeps the flag. */
    public boolean enableDrag = true;
}
