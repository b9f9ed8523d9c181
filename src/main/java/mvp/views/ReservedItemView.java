/*
 * Declares only a success callback, for the reserved-item response.
 */
package mvp.views;

import mvp.models.ReservedItemResponse;

public interface ReservedItemView extends BaseMvpView {
    void onReservedItemSuccess(ReservedItemResponse reservedItemResponse);
}
