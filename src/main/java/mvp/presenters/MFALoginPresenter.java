/*
 * Posts the MFA code on an IO thread and maps the reply onto MFALoginView on the main thread. Four
 * statuses count as a login. An "error" with the session-expired message ends the session; other
 * errors and "account_closed" fail the login; any other status goes to onErrorCode. Connection,
 * server and other failures are passed straight on, and each callback first checks that a view is
 * attached.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.LoginResponse;
import mvp.models.MFALoginRequest;
import mvp.views.MFALoginView;

import network.CheckoutService;
import network.CustomDisposableObserver;

/**
 * Presenter for the second login step: it posts the verification code (login-mfa.php) and maps
 * the reply onto MFALoginView.
 */
public class MFALoginPresenter extends BasePresenter<MFALoginView> {

    /**
     * baseURL picks the CheckoutService instance the call is made on.
     */
    public void doMFALogin(String baseURL, MFALoginRequest mfaLoginRequest) {

        Disposable disposable = CheckoutService.getInstance(baseURL)
                .doMFAlogin(mfaLoginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse loginResponse) {

                        // A reply that arrives after the view has detached is ignored.
                        if (getMvpView() != null) {
                            // The reset statuses are logins too, as for the plain login: the
                            // view passes the status on to MainActivity.
                            if (loginResponse.getApiStatus().equalsIgnoreCase("success")
                                    || loginResponse.getApiStatus().equalsIgnoreCase("reset_password")
                                    || loginResponse.getApiStatus().equalsIgnoreCase("reset_username")
                                    || loginResponse.getApiStatus().equalsIgnoreCase("reset_username_password")) {

                                // The whole response is passed on, so the view can read the exact
                                // status as well as the login data.
                                getMvpView().onLoginSuccess(loginResponse);

                            } else if (loginResponse.getApiStatus().equalsIgnoreCase("error")
                                    && loginResponse.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                                // This check must come before the next branch, because that branch
                                // also takes "error" and would treat an expired session as a
                                // failed code.
                                getMvpView().onSessionExpired(loginResponse.getApiMessage());

                            } else if (loginResponse.getApiStatus().equalsIgnoreCase("error")
                                    || loginResponse.getApiStatus().equalsIgnoreCase("account_closed")) {

                                // A wrong or expired code lands here with the server's message.
                                getMvpView().onLoginFail(loginResponse.getApiMessage());

                            } else {
                                // Any status not named above ends here with the server's message.
                                getMvpView().onErrorCode(loginResponse.getApiMessage());
                            }
                        }
                    }

                    @Override
                    public void onConnectionLost() {
                        if (getMvpView() != null) {
                            // The connection, server and error callbacks below forward to the view
                            // only while one is attached.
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
        // Registered with the base presenter so the request can be disposed together with the
        // others it holds.
        compositeSubscription.add(disposable);
    }
}
