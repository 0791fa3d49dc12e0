/*
 * Declares callbacks for a wish page: a wish count, a WishModel list, UserWish lists delivered as
 * loaded or refreshed, and a created order as CreateWishOrderData. Errors go to onLoadError, which
 * receives the Throwable itself rather than a message. finishLoadAndRefresh is a separate
 * no-argument signal.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.CreateWishOrderData;
import com.velrarix.ihairhelmet4.model.pojo.UserWish;
import com.velrarix.ihairhelmet4.model.pojo.WishModel;

import java.util.List;

public interface SendWishView {
    void onLoadWishCount(int count);
    void onLoadModels(List<WishModel> wishModelList);
    /**
     * Load and refresh share a List<UserWish> signature, so only the method that is called tells
     * the implementer which one happened.
     */
    void onLoadUserWishesSuccess(List<UserWish> userWishes);
    void onRefreshUserWishesSuccess(List<UserWish> userWishes);
    void onLoadError(Throwable throwable);
    void finishLoadAndRefresh();
    void onCreateWishOrderSuccess(CreateWishOrderData createWishOrderData);
}
