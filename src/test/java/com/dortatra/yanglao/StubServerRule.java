/*
 * Gives each test its own server and RxJava setup around the test body. before starts the server
 * and redirects the app and the IO scheduler; after stops the server and undoes both. No test
 * inherits another's server address or scheduler hook, and tests reach the server through its
 * baseUrl, the system property or the helper methods.
 */
package com.dortatra.yanglao;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dortatra.yanglao.http.callback.RetrofitClient;
import com.dortatra.yanglao.ui.activity.LoginActivity;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubserver.StubServer;

/**
 * Starts the stand-in server on a free port, points the app at it through RetrofitClient's
 * setting, and runs the presenters' requests on the test's thread; their answers come through the
 * main looper as on a device, so a click's result is on screen once the looper is idled. login
 * signs in on the login screen as a user does and opens the screen it leads to; call and bearer
 * act as another user beside the app.
 */
public class StubServerRule extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system choose a free port, so repeated runs do not collide; baseUrl
        // carries the port actually bound.
        server = StubServer.start(0);
        // The app's RetrofitClient takes its server address from this property, so the app's
        // requests reach this server.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.baseUrl());
        // With the immediate scheduler each request runs during the click that triggers it; only
        // the delivery of the answer through the main looper waits for idleMainLooper.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
    }

    /**
     * Signs in with the password on the login screen and returns the activity it starts, set up.
     */
    @SuppressWarnings("unchecked")
    public <A extends Activity> A login(String username, String password) throws ClassNotFoundException {
        // setup takes the activity through create, start and resume, so its views exist before
        // they are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username_et)).setText(username);
        ((EditText) login.findViewById(R.id.password_et)).setText(password);
        login.findViewById(R.id.login_bn).performClick();
        // Idling delivers the login answer, and handling that answer starts the next activity.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(login).getNextStartedActivity();
        // The cast to A is unchecked, so a caller expecting the wrong home fails with
        // ClassCastException where it assigns the result.
        Class<A> type = (Class<A>) Class.forName(next.getComponent().getClassName());
        // The intent is passed on so the new activity gets the extras the login screen put into
        // it.
        A activity = Robolectric.buildActivity(type, next).setup().get();
        // A second idle delivers the answers to requests the new screen made during setup.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Sends a request to the server, a form body where given, and returns the answer's text. */
    public String call(String method, String path, String auth, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // auth goes out exactly as given, such as a Basic or Bearer header value.
        c.setRequestProperty("Authorization", auth);
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws IOException from getInputStream on an error status, so only
        // successful answers return text.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** "Bearer TOKEN" of the user, signed in with the password. */
    public String bearer(String username, String password) throws IOException {
        // The credentials are username:password, encoded as UTF-8 and then Base64.
        String basic = Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
        // The empty form still makes this a form POST, with a zero-length body.
        String login = call("POST", "api/login/bypwd", "Basic " + basic, "");
        // The token comes from data.token of the reply, and the prefixed result is ready to pass
        // as auth to call.
        return "Bearer " + new JsonParser().parse(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
    }

    @Override
    protected void after() {
        // Clearing the property and resetting the hooks undo before, so the next test starts from
        // the app's defaults.
        server.stop();
        System.clearProperty(RetrofitClient.SERVER_PROPERTY);
        RxJavaHooks.reset();
    }
}
