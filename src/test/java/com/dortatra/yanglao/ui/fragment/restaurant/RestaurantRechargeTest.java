/*
 * Drives the restaurant administrator's recharge screens in Robolectric against the server that
 * StubServerRule runs, logging in as the canteen account at the start of every test. Each test
 * starts from the home activity that login returns and opens the recharge area with the second
 * home button. It then steps through the screens with the Screens helpers, which idle the main
 * looper after each action so that the next assertion sees the settled UI. The payment tests judge
 * the outcome from the logs and toasts that the payment code leaves behind. The record tests pick
 * a month through the picker dialog with pickMonth and turn, then read the list rows with
 * Screens.column.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import static com.dortatra.yanglao.ui.fragment.restaurant.Screens.click;
import static com.dortatra.yanglao.ui.fragment.restaurant.Screens.current;
import static com.dortatra.yanglao.ui.fragment.restaurant.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.StubServerRule;
import com.dortatra.yanglao.ui.activity.RestaurantActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The restaurant administrator recharges an elderly person's account and looks at the recharges
 * of a month.
 */
@RunWith(RobolectricTestRunner.class)
public class RestaurantRechargeTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /** The messages the library logged under this tag. */
    private static List<String> logged(String tag) {
        // Only the message text is kept, so the tests below match exact strings with contains and
        // ignore the log level.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void rechargeAPersonChosenByFaceThroughWeChat() throws Exception {
        RestaurantActivity home = stub.login("canteen", "TEST_PASSWORD");
        // Both permissions and one camera are registered before the face button is tapped, so the
        // face screen finds them already in place when it opens.
        Screens.allowCamera(home);
        click(home, R.id.btn_restaurant_home_02);
        click(home, R.id.iv_restaurant_proxy_face);
        // takePicture taps the shutter first and then copies the given face file into the picture
        // path, so the recognition screen opened by the next click works on that file.
        Screens.takePicture(home, new File(Screens.FACES, "old-01.png"));
        click(home, R.id.btn_submit_picture);
        assertTrue(current(home) instanceof RestaurantProxyRecognitionResultFragment);
        assertEquals("开始充值", text(home, R.id.recognition_proxy_result_repast_tv));

        click(home, R.id.recognition_proxy_result_repast_tv);
        assertTrue(current(home) instanceof RestaurantProxyPayFragment);
        assertEquals("张桂英", text(home, R.id.restaurant_pay_old_tv));
        // The preset button writes 50 into the amount field by itself, so this flow needs no
        // typing, unlike the Alipay test.
        click(home, R.id.rb_restaurant_proxy_pay_50);
        assertEquals("50", text(home, R.id.restaurant_pay_et));
        click(home, R.id.tv_restaurant_proxy_recharge);

        // The PayReq from the server's order passes the SDK's own check and goes out; with no
        // WeChat on the device the SDK finds nothing to hand it to.
        assertTrue(logged("MicroMsg.SDK.WXApiImplV10").contains("sendReq, req type = 5"));
        assertTrue(logged("MicroMsg.PaySdk.PayReq").isEmpty());
        assertTrue(logged("MicroMsg.SDK.WXApiImplV10").contains("pay fail, wxappPayEntryClassname is null"));
        // The fragment logs the boolean that the send call returned; false agrees with the missing
        // entry class logged two lines up.
        assertTrue(logged("RestaurantProxyPayFragment").contains("send wx pay req result: false"));
    }

    @Test
    public void rechargeAPersonFoundBySearchThroughAlipay() throws Exception {
        RestaurantActivity home = stub.login("canteen", "TEST_PASSWORD");
        click(home, R.id.btn_restaurant_home_02);
        click(home, R.id.rb_restaurant_proxy_person_find);
        ((EditText) home.findViewById(R.id.et_restaurant_proxy_find)).setText("李德");
        click(home, R.id.iv_restaurant_proxy_find);
        assertTrue(current(home) instanceof RestaurantProxySearchFragment);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        assertEquals(Collections.singletonList("李德明"), Screens.column(list, R.id.tv_proxy_search_name));
        // With a single match, the first child is that person's row, and its select button carries
        // that person into the pay screen.
        click(list.getChildAt(0).findViewById(R.id.tv_proxy_search_select));

        assertTrue(current(home) instanceof RestaurantProxyPayFragment);
        assertEquals("李德明", text(home, R.id.restaurant_pay_old_tv));
        // With no amount nothing is asked, and no loading blocks the screen.
        click(home, R.id.tv_restaurant_proxy_recharge_alipay);
        // Either no dialog at all or one that was shown and then closed counts here, since both
        // leave the screen unblocked.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        // Pressing 3, then 0, then the done key on the screen's own keyboard puts the amount in
        // the way a user's key presses would.
        Screens.type(home, "30", true);
        click(home, R.id.tv_restaurant_proxy_recharge_alipay);
        // One idle may come before the reply, so the loop waits in up to 50 rounds of 20 ms plus
        // an idle, about one second in all, and stops at the first toast.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("请在支付宝中完成充值操作", ShadowToast.getTextOfLatestToast());
    }

    /** On the records tab, picks the month of this day on the month picker. */
    private static void pickMonth(RestaurantActivity home, Calendar day) {
        // The walk below depends on the dialog's layout: child 1 of the content root holds the
        // year and month wheels, and the third child of child 0 is the button that applies the
        // pick.
        click(home, R.id.ll_proxy_recharge_date);
        ViewGroup root = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        turn((NumberPicker) wheels.getChildAt(0), day.get(Calendar.YEAR));
        // Calendar.MONTH counts from zero, so a March date gives 2 and the wheel is set to 3.
        turn((NumberPicker) wheels.getChildAt(1), day.get(Calendar.MONTH) + 1);
        click(((ViewGroup) root.getChildAt(0)).getChildAt(2));
    }

    private static void turn(NumberPicker wheel, int value) {
        // setValue does not notify the change listener, so the listener is called by hand with the
        // old and new values, exactly as a user's turn would deliver them.
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    @Test
    public void rechargeRecordsOfAMonth() throws Exception {
        RestaurantActivity home = stub.login("canteen", "TEST_PASSWORD");
        click(home, R.id.btn_restaurant_home_02);
        ViewGroup tabs = home.findViewById(R.id.tabSegment);
        click(tabs.getChildAt(1));
        Calendar recharged = Calendar.getInstance();
        // The recharge's month is taken from a date two days back; on the 1st or 2nd of a month
        // this picks the previous month, so the test follows the date of the record, not today's.
        recharged.add(Calendar.DAY_OF_MONTH, -2);
        pickMonth(home, recharged);
        RecyclerView list = home.findViewById(R.id.recycler_view);
        List<String> names = Screens.column(list, R.id.tv_proxy_recharge_name);
        assertTrue(names.contains("张桂英"));
        // Both columns are read from the same rows in the same order, so the name's index also
        // finds that row's amount.
        assertEquals("100.0", Screens.column(list, R.id.tv_proxy_recharge_money).get(names.indexOf("张桂英")));
    }

    @Test
    public void aMonthWithoutRecharges() throws Exception {
        RestaurantActivity home = stub.login("canteen", "TEST_PASSWORD");
        click(home, R.id.btn_restaurant_home_02);
        ViewGroup tabs = home.findViewById(R.id.tabSegment);
        click(tabs.getChildAt(1));
        Calendar month = Calendar.getInstance();
        // Only the year and month reach the picker; day 1 just keeps the date valid.
        month.set(2019, Calendar.MARCH, 1);
        pickMonth(home, month);
        assertEquals("查无代充值记录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        // Reopened, the records tab names the month it loads again: the one picked last.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        click(home, R.id.btn_restaurant_home_02);
        click(((ViewGroup) home.findViewById(R.id.tabSegment)).getChildAt(1));
        // The label uses the year-month form, so March 2019 reads 2019-03.
        assertEquals("2019-03", text(home, R.id.tv_proxy_recharge_date));
    }
}
