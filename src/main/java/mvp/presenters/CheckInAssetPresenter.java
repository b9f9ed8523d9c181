/*
 * Validates a check-in request and submits it through CheckoutService.checkAsseiIn.
 * doCheckCredentials walks the CheckAssetInRequest fields in order and reports only the first
 * problem to the CheckAssetInView, or calls onCredentialsValidated when all pass. addAssetOut
 * sends the request on an IO thread and, on the main thread, maps apiStatus to
 * onAddAssetInSuccess, onSessionExpired or onAddAssetInFailed. Connection and server problems go
 * to their own view methods.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.CheckAssetInRequest;
import mvp.models.CheckAssetInResponse;
import mvp.views.CheckAssetInView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class CheckInAssetPresenter extends BasePresenter<CheckAssetInView> {


    /**
     * checkoutIds, checkinFacilityId, the form flags and checkinCodeId are dereferenced directly,
     * so they must be non-null, and a view must be attached. The order is checkout ids, facility,
     * condition, shelf, pictures, then status code.
     */
    public void doCheckCredentials(CheckAssetInRequest request) {

        if (request.getCheckoutIds().size() == 0) {
            getMvpView().onEmptyCheckInIds();
        } else if (request.getCheckinFacilityId().isEmpty()) {
            getMvpView().onEmptyFacility();
        } else if (((request.getCheckinFormCondition().equals("1")) && request.getCheckinConditionId() == null)
                || (request.getCheckinFormCondition().equals("1")) && request.getCheckinConditionId().length() == 0) {

            // Reached when checkinFormCondition equals "1" and checkinConditionId is null or an
            // empty string. The shelf and picture rules below follow the same pattern with their
            // own flags. Because && binds tighter than ||, the second test groups as
            // flag-and-empty.
            getMvpView().onEmptyCondition();
        } else if ((request.getCheckinFormShelf().equals("1") && request.getCheckinShelfId() == null)
                || (request.getCheckinFormShelf().equals("1") && request.getCheckinShelfId().length() == 0)) {
            getMvpView().onEmptyShelf();
        } else if ((request.getCheckinFormPicture().equals("1") && request.getAttachments() == null)
                || (request.getCheckinFormPicture().equals("1") && request.getAttachments().size() == 0)) {
            getMvpView().onEmptyAttachments();
        } else if (request.getCheckinCodeId().isEmpty()) {
            // checkinCodeId is required regardless of any form flag; an empty string reports
            // onEmptyStatus.
            getMvpView().onEmptyStatus();
        } else {
            getMvpView().onCredentialsValidated(request);
        }
    }

    public void addAssetOut(String token, CheckAssetInRequest request) {
        // The token selects the CheckoutService instance, and results are observed on the main
        // thread so the view can be updated directly.
        Disposable disposable =  CheckoutService.getInstance(token).checkAsseiIn(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<CheckAssetInResponse>() {
                    @Override
                    public void onNext(CheckAssetInResponse response) {
                        if (getMvpView() == null)
                            return;
                        if (getMvpView() != null) {
                            if (response.getApiStatus().equalsIgnoreCase("success")) {
                                getMvpView().onAddAssetInSuccess(response);
                            } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {
                                getMvpView().onSessionExpired(response.getApiMessage());
                            } else if (response.getApiStatus().equalsIgnoreCase("error")) {
                                getMvpView().onAddAssetInFailed(response.getApiMessage());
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

    }

}
