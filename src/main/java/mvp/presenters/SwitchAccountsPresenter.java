/*
 * Switches accounts through CheckoutService and routes the LoginResponse to an attached
 * MultisiteLoginView. The call is subscribed on the io scheduler and observed on the Android main
 * thread. onNext checks the MFA status first, then the success family, then the session-expired
 * error. Every status left after that, error and account_closed included, is reported by message
 * through onErrorCode, and connection, server and other errors go to their own view callbacks.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.LoginResponse;
import mvp.models.SwitchAccountRequest;
import mvp.views.MultisiteLoginView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class SwitchAccountsPresenter extends BasePresenter<MultisiteLoginView> {

    public void doSwitchAccounts(String baseURL, SwitchAccountRequest switchAccountRequest){

        // baseURL goes to CheckoutService.getInstance; everything else sent comes from
        // switchAccountRequest.
        Disposable disposable = CheckoutService.getInstance(baseURL)
                .doSwitchAccounts(switchAccountRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<LoginResponse>() {
                    @Override
                    public void onNext(LoginResponse loginResponse) {

                        // Nothing is delivered once the view has detached.
                        if (getMvpView() != null) {
                            // loggedin_with_mfa_code is tested first and goes to its own callback
                            // with the full response.
                            if (loginResponse.getApiStatus().equalsIgnoreCase("loggedin_with_mfa_code")) {

                                getMvpView().onMFAConfigured(loginResponse);

                            } else if (loginResponse.getApiStatus().equalsIgnoreCase("success")
                                    || loginResponse.getApiStatus().equalsIgnoreCase("reset_username")
                                    || loginResponse.getApiStatus().equalsIgnoreCase("reset_password")
                                    || loginResponse.getApiStatus().equalsIgnoreCase("reset_username_password")) {

                                // Four statuses, case ignored, share this success path, so only
                                // the response's status tells a reset request from a plain
                                // success.
                                getMvpView().onMultisiteLoginSuccess(loginResponse);

                            } else if(loginResponse.getApiStatus().equalsIgnoreCase("error") && loginResponse.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")){

                                // Needs both status error and the exact session text; an error
                                // with any other message continues to the next branch.
                                getMvpView().onSessionExpired(loginResponse.getApiMessage());

                            } else if (loginResponse.getApiStatus().equalsIgnoreCase("account_closed")
                                    || loginResponse.getApiStatus().equalsIgnoreCase("error")){

                                // account_closed and error take the same onErrorCode path as the
                                // final else, so an unknown status such as "pending" is reported
                                // the same way.
                                getMvpView().onErrorCode(loginResponse.getApiMessage());

                            } else {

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
        // The disposable joins the inherited compositeSubscription.
        compositeSubscription.add(disposable);

    }
}
