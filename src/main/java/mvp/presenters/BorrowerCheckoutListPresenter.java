/*
 * Requests a borrower's checkout list from CheckoutService and hands the outcome to the attached
 * BorrowerCheckoutListView. The call runs on an IO thread and its results arrive on the Android
 * main thread. There, the response's apiStatus chooses one of three view callbacks. Network loss,
 * server errors and other failures reach the view through the matching CustomDisposableObserver
 * hooks, and the subscription is kept in the inherited compositeSubscription.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.BorrowerCheckoutListRequest;
import mvp.models.BorrowerCheckoutListResponse;
import mvp.views.BorrowerCheckoutListView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class BorrowerCheckoutListPresenter extends BasePresenter<BorrowerCheckoutListView> {

    public BorrowerCheckoutListPresenter() {
    }

    /**
     * CheckoutService.getInstance receives the token on each call. subscribeOn moves the network
     * work to Schedulers.io and observeOn runs every callback below on the main thread, so they
     * may touch the view.
     */
    public void getBorrowerCheckoutList(String token, BorrowerCheckoutListRequest request) {
        Disposable disposable =  CheckoutService.getInstance(token).borrowerCheckoutList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<BorrowerCheckoutListResponse>() {
                    @Override
                    public void onNext(BorrowerCheckoutListResponse response) {
                        if (getMvpView() == null)
                            return;
                        if (getMvpView() != null) {
                            // Matching ignores case, and a status other than "success" or "error"
                            // reaches no callback. The session test must come before the plain
                            // error branch, which would otherwise also catch it. For example,
                            // status "error" with message "Your session is invalid or has
                            // expired." goes only to onSessionExpired.
                            if (response.getApiStatus().equalsIgnoreCase("success")) {
                                getMvpView().onBorrowerCheckoutListSuccess(response);
                            } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {
                                getMvpView().onSessionExpired(response.getApiMessage());
                            } else if (response.getApiStatus().equalsIgnoreCase("error")) {
                                getMvpView().onBorrowerCheckoutListFailed(response.getApiMessage());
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
