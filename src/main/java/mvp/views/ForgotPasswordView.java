/*
 * Callbacks for a forgot-password request: empty or invalid email, validated email, and a result
 * message.
 */
package mvp.views;

public interface ForgotPasswordView extends BaseMvpView  {
    void onForgotPasswordSuccess(String message);
    void onForgotPasswordFail(String message);
    void onCredentialsValidated(String email);
    void emptyEmailId();
    void inValidEmailId();
}
