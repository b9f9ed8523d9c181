/*
 * Loads the checkout history list from CheckoutService and reports the result to the attached
 * ChechOutHistoryView. The request is sent on an IO thread and its callbacks run on the Android
 * main thread. A response's apiStatus decides between the success, session-expired and failure
 * callbacks. Connection loss, server errors and other throwables each map to their own view
 * method, and the resulting subscription is kept in the inherited compositeSubscription.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.CheckOutHistoryRequest;
import mvp.models.CheckOutHistoryResponse;
import mvp.views.ChechOutHistoryView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class ChechOutHistoryPresenter extends BasePresenter<ChechOutHistoryView> {

    public ChechOutHistoryPresenter() {
    }

    public void getCheckOutHistoryList(String token, CheckOutHistoryRequest request) {

        Disposable disposable =  CheckoutService.getInstance(token).checkOutHistory(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<CheckOutHistoryResponse>() {
                    @Override
                    public void onNext(CheckOutHistoryResponse response) {
                        // With no view attached the response is dropped, since every branch below
                        // needs the view.
                        if (getMvpView() == null)
                            return;
                        if (getMvpView() != null) {
                            if (response.getApiStatus().equalsIgnoreCase("success")) {
                                getMvpView().onCheckOutHistoryListSuccess(response);
                            } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {
                                // Only an "error" status whose message equals "Your session is
                                // invalid or has expired." (case ignored) is treated as an expired
                                // session. Any other "error" message, even a slightly different
                                // wording, falls through to onCheckOutHistoryListFailed.
                                getMvpView().onSessionExpired(response.getApiMessage());
                            } else if (response.getApiStatus().equalsIgnoreCase("error")) {
                                getMvpView().onCheckOutHistoryListFailed(response.getApiMessage());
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
