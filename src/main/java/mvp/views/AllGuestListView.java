/*
 * Success and failure callbacks for loading the full guest list.
 */
package mvp.views;

import mvp.models.AllGuestListResponse;

public interface AllGuestListView extends BaseMvpView {
    void onAllGuestListSuccess(AllGuestListResponse allGuestListResponse);

    void onAllGuestListFailed(String message);
}
