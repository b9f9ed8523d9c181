/*
 * Tests the presenters' input checks without a real screen: each helper attaches a new presenter
 * to a dynamic proxy of its view interface, runs one check, and returns the view calls that check
 * caused. Every proxied call is appended to the shared calls list as the method name plus its
 * arguments, so an expected list such as [onEmptyUserName] proves both which callback fired and
 * that no other did. The helpers must clear that list first and hand back a copy, because every
 * check writes into the same list.
 */
package mvp.presenters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mvp.models.CheckAssetOutRequest;
import mvp.models.ItemDetail;
import mvp.views.CheckAssetOutView;
import mvp.views.ForgotPasswordView;
import mvp.views.LoginView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the login, forgot-password and check-out screens rest on, through the real
 * presenters: each check reaches exactly one view callback and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class CredentialRulesTest {

    private final List<String> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    private <V> V recordingView(Class<V> type) {
        // Java's Proxy passes null args for a no-argument method, which gives the bare name;
        // returning null suits void callbacks, but a proxied method with a primitive return type
        // would throw NullPointerException.
        return (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    // For example, onCredentialsValidated("demo", "secret") is recorded as
                    // "onCredentialsValidated[demo, secret]".
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
    }

    private List<String> checkLogin(String userName, String password) {
        calls.clear();
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachMvpView(recordingView(LoginView.class));
        presenter.doCheckCredentials(userName, password);
        return new ArrayList<>(calls);
    }

    private List<String> checkEmail(String email) {
        calls.clear();
        ForgotpasswordPresenter presenter = new ForgotpasswordPresenter();
        presenter.attachMvpView(recordingView(ForgotPasswordView.class));
        presenter.doCheckCredentials(email);
        return new ArrayList<>(calls);
    }

    /** A check-out that the form requires a condition for, with the items' condition ids. */
    private List<String> checkConditions(Integer... conditionIds) {
        calls.clear();
        CheckAssetOutRequest request = new CheckAssetOutRequest();
        request.setCheckoutFacilityId("1");
        request.setBorrowerId("601");
        // Picture and signature flags are "0" and the other fields are filled, so the condition
        // ids are the only input the two tests vary.
        request.setItemDetails(List.of(new ItemDetail(), new ItemDetail()));
        request.setDateDue(List.of("2024-05-04"));
        request.setCheckoutFormCondition("1");
        request.setCheckoutFormPicture("0");
        request.setCheckoutFormSignature("0");
        request.setCheckoutConditionId(Arrays.asList(conditionIds));
        CheckAssetOutPresenter presenter = new CheckAssetOutPresenter();
        presenter.attachMvpView(recordingView(CheckAssetOutView.class));
        presenter.checkCredentials(request, true);
        return new ArrayList<>(calls);
    }

    @Test
    public void requiredConditionNeedsOneItemWithACondition() {
        assertEquals(List.of("onEmptyCondition"), checkConditions(0, 0));
        // One non-zero id among the items is enough: (0, 3) passes while (0, 0) does not.
        List<String> validated = checkConditions(0, 3);
        assertEquals(1, validated.size());
        // Only the prefix is compared because the rest of the entry is the request's toString
        // text, which this test does not fix.
        assertTrue(validated.get(0).startsWith("onCredentialsValidated"));
    }

    @Test
    public void loginNeedsUserNameThenPassword() {
        assertEquals(List.of("onEmptyUserName"), checkLogin("", "secret"));
        assertEquals(List.of("onEmptyPassword"), checkLogin("demo", ""));
        assertEquals(List.of("onCredentialsValidated[demo, secret]"), checkLogin("demo", "secret"));
    }

    @Test
    public void forgotPasswordNeedsAValidEmail() {
        assertEquals(List.of("emptyEmailId"), checkEmail(""));
        assertEquals(List.of("inValidEmailId"), checkEmail("not-an-email"));
        assertEquals(List.of("onCredentialsValidated[demo@example.com]"), checkEmail("demo@example.com"));
    }
}
