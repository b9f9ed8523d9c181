/*
 * Fetches a check-in asset list through CheckoutService.checkAssetLogInList and passes the result
 * to the attached CheckAssetInListView. Work runs on an IO thread and callbacks on the Android
 * main thread, with apiStatus selecting success, session-expired or failure handling. Transport
 * failures go to the view's no-connection, server-error and generic error methods, and the
 * subscription is held in the inherited compositeSubscription.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.CheckAssetInListRequest;
import mvp.models.CheckAssetInListResponse;
import mvp.views.CheckAssetInListView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class CheckAssetInListPresenter extends BasePresenter<CheckAssetInListView> {


    /**
     * The request goes out as given with the supplied token; nothing is validated here.
     */
    public void doCheckAssetLogInList(String token, CheckAssetInListRequest request) {
        Disposable disposable =  CheckoutService.getInstance(token).checkAssetLogInList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<CheckAssetInListResponse>() {
                    @Override
                    public void onNext(CheckAssetInListResponse response) {
                        if (getMvpView() == null)
                            return;
                        if (getMvpView() != null) {
                            // Each response must carry an apiStatus, and an "error" response also
                            // an apiMessage, because both are dereferenced directly. The
                            // expired-session branch is tested before the generic error branch,
                            // and a status other than "success" or "error" produces no view call.
                            if (response.getApiStatus().equalsIgnoreCase("success")) {
                                getMvpView().onCheckAssetInListSuccess(response);
                            } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {
                                getMvpView().onSessionExpired(response.getApiMessage());
                            } else if (response.getApiStatus().equalsIgnoreCase("error")) {
                                getMvpView().onCheckAssetInListFailed(response.getApiMessage());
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
