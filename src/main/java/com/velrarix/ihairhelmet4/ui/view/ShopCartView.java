/*
 * Declares callbacks for a cart: fetching a ShopCartBean list, changing one product or the checked
 * products, and removing one product. Each operation has a failure that carries a message.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.ShopCartBean;

import java.util.List;

public interface ShopCartView {
    void getShopCartDataSuccess(List<ShopCartBean> data);

    void getShopCartDataFail(String message);

    /**
     * This is the only success here that carries values, an int position followed by an int num,
     * so the argument order must be kept.
     */
    void changeSingleProductSuccess(int position, int num);

    void changeSingleProductFail(String message);

    void changeCheckedProductSuccess();

    void changeCheckedProductFail(String message);

    void removeSingleProductSuccess();

    void removeSingleProductFail(String message);
}
