/*
 * Validates the asset name and category for an asset update, then sends the update through
 * CheckoutService and reports to an attached UpdateAssetView. doCheckCredentials answers through
 * onCredentialsValidated or one of two empty-field callbacks. updateAsset performs the request on
 * the io scheduler with callbacks on the Android main thread. Responses are sorted by apiStatus
 * into success, session-expired and failure, and transport problems map to connection, server and
 * error callbacks.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.UpdateAssetRequest;
import mvp.models.UpdateAssetResponse;
import mvp.views.UpdateAssetView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class UpdateAssetPresenter extends BasePresenter<UpdateAssetView> {

    /* ---------- Update Asset Section ----------*/


    public void doCheckCredentials(String assetName, String category){
        // Checks run in order and stop at the first hit: with both fields empty only
        // onEmptyAssetName is called. A string of spaces is not empty and passes.
        if (assetName.isEmpty()){
            getMvpView().onEmptyAssetName();
            return;
        }else if (category.isEmpty()){
            getMvpView().onEmptyCategory();
            return;
        }

        // Both validated values are passed back to the view unchanged.
        getMvpView().onCredentialsValidated(assetName,category);
    }

    public void updateAsset(String accessToken, UpdateAssetRequest updateAssetRequest){

        // accessToken is the argument given to CheckoutService.getInstance for this update.
        Disposable disposable = CheckoutService.getInstance(accessToken)
                .updateAsset(updateAssetRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<UpdateAssetResponse>() {
                    @Override
                    public void onNext(UpdateAssetResponse updateAssetResponse) {

                        // A response arriving with no view attached is dropped.
                        if (getMvpView() != null && getMvpView() != null) {
                            // Statuses match ignoring case; one that is neither success nor error
                            // triggers no view call.
                            if (updateAssetResponse.getApiStatus().equalsIgnoreCase("success")) {

                                getMvpView().onUpdateAssetSuccess(updateAssetResponse);

                            } else if(updateAssetResponse.getApiStatus().equalsIgnoreCase("error") && updateAssetResponse.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")){
                                getMvpView().onSessionExpired(updateAssetResponse.getApiMessage());
                            }
                            else if(updateAssetResponse.getApiStatus().equalsIgnoreCase("error")){
                                // Any error whose message is not the session text is passed on as
                                // the failure reason.
                                getMvpView().onUpdateAssetFailed(updateAssetResponse.getApiMessage());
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
                    public void onError(Throwable exception) {
                        if (getMvpView() != null) {
                            getMvpView().onError(exception);
                        }
                    }
                });
        // The disposable is kept in the inherited compositeSubscription.
        compositeSubscription.add(disposable);
    }
}
