/*
 * Success and failure callbacks for loading the check-in asset list.
 */
package mvp.views;

import mvp.models.CheckAssetInListResponse;

public interface CheckAssetInListView extends BaseMvpView {
    void onCheckAssetInListSuccess(CheckAssetInListResponse checkAssetInListResponse);

    void onCheckAssetInListFailed(String message);
}
