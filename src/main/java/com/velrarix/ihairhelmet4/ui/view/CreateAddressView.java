/*
 * Reports the result of saving an address and toggles a progress indicator.
 */
package com.velrarix.ihairhelmet4.ui.view;

public interface CreateAddressView {
    void saveAddressSuccess();

    void saveAddressFail(String message);

    void showProgress();

    void hideProgress();
}
