/*
 * SSO login callbacks; failure receives the full LoginResponse, not a message.
 */
package mvp.views;

import mvp.models.LoginResponse;

public interface SsoLoginResponseView extends BaseMvpView {

    void onLoginSuccess(LoginResponse loginResponse);

    void onLoginFail(LoginResponse loginResponse);
}
