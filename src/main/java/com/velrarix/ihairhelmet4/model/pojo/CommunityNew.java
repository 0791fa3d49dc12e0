/*
 * Holds one community record as text, with a nested list of image records. Every scalar field is a
 * String, even those whose sample values are numbers, so callers parse ids and times themselves.
 * Accessors only store and return values, with no validation or conversion.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import java.util.List;

public class CommunityNew {

    /**
     * articleContent :
     * articleId : 3
     * byHeadName : null
     * byNickName : null
     * byUserCommunityId : 0
     * content : sd
     * createDtm : 1562155849857
     * del : 0
     * id : 3
     * level : 0
     * meHeadImg : null
     * meNickName : null
     * meUserCommunityId : 0
     * nickname : a
     * updateDtm : 1562155849857
     * userCommunityId : 2
     */

    private String articleContent;
    /**
     * The sample value 3 arrives as the text "3". Use Integer.parseInt before doing arithmetic or
     * comparing with int ids; it throws NumberFormatException if the text is null or not a number.
     */
    private String articleId;
    /**
     * The sample shows byHeadName and byNickName as null, so these can be absent and display code
     * must allow for null.
     */
    private String byHeadName;
    private String byNickName;
    private String byUserCommunityId;
    private String content;
    /**
     * The sample 1562155849857 exceeds the int limit of 2147483647. Parse createDtm and updateDtm
     * with Long.parseLong, because Integer.parseInt throws NumberFormatException on such values.
     */
    private String createDtm;
    /**
     * del holds text such as "0". Compare it with equals("0") or parse it first, since comparing
     * the String with an Integer through equals is always false.
     */
    private String del;
    private String headImg;
    private String id;
    private String level;
    private String meHeadImg;
    private String meNickName;
    private String meUserCommunityId;
    private String nickname;
    private String updateDtm;
    private String userCommunityId;
    /**
     * The getter hands back the stored list itself, so edits made through it change this bean. It
     * is null until set, and each element is one image record.
     */
    private List<ListArticleImgBean> listArticleImg;

    public String getArticleContent() {
        return articleContent;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getByHeadName() {
        return byHeadName;
    }

    public void setByHeadName(String byHeadName) {
        this.byHeadName = byHeadName;
    }

    public String getByNickName() {
        return byNickName;
    }

    public void setByNickName(String byNickName) {
        this.byNickName = byNickName;
    }

    public String getByUserCommunityId() {
        return byUserCommunityId;
    }

    public void setByUserCommunityId(String byUserCommunityId) {
        this.byUserCommunityId = byUserCommunityId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDtm() {
        return createDtm;
    }

    public void setCreateDtm(String createDtm) {
        this.createDtm = createDtm;
    }

    public String getDel() {
        return del;
    }

    public void setDel(String del) {
        this.del = del;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMeHeadImg() {
        return meHeadImg;
    }

    public void setMeHeadImg(String meHeadImg) {
        this.meHeadImg = meHeadImg;
    }

    public String getMeNickName() {
        return meNickName;
    }

    public void setMeNickName(String meNickName) {
        this.meNickName = meNickName;
    }

    public String getMeUserCommunityId() {
        return meUserCommunityId;
    }

    public void setMeUserCommunityId(String meUserCommunityId) {
        this.meUserCommunityId = meUserCommunityId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUpdateDtm() {
        return updateDtm;
    }

    public void setUpdateDtm(String updateDtm) {
        this.updateDtm = updateDtm;
    }

    public String getUserCommunityId() {
        return userCommunityId;
    }

    public void setUserCommunityId(String userCommunityId) {
        this.userCommunityId = userCommunityId;
    }

    public List<ListArticleImgBean> getListArticleImg() {
        return listArticleImg;
    }

    public void setListArticleImg(List<ListArticleImgBean> listArticleImg) {
        this.listArticleImg = listArticleImg;
    }

    /**
     * Static nested, so an image record can be created and held on its own, without a CommunityNew
     * instance.
     */
    public static class ListArticleImgBean {
        /**
         * articleId : 3
         * createDtm : 1562155849881
         * id : 3
         * updateDtm : 1562155849875
         */

        private String articleId;
        /**
         * In the sample, articleId 3 matches the parent's articleId. createDtm 1562155849881 is
         * another 13-digit value stored as text, so the same Long.parseLong rule applies.
         */
        private String createDtm;
        private String id;
        /**
         * The only image location in the record; it is null if never set, so check it before
         * loading.
         */
        private String imgUrl;
        private String updateDtm;

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public String getCreateDtm() {
            return createDtm;
        }

        public void setCreateDtm(String createDtm) {
            this.createDtm = createDtm;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getUpdateDtm() {
            return updateDtm;
        }

        public void setUpdateDtm(String updateDtm) {
            this.updateDtm = updateDtm;
        }
    }
}
