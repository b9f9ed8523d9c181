/*
 * Declares the HTTP endpoints of the checkout backend as a Retrofit interface. Each method is a
 * POST whose single argument is serialized as the request body, and its return type names the
 * class the response body is parsed into. Paths are relative, so they resolve against the base URL
 * that CheckoutService gives Retrofit, and the Moshi converter set up there does the JSON
 * conversion. Every method returns an RxJava Observable, so no request leaves until something
 * subscribes to it. Some paths are declared by more than one method, and several login flows all
 * end in the same LoginResponse type.
 */
package network;

import io.reactivex.Observable;

import mvp.models.AddAssetOutRequest;
import mvp.models.AddAssetOutResponse;
import mvp.models.AddGuestRequest;
import mvp.models.AddGuestResponse;
import mvp.models.AddItemRequest;
import mvp.models.AddItemResponse;
import mvp.models.AddOrUpdateResidentResponse;
import mvp.models.AddResidentRequest;
import mvp.models.AllAssetListRequest;
import mvp.models.AllAssetListResponse;
import mvp.models.AllGuestListRequest;
import mvp.models.AllGuestListResponse;
import mvp.models.AssetDetailsRequest;
import mvp.models.AssetDetailsResponse;
import mvp.models.BorrowerCheckoutListRequest;
import mvp.models.BorrowerCheckoutListResponse;
import mvp.models.CheckAssetInListRequest;
import mvp.models.CheckAssetInListResponse;
import mvp.models.CheckAssetInRequest;
import mvp.models.CheckAssetInResponse;
import mvp.models.CheckAssetLogInRequest;
import mvp.models.CheckAssetLogInResponse;
import mvp.models.CheckAssetOutRequest;
import mvp.models.CheckAssetOutResponse;
import mvp.models.CheckOutHistoryRequest;
import mvp.models.CheckOutHistoryResponse;
import mvp.models.CheckoutDetailsRequest;
import mvp.models.CheckoutDetailsResponse;
import mvp.models.ContactUsRequest;
import mvp.models.ContactUsResponse;
import mvp.models.ForgotPasswordRequest;
import mvp.models.ForgotPasswordResponse;
import mvp.models.GuestDetailsRequest;
import mvp.models.GuestDetailsResponse;
import mvp.models.ItemAutocompleteRequest;
import mvp.models.ItemAutocompleteResponse;
import mvp.models.ItemLookUpRequest;
import mvp.models.ItemLookUpResponse;
import mvp.models.LoginRequest;
import mvp.models.LoginResponse;
import mvp.models.LogoutRequest;
import mvp.models.LogoutResponse;
import mvp.models.MFALoginRequest;
import mvp.models.MultisiteLoginRequest;
import mvp.models.RecipientDetailsRequest;
import mvp.models.RecipientDetailsResponse;
import mvp.models.RefreshAppDataRequest;
import mvp.models.RefreshAppDataResponse;
import mvp.models.ResendMFACodeRequest;
import mvp.models.ResendMFACodeResponse;
import mvp.models.ReservedItemResponse;
import mvp.models.ReservedItemsRequest;
import mvp.models.SearchCheckoutRequest;
import mvp.models.SearchCheckoutResponse;
import mvp.models.SsoEmailRequest;
import mvp.models.SsoEmailResponse;
import mvp.models.SsoLoginResponseRequest;
import mvp.models.SwitchAccountRequest;
import mvp.models.UpdateAssetRequest;
import mvp.models.UpdateAssetResponse;
import mvp.models.UpdateCheckAssetOutRequest;
import mvp.models.UpdateCheckAssetOutResponse;
import mvp.models.UpdateResidentRequest;
import mvp.models.UpdateUserProfileRequest;
import mvp.models.UpdateUserProfileResponse;
import mvp.models.UpdateUsernamePasswordRequest;
import mvp.models.UpdateUsernamePasswordResponse;
import mvp.models.UpdateUsernamePwdRequest;
import mvp.models.UpdateUsernamePwdResponse;
import mvp.models.UsernameCheckAvailabilityRequest;
import mvp.models.UsernameCheckAvailabilityResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CheckoutApi {
    /**
     * First of five methods whose response is parsed into LoginResponse. The others are
     * doMFAlogin, doSsoLogin, doMultisiteLogin and doSwitchAccounts, so code that reads a login
     * result can handle all of them with one type.
     */
    @POST("app-login.php")
    Observable<LoginResponse> login(@Body LoginRequest request);

    @POST("item-lookup.php")
    Observable<ItemLookUpResponse> getAsset(@Body ItemLookUpRequest request);

    @POST("forgot-password.php")
    Observable<ForgotPasswordResponse> forgotPassword(@Body ForgotPasswordRequest request);

    @POST("contact-us.php")
    Observable<ContactUsResponse> contactUs(@Body ContactUsRequest request);

    @POST("refresh-data.php")
    Observable<RefreshAppDataResponse> refreshApp(@Body RefreshAppDataRequest request);

    @POST("app-logout.php")
    Observable<LogoutResponse> doLogout(@Body LogoutRequest request);

    @POST("checkout-asset.php")
    Observable<CheckAssetOutResponse> checkAssetOut(@Body CheckAssetOutRequest request);

    /**
     * This method and the next share one name and one path. Java picks between them by the static
     * type of the argument, and each parses the reply into its own response class.
     */
    @POST("checkin-asset.php")
    Observable<CheckAssetLogInResponse> checkAssetIn(@Body CheckAssetLogInRequest request);

    @POST("checkin-asset.php")
    Observable<CheckAssetInResponse> checkAssetIn(@Body CheckAssetInRequest request);

    /**
     * updateUsername and updatePassword take and return the same types but post to different
     * paths, so the method called decides which endpoint handles the same data.
     */
    @POST("username-update.php")
    Observable<UpdateUsernamePasswordResponse> updateUsername(@Body UpdateUsernamePasswordRequest request);

    @POST("user-profile-update.php")
    Observable<UpdateUserProfileResponse> updateUserProfile(@Body UpdateUserProfileRequest request);

    /**
     * The same path is declared again by doUpdate further down, with UpdateUsernamePwdRequest and
     * UpdateUsernamePwdResponse instead of these types.
     */
    @POST("username-password-update.php")
    Observable<UpdateUsernamePasswordResponse> updatePassword(@Body UpdateUsernamePasswordRequest request);

    @POST("add-asset.php")
    Observable<AddAssetOutResponse> addAssetOut(@Body AddAssetOutRequest request);

    @POST("add-guest.php")
    Observable<AddGuestResponse> addGuest(@Body AddGuestRequest request);

    @POST("asset-list.php")
    Observable<AllAssetListResponse> allAssetList(@Body AllAssetListRequest request);

    @POST("guest-list.php")
    Observable<AllGuestListResponse> allGuestList(@Body AllGuestListRequest request);

    @POST("asset-details.php")
    Observable<AssetDetailsResponse> assetDetails(@Body AssetDetailsRequest request);

    @POST("guest-details.php")
    Observable<GuestDetailsResponse> guestDetails(@Body GuestDetailsRequest request);

    @POST("checkin-asset-list.php")
    Observable<CheckAssetInListResponse> checkAssetLogInList(@Body CheckAssetInListRequest request);

    @POST("update-asset.php")
    Observable<UpdateAssetResponse> updateAsset(@Body UpdateAssetRequest request);

    @POST("add-item.php")
    Observable<AddItemResponse> addItem(@Body AddItemRequest request);

    /**
     * Reuses the add-guest request and response classes for the update endpoint. updateItem below
     * does the same with the add-item classes, so a field added to either request class is sent to
     * both its add and its update endpoint.
     */
    @POST("update-guest.php")
    Observable<AddGuestResponse> updateGuest(@Body AddGuestRequest request);

    @POST("update-item.php")
    Observable<AddItemResponse> updateItem(@Body AddItemRequest request);

    @POST("borrower-checkout-list.php")
    Observable<BorrowerCheckoutListResponse> borrowerCheckoutList(@Body BorrowerCheckoutListRequest request);

    @POST("search-checkouts.php")
    Observable<SearchCheckoutResponse> searchCheckout(@Body SearchCheckoutRequest request);

    @POST("checkout-details.php")
    Observable<CheckoutDetailsResponse> checkoutDetails(@Body CheckoutDetailsRequest request);

    @POST("item-autocomplete.php")
    Observable<ItemAutocompleteResponse> itemAutocomplete(@Body ItemAutocompleteRequest request);

    @POST("checkout-history.php")
    Observable<CheckOutHistoryResponse> checkOutHistory(@Body CheckOutHistoryRequest request);

    /**
     * Adding and updating a recipient use different request classes but parse into one shared
     * response class.
     */
    @POST("add-recipient.php")
    Observable<AddOrUpdateResidentResponse> addResident(@Body AddResidentRequest request);

    @POST("update-recipient.php")
    Observable<AddOrUpdateResidentResponse> updateResident(@Body UpdateResidentRequest request);

    @POST("get-recipient.php")
    Observable<RecipientDetailsResponse> recipientDetails(@Body RecipientDetailsRequest request);

    @POST("update-checkout-asset.php")
    Observable<UpdateCheckAssetOutResponse> updateCheckOutAsset(@Body UpdateCheckAssetOutRequest request);

    @POST("get-borrower-reserved-items.php")
    Observable<ReservedItemResponse> getReservedItems(@Body ReservedItemsRequest request);

    @POST("username-password-update.php")
    Observable<UpdateUsernamePwdResponse> doUpdate(@Body UpdateUsernamePwdRequest request);

    @POST("username-availability.php")
    Observable<UsernameCheckAvailabilityResponse> doCheckAvailability(@Body UsernameCheckAvailabilityRequest request);

    /**
     * resend-mfa-code.php and login-mfa.php are separate endpoints, and only the latter returns a
     * LoginResponse.
     */
    @POST("resend-mfa-code.php")
    Observable<ResendMFACodeResponse> resendVerificationCode(@Body ResendMFACodeRequest request);

    @POST("login-mfa.php")
    Observable<LoginResponse> doMFAlogin(@Body MFALoginRequest request);

    /**
     * doSsoEmailLogin posts to the SSO request path and returns SsoEmailResponse. Only doSsoLogin,
     * posting to the response path, yields a LoginResponse.
     */
    @POST("sso-login-request.php")
    Observable<SsoEmailResponse> doSsoEmailLogin(@Body SsoEmailRequest request);

    @POST("sso-login-response.php")
    Observable<LoginResponse> doSsoLogin(@Body SsoLoginResponseRequest request);

    @POST("app-login-multisite.php")
    Observable<LoginResponse> doMultisiteLogin(@Body MultisiteLoginRequest request);

    @POST("app-switch-accounts.php")
    Observable<LoginResponse> doSwitchAccounts(@Body SwitchAccountRequest request);

}
