/*
 * Drives password recovery in two steps. doCheckCredentials validates the typed email
 * synchronously and reports one outcome to the view, and doRecoverPassword later posts the request
 * with the given token. The reply's api_status picks a success, session-expired or failure
 * callback, while connection, server and other failures have callbacks of their own. Every
 * callback is skipped once the view is gone.
 */
package mvp.presenters;

import android.util.Patterns;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.ForgotPasswordRequest;
import mvp.models.ForgotPasswordResponse;
import mvp.views.ForgotPasswordView;

import network.CheckoutService;
import network.CustomDisposableObserver;

/**
 * Presenter for password recovery; it checks the email locally, then posts the recovery request.
 */
public class ForgotpasswordPresenter extends BasePresenter<ForgotPasswordView> {

    /**
     * The format is checked only once the email is known to be non-empty. Nothing is sent from
     * here; the view builds the request in onCredentialsValidated.
     */
    public void doCheckCredentials(String emailId) {

        // emailId must not be null, since isEmpty would throw; an empty string stops here, so the
        // pattern never runs on it.
        if (emailId.isEmpty()) {
            getMvpView().emptyEmailId();
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailId).matches()) {
            getMvpView().inValidEmailId();
        } else {
            getMvpView().onCredentialsValidated(emailId);
        }
    }

    public void doRecoverPassword(String token, ForgotPasswordRequest forgotPasswordRequest) {

        // subscribeOn runs the call on an io thread and observeOn brings the result back to the
        // Android main thread, where the view callbacks may update widgets.
        Disposable disposable = CheckoutService.getInstance(token)
                .forgotPassword(forgotPasswordRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<ForgotPasswordResponse>() {
                    @Override
                    public void onNext(ForgotPasswordResponse response) {

                        // The view may detach while the call runs; the null check then drops the
                        // reply.
                        if (getMvpView() != null) {
                            // Both outcomes hand the view only the API message, which it shows
                            // as is.
                            if (response.getApiStatus().equalsIgnoreCase("success")) {

                                getMvpView().onForgotPasswordSuccess(response.getApiMessage());

                            } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                                // Needs status error and this exact sentence, case ignored, and is
                                // tested before the plain error branch, which would otherwise take
                                // it.
                                getMvpView().onSessionExpired(response.getApiMessage());

                            } else if (response.getApiStatus().equalsIgnoreCase("error")) {

                                // A status other than success or error matches no branch, so the
                                // view gets no callback.
                                getMvpView().onForgotPasswordFail(response.getApiMessage());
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
                    public void onError(Throwable e) {
                        if (getMvpView() != null) {
                            getMvpView().onError(e);
                        }
                    }
                });
        // Registered so the base presenter can dispose the request when the view detaches.
        compositeSubscription.add(disposable);
    }
}
