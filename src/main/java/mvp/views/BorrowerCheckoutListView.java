/*
 * Success and failure callbacks for loading a borrower's checkout list.
 */
package mvp.views;

import mvp.models.BorrowerCheckoutListResponse;

public interface BorrowerCheckoutListView extends BaseMvpView {
    void onBorrowerCheckoutListSuccess(BorrowerCheckoutListResponse borrowerCheckoutListResponse);

    void onBorrowerCheckoutListFailed(String message);
}
