/*
 * Validates a new username and sends the change through CheckoutService, forwarding each result to
 * UpdateUsernameView. doCheckCredentials applies the rules in sequence and returns the accepted
 * name through onCredentialsValidated; doUpdateUsername then takes a request built by the caller.
 * The request runs on an IO scheduler, results are delivered on the Android main thread, and the
 * subscription is added to the inherited compositeSubscription.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Pattern;

import mvp.models.UpdateUsernamePasswordRequest;
import mvp.models.UpdateUsernamePasswordResponse;
import mvp.views.UpdateUsernameView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class UpdateUsernamePresenter extends BasePresenter<UpdateUsernameView> {
    /**
     * Each rule stops at its first failure, so only one message is shown. A view must be attached,
     * since getMvpView() is not checked for null here.
     */
    public void doCheckCredentials(String username) {
        if (username.isEmpty()) {
            getMvpView().onInvalidUsername("Please enter your username.");
            return;
        }

        // Only the plain space character is tested. "abc" fails on length, "john doe" fails on the
        // space, and "john_doe" passes both checks.
        if (username.length()<6 || username.contains(" ")) {
            getMvpView().onInvalidUsername("Username must be at least 6 characters long & no spaces.");
            return;
        }

        // find() matches anywhere in the name, so one of & ' > < " at any position rejects it. For
        // example, "o'brien1" is rejected.
        if (Pattern.compile("[&'><\\\"]", Pattern.CASE_INSENSITIVE).matcher(username).find()) {
            getMvpView().onInvalidUsername("Username does not allow this characters & ' > < \" ");
            return;
        }

        // Only a name that passed all three checks reaches the view.
        getMvpView().onCredentialsValidated(username);
    }

    /**
     * auth_key selects the CheckoutService instance used for this request.
     */
    public void doUpdateUsername(String auth_key, UpdateUsernamePasswordRequest updateUsernamePasswordRequest){
        Disposable mDisposableObserver = CheckoutService
                .getInstance(auth_key)
                .updateUsername(updateUsernamePasswordRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<UpdateUsernamePasswordResponse>() {
                    @Override
                    public void onNext(UpdateUsernamePasswordResponse updateUsernamePasswordResponse) {
                        if (getMvpView()!=null){
                            if (updateUsernamePasswordResponse.getApiStatus().equalsIgnoreCase("success")){
                                getMvpView().onUpdateUsernameSuccess(updateUsernamePasswordResponse);
                            }
                            else if (updateUsernamePasswordResponse.getApiStatus().equalsIgnoreCase("warning")){
                                getMvpView().onUpdateUsernameFail(updateUsernamePasswordResponse.getApiMessage());
                            }
                            else if (updateUsernamePasswordResponse.getApiStatus().equalsIgnoreCase("error") && updateUsernamePasswordResponse.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")){
                                getMvpView().onSessionExpired(updateUsernamePasswordResponse.getApiMessage());
                            }
                            else if (updateUsernamePasswordResponse.getApiStatus().equalsIgnoreCase("error")) {
                                getMvpView().onUpdateUsernameFail(updateUsernamePasswordResponse.getApiMessage());
                            }
                        }
                    }

                    @Override
                    public void onConnectionLost() {
                        // Every callback checks for the view, because it may have been detached
                        // while the request was running.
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
        // The disposable joins the presenter's other subscriptions in the shared collection.
        compositeSubscription.add(mDisposableObserver);
    }
}
