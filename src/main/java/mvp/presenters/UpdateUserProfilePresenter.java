/*
 * Validates one edited profile field and then sends the profile update through CheckoutService,
 * reporting outcomes to UpdateUserProfileView. doCheckCredentials reports either an empty full
 * name or onCredentialsValidated, with no values passed back; the caller builds the request for
 * doUpdateUserProfile. The call runs on an IO scheduler, results arrive on the Android main
 * thread, and the subscription goes into the inherited compositeSubscription.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.UpdateUserProfileRequest;
import mvp.models.UpdateUserProfileResponse;
import mvp.views.UpdateUserProfileView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class UpdateUserProfilePresenter extends BasePresenter<UpdateUserProfileView> {
    /**
     * fieldKey chooses which rule applies. Only "name" has a rule, and it requires fieldValue1 to
     * be non-empty. fieldValue2 and fieldValue3 are never read. fieldKey must not be null, because
     * a switch on a null String throws NullPointerException.
     */
    public void doCheckCredentials(String fieldValue1, String fieldValue2, String fieldValue3, String fieldKey) {
        switch (fieldKey) {
            case "name":
                if (fieldValue1.isEmpty()) {
                    getMvpView().onEmptyFullName();
                    return;
                }

                break;

            // Any other key passes with no checks, so it goes straight to validation success.
            default:

                break;
        }

        // This is reached for "name" with a non-empty value and for every other key. A view must
        // be attached, since getMvpView() is not checked for null here.
        getMvpView().onCredentialsValidated();
    }

    public void doUpdateUserProfile(String auth_key, UpdateUserProfileRequest updateUserProfileRequest){
        Disposable mDisposableObserver = CheckoutService
                .getInstance(auth_key)
                .updateUserProfile(updateUserProfileRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<UpdateUserProfileResponse>() {
                    @Override
                    public void onNext(UpdateUserProfileResponse updateUserProfileResponse) {
                        // The view may be detached before the response arrives, so every callback
                        // checks for it before use.
                        if (getMvpView()!=null){
                            if (updateUserProfileResponse.getApiStatus().equalsIgnoreCase("success")){
                                getMvpView().onUpdateUserProfileSuccess(updateUserProfileResponse);
                            }
                            else if (updateUserProfileResponse.getApiStatus().equalsIgnoreCase("error") && updateUserProfileResponse.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")){
                                getMvpView().onSessionExpired(updateUserProfileResponse.getApiMessage());
                            }
                            else if (updateUserProfileResponse.getApiStatus().equalsIgnoreCase("error")) {
                                getMvpView().onUpdateUserProfileFail(updateUserProfileResponse.getApiMessage());
                            }
                        }
                    }

                    @Override
                    public void onConnectionLost() {
                        if (getMvpView()!=null){
                            getMvpView().onNoInternetConnection();
                        }
                    }

                    @Override
                    public void onServerError() {
                        if (getMvpView()!=null){
                            getMvpView().onServerError();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getMvpView()!=null){
                            getMvpView().onError(e);
                        }
                    }

                });
        // The disposable is kept with the presenter's other subscriptions.
        compositeSubscription.add(mDisposableObserver);
    }

}
