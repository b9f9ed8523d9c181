/*
 * Callbacks for multisite login success and for an MFA-configured response.
 */
package mvp.views;

import mvp.models.LoginResponse;

public interface MultisiteLoginView extends BaseMvpView {
    void onMFAConfigured(LoginResponse loginResponse);

    void onMultisiteLoginSuccess(LoginResponse loginResponse);
}
