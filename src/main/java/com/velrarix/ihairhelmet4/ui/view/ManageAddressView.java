/*
 * Declares callbacks for an address list screen: progress hooks, an AddressInfo list when the
 * fetch succeeds, and failure messages for the fetch, change and delete operations.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.model.AddressInfo;

import java.util.List;

public interface ManageAddressView {

    void showProgress();

    void hideProgress();

    void getAddressDataSuccess(List<AddressInfo> addressInfoList);

    void getAddressDataFail(String message);

    /**
     * Address change has only a failure callback here, while delete has both a no-argument success
     * and a failure with a message.
     */
    void changeAddressFail(String message);

    void delAddressInfoSuccess();

    void delAddressInfoFail(String message);
}
