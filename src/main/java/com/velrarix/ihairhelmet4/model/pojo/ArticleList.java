/*
 * Holds one page of articles as parsed. The outer object only wraps the list; each Article carries
 * its text, author, counts and image entries, and each image entry carries one link. Every class
 * here is Serializable, so the whole tree can be written with Java serialization; a nested class
 * without it would make that throw NotSerializableException.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class ArticleList implements Serializable {
    /**
     * Stays null when the answer has no list key, so callers must check before iterating.
     */
    private List<Article> list;

    /**
     * Returns the held list itself, not a copy, so changes made through it change this object.
     */
    public List<Article> getList() {
        return list;
    }

    public static class Article implements Serializable {
        private long auditTime;
        private String content;
        private String createDtm;
        private String headImg;
        private int id;
        /**
         * Together with listArticleThumbs, one of only two Article fields with a setter, so this
         * flag and that count can be changed in place on a held article while every other field
         * keeps what the backend sent.
         */
        private int isThumb;
        private int leaveCount;
        private int level;
        /**
         * Null when the key is absent, and possibly empty; each entry holds one image link.
         */
        private List<ArticleImgBean> listArticleImg;
        private int listArticleThumbs;
        private String nickname;
        private String shareLink;
        private int status;

        public long getAuditTime() {
            return auditTime;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDtm() {
            return createDtm;
        }

        public String getHeadImg() {
            return headImg;
        }

        public int getId() {
            return id;
        }

        public int getIsThumb() {
            return isThumb;
        }

        public void setIsThumb(int isThumb) {
            this.isThumb = isThumb;
        }

        public int getLeaveCount() {
            return leaveCount;
        }

        public int getLevel() {
            return level;
        }

        public List<ArticleImgBean> getListArticleImg() {
            return listArticleImg;
        }

        public int getListArticleThumbs() {
            return listArticleThumbs;
        }

        public void setListArticleThumbs(int listArticleThumbs) {
            this.listArticleThumbs = listArticleThumbs;
        }

        public String getNickname() {
            return nickname;
        }

        public String getShareLink() {
            return shareLink;
        }

        public int getStatus() {
            return status;
        }

        public static class ArticleImgBean implements Serializable {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }
    }
}
