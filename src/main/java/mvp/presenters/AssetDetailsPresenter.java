/*
 * Loads details for one asset from the checkout service and passes the outcome to
 * AssetDetailsView. The request runs on the io scheduler and is observed on the Android main
 * thread. Each callback returns early when the view is detached. The API status is then mapped to
 * success, session-expired or failure callbacks.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.AssetDetailsRequest;
import mvp.models.AssetDetailsResponse;
import mvp.views.AssetDetailsView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class AssetDetailsPresenter  extends BasePresenter<AssetDetailsView> {
    public AssetDetailsPresenter() {

    }

    public void getAssetDetails(String token, AssetDetailsRequest assetDetailsRequest) {

        Disposable disposable = CheckoutService.getInstance(token).getAssetDetails(assetDetailsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<AssetDetailsResponse>() {

                    @Override
                    public void onNext(AssetDetailsResponse response) {

                        if (getMvpView() == null) return;

                        if (getMvpView() == null) return;

                        // Status and message are compared case-insensitively. The expired-session
                        // match must precede the plain error branch, and other statuses produce no
                        // callback.
                        if (response.getApiStatus().equalsIgnoreCase("success")) {

                            getMvpView().onAssetDetailsSuccess(response);

                        } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                            getMvpView().onSessionExpired(response.getApiMessage());

                        } else if (response.getApiStatus().equalsIgnoreCase("error")) {

                            getMvpView().onAssetDetailsFailed(response.getApiMessage());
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

        // Adds the subscription to the inherited compositeSubscription.
        compositeSubscription.add(disposable);
    }
}
