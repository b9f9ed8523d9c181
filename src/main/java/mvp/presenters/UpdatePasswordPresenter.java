/*
 * Checks a new password against its confirmation and sends a password change through
 * CheckoutService, reporting each outcome to the attached UpdatePasswordView. doCheckCredentials
 * only validates the form and, when it passes, hands both values back through
 * onCredentialsValidated; the request used by doUpdatePassword is built by the caller. The network
 * call runs on an IO scheduler, its results are delivered on the Android main thread, and its
 * subscription goes into the inherited compositeSubscription.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.UpdateUsernamePasswordRequest;
import mvp.models.UpdateUsernamePasswordResponse;
import mvp.views.UpdatePasswordView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class UpdatePasswordPresenter extends BasePresenter<UpdatePasswordView> {
    /**
     * Checks run in order and stop at the first failure, so only one message is shown: ("abc", "")
     * reports the missing confirmation, while ("abc", "abd") reports the mismatch. getMvpView() is
     * used here without a null check, so a view must be attached.
     */
    public void doCheckCredentials(String newPassword, String confirmPassword) {
        if (newPassword.isEmpty()) {
            getMvpView().onInvalidPassword("Please enter new password.");
            return;
        }
        if (confirmPassword.isEmpty()) {
            getMvpView().onInvalidPassword("Please enter confirm password");
            return;
        }
        // The comparison is exact and case-sensitive, so "Secret" and "secret" count as a
        // mismatch.
        if (!newPassword.equals(confirmPassword)) {
            getMvpView().onInvalidPassword("Password and confirm password do not match.");
            return;
        }
        getMvpView().onCredentialsValidated(newPassword, confirmPassword);
    }

    /**
     * auth_key selects the CheckoutService instance used for the call, and the request object is
     * sent as is.
     */
    public void doUpdatePassword(String auth_key, UpdateUsernamePasswordRequest updateUsernamePasswordRequest){
        Disposable mDisposableObserver = CheckoutService
                .getInstance(auth_key)
                .updatePassword(updateUsernamePasswordRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<UpdateUsernamePasswordResponse>() {
                    @Override
                    public void onNext(UpdateUsernamePasswordResponse updatePasswordResponse) {
                        // The view may have been detached before the response arrives, so every
                        // callback checks for it first.
                        if (getMvpView()!=null){
                            if (updatePasswordResponse.getApiStatus().equalsIgnoreCase("success")){
                                getMvpView().onUpdatePasswordSuccess(updatePasswordResponse);
                            }
                            else if (updatePasswordResponse.getApiStatus().equalsIgnoreCase("error") && updatePasswordResponse.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")){
                                getMvpView().onSessionExpired(updatePasswordResponse.getApiMessage());
                            }
                            else if (updatePasswordResponse.getApiStatus().equalsIgnoreCase("error")) {
                                getMvpView().onUpdatePasswordFail(updatePasswordResponse.getApiMessage());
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
        // Keeping the disposable in the shared collection ties this request to the presenter's
        // other subscriptions.
        compositeSubscription.add(mDisposableObserver);

    }
}
