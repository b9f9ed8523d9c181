/*
 * Looks up the assets that match a scan: getAsset sends the request with the given token on an io
 * thread and handles the reply on the main thread. A success splits on whether
 * getMatchedCheckedInAssets holds any entry, giving a found or a not-found callback, and an error
 * goes to the session-expired or failure callback. Failure hooks forward to the view, and every
 * callback is skipped once the view has detached.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.ItemLookUpRequest;
import mvp.models.ItemLookUpResponse;
import mvp.views.ItemLookUpView;

import network.CheckoutService;
import network.CustomDisposableObserver;

/**
 * Presenter that looks up the checked-out assets matching a scanned code.
 */
public class ItemLookUpPresenter extends BasePresenter<ItemLookUpView> {

    public void getAsset(String token, ItemLookUpRequest itemLookUpRequest) {

        Disposable disposable = CheckoutService.getInstance(token)
                .getAsset(itemLookUpRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<ItemLookUpResponse>() {
                    @Override
                    public void onNext(ItemLookUpResponse response) {

                        // Drops a reply that arrives after the view detached.
                        if (getMvpView() != null) {
                            if (response.getApiStatus().equalsIgnoreCase("success")) {

                                // A successful lookup with no matching asset is reported as not
                                // found, so the view only adds rows when there is one to add.
                                if (response.getMatchedCheckedInAssets() != null && response.getMatchedCheckedInAssets().size() > 0) {
                                    // The whole response is passed, so the view reads the matched
                                    // list from it.
                                    getMvpView().onScanResultFound(response);
                                } else {
                                    // A null list lands here as well as an empty one, so
                                    // onScanResultFound always gets at least one entry.
                                    getMvpView().onScanResultNotFound(response.getApiMessage());
                                }

                            } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                                // Comes before the plain error branch since both have status
                                // error; only this exact message, case ignored, means an expired
                                // session.
                                getMvpView().onSessionExpired(response.getApiMessage());

                            } else if (response.getApiStatus().equalsIgnoreCase("error")) {

                                // A status other than success or error gets no callback at all.
                                getMvpView().onScanResultFail(response.getApiMessage());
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
        // Registered so the base presenter can dispose the lookup with its other requests.
        compositeSubscription.add(disposable);
    }
}
