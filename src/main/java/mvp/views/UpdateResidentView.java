/*
 * Callbacks for updating a resident, with the same validation errors and validated values as
 * AddResidentView, plus update success or failure.
 */
package mvp.views;

import mvp.models.AddOrUpdateResidentResponse;

public interface UpdateResidentView extends BaseMvpView {
    void onEmptyFirstName();

    void onEmptyLastName();

    void onEmptyAddress();

    void onWrongEmail();

    void onUpdateResidentSuccess(AddOrUpdateResidentResponse addOrUpdateResidentResponse);

    void onCredentialsValidated(String firstName, String lastName, String address);

    void onUpdateResidentFailed(String message);
}
