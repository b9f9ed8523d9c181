/*
 * Callbacks for adding a guest: empty-name and bad-email errors, validated names, and the add
 * result.
 */
package mvp.views;

import mvp.models.AddGuestResponse;

public interface AddGuestView extends BaseMvpView {
    void onEmptyFirstName();

    void onEmptyLastName();

    void onWrongEmail();

    void onAddGuestSuccess(AddGuestResponse addGuestResponse);

    void onAddGuestFailed(String message);

    void onCredentialsValidated(String firstName, String lastName);
}
