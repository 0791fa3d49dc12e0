/*
 * Holds one comment record and reports its item type through MultiItemEntity, which a multi-type
 * list adapter uses to pick a layout per row. itemType is separate from the payload fields and
 * must be set with setItemType, normally to SINGLE or ANSWER_OTHER.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CommentData implements MultiItemEntity {

    /**
     * 单个回复
     */
    public static final int SINGLE = 1;
    /**
     * 回复他人
     */
    public static final int ANSWER_OTHER=2;

    /**
     * Starts at 0, which matches neither SINGLE nor ANSWER_OTHER until setItemType is called.
     */
    private int itemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * byNickName  根据昵称
     */
    private String byNickName;
    /**
     * Int id of the related article; it reads 0 when never set.
     */
    private int articleId;
    private String content;
    /**
     * createDtm and updateDtm are longs, so 13-digit values such as 1562155849857, far above the
     * int limit of 2147483647, fit without overflow.
     */
    private long createDtm;
    private String headImg;
    private int id;
    /**
     * isReport is an int and reportNumber a String. This class attaches no meaning to either and
     * does no checking.
     */
    private int isReport;
    private int level;
    private String nicename;
    private String reportNumber;
    private long updateDtm;
    private int userCommunityId;

    public String getByNickName() {
        return byNickName;
    }

    public void setByNickName(String byNickName) {
        this.byNickName = byNickName;
    }

    public int getArticleId() {
        return articleId;
    }

    public void setArticleId(int articleId) {
        this.articleId = articleId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateDtm() {
        return createDtm;
    }

    public void setCreateDtm(long createDtm) {
        this.createDtm = createDtm;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsReport() {
        return isReport;
    }

    public void setIsReport(int isReport) {
        this.isReport = isReport;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getNicename() {
        return nicename;
    }

    public void setNicename(String nicename) {
        this.nicename = nicename;
    }

    public String getReportNumber() {
        return reportNumber;
    }

    public void setReportNumber(String reportNumber) {
        this.reportNumber = reportNumber;
    }

    public long getUpdateDtm() {
        return updateDtm;
    }

    public void setUpdateDtm(long updateDtm) {
        this.updateDtm = updateDtm;
    }

    public int getUserCommunityId() {
        return userCommunityId;
    }

    public void setUserCommunityId(int userCommunityId) {
        this.userCommunityId = userCommunityId;
    }
}
