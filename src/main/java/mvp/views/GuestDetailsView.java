/*
 * Success and failure callbacks for fetching guest details.
 */
package mvp.views;

import mvp.models.GuestDetailsResponse;

public interface GuestDetailsView extends BaseMvpView {

    void onGuestDetailsSuccess(GuestDetailsResponse guestDetailsResponse);

    void onGuestDetailsFailed(String message);
}
