/*
 * Callbacks for updating a user profile: empty or invalid fields, validation passed with no values
 * handed over, and the result.
 */
package mvp.views;

import mvp.models.UpdateUserProfileResponse;

public interface UpdateUserProfileView extends BaseMvpView {
    void onEmptyFullName();

    void onEmptyEmail();

    void onEmptyCellphone();

    void onCredentialsValidated();

    void invalidEmail();

    void onUpdateUserProfileSuccess(UpdateUserProfileResponse updateUserProfileResponse);

    void onUpdateUserProfileFail(String message);
}
