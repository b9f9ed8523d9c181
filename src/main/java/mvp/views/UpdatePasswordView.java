/*
 * Callbacks for updating a password: an invalid-password message, the validated password and its
 * confirmation, and the update result.
 */
package mvp.views;

import mvp.models.UpdateUsernamePasswordResponse;

public interface UpdatePasswordView extends BaseMvpView {
    void onUpdatePasswordSuccess(UpdateUsernamePasswordResponse updateUsernamePasswordResponse);
    void onUpdatePasswordFail(String message);
    void onInvalidPassword(String message);
    void onCredentialsValidated(String password,String confirmPassword);
}
