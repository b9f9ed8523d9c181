/*
 * Fetches the list of all assets from the checkout service for a given search request and reports
 * the result to AllAssetListView. The call runs on the io scheduler and is observed on the Android
 * main thread. Each callback returns early when no view is attached. The API status then picks
 * success, session-expired or failure.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.AllAssetListRequest;
import mvp.models.AllAssetListResponse;
import mvp.views.AllAssetListView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class AllAssetListPresenter extends BasePresenter<AllAssetListView> {

    public AllAssetListPresenter() {

    }
    public void getAssetList(String token, AllAssetListRequest searchRequest) {

        Disposable disposable = CheckoutService.getInstance(token).allAssetList(searchRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<AllAssetListResponse>() {

                    @Override
                    public void onNext(AllAssetListResponse response) {

                        if (getMvpView() == null) return;

                        if (getMvpView() == null) return;

                        // The session-expired branch must stay ahead of the generic error branch.
                        // A status other than success or error fires nothing.
                        if (response.getApiStatus().equalsIgnoreCase("success")) {

                            getMvpView().onAllAssetListSuccess(response);

                        } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                            getMvpView().onSessionExpired(response.getApiMessage());

                        } else if (response.getApiStatus().equalsIgnoreCase("error")) {

                            getMvpView().onAllAssetListFailed(response.getApiMessage());
                        }
                    }

                    @Override
                    public void onConnectionLost() {

                        if (getMvpView() == null) return;

                        getMvpView().onNoInternetConnection();
                    }

                    @Override
                    public void onServerError() {

                        if (getMvpView() == null) return;

                        getMvpView().onServerError();
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (getMvpView() == null) return;

                        getMvpView().onError(e);
                    }
                });

        // Stores the subscription in the presenter's inherited compositeSubscription.
        compositeSubscription.add(disposable);
    }
}
