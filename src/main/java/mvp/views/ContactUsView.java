/*
 * Callbacks for a contact form: empty or invalid fields, validated values, and the send result.
 */
package mvp.views;

import mvp.models.ContactUsResponse;

public interface ContactUsView extends BaseMvpView {
    void onEmptyName();

    void onEmptyEmail();

    void onInvalidEmail();

    void onEmptyMessage();

    void onContactUsSuccess(ContactUsResponse contactUsResponse);

    void onContactUsFail(String message);

    /**
     * Subject has no empty-field callback, unlike name, email and message.
     */
    void onCredentialsValidated(String name, String email, String subject, String message);
}
