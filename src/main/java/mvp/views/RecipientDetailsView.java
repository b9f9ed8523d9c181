/*
 * Success and failure callbacks for fetching recipient details.
 */
package mvp.views;

import mvp.models.RecipientDetailsResponse;

public interface RecipientDetailsView extends BaseMvpView {

    void onRecipientDetailsSuccess(RecipientDetailsResponse recipientDetailsResponse);

    void onRecipientDetailsFailed(String message);
}
