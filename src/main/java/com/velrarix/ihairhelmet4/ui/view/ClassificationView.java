/*
 * Receives product lists for a category screen, either a first page or an appended page, and
 * toggles a progress indicator.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.ProductData;

import java.util.List;

public interface ClassificationView {
    void getMoreProductListSuccess(List<ProductData> products);

    void getProductListSuccess(List<ProductData> products);

    void showProgress();

    void hideProgress();
}
