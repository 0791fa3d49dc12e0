/*
 * Callbacks for a product detail screen. They deliver the ProductDetailData or an error, and the
 * MessageCount returned after an item is added to the cart, or an error.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.MessageCount;
import com.velrarix.ihairhelmet4.model.pojo.ProductDetailData;

public interface GoodsDetailView {
    void getGoodsDetailDataSuccess(ProductDetailData productDetailData);
    void getGoodsDetailDataFail(String message);
    void addCarDataSuccess(MessageCount messageCount);
    void addCarDataFail(String message);
}
