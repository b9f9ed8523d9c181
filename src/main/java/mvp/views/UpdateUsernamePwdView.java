/*
 * Callbacks for changing username and password: availability check results, which reset fields
 * were given, validation and length errors, and the update result.
 */
package mvp.views;

import mvp.models.UpdateUsernamePwdResponse;
import mvp.models.UsernameCheckAvailabilityResponse;

public interface UpdateUsernamePwdView extends BaseMvpView {
    void onCheckingSuccess(UsernameCheckAvailabilityResponse usernameCheckAvailabilityResponse);

    void onCheckingFailure(String message);

    void onResetUsernamePwdFieldsGiven();

    void onAllResetFieldsGiven();

    void onUpdatingSuccess(UpdateUsernamePwdResponse updateUsernamePwdResponse);

    void onUpdatingFailure(String message);

    void fieldsNotValid(String message);

    void onLengthError();

    /**
     * userNameGiven and userNameTaken report on the entered username separately from the
     * availability-check callbacks.
     */
    void userNameGiven();

    void userNameTaken();


}
