/*
 * Loads details for a checkout from CheckoutService and delivers them to the attached
 * CheckoutDetailsView. The request runs on an IO thread and results return on the Android main
 * thread, where apiStatus picks the success, session-expired or failure callback. Other problems
 * are reported through the connection-lost, server-error and generic error hooks, and the
 * subscription is stored in the inherited compositeSubscription.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.CheckoutDetailsRequest;
import mvp.models.CheckoutDetailsResponse;
import mvp.views.CheckoutDetailsView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class CheckoutDetailsPresenter extends BasePresenter<CheckoutDetailsView> {

    public CheckoutDetailsPresenter() {
    }

    /**
     * Each call starts a new request, and nothing here cancels an earlier one, so overlapping
     * calls each deliver their own response.
     */
    public void getCheckoutDetails(String token, CheckoutDetailsRequest request) {
        Disposable disposable = CheckoutService.getInstance(token).checkoutDetails(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<CheckoutDetailsResponse>() {
                    @Override
                    public void onNext(CheckoutDetailsResponse response) {
                        if (getMvpView() == null)
                            return;
                        if (getMvpView() != null) {
                            // The comparison ignores case. An "error" whose message differs from
                            // the session-expired text, even by spacing, goes to
                            // onCheckoutDetailsFailed; a status that is neither value is ignored.
                            if (response.getApiStatus().equalsIgnoreCase("success")) {
                                getMvpView().onCheckoutDetailsSuccess(response);
                            } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {
                                getMvpView().onSessionExpired(response.getApiMessage());
                            } else if (response.getApiStatus().equalsIgnoreCase("error")) {
                                getMvpView().onCheckoutDetailsFailed(response.getApiMessage());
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
                        if (getMvpView() != null)
                            getMvpView().onError(e);
                    }
                });
        compositeSubscription.add(disposable);
    }
}
