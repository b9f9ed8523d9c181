/*
 * Success and failure callbacks for loading the checkout history list.
 */
package mvp.views;

import mvp.models.CheckOutHistoryResponse;

public interface ChechOutHistoryView extends BaseMvpView {

    void onCheckOutHistoryListSuccess(CheckOutHistoryResponse checkOutHistoryResponse);

    void onCheckOutHistoryListFailed(String message);

}
