/*
 * Callbacks for updating an asset: empty name or category, validated category and name, and the
 * update result.
 */
package mvp.views;

import mvp.models.UpdateAssetResponse;

public interface UpdateAssetView extends BaseMvpView {

    void onEmptyAssetName();

    void onEmptyCategory();

    void onUpdateAssetSuccess(UpdateAssetResponse updateAssetResponse);

    void onUpdateAssetFailed(String message);

    void onCredentialsValidated(String category, String name);
}
