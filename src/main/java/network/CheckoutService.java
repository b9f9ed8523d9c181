/*
 * Builds one Retrofit client for CheckoutApi and exposes its endpoints through methods that hand
 * back the Observable unchanged. getInstance creates the single instance on its first call, and
 * every call overwrites a static header value. A network interceptor reads that value each time a
 * request is sent and, when it is non-empty, uses it as the User-Agent. Because the value is
 * static and read at send time, the last string passed to getInstance applies to all later
 * requests from every caller. Requests go out only when the returned Observable is subscribed, and
 * each subscription sends the request again.
 */
package network;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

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

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

public class CheckoutService {
    /**
     * Created on the first getInstance call and kept from then on. The constructor is private, so
     * getInstance is the only way to obtain one.
     */
    private static CheckoutService instance;
    private Retrofit retrofit;

    /**
     * Retrofit-generated implementation that every public method below delegates to.
     */
    private CheckoutApi checkoutApi;

    /**
     * Written by the header interceptor with each request it sends, so it holds whichever request
     * went out most recently on any thread.
     */
    private Request request;

    /**
     * Seconds, used for both the connect timeout and the read timeout of the OkHttp client.
     */
    private static final int TIMEOUT = 30;

    /**
     * Static, so it is shared by all callers rather than tied to one getInstance call. Null or
     * empty leaves the User-Agent as OkHttp sets it.
     */
    private static String headerValue;
    /**
     * Returns the same instance every time but replaces the header value on each call. For
     * example, getInstance("A") then getInstance("B") yields one object, and its later requests
     * all carry User-Agent B, including requests the first caller sends after that point.
     */
    public static CheckoutService getInstance(String headerValue) {
        if (instance == null) {
            instance = new CheckoutService();
        }
        CheckoutService.headerValue = headerValue;
        return instance;
    }

