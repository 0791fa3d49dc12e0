/*
 * Callbacks for the home screen: product lists for a first or appended page, banner data, a
 * MessageCount and progress toggles. Every load except the appended product page has a matching
 * failure callback that carries a message.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.HomeBannerData;
import com.velrarix.ihairhelmet4.model.pojo.MessageCount;
import com.velrarix.ihairhelmet4.model.pojo.ProductData;

import java.util.List;

public interface HomeView {
    void getProductListSuccess(List<ProductData> listBeans);

    void getProductListFail(String message);

    void getBannerDataSuccess(List<HomeBannerData> listBeans);

    void getBannerDataFail(String message);

    void showProgress();

    void hideProgress();

    void getMoreProductListSuccess(List<ProductData> listBeans);

    void getMessageDataSuccess(MessageCount homeMessageCount);

    void getMessageDataFail(String message);
}
