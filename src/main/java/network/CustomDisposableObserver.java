package network;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer for the API calls. Subclasses handle onNext and onError themselves and add the two
 * callbacks below for a lost connection and a server error.
 */
public abstract class CustomDisposableObserver<T> extends DisposableObserver<T> {

    public abstract void onConnectionLost();

    public abstract void onServerError();

    /**
     * Each call emits a single response, handled in onNext, so completion needs no work.
     */
    @Override
    public void onComplete() {
    }
}
