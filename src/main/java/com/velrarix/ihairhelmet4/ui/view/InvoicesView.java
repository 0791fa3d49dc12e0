/*
 * Declares view callbacks for progress display and three result pairs (add, get and exchange),
 * each made of a success method and a failure method.
 */
package com.velrarix.ihairhelmet4.ui.view;

import com.velrarix.ihairhelmet4.model.pojo.InvoicesInfo;

public interface InvoicesView {

    void showProgress();

    void hideProgress();

    void addInvoicesSuccess();

    void addInvoicesFail();

    /**
     * The get pair is the only one that passes data: an InvoicesInfo on success and a message on
     * failure. The add and exchange pairs take no arguments.
     */
    void getInvoicesSuccess(InvoicesInfo invoicesInfo);

    void getInvoicesFail(String message);

    void exchangeInvoicesSuccess();

    void exchangeInvoicesFail();
}
