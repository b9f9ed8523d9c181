/*
 * Validates a guest's name and email fields, then creates or updates the guest through the
 * checkout service. doCheckCredentials only signals the view. The caller then builds an
 * AddGuestRequest and chooses addGuest or updateGuest. Both network paths run on the io scheduler,
 * deliver on the Android main thread and map the API status onto the same AddGuestView callbacks.
 * Each callback returns early when no view is attached.
 */
package mvp.presenters;

import android.util.Patterns;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.AddGuestRequest;
import mvp.models.AddGuestResponse;
import mvp.views.AddGuestView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class AddGuestPresenter extends BasePresenter<AddGuestView> {


    public AddGuestPresenter() {

    }

    /**
     * First name, then last name, must be non-empty. Email is optional: a null or empty value
     * skips email checking and validates at once.
     */
    public void doCheckCredentials(String firstName, String lastName, String emailEdt) {
        if (firstName.isEmpty()) {
            getMvpView().onEmptyFirstName();
        } else if (lastName.isEmpty()) {
            getMvpView().onEmptyLastName();
        } else if(emailEdt != null && emailEdt.length() > 0) {
            String[] emails = emailEdt.trim().split(",");

            boolean isError = false;
            for (String email: emails) {
                if (email != null && email.trim().length() > 0 && !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
                    isError = true;
                }
            }

            if(!isError) {
                getMvpView().onCredentialsValidated(firstName, lastName);
            } else {
                getMvpView().onWrongEmail();
            }
        } else {
            getMvpView().onCredentialsValidated(firstName, lastName);
        }
    }

    public void addGuest(String token, AddGuestRequest addGuestRequest) {

        Disposable disposable = CheckoutService.getInstance(token).addGuest(addGuestRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<AddGuestResponse>() {

                    @Override
                    public void onNext(AddGuestResponse response) {

                        if (getMvpView() == null) return;

                        if (getMvpView() == null) return;

                        // Order matters: an error carrying the session-expired message goes to
                        // onSessionExpired before the generic error branch can catch it. Any other
                        // status value is ignored.
                        if (response.getApiStatus().equalsIgnoreCase("success")) {

                            getMvpView().onAddGuestSuccess(response);

                        } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                            getMvpView().onSessionExpired(response.getApiMessage());

                        } else if (response.getApiStatus().equalsIgnoreCase("error")) {

                            getMvpView().onAddGuestFailed(response.getApiMessage());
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

        // Holds the subscription in the presenter's compositeSubscription alongside the others it
        // has started.
        compositeSubscription.add(disposable);
    }
    /**
     * Same flow as addGuest but calls the service's updateGuest. It reports through
     * onAddGuestSuccess and onAddGuestFailed too, so the view cannot tell an add from an update by
     * callback alone.
     */
    public void updateGuest(String token, AddGuestRequest addGuestRequest) {

        Disposable disposable = CheckoutService.getInstance(token).updateGuest(addGuestRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<AddGuestResponse>() {

                    @Override
                    public void onNext(AddGuestResponse response) {

                        if (getMvpView() == null) return;

                        if (getMvpView() == null) return;

                        // Status is compared case-insensitively, so "SUCCESS" and "success" are
                        // treated alike.
                        if (response.getApiStatus().equalsIgnoreCase("success")) {

                            getMvpView().onAddGuestSuccess(response);

                        } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                            getMvpView().onSessionExpired(response.getApiMessage());

                        } else if (response.getApiStatus().equalsIgnoreCase("error")) {

                            getMvpView().onAddGuestFailed(response.getApiMessage());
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

        // Registered like the addGuest subscription.
        compositeSubscription.add(disposable);
    }
}
