/*
 * Validates a resident's name, address and optional email list, then sends the resident update
 * through CheckoutService and routes the result to UpdateResidentView. doCheckCredentials reports
 * the first missing field or a bad email, and otherwise returns the names and address through
 * onCredentialsValidated. updateResident runs the request on an IO scheduler, receives results on
 * the Android main thread and adds its subscription to the inherited compositeSubscription.
 */
package mvp.presenters;

import android.util.Patterns;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.AddOrUpdateResidentResponse;
import mvp.models.UpdateResidentRequest;
import mvp.views.UpdateResidentView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class UpdateResidentPresenter extends BasePresenter<UpdateResidentView> {
    /**
     * Checks stop at the first failure, in the order first name, last name, address, email. The
     * address is required only when type is "apt" or "mpc", compared without case: type "APT" with
     * an empty address calls onEmptyAddress, while any other type lets the address stay empty. A
     * view must be attached, since nothing here checks getMvpView() for null.
     */
    public void doCheckCredentials(String fullName, String lastName, String address,String email, String type) {
        if (fullName.isEmpty()) {
            getMvpView().onEmptyFirstName();
            return;
        }
        if (lastName.isEmpty()) {
            getMvpView().onEmptyLastName();
            return;
        }

        if ((type.equalsIgnoreCase("apt")||type.equalsIgnoreCase("mpc")) && address.isEmpty()) {
            getMvpView().onEmptyAddress();
            return;
        }

        //Check Emails validity format
        if (email!= null && email.length() > 0) {
            String[] emailsList = email.trim().split(",");
            boolean isEmailsValidFormat = true;
            // The loop does not stop at the first bad entry, but one failing entry is enough to
            // leave the flag false.
            for (String emailsListStr :emailsList) {
                if (emailsListStr != null && emailsListStr.trim().length()>0) {
                    if (!(Patterns.EMAIL_ADDRESS.matcher(emailsListStr.trim()).matches())) {
                        isEmailsValidFormat = false;
                    }
                }
            }

            // The email list is validated here but is not passed to onCredentialsValidated; only
            // the names and address are.
            if (!isEmailsValidFormat) {
                getMvpView().onWrongEmail();
            }
            else {
                getMvpView().onCredentialsValidated(fullName, lastName, address);
            }
        }
        else {
            // A null or empty email field is accepted, because email is optional.
            getMvpView().onCredentialsValidated(fullName, lastName, address);
        }

    }

    /**
     * auth_key selects the CheckoutService instance, and the request is sent as built by the
     * caller.
     */
    public void updateResident(String auth_key, UpdateResidentRequest updateResidentRequest){

        Disposable mDisposableObserver = CheckoutService
                .getInstance(auth_key)
                .updateResident(updateResidentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<AddOrUpdateResidentResponse>() {
                    @Override
                    public void onNext(AddOrUpdateResidentResponse updateResidentResponse) {
                        if (getMvpView()!=null){
                            if (getMvpView()!=null){
                                // The expired-session branch must stay ahead of the generic error
                                // branch, because both match status "error". Any other status
                                // reaches no branch, and the view is not called.
                                if (updateResidentResponse.getApiStatus().equalsIgnoreCase("success")){
                                    getMvpView().onUpdateResidentSuccess(updateResidentResponse);
                                }
                                else if (updateResidentResponse.getApiStatus().equalsIgnoreCase("error") && updateResidentResponse.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")){
                                    getMvpView().onSessionExpired(updateResidentResponse.getApiMessage());
                                }
                                else if (updateResidentResponse.getApiStatus().equalsIgnoreCase("error")) {
                                    getMvpView().onUpdateResidentFailed(updateResidentResponse.getApiMessage());
                                }
                            }

                        }
                    }

                    @Override
                    public void onConnectionLost() {
                        // Each failure callback checks for a view, because the view may have been
                        // detached while the request was in flight.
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
        // The disposable is added to the shared collection with the presenter's other
        // subscriptions.
        compositeSubscription.add(mDisposableObserver);

    }
}
