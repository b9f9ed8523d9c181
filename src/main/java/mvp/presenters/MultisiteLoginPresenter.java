/*
 * Posts a login for one chosen site on an IO thread and maps the reply onto MultisiteLoginView on
 * the main thread. The branches are tested in order: an MFA request, then the four login statuses,
 * then an expired session. Every other status falls to onErrorCode. Connection, server and other
 * failures are forwarded unchanged, each only while a view is attached.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.LoginResponse;
import mvp.models.MultisiteLoginRequest;
import mvp.views.MultisiteLoginView;

import network.CheckoutService;
import network.CustomDisposableObserver;

/**
 * Presenter for logging into one site of a multisite user (app-login-multisite.php); it maps the
 * reply onto MultisiteLoginView the way SwitchAccountsPresenter does.
 */
public class MultisiteLoginPresenter extends BasePresenter<MultisiteLoginView> {

    /**
     * baseURL selects the CheckoutService instance; the request carries the chosen site.
     */
    public void doMultisiteLogin(String baseURL, MultisiteLoginRequest multisiteLoginRequest) {

        Disposable disposable = CheckoutService.getInstance(baseURL)
                .doMultisiteLogin(multisiteLoginRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse loginResponse) {

                        // Nothing is delivered once the view has detached.
                        if (getMvpView() != null) {
                            // A site that asks for MFA is tested first, as the view sends the user
                            // on to the code screen instead of finishing the login.
                            if (loginResponse.getApiStatus().equalsIgnoreCase("loggedin_with_mfa_code")) {

                                getMvpView().onMFAConfigured(loginResponse);

                            } else if (loginResponse.getApiStatus().equalsIgnoreCase("success")
                                    || loginResponse.getApiStatus().equalsIgnoreCase("reset_username")
                                    || loginResponse.getApiStatus().equalsIgnoreCase("reset_password")
                                    || loginResponse.getApiStatus().equalsIgnoreCase("reset_username_password")) {

                                // The reset statuses count as a successful login here; the full
                                // response is passed so the view can tell them apart.
                                getMvpView().onMultisiteLoginSuccess(loginResponse);

                            } else if (loginResponse.getApiStatus().equalsIgnoreCase("error")
                                    && loginResponse.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                                // Must come before the catch-all branch, which would otherwise
                                // send an expired session to onErrorCode like any other error.
                                getMvpView().onSessionExpired(loginResponse.getApiMessage());

                            } else {
                                // "error", "account_closed" and any other status show the
                                // server's message.
                                getMvpView().onErrorCode(loginResponse.getApiMessage());
                            }
                        }
                    }

                    @Override
                    public void onConnectionLost() {
                        if (getMvpView() != null) {
                            // The failure callbacks below only forward to the view, with the same
                            // attached-view check.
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
        // Added to the base presenter's composite so the request can be disposed with the others
        // it holds.
        compositeSubscription.add(disposable);
    }
}
