/*
 * Submits a check-in through CheckoutService.checkAssetIn and reports the outcome to the attached
 * CheckAssetLogInView. The entry method, checkAssetOut, sends the request on an IO thread and
 * observes on the Android main thread. It maps apiStatus "success" to onCheckAssetInSuccess, the
 * session-expired error to onSessionExpired and other errors to onCheckAssetInFail. Network and
 * server problems reach the view through the observer's other hooks, and the subscription is kept
 * in compositeSubscription.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.CheckAssetLogInRequest;
import mvp.models.CheckAssetLogInResponse;
import mvp.views.CheckAssetLogInView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class CheckAssetLogInPresenter extends BasePresenter<CheckAssetLogInView> {


    public void checkAssetOut(String token, CheckAssetLogInRequest request) {
        Disposable disposable = CheckoutService.getInstance(token).checkAssetIn(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<CheckAssetLogInResponse>() {
                    @Override
                    public void onNext(CheckAssetLogInResponse response) {
                        // All view calls are skipped when no view is attached. Case is ignored in
                        // comparisons, so status "Success" counts as success; a status that is
                        // neither value is silently ignored.
                        if (getMvpView() != null) {
                            if (response.getApiStatus().equalsIgnoreCase("success")) {
                                getMvpView().onCheckAssetInSuccess(response);
                            } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {
                                getMvpView().onSessionExpired(response.getApiMessage());
                            } else if (response.getApiStatus().equalsIgnoreCase("error")) {
                                getMvpView().onCheckAssetInFail(response.getApiMessage());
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
        // Adding the disposable keeps the in-flight request tied to the presenter's subscription
        // set.
        compositeSubscription.add(disposable);
    }
}
