/*
 * Asks CheckoutService for refreshed app data and reports the outcome to an attached
 * RefreshAppDataView. The call runs on RxJava's io scheduler and delivers its results on the
 * Android main thread. onNext sorts the response by apiStatus into success, session-expired or
 * failure calls, and the other callbacks map connection, server and general errors to matching
 * view methods.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.RefreshAppDataRequest;
import mvp.models.RefreshAppDataResponse;
import mvp.views.RefreshAppDataView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class RefreshAppDataPresenter extends BasePresenter<RefreshAppDataView> {

    public void getRefreshAppData(String baseURL, RefreshAppDataRequest refreshAppDataRequest){

        // The string argument only picks the CheckoutService instance. observeOn moves every
        // callback below onto the main thread, where the view is touched.
        Disposable disposable = CheckoutService.getInstance(baseURL)
                .getRefreshAppData(refreshAppDataRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<RefreshAppDataResponse>() {
                    @Override
                    public void onNext(RefreshAppDataResponse refreshAppDataResponse) {

                        // If the view has detached before the response arrives, nothing is
                        // delivered.
                        if (getMvpView() != null) {

                            // Matching ignores case, so "SUCCESS" counts too; a status that is
                            // neither success nor error leads to no view call.
                            if (refreshAppDataResponse.getApiStatus().equalsIgnoreCase("success")) {

                                getMvpView().onRefreshAppDataSuccess(refreshAppDataResponse);

                            } else if(refreshAppDataResponse.getApiStatus().equalsIgnoreCase("error") && refreshAppDataResponse.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")){
                                // Only an error whose message equals the session text, ignoring
                                // case, lands here; any other error message goes to
                                // onRefreshAppDataFail.
                                getMvpView().onSessionExpired(refreshAppDataResponse.getApiMessage());
                            }
                            else if(refreshAppDataResponse.getApiStatus().equalsIgnoreCase("error")){
                                getMvpView().onRefreshAppDataFail(refreshAppDataResponse.getApiMessage());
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
        // Keeping the disposable in the inherited compositeSubscription holds this request with
        // the presenter's other subscriptions.
        compositeSubscription.add(disposable);
    }
}
