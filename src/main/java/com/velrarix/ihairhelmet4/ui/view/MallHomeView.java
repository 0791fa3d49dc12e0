/*
 * Declares callbacks for a ShopCartBean list result and two separate failures, each carrying a
 * message string. The registration failure has no matching success callback in this contract.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.ShopCartBean;

import java.util.List;

public interface MallHomeView {
    void getShopCartDataSuccess(List<ShopCartBean> data);

    void getShopCartDataFail(String message);

    void registerMallFail(String message);
}
