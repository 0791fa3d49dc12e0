/*
 * Declares the presenter that ProductView uses, built on BasePresenter, with a product-detail
 * entry point.
 */
package com.velrarix.ihairhelmet4.ui.presenter;

import com.velrarix.ihairhelmet4.ui.base.BasePresenter;
import com.velrarix.ihairhelmet4.ui.view.ProductView;

public class ProductPresenter extends BasePresenter<ProductView> {
    public void getProductDetailData(int productId){
    }
}
