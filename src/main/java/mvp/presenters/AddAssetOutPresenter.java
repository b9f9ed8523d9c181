/*
 * Validates an asset-out form and submits it to the checkout service, reporting every outcome
 * through AddAssetOutView. doCheckCredentials only reports whether the input passed. The view is
 * then expected to build an AddAssetOutRequest and call addAssetOut. The request runs on the io
 * scheduler, and its results arrive on the Android main thread, where each callback returns early
 * if no view is attached.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import mvp.models.AddAssetOutRequest;
import mvp.models.AddAssetOutResponse;
import mvp.views.AddAssetOutView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class AddAssetOutPresenter extends BasePresenter<AddAssetOutView> {


    public AddAssetOutPresenter() {

    }

    /**
     * Checks run in a fixed order and only the first failure is reported, so each call fires at
     * most one view callback. The tag list is checked but not passed on to onCredentialsValidated.
     */
    public void doCheckCredentials(String assetName, String category,String item, String quantity, String tagNumberType, ArrayList<String> list) {
        if (assetName.isEmpty()) {
            getMvpView().onEmptyAssetName();
        } else if (category == null || category.isEmpty()) {
            getMvpView().onEmptyCategory();
        } else if (item == null || item.isEmpty()) {
            getMvpView().onEmptyItemFacility();
        } else if (quantity == null || quantity.isEmpty()) {
            getMvpView().onEmptyQuantity();
        } else {

            // Only tag type "1" requires every entry to be non-blank; for other types, blank
            // entries pass this step.
            if (tagNumberType.equalsIgnoreCase("1")) {
                for (String person : list) {

                    if (person == null || person.trim().isEmpty()) {

                        getMvpView().onEmptyTagNumberList();
                        return;
                    }
                }
            }

            // check duplicate
            for (String x : list) {

                // A value occurs once only when its first and last positions match. For
                // ["A1","B2","A1"], indexOf gives 0 and lastIndexOf gives 2, so a duplicate is
                // reported. Matching uses equals, so "a1" and "A1" differ, and for non-"1" types
                // two blank entries also count as duplicates.
                if (list.indexOf(x) != list.lastIndexOf(x)) {

                    getMvpView().onDuplicateTagNumbers();
                    return;
                }
            }

            getMvpView().onCredentialsValidated(assetName, category, item, quantity);
        }
    }
    public void addAssetOut(String token, AddAssetOutRequest addAssetOutRequest) {

        Disposable disposable = CheckoutService.getInstance(token).addAssetOut(addAssetOutRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<AddAssetOutResponse>() {

                    @Override
                    public void onNext(AddAssetOutResponse response) {

                        if (getMvpView() == null) return;

                        if (getMvpView() == null) return;

                        // The session-expired test must precede the plain error branch, which
                        // would otherwise absorb it. A status that is neither success nor error
                        // fires no callback.
                        if (response.getApiStatus().equalsIgnoreCase("success")) {

                            getMvpView().onAddAssetOutSuccess(response);

                        } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                            getMvpView().onSessionExpired(response.getApiMessage());

                        } else if (response.getApiStatus().equalsIgnoreCase("error")) {

                            getMvpView().onAddAssetOutFailed(response.getApiMessage());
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

        // Keeps the subscription in the inherited compositeSubscription instead of dropping the
        // Disposable.
        compositeSubscription.add(disposable);
    }
}
