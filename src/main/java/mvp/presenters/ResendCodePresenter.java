/*
 * Asks the server on an IO thread to send the MFA code again and reports the outcome to
 * ResendCodeView on the main thread. Only the server's message, not the response, reaches the
 * view. "success" and "disable_resend" get their own callbacks; an "error" with the
 * session-expired message ends the session; every other status goes to onResndFail. Failures of
 * the call itself are forwarded, each only while a view is attached.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.ResendMFACodeRequest;
import mvp.models.ResendMFACodeResponse;
import mvp.views.ResendCodeView;

import network.CheckoutService;
import network.CustomDisposableObserver;

/**
 * Presenter for sending the MFA code again (resend-mfa-code.php). The status "disable_resend" says
 * that no more codes will be sent for this login.
 */
public class ResendCodePresenter extends BasePresenter<ResendCodeView> {

    /**
     * baseURL selects the CheckoutService instance the resend call is made on.
     */
    public void doResendCode(String baseURL, ResendMFACodeRequest resendMFACodeRequest) {

        Disposable disposable = CheckoutService.getInstance(baseURL)
                .resendVerificationCode(resendMFACodeRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<ResendMFACodeResponse>() {
                    @Override
                    public void onNext(ResendMFACodeResponse response) {

                        // A reply that arrives after the view has detached is dropped.
                        if (getMvpView() != null) {
                            if (response.getApiStatus().equalsIgnoreCase("success")) {

                                // Only the message is passed, so the view cannot read other fields
                                // of the response.
                                getMvpView().onResendSuccess(response.getApiMessage());

                            } else if (response.getApiStatus().equalsIgnoreCase("disable_resend")) {

                                // Tested before the error branches, so this status never reaches
                                // onResndFail.
                                getMvpView().onDisableResend(response.getApiMessage());

                            } else if (response.getApiStatus().equalsIgnoreCase("error")
                                    && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                                // This exact message, in any case, separates an expired session
                                // from other errors.
                                getMvpView().onSessionExpired(response.getApiMessage());

                            } else {
                                // Catch-all: an "error" with another message, or any status not
                                // named above, is reported as a failed resend.
                                getMvpView().onResndFail(response.getApiMessage());
                            }
                        }
                    }

                    @Override
                    public void onConnectionLost() {
                        if (getMvpView() != null) {
                            // The failure callbacks below forward to the view only while one is
                            // attached.
                            getMvpView().onNoInternetConnection();
                        }
                    }

                    @Override
                    public void onServerError() {
                        if (getMvpView() != null) {
                            getMvpView().onServerError();
                        }
                    }

                    @Override
                    public void onError(Throwable exception) {
                        if (getMvpView() != null) {
                            getMvpView().onError(exception);
                        }
                    }
                });
        // Registered so the base presenter can dispose this request along with the others it
        // holds.
        compositeSubscription.add(disposable);
    }
}
