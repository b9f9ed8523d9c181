/*
 * Adds server-error and session-expired callbacks, which each view interface here inherits.
 */
package mvp.views;

public interface BaseMvpView extends com.solritra.initialclasses.mvp.view.BaseMvpView {
    void onServerError();
    void onSessionExpired(String message);
}
