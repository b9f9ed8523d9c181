/*
 * Fetches the list of all guests from the checkout service for a search request and reports to
 * AllGuestListView. Work runs on the io scheduler, and results come back on the Android main
 * thread. Every callback first confirms that a view is attached. The response status chooses
 * between success, expired session and failure.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import mvp.models.AllGuestListRequest;
import mvp.models.AllGuestListResponse;
import mvp.views.AllGuestListView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class AllGuestListPresenter extends BasePresenter<AllGuestListView> {

    public AllGuestListPresenter() {

    }
    public void getGuestList(String token, AllGuestListRequest searchRequest) {

        Disposable disposable = CheckoutService.getInstance(token).allGuestList(searchRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<AllGuestListResponse>() {

                    @Override
                    public void onNext(AllGuestListResponse response) {

                        if (getMvpView() == null) return;

                        if (getMvpView() == null) return;

                        // An error whose message is the session-expired text is routed to
                        // onSessionExpired before the generic failure branch. Unrecognised
                        // statuses are dropped.
                        if (response.getApiStatus().equalsIgnoreCase("success")) {

                            getMvpView().onAllGuestListSuccess(response);

                        } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                            getMvpView().onSessionExpired(response.getApiMessage());

                        } else if (response.getApiStatus().equalsIgnoreCase("error")) {

                            getMvpView().onAllGuestListFailed(response.getApiMessage());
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

        // Keeps the subscription in compositeSubscription with the presenter's others.
        compositeSubscription.add(disposable);
    }

}
