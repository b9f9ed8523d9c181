/*
 * Checks a due date string and sends an updateCheckAssetOut request through CheckoutService,
 * reporting to an attached UpdateCheckAssetOutView. doCheckCredentials reports either
 * onInvalidDueDate or onCredentialValidated. updateCheckInAsset posts updateCheckAssetOutRequest
 * on the io scheduler and observes results on the Android main thread. Successful, session-expired
 * and failed responses each reach their own view method, and connection, server and other errors
 * map to matching callbacks.
 */
package mvp.presenters;

import com.solritra.initialclasses.mvp.presenter.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import mvp.models.UpdateCheckAssetOutRequest;
import mvp.models.UpdateCheckAssetOutResponse;
import mvp.views.UpdateCheckAssetOutView;

import network.CheckoutService;
import network.CustomDisposableObserver;

public class UpdateCheckAssetOutPresenter extends BasePresenter<UpdateCheckAssetOutView> {

    /* ---------- Update Asset Section ----------*/

    public void doCheckCredentials(String dueDate){

        try {

            SimpleDateFormat format1 = new SimpleDateFormat("MM/dd/yyyy");
            Date formatedDueDate = format1.parse(dueDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Whether the date is accepted rests only on emptiness: an empty string calls
        // onInvalidDueDate and returns, and any other string reaches onCredentialValidated.
        if (dueDate.isEmpty()){
            getMvpView().onInvalidDueDate();
            return;
        }
        getMvpView().onCredentialValidated();
    }

    public void updateCheckInAsset(String accessToken, UpdateCheckAssetOutRequest updateCheckAssetOutRequest){

        // accessToken is handed to CheckoutService.getInstance, which supplies the service that
        // runs updateCheckAssetOut.
        Disposable disposable = CheckoutService.getInstance(accessToken)
                .updateCheckAssetOut(updateCheckAssetOutRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new CustomDisposableObserver<UpdateCheckAssetOutResponse>() {
                    @Override
                    public void onNext(UpdateCheckAssetOutResponse updateCheckAssetOutResponse) {

                        // Responses that arrive after the view has detached are dropped.
                        if (getMvpView() != null) {
                            // Status comparison ignores case; a status other than success or error
                            // makes no view call.
                            if (updateCheckAssetOutResponse.getApiStatus().equalsIgnoreCase("success")) {

                                getMvpView().onUpdateAssetInSuccess(updateCheckAssetOutResponse);

                            } else if(updateCheckAssetOutResponse.getApiStatus().equalsIgnoreCase("error") && updateCheckAssetOutResponse.getApiMessage().equalsIgnoreCase("Your session is invalid or has expired.")){
                                // Reached only for status error together with the session text,
                                // compared ignoring case.
                                getMvpView().onSessionExpired(updateCheckAssetOutResponse.getApiMessage());
                            }
                            else if(updateCheckAssetOutResponse.getApiStatus().equalsIgnoreCase("error")){
                                // Every other error message is handed to the view as text.
                                getMvpView().onUpdateAssetInFailed(updateCheckAssetOutResponse.getApiMessage());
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
        // The disposable joins the inherited compositeSubscription with the presenter's other
        // subscriptions.
        compositeSubscription.add(disposable);
    }
}
