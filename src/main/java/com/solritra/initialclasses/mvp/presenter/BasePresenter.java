/*
 * A subclass attaches its view, adds each request's Disposable to compositeSubscription and
 * answers through getMvpView. dettachMvpView undoes both, so a result that arrives later finds no
 * view.
 */
package com.solritra.initialclasses.mvp.presenter;

import io.reactivex.disposables.CompositeDisposable;

/**
 * <p>
 * Base presenter: holds the attached view and the subscriptions started for it.
 * </p>
 */
public class BasePresenter<V> implements Presenter<V> {

    private V mvpView;

    /**
     * Subclasses add each request's Disposable here, so detaching the view cancels them all.
     */
    protected CompositeDisposable compositeSubscription = new CompositeDisposable();

    @Override
    public void attachMvpView(V mvpView) {
        // Replaces any view attached before. Attaching does not touch subscriptions that are still
        // pending.
        this.mvpView = mvpView;
    }

    /**
     * Drops the view and disposes every pending request. clear() keeps the composite usable, so
     * the presenter can be attached again.
     */
    @Override
    public void dettachMvpView() {
        mvpView = null;
        compositeSubscription.clear();
    }

    /**
     * Null before attachMvpView and after dettachMvpView, which is why every callback checks it.
     */
    public V getMvpView() {
        return mvpView;
    }
}
