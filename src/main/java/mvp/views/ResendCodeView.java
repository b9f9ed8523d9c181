/*
 * Resend-code callbacks: success, failure, and a message when resending is disabled.
 */
package mvp.views;

public interface ResendCodeView extends BaseMvpView {
    void onResendSuccess(String message);

    void onResndFail(String message);

    void onDisableResend(String message);
}
