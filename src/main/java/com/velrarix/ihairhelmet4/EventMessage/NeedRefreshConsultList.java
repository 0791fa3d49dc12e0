package com.velrarix.ihairhelmet4.EventMessage;

import com.velrarix.ihairhelmet4.model.pojo.ConsultOrderBean;

/** Posted when a consultation changed: option 1 reloads the list, 0 updates the order given. */
public class NeedRefreshConsultList {
    private int option;
    private ConsultOrderBean consultOrderBean;

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    public ConsultOrderBean getConsultOrderBean() {
        return consultOrderBean;
    }

    public void setConsultOrderBean(ConsultOrderBean consultOrderBean) {
        this.consultOrderBean = consultOrderBean;
    }
}
