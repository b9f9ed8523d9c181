/*
 * Success and failure callbacks for a checkout search.
 */
package mvp.views;

import mvp.models.SearchCheckoutResponse;

public interface SearchCheckoutView extends BaseMvpView {
    void onSearchCheckoutSuccess(SearchCheckoutResponse searchCheckoutResponse);

    void onSearchCheckoutFailed(String message);
}
