/*
 * Runs a checkout search through CheckoutService and reports results to an attached
 * SearchCheckoutView. Work is subscribed on the io scheduler and observed on the Android main
 * thread, so view calls happen on the UI thread. onNext chooses among success, session-expired and
 * failure by apiStatus and apiMessage, and connection loss, server errors and other throwables
 * each reach their own view method.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.SearchCheckoutRequest;
import mvp.models.SearchCheckoutResponse;
import mvp.views.SearchCheckoutView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class SearchCheckoutPresenter extends BasePresenter<SearchCheckoutView> {

    public void searchCheckout(String accessToken, SearchCheckoutRequest searchCheckoutRequest){

        // accessToken is the argument handed to CheckoutService.getInstance; the search criteria
        // travel in searchCheckoutRequest.
        Disposable disposable = CheckoutService.getInstance(accessToken)
                .searchCheckout(searchCheckoutRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<SearchCheckoutResponse>() {
                    @Override
                    public void onNext(SearchCheckoutResponse searchCheckoutResponse) {

                        // With no view attached the response is ignored.
                        if (getMvpView() != null && getMvpView() != null) {

                            // Case is ignored when matching statuses; any status besides success
                            // and error causes no view call.
                            if (searchCheckoutResponse.getApiStatus().equalsIgnoreCase("success")) {

                                getMvpView().onSearchCheckoutSuccess(searchCheckoutResponse);

                            } else if(searchCheckoutResponse.getApiStatus().equalsIgnoreCase("error") && searchCheckoutResponse.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")){

                                // Reached when the status is error and the message equals the
                                // session text ignoring case, e.g. "ERROR" with "your session is
                                // invalid or has expired.".
                                getMvpView().onSessionExpired(searchCheckoutResponse.getApiMessage());
                            }
                            else if(searchCheckoutResponse.getApiStatus().equalsIgnoreCase("error")){

                                // Any other error message is passed on to the view as plain text.
                                getMvpView().onSearchCheckoutFailed(searchCheckoutResponse.getApiMessage());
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
                    public void onError(Throwable exception) {
                        if (getMvpView() != null) {
                            getMvpView().onError(exception);
                        }
                    }
                });
        // Adding the disposable to compositeSubscription keeps it with the presenter's other
        // subscriptions.
        compositeSubscription.add(disposable);
    }
}
