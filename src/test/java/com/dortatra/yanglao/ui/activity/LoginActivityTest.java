/*
 * Drives the login screen as a user would, through typing, clicks and main-looper idling, against
 * the server StubServerRule starts for each test. Each check looks at where an attempt leads: the
 * next started activity, the latest toast, the error text above a field, or the user stored in
 * AppData. next consumes the intent it reads, so each assertion sees a fresh one. The tests cover
 * password, SMS-code and test-button logins, remembered accounts, refused and empty input,
 * bodiless replies and the first-login password change.
 */
package com.dortatra.yanglao.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.dortatra.yanglao.AppApplication;
import com.dortatra.yanglao.AppData;
import com.dortatra.yanglao.R;
import com.dortatra.yanglao.StubServerRule;
import com.dortatra.yanglao.http.callback.RetrofitClient;
import com.dortatra.yanglao.mvp.model.login.LoginBean;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/**
 * The app starts from its launcher activity, the login screen; each way of signing in, against
 * the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Sets the text directly, as typing would leave it, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Clicks and then idles the main looper, so any answer the click caused has been delivered
     * before the caller asserts.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Each call builds a new activity through create, start and resume; no screen is reused from
     * an earlier step.
     */
    private static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Types the account and password on a new login screen and taps login. */
    private static LoginActivity signIn(String username, String password) {
        LoginActivity login = loginScreen();
        type(login, R.id.username_et, username);
        type(login, R.id.password_et, password);
        click(login, R.id.login_bn);
        return login;
    }

    /**
     * Gives the class of the next started activity, or null when none was started; reading removes
     * it, so a second call sees the one after.
     */
    private static Class<?> next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : shadowOf(intent).getIntentClass();
    }

    @Test
    public void applicationStartsAndLoginScreenShows() {
        // The Robolectric application is the app's own class, so its startup code has run before
        // the screen is built.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        LoginActivity activity = loginScreen();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_bn).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_login_username).getVisibility());
    }

    @Test
    public void passwordLoginStoresTheUserForAppData() throws Exception {
        // After the login through StubServerRule, AppData holds the user taken from the server's
        // answer.
        stub.login("waiter", "TEST_PASSWORD");
        LoginBean user = AppData.INSTANCE.getLoginUser();
        assertEquals("sp-person-01", user.getUserGid());
        assertEquals("李秀兰", user.getUserName());
        assertEquals(4, user.getUserRole());
        // The stored token already carries its Bearer prefix.
        assertTrue(AppData.INSTANCE.getAccessToken().startsWith("Bearer "));
    }

    /** FirstLoginActivity is a BaseActivity: without a login it gives way to the login screen. */
    @Test
    public void loggedOutUserIsSentToTheLoginScreen() {
        // Only create is run; the redirect to the login screen is expected to be started by then.
        FirstLoginActivity screen = Robolectric.buildActivity(FirstLoginActivity.class).create().get();
        assertEquals(LoginActivity.class, next(screen));
    }

    /** 测试1–测试4 sign in as the accounts that the stand-in's README names, each to its role's home. */
    @Test
    public void testButtonsSignInAndOpenTheirRolesHome() {
        // The three arrays run in parallel: index i pairs a button with the home it must open and
        // the user id AppData must hold afterwards. Two buttons reach the same home as different
        // users.
        int[] buttons = {R.id.btn_test_01, R.id.btn_test_02, R.id.btn_test_03, R.id.btn_test_04};
        Class<?>[] homes = {RestaurantActivity.class, ProviderActivity.class, WaiterActivity.class, WaiterActivity.class};
        String[] users = {"u-canteen", "u-provider", "sp-person-03", "sp-person-01"};
        for (int i = 0; i < buttons.length; i++) {
            // A new login screen per button keeps each click's started activity apart from the
            // previous one.
            LoginActivity login = loginScreen();
            click(login, buttons[i]);
            assertEquals(homes[i], next(login));
            assertEquals(users[i], AppData.INSTANCE.getLoginUser().getUserGid());
        }
    }

    @Test
    public void smsCodeLoginWithThePhoneRow() {
        LoginActivity login = loginScreen();
        // The switch link must make the phone row visible.
        click(login, R.id.login_switch_tv);
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_phone_ll).getVisibility());
        type(login, R.id.phone_et, "13800000008");
        // After sending, the button must show the seconds left, 120s, and stay disabled while
        // counting.
        click(login, R.id.verification_tv);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        TextView send = login.findViewById(R.id.verification_tv);
        assertEquals("120s", send.getText().toString());
        assertFalse(send.isEnabled());
        // Moving the looper clock on by one second runs one tick, so the label drops to 119s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("119s", send.getText().toString());

        // The server keeps the last code it sent to each phone, so the test types the code it
        // actually sent.
        type(login, R.id.verification_code_et, stub.server.lastSmsCode("13800000008"));
        click(login, R.id.login_bn);
        assertEquals(WaiterActivity.class, next(login));
        assertEquals(8, AppData.INSTANCE.getLoginUser().getUserRole());
    }

    @Test
    public void rememberedAccountFillsTheNextLoginScreen() {
        LoginActivity login = loginScreen();
        ((CheckBox) login.findViewById(R.id.cb_password_remember)).setChecked(true);
        type(login, R.id.username_et, "canteen");
        type(login, R.id.password_et, "TEST_PASSWORD");
        // Logging in with the box checked saves the account and password, and the next new login
        // screen reads them back into its fields.
        click(login, R.id.login_bn);

        LoginActivity again = loginScreen();
        assertEquals("canteen", ((EditText) again.findViewById(R.id.username_et)).getText().toString());
        assertEquals("TEST_PASSWORD", ((EditText) again.findViewById(R.id.password_et)).getText().toString());
    }

    @Test
    public void unknownRoleIsRefused() {
        // The app itself is expected to refuse this account after the reply: a toast and no
        // started activity.
        LoginActivity login = signIn("other", "123456");
        assertEquals("非法用户", ShadowToast.getTextOfLatestToast());
        assertNull(next(login));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = signIn("canteen", "654321");
        // The toast shows the server's message unchanged.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(next(login));
    }

    @Test
    public void emptyAccountIsNotSent() {
        // An empty account is caught before any request: the error text appears in the field's
        // label, no toast is shown and no screen opens.
        LoginActivity login = signIn("", "123456");
        assertEquals("账号不能为空", ((TextView) login.findViewById(R.id.username_tv)).getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(next(login));
    }

    /** An HTTP error has no body: a login reply without one is an error; a JPush one still signs in. */
    @Test
    public void repliesWithoutABody() throws Exception {
        // A bare JDK HttpServer on a free local port answers every path with 404 and no body,
        // which is what the length -1 sends.
        HttpServer notFound = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        notFound.createContext("/", exchange -> { exchange.sendResponseHeaders(404, -1); exchange.close(); });
        notFound.start();
        String notFoundUrl = "http://127.0.0.1:" + notFound.getAddress().getPort() + "/";
        // Pointing the app at it makes the login request get that bodiless error, whose status
        // text must reach the toast.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, notFoundUrl);
        LoginActivity login = signIn("canteen", "TEST_PASSWORD");
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        assertNull(next(login));

        // Here the login request goes to the working server during the click, because the IO
        // scheduler runs it at once. Requests made while the answer is handled after the switch
        // below meet the bodiless 404 instead, and the login must still complete.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, stub.server.baseUrl());
        login = loginScreen();
        type(login, R.id.username_et, "canteen");
        type(login, R.id.password_et, "TEST_PASSWORD");
        // performClick is used instead of click because the looper must not be idled until the
        // property has been switched.
        login.findViewById(R.id.login_bn).performClick();
        System.setProperty(RetrofitClient.SERVER_PROPERTY, notFoundUrl);
        ShadowLooper.idleMainLooper();
        // The 404 server is stopped only after idling, so the requests made while handling the
        // answer still get their reply.
        notFound.stop(0);
        assertEquals(RestaurantActivity.class, next(login));
    }

    /** The first-login user signs in, is asked for a new password, and then signs in with it. */
    private FirstLoginActivity firstLoginScreen() {
        // This account is expected to need a new password, so its login opens FirstLoginActivity
        // instead of a home.
        LoginActivity login = signIn("newcanteen", "123456");
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(FirstLoginActivity.class, shadowOf(intent).getIntentClass());
        // The intent is passed on so the screen gets whatever the login screen put into it.
        return Robolectric.buildActivity(FirstLoginActivity.class, intent).setup().get();
    }

    @Test
    public void firstLoginChangesThePasswordWhichThenLogsIn() {
        FirstLoginActivity change = firstLoginScreen();
        // Abc12345 mixes three kinds in eight characters, which PasswordStrengthChecker rates
        // HIGH.
        type(change, R.id.password_et, "Abc12345");
        type(change, R.id.repeat_password_et, "Abc12345");
        click(change, R.id.submit_bn);
        assertEquals(RestaurantActivity.class, next(change));

        // The old password must now fail and the new one succeed, showing that the change reached
        // the server.
        signIn("newcanteen", "123456");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(RestaurantActivity.class, next(signIn("newcanteen", "Abc12345")));
    }

    @Test
    public void firstLoginRefusesAWeakOrUnequalPassword() {
        FirstLoginActivity change = firstLoginScreen();
        // abcdefgh has only one kind of character, so it is refused as weak although both fields
        // match.
        type(change, R.id.password_et, "abcdefgh");
        type(change, R.id.repeat_password_et, "abcdefgh");
        click(change, R.id.submit_bn);
        assertEquals(change.getString(R.string.passwordnew_security_low), ShadowToast.getTextOfLatestToast());

        // Abc12345 on its own is strong, so only the difference between the two fields is under
        // test here.
        type(change, R.id.repeat_password_et, "Abc12346");
        type(change, R.id.password_et, "Abc12345");
        click(change, R.id.submit_bn);
        assertEquals(change.getString(R.string.change_pwd_not_same_twice), ShadowToast.getTextOfLatestToast());
        assertNull(next(change));
        // The refused changes must leave the account still asking for a new password at the next
        // login.
        assertEquals(FirstLoginActivity.class, next(signIn("newcanteen", "123456")));
    }
}
