/*
 * Success and failure callbacks for the MFA login step.
 */
package mvp.views;

import mvp.models.LoginResponse;

public interface MFALoginView extends BaseMvpView {

    void onLoginSuccess(LoginResponse loginResponse);

    void onLoginFail(String message);
}
