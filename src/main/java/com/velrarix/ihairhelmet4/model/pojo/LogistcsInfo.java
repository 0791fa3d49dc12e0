package com.velrarix.ihairhelmet4.model.pojo;

import java.io.Serializable;
import java.util.List;

/** The fields the older version's code reads and writes on this answer of the backend (Gson fills them). */
public class LogistcsInfo implements Serializable {
    private String deliveryCorp;
    private List<DeliveryInfoBean> deliveryInfo;
    private String state;
    private String trackingNo;

    public String getDeliveryCorp() {
        return deliveryCorp;
    }

    public List<DeliveryInfoBean> getDeliveryInfo() {
        return deliveryInfo;
    }

    public String getState() {
        return state;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public static class DeliveryInfoBean implements Serializable {
        private String context;
        private long time;

        public String getContext() {
            return context;
        }

        public long getTime() {
            return time;
        }
    }
}
