/*
 * Scan lookup callbacks with three outcomes: found, not found, and failure.
 */
package mvp.views;

import mvp.models.ItemLookUpResponse;

public interface ItemLookUpView extends BaseMvpView {
    void onScanResultFail(String message);

    void onScanResultFound(ItemLookUpResponse itemLookUpResponse);

    void onScanResultNotFound(String message);
}
