/*
 * Callbacks for updating a username: an invalid-username message, the validated username, and the
 * update result.
 */
package mvp.views;

import mvp.models.UpdateUsernamePasswordResponse;

public interface UpdateUsernameView extends BaseMvpView {
    void onInvalidUsername(String message);

    /**
     * The response type is shared with UpdatePasswordView.
     */
    void onUpdateUsernameSuccess(UpdateUsernamePasswordResponse updateUsernamePasswordResponse);

    void onUpdateUsernameFail(String message);

    void onCredentialsValidated(String username);
}
