/*
 * Validates a checkout form and submits the checkout through CheckoutService. checkCredentials
 * inspects a CheckAssetOutRequest field by field and reports exactly one result to the
 * CheckAssetOutView: either the first missing field, or onCredentialsValidated with the same
 * request and signature flag. checkAssetOut then sends the request on an IO thread and, on the
 * main thread, maps the response's apiStatus to success, session-expired or failure callbacks.
 * Whether condition, picture and signature are required comes from the request's own checkoutForm
 * flags, where "1" means required.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.CheckAssetOutRequest;
import mvp.models.CheckAssetOutResponse;
import mvp.views.CheckAssetOutView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class CheckAssetOutPresenter extends BasePresenter<CheckAssetOutView> {


    public CheckAssetOutPresenter() {
    }

    /**
     * Checks run in a fixed order: facility, borrower, items, due date, condition, pictures,
     * signature; only the first failure is reported. getMvpView is not null-checked here, so a
     * view must be attached. A false checkEmptySignature is reported as a missing signature only
     * when checkoutFormSignature is "1".
     */
    public void checkCredentials(CheckAssetOutRequest checkAssetOutRequest, boolean checkEmptySignature) {

        if(checkAssetOutRequest.getCheckoutFacilityId() == null  || checkAssetOutRequest.getCheckoutFacilityId().isEmpty()) {
            getMvpView().onEmptyFacilities();
        } else if(checkAssetOutRequest.getBorrowerId() == null  || checkAssetOutRequest.getBorrowerId().isEmpty()) {
            getMvpView().onEmptyBorrowerName();
        } else if(checkAssetOutRequest.getItemDetails() == null  || checkAssetOutRequest.getItemDetails().size() == 0) {
            getMvpView().onEmptyItem();
        } else if(checkAssetOutRequest.getDateDue() == null  || checkAssetOutRequest.getDateDue().isEmpty()) {
            getMvpView().onEmptyDueDate();
        } else if((checkAssetOutRequest.getCheckoutFormCondition().equalsIgnoreCase("1") && checkAssetOutRequest.getCheckoutConditionId() == null) || (checkAssetOutRequest.getCheckoutFormCondition().equalsIgnoreCase("1") && checkAssetOutRequest.getCheckoutConditionId().size() == 0) || (checkAssetOutRequest.getCheckoutFormCondition().equalsIgnoreCase("1") && checkAssetOutRequest.getCheckoutConditionId().size() == 1 && checkAssetOutRequest.getCheckoutConditionId().get(0)==0)) {
            // Reached when checkoutFormCondition is "1" and the condition list is null, empty or a
            // single 0. For example, [0] stops here, while [0, 0] passes and is caught by the loop
            // below. The flag is read without a null check, so it must be set.
            getMvpView().onEmptyCondition();
        } else {
            // at least one selected condition must be non-zero
            boolean checkvalidates = false;
            // Scans every id for a non-zero value. With the condition flag "1", [0, 0] yields
            // false and reports onEmptyCondition, while [0, 4] yields true and validation
            // continues.
            for(Integer integer:checkAssetOutRequest.getCheckoutConditionId()){
                if(integer != 0) {
                    checkvalidates = true;
                }
            }
            if (checkAssetOutRequest.getCheckoutFormCondition().equalsIgnoreCase("1") && !checkvalidates) {
                getMvpView().onEmptyCondition();
                return;
            }

            // Pictures are required only when checkoutFormPicture is "1"; in that case a null or
            // empty attachment list fails.
            if ((checkAssetOutRequest.getCheckoutFormPicture().equalsIgnoreCase("1") && checkAssetOutRequest.getAttachments() == null) || (checkAssetOutRequest.getCheckoutFormPicture().equalsIgnoreCase("1") && checkAssetOutRequest.getAttachments().size() == 0)) {
                getMvpView().onEmptyPictures();
            } else if (checkAssetOutRequest.getCheckoutFormSignature().equalsIgnoreCase("1") && !checkEmptySignature) {
                getMvpView().onEmptySignature();
            } else {
                getMvpView().onCredentialsValidated(checkAssetOutRequest, checkEmptySignature);
            }
        }
    }

    public void checkAssetOut(String token, CheckAssetOutRequest request) {
        Disposable disposable = CheckoutService.getInstance(token).checkAssetOut(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<CheckAssetOutResponse>() {
                    @Override
                    public void onNext(CheckAssetOutResponse response) {
                        if (getMvpView() != null) {
                            if (response.getApiStatus().equalsIgnoreCase("success")) {
                                getMvpView().onCheckAssetOutSuccess(response);
                            } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {
                                getMvpView().onSessionExpired(response.getApiMessage());
                            } else if (response.getApiStatus().equalsIgnoreCase("error")) {
                                getMvpView().onCheckAssetOutFail(response.getApiMessage());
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
