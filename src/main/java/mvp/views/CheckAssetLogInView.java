/*
 * Success and failure callbacks for an asset check-in request.
 */
package mvp.views;

import mvp.models.CheckAssetLogInResponse;

public interface CheckAssetLogInView extends BaseMvpView {
    void onCheckAssetInSuccess(CheckAssetLogInResponse checkAssetLogInResponse);

    void onCheckAssetInFail(String message);
}
