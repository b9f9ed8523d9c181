/*
 * Login callbacks: empty-field errors, validated credentials, success or failure, and two more
 * outcomes for MFA or multisite accounts.
 */
package mvp.views;

import mvp.models.LoginResponse;

public interface LoginView extends BaseMvpView {
    void onEmptyUserName();

    void onEmptyPassword();

    void onLoginSuccess(LoginResponse loginResponse);

    void onLoginFail(String message);

    void onCredentialsValidated(String username, String password);

    void onMFAEnabled(LoginResponse loginResponse);

    void onMultisiteEnabled(LoginResponse loginResponse);
}
