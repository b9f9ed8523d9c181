/*
 * Callbacks for adding an item: validated values, empty-field errors for facility, tag type,
 * serial and condition, and the add result.
 */
package mvp.views;

import mvp.models.AddItemResponse;

public interface AddItemView extends BaseMvpView {
    /**
     * isSerial is passed as a String, next to the serial number.
     */
    void onCredentialsValidated(String itemName, String itemCategory, String itemFacility, String isSerial,String serialNumber);

    void onEmptyItemFacility();

    void onEmptyTagNumberType();

    void onEmptySerialNumber();

    void onEmptyItemCondition();

    void onAddItemSuccess(AddItemResponse addItemResponse);

    void onAddItemFailed(String message);
}
