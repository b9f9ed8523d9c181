/*
 * Sends a logout request on an IO thread and reports the reply on the main thread to the attached
 * LogoutView. The reply's status picks one view callback: success, an expired session, or another
 * error. Connection, server and other failures each go to their own view method. Every callback
 * first checks that a view is still attached.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.LogoutRequest;
import mvp.models.LogoutResponse;
import mvp.views.LogoutView;

import network.CheckoutService;
import network.CustomDisposableObserver;

/**
 * Presenter for logging out of the current session.
 */
public class LogoutPresenter extends BasePresenter<LogoutView> {

    /**
     * The token is handed to CheckoutService.getInstance, which returns the service the logout
     * call is made on.
     */
    public void doLogout(String token, LogoutRequest logoutRequest) {

        // The request runs on the IO scheduler and its results are observed on the main thread, so
        // the view is called on the UI thread.
        Disposable disposable = CheckoutService.getInstance(token)
                .doLogout(logoutRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<LogoutResponse>() {
                    @Override
                    public void onNext(LogoutResponse response) {

                        // With no view attached, the reply is dropped.
                        if (getMvpView() != null) {
                            if (response.getApiStatus().equalsIgnoreCase("success")) {

                                getMvpView().onLogoutSuccess(response);

                            } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                                // This test must come before the plain error branch, since both
                                // have the status "error"; only this exact message, in any case,
                                // tells them apart.
                                getMvpView().onSessionExpired(response.getApiMessage());

                            } else if (response.getApiStatus().equalsIgnoreCase("error")) {

                                // A status other than "success" or "error" reaches no view
                                // callback.
                                getMvpView().onLogoutFail(response.getApiMessage());
                            }
                        }
                    }

                    @Override
                    public void onConnectionLost() {
                        if (getMvpView() != null) {
                            // Raised by CustomDisposableObserver when the connection is lost; the
                            // view shows its own no-network message.
                            getMvpView().onNoInternetConnection();
                        }
                    }

                    @Override
                    public void onServerError() {
                        if (getMvpView() != null) {
                            // Each failure callback guards against a detached view in the same way
                            // as onNext.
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
        // Registered so the base presenter can dispose the request with the others it holds.
        compositeSubscription.add(disposable);
    }
}
