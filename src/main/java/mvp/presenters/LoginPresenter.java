/*
 * Handles login in two steps. doCheckCredentials checks the typed fields synchronously and tells
 * the view which one is empty or that both are filled, and doLogin then sends the LoginRequest on
 * an io thread and reads the reply on the main thread. The reply's api_status picks one view
 * callback: MFA, multisite, success with the reset statuses included, expired session, or failure
 * for everything else. Connection, server and other failures have their own callbacks, and all are
 * skipped once the view has gone.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.LoginRequest;
import mvp.models.LoginResponse;
import mvp.views.LoginView;

import network.CheckoutService;
import network.CustomDisposableObserver;

/**
 * Presenter for the login screen; it checks the two fields locally, then logs in and routes the
 * reply to a plain login, an MFA step or the multisite choice.
 */
public class LoginPresenter extends BasePresenter<LoginView> {

    /**
     * The user name is checked first, so only the first empty field is reported. Nothing is sent
     * from here; the view builds the request once both fields are filled.
     */
    public void doCheckCredentials(String userName, String password) {

        // Both arguments must be non-null, as isEmpty would throw; only emptiness is tested, so a
        // user name of spaces such as "  " passes when a password is given.
        if (userName.isEmpty()) {
            getMvpView().onEmptyUserName();
        } else if (password.isEmpty()) {
            getMvpView().onEmptyPassword();
        } else {
            getMvpView().onCredentialsValidated(userName, password);
        }
    }

    /**
     * The header value goes to CheckoutService.getInstance, which sends it as the User-Agent.
     */
    public void doLogin(String header, LoginRequest loginRequest) {

        // The chain matches the other presenters: the call runs on an io thread and the reply is
        // observed on the Android main thread.
        Disposable disposable = CheckoutService.getInstance(header)
                .login(loginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse loginResponse) {

                        // Every comparison below ignores case, so "SUCCESS" and "success" take the
                        // same branch; a reply arriving after the view detached is dropped.
                        if (getMvpView() != null) {
                            // The MFA and multisite statuses are tested first, because the view
                            // opens a further screen for each instead of finishing the login.
                            if (loginResponse.getApiStatus().equalsIgnoreCase("loggedin_with_mfa_code")) {

                                // The full response goes to the view, which then has every reply
                                // field for the MFA step.
                                getMvpView().onMFAEnabled(loginResponse);

                            } else if (loginResponse.getApiStatus().equalsIgnoreCase("loggedin_with_multisite")) {

                                getMvpView().onMultisiteEnabled(loginResponse);

                            } else if (loginResponse.getApiStatus().equalsIgnoreCase("success")
                                    || loginResponse.getApiStatus().equalsIgnoreCase("reset_username")
                                    || loginResponse.getApiStatus().equalsIgnoreCase("reset_password")
                                    || loginResponse.getApiStatus().equalsIgnoreCase("reset_username_password")) {

                                // The reset statuses count as a login; the view passes the status
                                // on to MainActivity.
                                getMvpView().onLoginSuccess(loginResponse);

                            } else if (loginResponse.getApiStatus().equalsIgnoreCase("error") && loginResponse.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                                // Only status error with this exact sentence, case ignored, lands
                                // here; it comes before the catch-all else so that an expired
                                // session is not shown as a failed login.
                                getMvpView().onSessionExpired(loginResponse.getApiMessage());

                            } else {

                                // Any other status, "error" and "account_closed" included, is a
                                // failed login shown with the API message.
                                getMvpView().onLoginFail(loginResponse.getApiMessage());
                            }
                        }
                    }

                    // These three hooks only forward to the view callback of the same name, under
                    // the same null check as onNext.
                    @Override
                    public void onConnectionLost() {
                        if (getMvpView() != null) {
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
        // Tracked so the login request is disposed together with the presenter's other work.
        compositeSubscription.add(disposable);
    }
}
