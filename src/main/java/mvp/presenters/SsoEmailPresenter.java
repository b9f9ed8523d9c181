package mvp.presenters;

import android.util.Patterns;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.SsoEmailRequest;
import mvp.models.SsoEmailResponse;
import mvp.views.SsoEmailView;

import network.CheckoutService;
import network.CustomDisposableObserver;

/**
 * Presenter for the first SSO step: it checks the email locally, then asks the server
 * (sso-login-request.php) where that email signs in.
 */
public class SsoEmailPresenter extends BasePresenter<SsoEmailView> {

    /**
     * The format is checked only once the email is known to be non-empty. Nothing is sent from
     * here; the view builds the request in onCredentialsValidated.
     */
    public void doCheckEmail(String email) {

        if (email.isEmpty()) {
            getMvpView().onEmptyEmail();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            getMvpView().onInvalidEmail();
        } else {
            getMvpView().onCredentialsValidated();
        }
    }

    /**
     * A success that lists more than one account asks the user to pick one; any other success
     * names the sign-in page.
     */
    public void doSsoEmailLogin(String baseURL, SsoEmailRequest ssoEmailRequest) {

        Disposable disposable = CheckoutService.getInstance(baseURL)
                .doSsoEmailLogin(ssoEmailRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<SsoEmailResponse>() {
                    @Override
                    public void onNext(SsoEmailResponse response) {

                        if (getMvpView() != null) {
                            if (response.getApiStatus().equalsIgnoreCase("success")) {

                                if (response.getLinkedAccounts() != null && response.getLinkedAccounts().size() > 1) {
                                    getMvpView().onMultipleAccountsFound(response);
                                } else {
                                    getMvpView().onSsoEmailSuccess(response);
                                }

                            } else if (response.getApiStatus().equalsIgnoreCase("warning")) {

                                getMvpView().onWarning(response.getApiMessage());

                            } else if (response.getApiStatus().equalsIgnoreCase("error")) {

                                // An unknown email, or one whose account has no SSO.
                                getMvpView().onError(response.getApiMessage());

                            } else {
                                getMvpView().onErrorCode(response.getApiMessage());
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
        compositeSubscription.add(disposable);
    }
}
