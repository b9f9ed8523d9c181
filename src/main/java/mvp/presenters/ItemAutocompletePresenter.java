/*
 * Runs the autocomplete search for an item row and keeps a handle to the last one started.
 * getItemAutocomplete stores its subscription in pendingRequest and in the base presenter's
 * composite, and cancelPendingRequest removes it from both. A caller that wants only the latest
 * result cancels before each new search; without that, a new call just overwrites pendingRequest
 * while the older search keeps running and can still answer.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import models.ExpandableListViewModel;

import mvp.models.ItemAutocompleteRequest;
import mvp.models.ItemAutocompleteResponse;
import mvp.views.ItemAutocompleteView;

import network.CheckoutService;
import network.CustomDisposableObserver;

/**
 * Presenter for the item autocomplete search of one item row. Only the latest search matters, so
 * the pending one can be cancelled before a new one starts.
 */
public class ItemAutocompletePresenter extends BasePresenter<ItemAutocompleteView> {

    /**
     * The search still in flight, or null.
     */
    private Disposable pendingRequest;

    /**
     * Disposes the search still in flight, so its reply never reaches the view.
     */
    public void cancelPendingRequest() {
        // Null before the first search and after a cancel, so a repeated cancel does nothing; a
        // search that already finished is still held here and is simply removed.
        if (pendingRequest != null) {
            // remove() also disposes it.
            compositeSubscription.remove(pendingRequest);
            pendingRequest = null;
        }
    }

    /**
     * The row model is handed back with the reply, so the view fills the row that asked.
     */
    public void getItemAutocomplete(String token, ItemAutocompleteRequest itemAutocompleteRequest, final ExpandableListViewModel listItem) {

        // Overwriting pendingRequest does not dispose the earlier search, so cancelPendingRequest
        // can stop only the newest one.
        pendingRequest = CheckoutService.getInstance(token)
                .itemAutocomplete(itemAutocompleteRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<ItemAutocompleteResponse>() {
                    @Override
                    public void onNext(ItemAutocompleteResponse response) {

                        if (getMvpView() != null) {
                            if (response.getApiStatus().equalsIgnoreCase("success")) {

                                // listItem is captured by this observer, so each reply is paired
                                // with the row from its own call even when several rows search at
                                // once.
                                getMvpView().onItemAutoCompleteSuccess(listItem, response);

                            } else if (response.getApiStatus().equalsIgnoreCase("error") && response.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")) {

                                // Session expiry is tested before the plain error branch because
                                // both share status error; the message must match exactly, case
                                // ignored.
                                getMvpView().onSessionExpired(response.getApiMessage());

                            } else if (response.getApiStatus().equalsIgnoreCase("error")) {

                                // Only the message is passed, without listItem, so the failure is
                                // not tied to a row.
                                getMvpView().onItemAutoCompleteFailed(response.getApiMessage());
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
                        if (getMvpView() != null) {
                            getMvpView().onError(e);
                        }
                    }
                });
        // Also tracked by the base presenter, so detaching the view cancels it too.
        compositeSubscription.add(pendingRequest);
    }
}
