/*
 * Holds one follow-up record: four String fields named as view URLs and a creation time. Each
 * field has a getter and setter, with no checks and no derived values.
 */
package com.velrarix.ihairhelmet4.model.pojoVO;

public class FollowUpV0sResult {

    /**
     * afterViewUrl : <String>
     * createDtm : <Long>
     * hairlineUrl : <String>
     * partialViewUrl : <String>
     * topViewUrl : <String>
     */

    private String afterViewUrl;
    /**
     * This is a primitive long although the comment above lists Long, so an instance whose setter
     * is never called reports 0 here, while the String fields stay null.
     */
    private long createDtm;
    private String hairlineUrl;
    private String partialViewUrl;
    private String topViewUrl;

    public String getAfterViewUrl() {
        return afterViewUrl;
    }

    public void setAfterViewUrl(String afterViewUrl) {
        this.afterViewUrl = afterViewUrl;
    }

    public long getCreateDtm() {
        return createDtm;
    }

    public void setCreateDtm(long createDtm) {
        this.createDtm = createDtm;
    }

    public String getHairlineUrl() {
        return hairlineUrl;
    }

    public void setHairlineUrl(String hairlineUrl) {
        this.hairlineUrl = hairlineUrl;
    }

    public String getPartialViewUrl() {
        return partialViewUrl;
    }

    public void setPartialViewUrl(String partialViewUrl) {
        this.partialViewUrl = partialViewUrl;
    }

    public String getTopViewUrl() {
        return topViewUrl;
    }

    public void setTopViewUrl(String topViewUrl) {
        this.topViewUrl = topViewUrl;
    }
}
