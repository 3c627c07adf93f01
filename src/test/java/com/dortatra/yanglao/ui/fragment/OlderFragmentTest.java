/*
 * The elder's home WebView is driven by calling its WebViewClient's onPageFinished directly with
 * chosen URLs, since Robolectric loads no pages. The checks read what the client did in response:
 * the JavaScript it evaluated, its debug log under the tag OlderFragment, or the toast it showed.
 * Covered are the portal login hand-off, WeChat recharge, recharge URLs without an amount, and
 * Alipay recharge.
 */
package com.dortatra.yanglao.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.StubServerRule;
import com.dortatra.yanglao.ui.activity.OlderActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The elderly person's home: the portal page's WebView, played by the test, reaches a page and
 * OlderFragment's WebViewClient acts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderFragmentTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private WebView webView;

    @Before
    public void logInAsElder() throws Exception {
        OlderActivity home = stub.login("elder", "123456");
        webView = home.findViewById(R.id.webview);
    }

    /**
     * The client is fetched anew from the shadow each time, and the looper is idled so work the
     * client posted runs before the checks.
     */
    private void pageFinished(String url) {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.onPageFinished(webView, url);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void portalPageReceivesTheLogin() {
        // The portal URL must be what the WebView loaded on start. Finishing its #/home route must
        // make the client call setLoginParm with a Bearer token, the name, the id and the payment
        // code, in that order.
        assertEquals("https://app.example/mobile/index.html", shadowOf(webView).getLastLoadedUrl());
        pageFinished("https://app.example/mobile/index.html#/home");
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:setLoginParm('Bearer "));
        assertTrue(js, js.endsWith("','张桂英','old-01','PAY-old-01-5c1d')"));
    }

    @Test
    public void weChatRechargeSendsThePayRequest() {
        pageFinished("https://app.example/mobile/index.html#/appRecharge?amount=50&type=wx");
        // The server's prepay order reaches IWXAPI as a PayReq; WeChat isn't installed, so it
        // answers false.
        boolean sent = false;
        // The |= keeps the flag true once any DEBUG entry matches, whatever entries follow it.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OlderFragment")) {
            sent |= item.type == Log.DEBUG && item.msg.equals("send wx pay req result: false");
        }
        assertTrue(sent);
    }

    @Test
    public void rechargeWithoutAnAmountIsIgnored() {
        // The amount is covered both missing entirely and present but empty. No "amount = " log
        // may appear for either.
        pageFinished("https://app.example/mobile/index.html#/appRecharge?type=wx");
        pageFinished("https://app.example/mobile/index.html#/appRecharge?amount=&type=wx");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("OlderFragment")) {
            assertFalse(item.msg, item.msg.startsWith("amount = "));
        }
    }

    @Test
    public void alipayRechargeIsLeftUnpaid() throws Exception {
        pageFinished("https://app.example/mobile/index.html#/appRecharge?amount=50&type=ali");
        // The toast may arrive after work off the main thread, so the loop polls for up to 5
        // seconds. It sleeps 10 ms and idles the main looper on each pass, and the final assert
        // reports the last toast seen.
        long end = System.currentTimeMillis() + 5000;
        while (!"请在支付宝中完成充值操作".equals(ShadowToast.getTextOfLatestToast())
                && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("请在支付宝中完成充值操作", ShadowToast.getTextOfLatestToast());
    }
}
