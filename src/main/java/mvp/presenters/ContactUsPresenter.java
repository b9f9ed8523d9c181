/*
 * Validates a contact form and sends it through CheckoutService.contactUs. doCheckCredentials
 * reports the first invalid field among name, email and message to the ContactUsView, or hands all
 * four values to onCredentialsValidated. contactUs sends a ContactUsRequest on an IO thread and,
 * on the main thread, maps apiStatus to onContactUsSuccess, onSessionExpired or onContactUsFail,
 * with network and server failures reported separately.
 */
package mvp.presenters;

import android.util.Patterns;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.ContactUsRequest;
import mvp.models.ContactUsResponse;
import mvp.views.ContactUsView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class ContactUsPresenter extends BasePresenter<ContactUsView> {


    public ContactUsPresenter() {
    }

    /**
     * All three checked strings must be non-null and a view must be attached. isEmpty does not
     * trim, so "  " passes as a name or message. subject is never checked and is passed through as
     * given.
     */
    public void doCheckCredentials(String mEnterName, String mEnterEmail, String mEnterMessage, String subject) {

        if(mEnterName.isEmpty()){
            getMvpView().onEmptyName();
        } else if(mEnterEmail.isEmpty()){
            getMvpView().onEmptyEmail();
        } else if(!Patterns.EMAIL_ADDRESS.matcher(mEnterEmail).matches()){
            // This test runs only after the empty check, so an empty email reports onEmptyEmail. A
            // value like "a@" reaches this test and reports onInvalidEmail via Android's
            // Patterns.EMAIL_ADDRESS.
            getMvpView().onInvalidEmail();
        } else if(mEnterMessage.isEmpty()){
            getMvpView().onEmptyMessage();
        } else{
            getMvpView().onCredentialsValidated(mEnterName, mEnterEmail, mEnterMessage, subject);
        }
    }

    public void contactUs(String token, ContactUsRequest contactUsRequest) {
        Disposable disposable =  CheckoutService.getInstance(token).contactUs(contactUsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<ContactUsResponse>() {
                    @Override
                    public void onNext(ContactUsResponse response) {
                        // Response handling is skipped when no view is attached. Otherwise
                        // apiStatus, compared ignoring case, selects exactly one callback, or none
                        // for an unknown status.
                        if (getMvpView() != null) {
                            if (response.getApiStatus().equalsIgnoreCase("success")) {
                                getMvpView().onContactUsSuccess(response);
                            } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {
                                getMvpView().onSessionExpired(response.getApiMessage());
                            } else if (response.getApiStatus().equalsIgnoreCase("error")) {
                                getMvpView().onContactUsFail(response.getApiMessage());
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
