/*
 * Success and failure callbacks for fetching asset details.
 */
package mvp.views;

import mvp.models.AssetDetailsResponse;

public interface AssetDetailsView extends BaseMvpView {
    void onAssetDetailsSuccess(AssetDetailsResponse assetDetailsResponse);
    void onAssetDetailsFailed(String message);
}
