/*
 * Success and failure callbacks for a logout request.
 */
package mvp.views;

import mvp.models.LogoutResponse;

public interface LogoutView extends BaseMvpView {

    void onLogoutSuccess(LogoutResponse logoutResponse);

    void onLogoutFail(String message);
}
