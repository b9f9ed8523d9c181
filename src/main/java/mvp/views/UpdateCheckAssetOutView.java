/*
 * Callbacks for updating a checkout: an invalid due date, validation passed, and the update
 * result.
 */
package mvp.views;

import mvp.models.UpdateCheckAssetOutResponse;

public interface UpdateCheckAssetOutView extends BaseMvpView {

    void onUpdateAssetInSuccess(UpdateCheckAssetOutResponse updateCheckAssetOutResponse);

    void onUpdateAssetInFailed(String message);

    void onInvalidDueDate();

    void onCredentialValidated();
}
