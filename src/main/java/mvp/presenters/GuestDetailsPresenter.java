/*
 * Fetches one guest's details: getGuestDetails sends the request with the given token on an io
 * thread and handles the reply on the main thread. A success hands the whole response to the view,
 * an error with the session-expired message calls onSessionExpired, and any other error passes
 * only the API message. Failures from the observer hooks are forwarded, and nothing reaches a
 * detached view.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.GuestDetailsRequest;
import mvp.models.GuestDetailsResponse;
import mvp.views.GuestDetailsView;

import network.CheckoutService;
import network.CustomDisposableObserver;

/**
 * Presenter that fetches the details of a single guest.
 */
public class GuestDetailsPresenter extends BasePresenter<GuestDetailsView> {

    public void getGuestDetails(String token, GuestDetailsRequest guestDetailsRequest) {

        Disposable disposable = CheckoutService.getInstance(token)
                .guestDetails(guestDetailsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<GuestDetailsResponse>() {
                    @Override
                    public void onNext(GuestDetailsResponse response) {

                        // A reply that arrives after the view detached is dropped here.
                        if (getMvpView() != null) {
                            if (response.getApiStatus().equalsIgnoreCase("success")) {

                                // The presenter keeps no guest data; the view reads the fields it
                                // needs from the response.
                                getMvpView().onGuestDetailsSuccess(response);

                            } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                                // Tested before the plain error branch because both share status
                                // error; only this exact message, case ignored, counts as an
                                // expired session.
                                getMvpView().onSessionExpired(response.getApiMessage());

                            } else if (response.getApiStatus().equalsIgnoreCase("error")) {

                                // Statuses other than success or error fall through, and the view
                                // hears nothing.
                                getMvpView().onGuestDetailsFailed(response.getApiMessage());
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
        // Tracked by the base presenter so the subscription is disposed with it.
        compositeSubscription.add(disposable);
    }
}
