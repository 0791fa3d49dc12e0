/*
 * Declares a view contract with progress show and hide hooks and a delete result pair. Only the
 * failure callback carries a message string; the success callback takes no arguments.
 */
package com.velrarix.ihairhelmet4.ui.view;

public interface InvoicesMangerView {

    void showProgress();

    void hideProgress();

    void delInvoicesSuccess();

    void delInvoicesFail(String msg);
}
