/*
 * Declares callbacks for submitting after-sale requests and for loading addresses. Each of the
 * three commit successes carries its own response type: OnlyRefundResponse, RefundsOrderResponse
 * or OrderExchangeResponse. The address pair takes the same shapes as in ManageAddressView.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.model.AddressInfo;
import com.velrarix.ihairhelmet4.model.pojo.OnlyRefundResponse;
import com.velrarix.ihairhelmet4.model.pojo.OrderExchangeResponse;
import com.velrarix.ihairhelmet4.model.pojo.RefundsOrderResponse;

import java.util.List;

public interface RefundOfRefundsView {
    void commitRefundSuccess(OnlyRefundResponse data);

    /**
     * Only one commit failure callback is declared, and its message is the only detail passed
     * back.
     */
    void commitRefundFail(String message);

    void commitOnlyRefundSuccess(RefundsOrderResponse data);

    void commitExchangeProductSuccess(OrderExchangeResponse data);

    void getAddressDataFail(String message);

    void getAddressDataSuccess(List<AddressInfo> addressInfoList);
}
