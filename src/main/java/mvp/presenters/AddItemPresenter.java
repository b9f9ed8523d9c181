/*
 * Validates item fields and then adds or updates the item through the checkout service, reporting
 * to AddItemView. Validation only decides which view callback fires. On success it hands back all
 * five fields for the view to build an AddItemRequest. addItem and updateItem share one pattern:
 * the request runs on the io scheduler, is observed on the Android main thread and is mapped from
 * the API status onto the same set of view callbacks.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.AddItemRequest;
import mvp.models.AddItemResponse;
import mvp.views.AddItemView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class AddItemPresenter extends BasePresenter<AddItemView> {
    /**
     * Only two rules are enforced: a tag-number type is required when hasTagNumber is "1", and the
     * item or facility must be non-empty. Category and quantity are passed through unchecked.
     */
    public void doCheckCredentials(String hasTagNumber,  String tagNumberType , String category, String quantity, String itemFacility){
        // A null hasTagNumber skips the tag rule, since the null test short-circuits before
        // tagNumberType is read. For example, hasTagNumber "1" with tagNumberType "" reports
        // onEmptyTagNumberType.
        if(hasTagNumber != null && hasTagNumber.equalsIgnoreCase("1") && tagNumberType.isEmpty()){
            getMvpView().onEmptyTagNumberType();
        }else if(itemFacility == null || itemFacility.isEmpty()){
            getMvpView().onEmptyItemFacility();
        }else{
            getMvpView().onCredentialsValidated(hasTagNumber, tagNumberType, category, quantity, itemFacility);
        }
    }
    public void addItem(String token, AddItemRequest addItemRequest) {

        Disposable disposable = CheckoutService.getInstance(token).addItem(addItemRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<AddItemResponse>() {

                    @Override
                    public void onNext(AddItemResponse response) {

                        if (getMvpView() == null) return;

                        if (getMvpView() == null) return;

                        // The session-expired branch sits before the generic error branch so that
                        // expired sessions are not reported as ordinary failures. Statuses other
                        // than success or error produce no callback.
                        if (response.getApiStatus().equalsIgnoreCase("success")) {

                            getMvpView().onAddItemSuccess(response);

                        } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                            getMvpView().onSessionExpired(response.getApiMessage());

                        } else if (response.getApiStatus().equalsIgnoreCase("error")) {

                            getMvpView().onAddItemFailed(response.getApiMessage());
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

        // Adds the subscription to the presenter's inherited compositeSubscription.
        compositeSubscription.add(disposable);
    }

    /**
     * Mirrors addItem but calls updateItem on the service. The result goes through
     * onAddItemSuccess and onAddItemFailed, the same callbacks that addItem uses.
     */
    public void updateItem(String token, AddItemRequest addItemRequest) {

        Disposable disposable = CheckoutService.getInstance(token).updateItem(addItemRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<AddItemResponse>() {

                    @Override
                    public void onNext(AddItemResponse response) {

                        if (getMvpView() == null) return;

                        if (getMvpView() == null) return;

                        // Same status mapping as addItem: success, then session expiry, then the
                        // generic error.
                        if (response.getApiStatus().equalsIgnoreCase("success")) {

                            getMvpView().onAddItemSuccess(response);

                        } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                            getMvpView().onSessionExpired(response.getApiMessage());

                        } else if (response.getApiStatus().equalsIgnoreCase("error")) {

                            getMvpView().onAddItemFailed(response.getApiMessage());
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

        // Registered in compositeSubscription like the addItem call.
        compositeSubscription.add(disposable);
    }
}
