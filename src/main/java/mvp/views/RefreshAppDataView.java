/*
 * Success and failure callbacks for refreshing app data.
 */
package mvp.views;

import mvp.models.RefreshAppDataResponse;

public interface RefreshAppDataView extends BaseMvpView {
    void onRefreshAppDataSuccess(RefreshAppDataResponse refreshAppDataResponse);

    void onRefreshAppDataFail(String message);
}
