package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class PointRecord implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int addPoint;
        private String createDtm;
        private String memo;
        private int remotePoint;

        public int getAddPoint() {
            return addPoint;
        }

        public String getCreateDtm() {
            return createDtm;
        }

        public String getMemo() {
            return memo;
        }

        public int getRemotePoint() {
            return remotePoint;
        }
    }
}
