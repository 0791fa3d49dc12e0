/*
 * Holds one page of comments as parsed: the list and a total that the backend sends as its own
 * field, so total is not computed from the list. Each ListBean is a MultiItemEntity of the
 * BaseRecyclerViewAdapterHelper library, whose multi-type adapter picks an item's layout from
 * getItemType.
 */
package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class ListCommentData implements Serializable {
    private List<ListBean> list;
    private int total;

    /**
     * Null when the answer has no list key.
     */
    public List<ListBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public static class ListBean implements Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {
        private int addPoint;
        private String byNickName;
        private String content;
        private String createDtm;
        private int id;
        /**
         * Filled from the answer or set later through setItemType; a missing key leaves 0, which
         * the adapter then treats as type 0.
         */
        private int itemType;
        private String memo;
        private String nickname;
        private int remotePoint;
        private int userCommunityId;

        public int getAddPoint() {
            return addPoint;
        }

        public String getByNickName() {
            return byNickName;
        }

        public String getContent() {
            return content;
        }

        public String getCreateDtm() {
            return createDtm;
        }

        public int getId() {
            return id;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public String getMemo() {
            return memo;
        }

        public String getNickname() {
            return nickname;
        }

        public int getRemotePoint() {
            return remotePoint;
        }

        public int getUserCommunityId() {
            return userCommunityId;
        }
    }
}
