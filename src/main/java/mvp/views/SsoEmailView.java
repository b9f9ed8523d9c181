/*
 * SSO email callbacks: empty or invalid email, validation passed, success, multiple matching
 * accounts, and separate error and warning messages.
 */
package mvp.views;

import mvp.models.SsoEmailResponse;

public interface SsoEmailView extends BaseMvpView {
    void onEmptyEmail();

    void onInvalidEmail();

    void onSsoEmailSuccess(SsoEmailResponse ssoEmailResponse);

    void onError(String message);

    void onWarning(String message);

    void onMultipleAccountsFound(SsoEmailResponse ssoEmailResponse);

    void onCredentialsValidated();
}
