/*
 * Validates resident details and sends them to the checkout service, reporting results to
 * AddResidentView. Validation only signals the view. On success the caller builds an
 * AddResidentRequest and calls addResident. The network call runs on the io scheduler and results
 * arrive on the Android main thread, where a detached view makes each callback return early.
 */
package mvp.presenters;

import android.util.Patterns;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.AddOrUpdateResidentResponse;
import mvp.models.AddResidentRequest;
import mvp.views.AddResidentView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class AddResidentPresenter extends BasePresenter<AddResidentView> {


    public AddResidentPresenter() {

    }
    /**
     * Checks run in order and stop at the first failure: first name, last name, address (for some
     * property types), then the optional comma-separated email list.
     */
    public void doCheckCredentials(String firstName, String lastName, String address, String emailEdt, String propertyType) {
        if (firstName.isEmpty()) {
            getMvpView().onEmptyFirstName();
        } else if (lastName.isEmpty()) {
            getMvpView().onEmptyLastName();
        } else if((propertyType.equalsIgnoreCase("apt") ||propertyType.equalsIgnoreCase("mpc") ) && address.isEmpty()){
            getMvpView().onEmptyAddress();
        }else if(emailEdt != null && emailEdt.length() > 0) {
            String[] emails = emailEdt.trim().split(",");

            boolean isError = false;
            for (String email: emails) {
                if (email != null && email.trim().length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
                    isError = true;
                }
            }

            if(!isError) {
                getMvpView().onCredentialsValidated(firstName, lastName, address);
            } else {
                getMvpView().onWrongEmail();
            }
        }  else {
            getMvpView().onCredentialsValidated(firstName, lastName, address);
        }
    }

    public void addResident(String token, AddResidentRequest addResidentRequest) {

        // The request goes through the service's updateResident call, and the reply is an
        // AddOrUpdateResidentResponse.
        Disposable disposable = CheckoutService.getInstance(token).updateResident(addResidentRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<AddOrUpdateResidentResponse>() {

                    @Override
                    public void onNext(AddOrUpdateResidentResponse response) {

                        if (getMvpView() == null) return;

                        if (getMvpView() == null) return;

                        // The session-expired check precedes the generic error branch, and an
                        // unrecognised status is ignored.
                        if (response.getApiStatus().equalsIgnoreCase("success")) {

                            getMvpView().onAddResidentSuccess(response);

                        } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                            getMvpView().onSessionExpired(response.getApiMessage());

                        } else if (response.getApiStatus().equalsIgnoreCase("error")) {

                            getMvpView().onAddResidentFailed(response.getApiMessage());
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

        compositeSubscription.add(disposable);
    }

    public static boolean isValidEmail(CharSequence target) {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }
}
