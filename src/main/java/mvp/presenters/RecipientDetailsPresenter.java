/*
 * Requests one recipient's details on an IO thread and delivers the reply to RecipientDetailsView
 * on the main thread. A success passes the whole response; an "error" is split into an expired
 * session or a plain failure by its message. Connection, server and other failures go to their own
 * view callbacks. Each callback returns at once if no view is attached.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.RecipientDetailsRequest;
import mvp.models.RecipientDetailsResponse;
import mvp.views.RecipientDetailsView;

import network.CheckoutService;
import network.CustomDisposableObserver;

/**
 * Presenter that fetches the details of one recipient (resident).
 */
public class RecipientDetailsPresenter extends BasePresenter<RecipientDetailsView> {

    /**
     * Takes no arguments; the view is attached through the base presenter before a request is
     * made.
     */
    public RecipientDetailsPresenter() {

    }

    /**
     * The token goes to CheckoutService.getInstance; the request says which recipient to fetch.
     */
    public void getRecipientDetails(String token, RecipientDetailsRequest recipientDetailsRequest) {

        // The call is subscribed on the IO scheduler and observed on the main thread, so the view
        // is updated on the UI thread.
        Disposable disposable = CheckoutService.getInstance(token).recipientDetails(recipientDetailsRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<RecipientDetailsResponse>() {

                    @Override
                    public void onNext(RecipientDetailsResponse response) {

                        // An early return drops the reply when the view is gone.
                        if (getMvpView() == null) return;

                        // A status other than "success" or "error" reaches no view callback.
                        if (response.getApiStatus().equalsIgnoreCase("success")) {

                            getMvpView().onRecipientDetailsSuccess(response);

                        } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                            // Tested before the plain error branch, since both share the status
                            // "error" and differ only in this message.
                            getMvpView().onSessionExpired(response.getApiMessage());

                        } else if (response.getApiStatus().equalsIgnoreCase("error")) {

                            // The server's message is passed on for the view to show.
                            getMvpView().onRecipientDetailsFailed(response.getApiMessage());
                        }
                    }

                    @Override
                    public void onConnectionLost() {

                        if (getMvpView() == null) return;

                        // Like the two callbacks below, this forwards only while a view is
                        // attached.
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

        // Kept in the base presenter's composite so this request is disposed along with the others
        // it holds.
        compositeSubscription.add(disposable);
    }
}
