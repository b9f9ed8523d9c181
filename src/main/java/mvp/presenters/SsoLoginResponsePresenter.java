/*
 * Submits an SSO login request through CheckoutService and translates the LoginResponse into calls
 * on an attached SsoLoginResponseView. The request runs on the io scheduler and its results are
 * observed on the Android main thread. onNext treats four statuses as success and separates out
 * the session-expired error. It sends other errors and closed accounts to onLoginFail and reports
 * anything else by message through onErrorCode, while transport-level problems reach the view's
 * connection, server and error callbacks.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.LoginResponse;
import mvp.models.SsoLoginResponseRequest;
import mvp.views.SsoLoginResponseView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class SsoLoginResponsePresenter extends BasePresenter<SsoLoginResponseView> {

    public void doSsoLogin(String baseURL, SsoLoginResponseRequest ssoLoginResponseRequest){

        // baseURL is passed to CheckoutService.getInstance to obtain the service used for this
        // login.
        Disposable disposable = CheckoutService.getInstance(baseURL)
                .doSsoLogin(ssoLoginResponseRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<LoginResponse>() {

                    @Override
                    public void onNext(LoginResponse loginResponse) {

                        if (getMvpView() != null) {
                            // success, reset_password, reset_username and reset_username_password
                            // all count as a login, ignoring case; the view gets the whole
                            // response, whose status is what still tells them apart.
                            if (loginResponse.getApiStatus().equalsIgnoreCase("success")
                                    || loginResponse.getApiStatus().equalsIgnoreCase("reset_password")
                                    || loginResponse.getApiStatus().equalsIgnoreCase("reset_username")
                                    || loginResponse.getApiStatus().equalsIgnoreCase("reset_username_password")) {

                                getMvpView().onLoginSuccess(loginResponse);

                            } else if (loginResponse.getApiStatus().equalsIgnoreCase("error")
                                    && "Your session is invalid or has expired.".equalsIgnoreCase(loginResponse.getApiMessage())){

                                // Checked before the plain error branch below, which takes every
                                // other "error".
                                getMvpView().onSessionExpired(loginResponse.getApiMessage());

                            } else if (loginResponse.getApiStatus().equalsIgnoreCase("error") || loginResponse.getApiStatus().equalsIgnoreCase("account_closed")) {
                                // Both plain errors and account_closed receive the full response
                                // rather than just its message.
                                getMvpView().onLoginFail(loginResponse);

                            } else {
                                // Any other status, for example "locked", ends here with only the
                                // message.
                                getMvpView().onErrorCode(loginResponse.getApiMessage());
                            }
                        }
                    }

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
        // The disposable is kept in the inherited compositeSubscription with the presenter's other
        // requests.
        compositeSubscription.add(disposable);
    }
}
