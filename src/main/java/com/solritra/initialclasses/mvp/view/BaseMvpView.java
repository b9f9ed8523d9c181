/*
 * Callbacks for reporting lost connectivity, errors and error codes, plus the view's Context.
 */
package com.solritra.initialclasses.mvp.view;

import android.content.Context;

public interface BaseMvpView {
    void onNoInternetConnection();
    void onError(Throwable t);

    void onErrorCode(String code);

    Context getMvpContext ();

}
