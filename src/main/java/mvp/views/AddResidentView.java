/*
 * Callbacks for adding a resident: empty name or address, a bad email, validated values, and the
 * add result.
 */
package mvp.views;

import mvp.models.AddOrUpdateResidentResponse;

public interface AddResidentView extends BaseMvpView {
    void onEmptyFirstName();

    void onEmptyLastName();

    void onEmptyAddress();

    void onWrongEmail();

    /**
     * The response type, AddOrUpdateResidentResponse, is shared with UpdateResidentView.
     */
    void onAddResidentSuccess(AddOrUpdateResidentResponse addOrUpdateResidentResponse);

    void onAddResidentFailed(String message);

    void onCredentialsValidated(String firstName, String lastName, String address);
}
