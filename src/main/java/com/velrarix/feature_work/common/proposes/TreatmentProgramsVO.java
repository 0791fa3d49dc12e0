package com.velrarix.feature_work.common.proposes;

import java.util.List;

/** One page of the member's treatment proposals, as the history list shows them. */
public class TreatmentProgramsVO {
    private List<ProposesBean> list;

    public List<ProposesBean> getList() {
        return list;
    }

    public void setList(List<ProposesBean> list) {
        this.list = list;
    }
}
