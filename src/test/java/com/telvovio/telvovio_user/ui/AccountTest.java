/*
 * Exercises the account screens under Robolectric. It covers how SplashActivity routes by the
 * saved session and the network, logging in with the code sent by SMS, and registering through the
 * rules, code and first-car screens. It also checks that a mobile which already has an account is
 * refused. Tests use AppTest's helpers to create users, save sessions and step from a screen to
 * the one it starts, and read back from STUB what the server side received, such as the last code
 * sent to a mobile.
 */
package com.telvovio.telvovio_user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.telvovio.telvovio_user.AppTest;
import com.telvovio.telvovio_user.R;
import com.telvovio.telvovio_user.ui.register.RegisterActivity;
import com.telvovio.telvovio_user.ui.register.RegisterCarSelectActivity;
import com.telvovio.telvovio_user.ui.register.RulesActivity;
import com.telvovio.telvovio_user.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J1 to J4: start-up, log in, create an account, the first car. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    @Test
    public void splashRoutesBySavedSession() throws Exception {
        SplashActivity fresh = Robolectric.buildActivity(SplashActivity.class).setup().get();
        fresh.findViewById(R.id.layout_logout).performClick();
        // The view intent from the logout layout is taken off the queue first, so the next check
        // sees the welcome screen.
        assertEquals(android.content.Intent.ACTION_VIEW, shadowOf(fresh).getNextStartedActivity().getAction());
        next(fresh, WelcomeActivity.class);

        String token = registerUser("09121000001");
        saveSession("09121000001", token);
        SplashActivity saved = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(saved, MainActivity.class);
        assertEquals("09121000001", Constant.itemUser.getMobile());
        idleUntil("the push token", () -> !STUB.pushToken("09121000001").isEmpty());
        // A saved token that was never issued sends start-up back to the welcome screen.
        saveSession("09121000001", "unknown-token");
        next(Robolectric.buildActivity(SplashActivity.class).setup().get(), WelcomeActivity.class);

        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash screen is expected to open the login screen instead.
        shadowOf(net).setActiveNetworkInfo(null);
        SplashActivity offline = Robolectric.buildActivity(SplashActivity.class).setup().get();
        next(offline, LoginActivity.class);
    }

    @Test
    public void logInWithTheSmsCode() throws Exception {
        registerUser("09121000002");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText("09121000002");
        login.findViewById(R.id.ll_login_btn).performClick();
        CodeActivity code = next(login, CodeActivity.class);
        assertTrue(code.isLogin);

        // Always enters a code other than the one sent: if 00000 was sent it types 11111,
        // otherwise 00000.
        code.codeInput.setText("00000".equals(STUB.lastCode("09121000002")) ? "11111" : "00000");
        code.confirmLayout.performClick();
        idleUntil("the wrong code refused", () -> "کد ورود اشتباه است".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code must not move to another screen.
        assertNull(shadowOf(code).getNextStartedActivity());

        code.codeInput.setText(STUB.lastCode("09121000002"));
        code.confirmLayout.performClick();
        next(code, MainActivity.class);
        assertEquals("09121000002", code.sharePref.getMobile());
    }

    @Test
    public void malformedMobileIsRefusedBeforeAnyRequest() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_phone)).setText("0912");
        login.findViewById(R.id.ll_login_btn).performClick();
        // Four digits is too short: the error shows in titleView (visibility 0 is View.VISIBLE),
        // and STUB holding no code for 0912 shows that no login request went out.
        assertEquals(0, login.titleView.getVisibility());
        assertTrue(login.titleView.getText().length() > 0);
        assertNull(STUB.lastCode("0912"));
    }

    @Test
    public void createAnAccountAndItsFirstCar() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.btn_register).performClick();
        RulesActivity rules = next(welcome, RulesActivity.class);
        // The rules text arrives asynchronously, so the accept button is only tapped once it has
        // text.
        idleUntil("the rules text", () -> rules.rulesText.getText().length() > 0);
        rules.findViewById(R.id.btn_accept).performClick();
        RegisterActivity register = next(rules, RegisterActivity.class);
        register.nameInput.setText("Sara");
        register.familyInput.setText("Ahmadi");
        register.phoneInput.setText("09121000003");
        register.findViewById(R.id.btn_register).performClick();
        CodeActivity code = next(register, CodeActivity.class);
        code.codeInput.setText(STUB.lastCode("09121000003"));
        code.confirmLayout.performClick();
        RegisterCarSelectActivity car = next(code, RegisterCarSelectActivity.class);

        // Both lists must have adapters before rows are tapped; row 1 of the brands is expected to
        // be the brand with id 2, and row 2 of the builds completes the label checked next.
        idleUntil("the car brands", () -> car.brandRecycler.getAdapter() != null && car.buildRecycler.getAdapter() != null);
        row(car.brandRecycler, 1).performClick();
        row(car.buildRecycler, 2).performClick();
        assertEquals("پژو 206", car.firstText.getText().toString());
        car.plate1Input.setText("22");
        car.plate2Input.setText("ج");
        car.plate3Input.setText("456");
        car.plate4Input.setText("11");
        car.kilometerInput.setText("120000");
        car.findViewById(R.id.btn_submit).performClick();
        next(car, MainActivity.class);
        assertEquals("09121000003", Constant.itemUser.getMobile());
        // Reads back what the server stored for the user's first car; the keys, including
        // killometer, are the server's field names as written.
        org.json.JSONObject stored = me(Constant.token).getJSONArray("Cars").getJSONObject(0);
        assertEquals("2", stored.getJSONObject("brand").getString("id"));
        assertEquals("22", stored.getString("plate_1"));
        assertEquals("120000", stored.getString("killometer"));
    }

    @Test
    public void registeringAnExistingMobileIsRefused() throws Exception {
        registerUser("09121000004");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.nameInput.setText("Reza");
        register.familyInput.setText("Rahimi");
        register.phoneInput.setText("09121000004");
        register.findViewById(R.id.btn_register).performClick();
        // The null check comes first because getTextOfLatestToast gives null before any toast, and
        // startsWith would then throw.
        idleUntil("the refusal", () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("کاربر با این مشخصات"));
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