    private CheckoutService() {
        if ((retrofit == null) || (checkoutApi == null)) {
            // The base URL comes from the checkout.base_url system property, falling back to the
            // built-in address. Retrofit throws if the URL's path does not end in a slash, so a
            // property value needs one for CheckoutApi's relative paths to append to it. Moshi
            // turns request objects into JSON bodies and parses responses back into objects, and
            // the RxJava2 adapter lets CheckoutApi methods return Observable.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("checkout.base_url", "https://api.checkout.example/checkout/"))
                    .client(createOkHttpClientInterceptor())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create())
                    .build();
            // Endpoint annotations are checked when each method is first called, not here, so a
            // bad declaration does not fail construction.
            checkoutApi = retrofit.create(CheckoutApi.class);
        }
    }

    /**
     * Builds the OkHttp client with a 30 second connect and read timeout, a BASIC logging
     * interceptor that logs request and response lines, and the User-Agent interceptor.
     */
    private OkHttpClient createOkHttpClientInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        // Sets the User-Agent header when a value was given
        Interceptor headerInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                // Reads the static field at send time, not when the client was built, so a later
                // getInstance call takes effect on the next request.
                if(headerValue != null && !headerValue.isEmpty()) {
                    builder.header("User-Agent", headerValue);
                }
                // Carries the original method and body over to the rebuilt request, so only the
                // header differs from what Retrofit produced.
                builder.method(request.method(), request.body());
                Request outgoing = builder.build();
                CheckoutService.this.request = outgoing;
                return chain.proceed(outgoing);
            }
        };

        // The header interceptor is added as a network interceptor, which runs after OkHttp has
        // filled in its default headers. header() there therefore replaces OkHttp's own User-Agent
        // instead of being overwritten by it. The logging interceptor is an application
        // interceptor and sees the request before that change.
        return new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addNetworkInterceptor(headerInterceptor)
                .build();
    }

    /**
     * Each method from here on forwards its argument to a CheckoutApi method and returns the
     * Observable without subscribing. Threading, error handling and disposal are left to the
     * caller.
     */
    public Observable<LoginResponse> login(LoginRequest loginRequest) {
        return checkoutApi.login(loginRequest);
    }

    public Observable<ItemLookUpResponse> getAsset(ItemLookUpRequest assetRequest) {
        return checkoutApi.getAsset(assetRequest);
    }

    public Observable<ForgotPasswordResponse> forgotPassword(ForgotPasswordRequest assetRequest) {
        return checkoutApi.forgotPassword(assetRequest);
    }

    public Observable<ContactUsResponse> contactUs(ContactUsRequest assetRequest) {
        return checkoutApi.contactUs(assetRequest);
    }


    /**
     * Calls CheckoutApi.refreshApp, which posts to refresh-data.php, under a different name.
     */
    public Observable<RefreshAppDataResponse> getRefreshAppData(RefreshAppDataRequest refreshAppDataRequest) {
        return checkoutApi.refreshApp(refreshAppDataRequest);
    }

    public Observable<LogoutResponse> doLogout(LogoutRequest logoutRequest) {
        return checkoutApi.doLogout(logoutRequest);
    }

    public Observable<CheckAssetOutResponse> checkAssetOut(CheckAssetOutRequest checkAssetOutRequest) {
        return checkoutApi.checkAssetOut(checkAssetOutRequest);
    }

    /**
     * Posts to checkin-asset.php and parses the reply into CheckAssetLogInResponse. checkAsseiIn
     * below posts to the same path but parses into CheckAssetInResponse.
     */
    public Observable<CheckAssetLogInResponse> checkAssetIn(CheckAssetLogInRequest logInRequest) {
        return checkoutApi.checkAssetIn(logInRequest);
    }

    /**
     * Shares its request and response types with updatePassword. The two differ only in the
     * endpoint CheckoutApi maps them to.
     */
    public Observable<UpdateUsernamePasswordResponse> updateUsername(UpdateUsernamePasswordRequest updateUsernamePasswordRequest) {
        return checkoutApi.updateUsername(updateUsernamePasswordRequest);
    }

    public Observable<UpdateUserProfileResponse> updateUserProfile(UpdateUserProfileRequest updateUserProfileRequest) {
        return checkoutApi.updateUserProfile(updateUserProfileRequest);
    }

    public Observable<UpdateUsernamePasswordResponse> updatePassword(UpdateUsernamePasswordRequest updatePasswordRequest) {
        return checkoutApi.updatePassword(updatePasswordRequest);
    }

    public Observable<AddAssetOutResponse> addAssetOut(AddAssetOutRequest addAssetOutRequest) {
        return checkoutApi.addAssetOut(addAssetOutRequest);
    }

    public Observable<AddGuestResponse> addGuest(AddGuestRequest addGuestRequest) {
        return checkoutApi.addGuest(addGuestRequest);
    }

    public Observable<AllAssetListResponse> allAssetList(AllAssetListRequest allAssetListRequest) {
        return checkoutApi.allAssetList(allAssetListRequest);
    }

    public Observable<AllGuestListResponse> allGuestList(AllGuestListRequest allGuestListRequest) {
        return checkoutApi.allGuestList(allGuestListRequest);
    }

    public Observable<AssetDetailsResponse> getAssetDetails(AssetDetailsRequest assetDetailsRequest) {
        return checkoutApi.assetDetails(assetDetailsRequest);
    }

    public Observable<GuestDetailsResponse> guestDetails(GuestDetailsRequest guestDetailsRequest) {
        return checkoutApi.guestDetails(guestDetailsRequest);
    }

    public Observable<CheckAssetInListResponse> checkAssetLogInList(CheckAssetInListRequest checkAssetInListRequest) {
        return checkoutApi.checkAssetLogInList(checkAssetInListRequest);
    }

    public Observable<UpdateAssetResponse> updateAsset(UpdateAssetRequest updateAssetRequest) {
        return checkoutApi.updateAsset(updateAssetRequest);
    }

    public Observable<AddItemResponse> addItem(AddItemRequest addItemRequest) {
        return checkoutApi.addItem(addItemRequest);
    }

    /**
     * Sends the add-guest request class to the update-guest endpoint, as updateItem does with the
     * add-item class.
     */
    public Observable<AddGuestResponse> updateGuest(AddGuestRequest addGuestRequest) {
        return checkoutApi.updateGuest(addGuestRequest);
    }

    public Observable<AddItemResponse> updateItem(AddItemRequest updateItemRequest) {
        return checkoutApi.updateItem(updateItemRequest);
    }

    public Observable<BorrowerCheckoutListResponse> borrowerCheckoutList(BorrowerCheckoutListRequest borrowerCheckoutListRequest) {
        return checkoutApi.borrowerCheckoutList(borrowerCheckoutListRequest);
    }
    public Observable<SearchCheckoutResponse> searchCheckout(SearchCheckoutRequest searchCheckoutRequest) {
        return checkoutApi.searchCheckout(searchCheckoutRequest);
    }

    public Observable<CheckoutDetailsResponse> checkoutDetails(CheckoutDetailsRequest checkoutDetailsRequest) {
        return checkoutApi.checkoutDetails(checkoutDetailsRequest);
    }

    public Observable<ItemAutocompleteResponse> itemAutocomplete(ItemAutocompleteRequest itemAutocompleteRequest) {
        return checkoutApi.itemAutocomplete(itemAutocompleteRequest);
    }

    public Observable<CheckOutHistoryResponse> checkOutHistory(CheckOutHistoryRequest checkOutHistoryRequest) {
        return checkoutApi.checkOutHistory(checkOutHistoryRequest);
    }

    /**
     * This overload takes an AddResidentRequest and calls addResident, so it posts to
     * add-recipient.php. It also prints the request's toString to standard output before returning
     * the Observable.
     */
    public Observable<AddOrUpdateResidentResponse> updateResident(AddResidentRequest addResidentRequest) {
        System.out.println(addResidentRequest);
        return checkoutApi.addResident(addResidentRequest);
    }
    /**
     * Java chooses this overload or the one above from the argument's static type. An
     * UpdateResidentRequest reaches update-recipient.php, and an AddResidentRequest reaches
     * add-recipient.php.
     */
    public Observable<AddOrUpdateResidentResponse> updateResident(UpdateResidentRequest updateResidentRequest) {
        return checkoutApi.updateResident(updateResidentRequest);
    }

    public Observable<RecipientDetailsResponse> recipientDetails(RecipientDetailsRequest recipientDetailsRequest) {
        return checkoutApi.recipientDetails(recipientDetailsRequest);
    }
    public Observable<UpdateCheckAssetOutResponse> updateCheckAssetOut(UpdateCheckAssetOutRequest updateCheckAssetOut) {
        return checkoutApi.updateCheckOutAsset(updateCheckAssetOut);
    }

    /**
     * Uses the CheckAssetInRequest overload of CheckoutApi.checkAssetIn, so the check-in endpoint
     * is reached through two differently named methods here, each with its own request and
     * response types.
     */
    public Observable<CheckAssetInResponse> checkAsseiIn(CheckAssetInRequest logInRequest) {
        return checkoutApi.checkAssetIn(logInRequest);
    }

    public Observable<ReservedItemResponse> getReservedItems(ReservedItemsRequest reservedItemsRequest) {
        return checkoutApi.getReservedItems(reservedItemsRequest);
    }

    /**
     * Posts to the same username-password-update.php path as updatePassword, with its own request
     * and response types.
     */
    public Observable<UpdateUsernamePwdResponse> doUpdate(UpdateUsernamePwdRequest updateUsernamePwdRequest) {
        return checkoutApi.doUpdate(updateUsernamePwdRequest);
    }

    public Observable<UsernameCheckAvailabilityResponse> doCheckAvailability(UsernameCheckAvailabilityRequest updateUsernamePwdRequest) {
        return checkoutApi.doCheckAvailability(updateUsernamePwdRequest);
    }

    /**
     * Resending a code and logging in with one are separate calls. Only doMFAlogin returns a
     * LoginResponse.
     */
    public Observable<ResendMFACodeResponse> resendVerificationCode(ResendMFACodeRequest resendMFACodeRequest) {
        return checkoutApi.resendVerificationCode(resendMFACodeRequest); }

    public Observable<LoginResponse> doMFAlogin(MFALoginRequest MFALoginRequest) {
        return checkoutApi.doMFAlogin(MFALoginRequest);
    }

    /**
     * This SSO step yields an SsoEmailResponse. doSsoLogin posts to the response endpoint and
     * yields the LoginResponse.
     */
    public Observable<SsoEmailResponse> doSsoEmailLogin(SsoEmailRequest ssoEmailRequest) {
        return checkoutApi.doSsoEmailLogin(ssoEmailRequest);
    }

    public Observable<LoginResponse> doSsoLogin(SsoLoginResponseRequest ssoLoginResponseRequest) {
        return checkoutApi.doSsoLogin(ssoLoginResponseRequest);
    }


    /**
     * Multisite login and account switching also produce LoginResponse, so the same code that
     * reads a login result can read theirs.
     */
    public Observable<LoginResponse> doMultisiteLogin(MultisiteLoginRequest request){
        return checkoutApi.doMultisiteLogin(request);
    }

    public Observable<LoginResponse> doSwitchAccounts(SwitchAccountRequest request) {
        return checkoutApi.doSwitchAccounts(request);
    }

}
