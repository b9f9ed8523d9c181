/*
 * Success and failure callbacks for fetching checkout details.
 */
package mvp.views;

import mvp.models.CheckoutDetailsResponse;

public interface CheckoutDetailsView extends BaseMvpView {

    void onCheckoutDetailsSuccess(CheckoutDetailsResponse checkoutDetailsResponse);

    void onCheckoutDetailsFailed(String message);
}
