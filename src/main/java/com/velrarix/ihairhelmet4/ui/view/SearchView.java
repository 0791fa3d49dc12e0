/*
 * Declares a product search pair: a ProductData list on success and a message on failure.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.ProductData;

import java.util.List;

public interface SearchView {
    void searchProductSuccess(List<ProductData> products);

    void searchProductFail(String message);
}
