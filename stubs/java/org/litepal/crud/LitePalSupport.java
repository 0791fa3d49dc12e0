// Stand-in for LitePal's LitePalSupport (org.litepal.guolindev:core, not served here): a row that saves itself.
package org.litepal.crud;

public class LitePalSupport {
    public boolean save() {
        org.litepal.LitePal.save(this);
        return true;
    }
}
