/*
 * Success and failure callbacks for loading the full asset list.
 */
package mvp.views;

import mvp.models.AllAssetListResponse;

public interface AllAssetListView extends BaseMvpView {
    void onAllAssetListSuccess(AllAssetListResponse allAssetListResponse);

    void onAllAssetListFailed(String message);
}
