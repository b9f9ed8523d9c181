package com.solritra.initialclasses.mvp.presenter;

/**
 * <p>
 * Base presenter skeleton.
 * </p>
 */

public interface Presenter<MvpView> {

    /**
     * Binds the view this presenter drives; the view type is the type parameter.
     */
    void attachMvpView(MvpView mvpView);

    /**
     * Releases the view bound by attachMvpView.
     */
    void dettachMvpView();
}
