/*
 * Delivers area lists to an address picker. areaType comes back with each list or failure so
 * results can be told apart, and position is returned with a successful list.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.AddressBean;

import java.util.List;

public interface DialogAddressView {
    void findAreaSuccess(int areaType, List<AddressBean> areaList, int position);

    void findAreaFail(int areaType, String message);
}
