/*
 * Callbacks for checking assets out: empty-field errors from borrower to signature, a validated
 * request, and the checkout result.
 */
package mvp.views;

import mvp.models.CheckAssetOutRequest;
import mvp.models.CheckAssetOutResponse;

public interface CheckAssetOutView extends BaseMvpView {

    void onEmptyBorrowerName();

    void onEmptyItem();

    void onEmptyFacilities();

    void onEmptyDueDate();

    void onEmptyCondition();

    void onEmptyPictures();

    void onEmptySignature();

    void onCheckAssetOutSuccess(CheckAssetOutResponse checkAssetOutResponse);

    void onCheckAssetOutFail(String message);

    /**
     * The validated request comes with an isFromAddGuest flag.
     */
    void onCredentialsValidated(CheckAssetOutRequest checkAssets, boolean isFromAddGuest);
}
