/*
 * Loads reserved items through CheckoutService and hands the result to an attached
 * ReservedItemView. The request is subscribed on the io scheduler and observed on the Android main
 * thread. onNext splits responses into success, session-expired and a catch-all error-code path,
 * and transport failures go to the view's connection, server and error callbacks.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.ReservedItemResponse;
import mvp.models.ReservedItemsRequest;
import mvp.views.ReservedItemView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class ReservedItemPresenter extends BasePresenter<ReservedItemView> {

    public void getReservedItems(String accessToken, ReservedItemsRequest reservedItemsRequest){

        // The accessToken is passed to CheckoutService.getInstance, which supplies the service
        // that runs the request.
        Disposable disposable = CheckoutService.getInstance(accessToken)
                .getReservedItems(reservedItemsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<ReservedItemResponse>() {
                    @Override
                    public void onNext(ReservedItemResponse reservedItemResponse) {

                        // Responses that arrive with no view attached are dropped.
                        if (getMvpView() != null && getMvpView() != null) {
                            if (reservedItemResponse.getApiStatus().equalsIgnoreCase("success")) {

                                getMvpView().onReservedItemSuccess(reservedItemResponse);

                            } else if ("Your session is invalid or has expired.".equalsIgnoreCase(reservedItemResponse.getApiMessage())) {
                                // The literal is the receiver of equalsIgnoreCase, so a null
                                // apiMessage simply fails this test; unlike the first check, this
                                // one looks only at the message and not at the status.
                                getMvpView().onSessionExpired(reservedItemResponse.getApiMessage());
                            } else {
                                // Every status other than success whose message is not the session
                                // text ends here, for example "error" with "Item not found".
                                getMvpView().onErrorCode(reservedItemResponse.getApiMessage());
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
        // The disposable joins the inherited compositeSubscription alongside the presenter's other
        // requests.
        compositeSubscription.add(disposable);
    }
}
