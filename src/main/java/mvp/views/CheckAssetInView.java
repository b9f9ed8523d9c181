/*
 * Callbacks for checking assets in: empty-field errors, including notes, attachments and check-in
 * ids, a validated request, and the result.
 */
package mvp.views;

import mvp.models.CheckAssetInRequest;
import mvp.models.CheckAssetInResponse;

public interface CheckAssetInView extends BaseMvpView {
    /**
     * Validated input arrives as a whole CheckAssetInRequest, not as separate strings.
     */
    void onCredentialsValidated(CheckAssetInRequest checkAssetInRequest);

    void onEmptyFacility();

    void onEmptyCondition();

    void onEmptyShelf();

    void onEmptyStatus();

    void onEmptyCheckOutNotes();

    void onEmptyAttachments();

    void onEmptyCheckInIds();

    void onAddAssetInSuccess(CheckAssetInResponse checkAssetInResponse);

    void onAddAssetInFailed(String message);
}
