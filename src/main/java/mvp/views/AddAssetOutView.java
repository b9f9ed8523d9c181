/*
 * Callbacks for an add-asset-out form: empty-field errors, duplicate tag numbers, the add result,
 * and the validated values.
 */
package mvp.views;

import mvp.models.AddAssetOutResponse;

public interface AddAssetOutView extends BaseMvpView {

    void onEmptyTagNumberList();

    void onEmptyAssetName();

    void onEmptyCategory();

    void onEmptyItemFacility();

    void onEmptyQuantity();

    void onDuplicateTagNumbers();

    void onAddAssetOutSuccess(AddAssetOutResponse addAssetOutResponse);

    void onAddAssetOutFailed(String message);

    /**
     * Tag numbers arrive as one String, not as a list.
     */
    void onCredentialsValidated(String category, String assetName, String itemFacility,String tagNumberList);
}
