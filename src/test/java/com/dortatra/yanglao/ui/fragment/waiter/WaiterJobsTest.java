/*
 * Drives the waiter's activity through Robolectric against the server held by the rule. Each test
 * signs in with stub.login, which sets home, and then moves through the screens with the helpers
 * below: they find views on the current fragment, click them and drain the main looper, so posted
 * fragment changes and request callbacks land before each assertion. Order state is read back from
 * the server with status, not from the UI. serverGone points the HTTP client at an unreachable
 * address for the failure paths. Because every helper reaches the screen through home, a test must
 * log in before calling any of them.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.StubServerRule;
import com.dortatra.yanglao.http.callback.RetrofitClient;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.ui.adapter.WaiterOrderAdapter;
import com.dortatra.yanglao.ui.activity.WaiterActivity;
import com.dortatra.yanglao.ui.fragment.FaceFragment;
import com.dortatra.yanglao.ui.fragment.RecognitionFragment;
import com.dortatra.yanglao.ui.widget.cameralibrary.JCameraView;
import com.dortatra.yanglao.util.DateUtils;
import com.dortatra.yanglao.util.GroupUtils;
import com.dortatra.yanglao.util.SpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNumberPicker;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * The waiter's and the rider's jobs from WaiterActivity, against the stand-in server: the home,
 * clocking, attendance, order lists and detail, the face check and the consumption code that start
 * a service or confirm a delivery, the service, its pictures and remark, and the evaluation.
 */
@RunWith(RobolectricTestRunner.class)
public class WaiterJobsTest {
    /**
     * Supplies login, call, bearer and the server's base URL, which the tests use to sign in and
     * to read or change orders behind the UI.
     */
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Assigned by each test from stub.login; until then every page helper fails with a
     * NullPointerException.
     */
    private WaiterActivity home;

    /**
     * Runs before each test so the face check and picture screens can use the camera: permissions
     * are granted up front, and Robolectric's camera shadow is given one camera at index 0.
     */
    @Before
    public void deviceWithACamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
    }

    /**
     * Every lookup below goes through this fragment's view, so after a navigation the helpers
     * follow whichever screen is now on top.
     */
    private Fragment current() {
        return ((QMUIFragmentActivity) home).getCurrentFragment();
    }

    private View page() {
        return current().getView();
    }

    private String text(int id) {
        return ((TextView) page().findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click runs the work the click posted, such as a fragment switch or a
     * request's callback, so the next assertion sees its result.
     */
    private void click(int id) {
        page().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private void type(int id, String text) {
        ((EditText) page().findViewById(id)).setText(text);
    }

    /**
     * Static, and takes a view rather than an id, so it also works on views outside the current
     * page, such as dialog buttons and tab children.
     */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A QMUITabSegment's tabs are its children in order, so index picks the tab; in these tests
     * R.id.tabs index 1 leads to the orders page and 2 to the check page.
     */
    private void tab(int tabsId, int index) {
        tap(((QMUITabSegment) page().findViewById(tabsId)).getChildAt(index));
    }

    /**
     * The 订单 tab's list at index 0 全部订单, 1 未完成, 2 已完成, laid out in full; pulled to
     * refresh first when asked.
     */
    private RecyclerView orderList(int index, boolean pull) {
        // Switches to the orders page first, then to the list tab inside it.
        tab(R.id.tabs, 1);
        tab(R.id.tabSegment, index);
        WaiterOrderFragment orders = null;
        // If no WaiterOrderFragment is among the child fragments, orders stays null and the array
        // on the next line throws.
        for (Fragment f : current().getChildFragmentManager().getFragments()) {
            if (f instanceof WaiterOrderFragment) {
                orders = (WaiterOrderFragment) f;
            }
        }
        // Index 0, 1 or 2 picks the all, undone or done list fragment, matching the tab order of
        // tabSegment.
        Fragment list = new Fragment[]{orders.listFragment, orders.undoneFragment, orders.doneFragment}[index];
        // A pull runs the list fragment's refresh listener directly and then idles the looper so
        // the reloaded page is bound before the layout below.
        if (pull) {
            ((SwipeRefreshLayout.OnRefreshListener) list).onRefresh();
            ShadowLooper.idleMainLooper();
        }
        RecyclerView rv = list.getView().findViewById(R.id.waiter_order_rv);
        // The view is laid out by hand at 480 by 20000 pixels so the list binds every row of the
        // test data as a child; rows and openOrder only scan children.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        return rv;
    }

    /** Taps, in the list, the order of that person for that service. */
    private static void openOrder(RecyclerView rv, String person, String service) {
        // Rows whose service object view is null are day headers and are skipped. The person is
        // matched with contains because that view shows a prefix before the name, as the row text
        // in rowsBoundAgainShowNothingOfTheirLastOrder shows, while the service item must match
        // exactly.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            TextView who = row.findViewById(R.id.tv_waiter_order_service_object);
            TextView what = row.findViewById(R.id.tv_waiter_order_service_item);
            if (who != null && who.getText().toString().contains(person) && what.getText().toString().equals(service)) {
                tap(row);
                return;
            }
        }
        throw new AssertionError("no order of " + person + " for " + service);
    }

    /**
     * Counts only order rows; header rows lack the service object view and add 0.
     */
    private static int rows(RecyclerView rv) {
        int rows = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows += rv.getChildAt(i).findViewById(R.id.tv_waiter_order_service_object) != null ? 1 : 0;
        }
        return rows;
    }

    /**
     * Takes a picture with the screen's camera; the face seen is the seed picture, kept where the
     * screen saved the shot (Robolectric's camera gives no picture of its own).
     */
    private void photograph(String face, String savedAs) throws IOException {
        // The camera view's third child is the one these tests press as the shutter. The seed face
        // is copied to the file the screen reads after the shot, and only then is the looper
        // idled. The copy must come first, so the screen picks up the seed when it handles the
        // shot.
        JCameraView camera = page().findViewById(R.id.jcameraview);
        camera.getChildAt(2).performClick();
        File file = new File(home.getExternalFilesDir(null), savedAs);
        Files.copy(Paths.get("stubs/server/stubserver/faces/" + face), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ShadowLooper.idleMainLooper();
    }

    /** The face check of the order open on the detail screen, up to the recognition result. */
    private void checkFace(String face) throws IOException {
        // Each assertion checks one step of the flow: the face screen opens, the shot leads to
        // recognition, and submitting leads to the result screen.
        click(R.id.tv_waiter_order_detail_face);
        assertTrue(current() instanceof FaceFragment);
        photograph(face, "Camera/picture.jpg");
        assertTrue(current() instanceof RecognitionFragment);
        click(R.id.btn_submit_picture);
        assertTrue(current() instanceof WaiterRecognitionResultFragment);
    }

    /**
     * The latest dialog Robolectric saw; alertText reads its standard message view.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static String alertText() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** The order's status on the server, as the signed-in user sees it. */
    private int status(String order) throws IOException {
        // The token saved at login is sent, so the order is read with that user's rights. The
        // server's data.status is returned: in the tests below an order waiting to start reads 3,
        // a started service 4, a delivered or ended one 5 and an evaluated one 7.
        String token = (String) SpUtils.get(home, "token", "");
        JsonObject answer = new JsonParser().parse(stub.call("GET", "api/order/detail?gid=" + order, token, null)).getAsJsonObject();
        return answer.getAsJsonObject("data").get("status").getAsInt();
    }

    /** Points the app at a port where no server listens. */
    private static void serverGone() {
        // The client reads its base URL from this system property. Port 1 on the local host
        // refuses connections, so every request fails, and the toasts and alerts checked below
        // contain this address. It stays set until a test puts back stub.server.baseUrl(), as
        // startingWithNoServerSaysSo does.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, "http://127.0.0.1:1/");
    }

    /** The provider's administrator gives the order to the rider (sp-person-02). */
    private void dispatchToTheRider(String order) throws IOException {
        // Made as the provider with a form-encoded body, not through the UI, so the order changes
        // hands before the rider or the waiter looks at it.
        stub.call("PUT", "api/order/distribute", stub.bearer("provider", "TEST_PASSWORD"),
                "ordergid=" + order + "&servicepersonalgid=sp-person-02");
    }

    @Test
    public void homeShowsTheWaiterAndItsOrdersAndLeadsToTheOrderTab() throws Exception {
        home = stub.login("waiter", "TEST_PASSWORD");
        assertEquals("李秀兰", text(R.id.tv_waiter_home_name));
        assertEquals("安康居家养老服务中心", text(R.id.tv_waiter_home_company));
        // Counts of waiting and done orders from the server's seed data.
        assertEquals("2", text(R.id.tv_waiter_home_waiting_order));
        assertEquals("3", text(R.id.tv_waiter_home_done_order));
        // The shortcut switches the home pager to page 1, the orders page.
        click(R.id.tv_waiter_home_order);
        assertEquals(1, ((QMUIViewPager) page().findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void clockingOffFromTheHomeAndOnFromTheCheckScreen() throws Exception {
        home = stub.login("waiter", "TEST_PASSWORD");
        // The waiter starts on duty, so the button offers clocking off; each press flips the
        // label.
        assertEquals("下班打卡", text(R.id.tv_waiter_home_check));
        click(R.id.tv_waiter_home_check);
        assertEquals("上班打卡", text(R.id.tv_waiter_home_check));
        tab(R.id.tabs, 2);
        View check = page().findViewById(R.id.iv_waiter_check_submit);
        // The check screen shows the state set from the home, then clocks on again.
        assertEquals("上班打卡", ((TextView) check).getText().toString());
        tap(check);
        assertEquals("下班打卡", ((TextView) check).getText().toString());
        String token = (String) SpUtils.get(home, "token", "");
        // The newest attendance record is the one written by the last press.
        String latest = stub.call("GET", "api/attendance?index=0&size=1", token, null);
        assertEquals(0, new JsonParser().parse(latest).getAsJsonObject().getAsJsonArray("data")
                .get(0).getAsJsonObject().get("status").getAsInt());
    }

    @Test
    public void clockingWithNoServerSaysSoAndKeepsTheDuty() throws Exception {
        home = stub.login("waiter", "TEST_PASSWORD");
        serverGone();
        click(R.id.tv_waiter_home_check);
        // The toast carries the error, which names the unreachable address, and the label keeps
        // its on-duty text.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
        assertEquals("下班打卡", text(R.id.tv_waiter_home_check));
        tab(R.id.tabs, 2);
        // Cleared so the next assertion checks a new toast, not the one from the home screen.
        ShadowToast.reset();
        click(R.id.iv_waiter_check_submit);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1:1"));
        assertEquals("下班打卡", text(R.id.iv_waiter_check_submit));
    }

    @Test
    public void theDaysAttendanceAndAnotherDayFromThePicker() throws Exception {
        home = stub.login("waiter", "TEST_PASSWORD");
        tab(R.id.tabs, 2);
        assertEquals("李秀兰", text(R.id.iv_waiter_check_name));
        // The check screen opens on today, formatted the same way the screen formats it.
        assertEquals(DateUtils.formatDate(new java.util.Date()), text(R.id.iv_waiter_check_day));
        RecyclerView records = page().findViewById(R.id.recycler_view);
        // today's clock-in and the clock-out still to come
        assertEquals(2, records.getAdapter().getItemCount());

        click(R.id.ll_waiter_check_time);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // The date dialog's content holds a layout whose second child holds the year, month and
        // day wheels, in that order.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
        wheels = (ViewGroup) wheels.getChildAt(1);
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH};
        for (int i = 0; i < 3; i++) {
            NumberPicker wheel = (NumberPicker) wheels.getChildAt(i);
            int old = wheel.getValue();
            // Calendar months count from 0 while the month wheel counts from 1, so only the second
            // wheel gets +1; for example January is 0 in Calendar and 1 on the wheel. Calendar.add
            // above has already handled the step back across a month or year boundary.
            wheel.setValue(yesterday.get(fields[i]) + (i == 1 ? 1 : 0));
            ((ShadowNumberPicker) org.robolectric.shadow.api.Shadow.extract(wheel)).getOnValueChangeListener()
                    .onValueChange(wheel, old, wheel.getValue());
        }
        // setValue does not fire the change listener, so the listener is called by hand above. The
        // third child of the dialog's first bar is the confirm control that applies the picked
        // date.
        ViewGroup bar = (ViewGroup) ((ViewGroup) dialog().findViewById(android.R.id.content)).getChildAt(0);
        tap(((ViewGroup) bar.getChildAt(0)).getChildAt(2));
        assertEquals(DateUtils.formatDate(yesterday.getTime()), text(R.id.iv_waiter_check_day));
        // yesterday's clock-in and clock-out
        assertEquals(2, records.getAdapter().getItemCount());
    }

    @Test
    public void orderListsByStatusAndTheScreenEachOrderOpens() throws Exception {
        home = stub.login("waiter", "TEST_PASSWORD");
        RecyclerView all = orderList(0, false);
        // Six order rows under three day headers, counted in the loop below.
        assertEquals(6, rows(all));
        // created on three days
        int days = 0;
        for (int i = 0; i < all.getChildCount(); i++) {
            days += all.getChildAt(i).findViewById(R.id.tv_header) != null ? 1 : 0;
        }
        assertEquals(3, days);
        // Two undone orders and one done order.
        assertEquals(2, rows(orderList(1, false)));
        assertEquals(1, rows(orderList(2, false)));
        // the 全部订单 page was dropped when the 已完成 one was shown
        openOrder(orderList(0, true), "李德明", "助浴");
        assertTrue(current() instanceof WaiterServiceFragment);
        // Going back from the service screen returns to the order lists.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        openOrder(orderList(0, true), "李德明", "陪护");
        assertTrue(current() instanceof WaiterOrderDetailFragment);
    }

    @Test
    public void ordersNoLongerTheWaitersLeaveTheListOnRefresh() throws Exception {
        home = stub.login("waiter", "TEST_PASSWORD");
        // The two undone orders start as the waiter's; after both are given to the rider, a pulled
        // refresh leaves none.
        assertEquals(2, rows(orderList(1, false)));
        dispatchToTheRider("o-04");
        dispatchToTheRider("o-05");
        assertEquals(0, rows(orderList(1, true)));
    }

    @Test
    public void rowsBoundAgainShowNothingOfTheirLastOrder() throws Exception {
        home = stub.login("waiter", "TEST_PASSWORD");
        // The undone list already holds two bound rows, so binding new data reuses those holders.
        RecyclerView rv = orderList(1, false);
        // the rows of o-04 and o-05 take an order with no SKU info and one whose item has no SKUs
        BasePages<OrderBean> page = new BasePages<>();
        page.setData(new ArrayList<>());
        // null gives an order with no SKU info; the JSON gives an item with an empty SKU list.
        for (String skus : new String[]{null, "[{\"serviceItemName\":\"助浴\",\"skus\":[]}]"}) {
            OrderBean order = new OrderBean();
            order.setTheOldName(skus == null ? "孙丽" : "周强");
            order.setCreateTime(new Date());
            order.setServiceItemSkuInfos(skus);
            page.getData().add(order);
        }
        ((WaiterOrderAdapter) rv.getAdapter()).setOrders(GroupUtils.groupOrders(page), true);
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        String shown = "";
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (row.findViewById(R.id.tv_waiter_order_service_object) != null) {
                for (int id : new int[]{R.id.tv_waiter_order_service_object, R.id.tv_waiter_order_service_item,
                        R.id.tv_waiter_order_time, R.id.tv_waiter_order_service_price, R.id.tv_waiter_order_object_type}) {
                    shown += ((TextView) row.findViewById(id)).getText() + "|";
                }
            }
        }
        // Trace: the first row shows only the object text and four empty fields. The second shows
        // the item name, an empty time, a price of 0.0 and an empty object type. Nothing is left
        // over from the rows bound before.
        assertEquals("服务对象：孙丽   社会化|||||服务对象：周强   社会化|助浴||¥ 0.0元||", shown);
    }

    @Test
    public void orderDetailShowsTheOrderAndItsAction() throws Exception {
        home = stub.login("waiter", "TEST_PASSWORD");
        openOrder(orderList(1, false), "张桂英", "陪护");
        assertEquals("已派单", text(R.id.tv_waiter_order_detail_state));
        assertEquals("服务对象：张桂英", text(R.id.tv_waiter_order_detail_name));
        // The specification text starts with the item name and a space, removed here so only the
        // SKU and its count are compared.
        assertEquals("陪护服务 * 2", text(R.id.tv_waiter_order_detail_specification).replace("陪护 ", ""));
        assertEquals("幸福社区3栋201", text(R.id.tv_waiter_order_detail_address));
        assertEquals("12月16日 ", text(R.id.tv_waiter_order_detail_date));
        assertEquals("09:00-10:00", text(R.id.tv_waiter_order_detail_time));
        assertEquals("陪同散步", text(R.id.tv_waiter_order_detail_remark));
        assertEquals("¥ 50.0", text(R.id.tv_waiter_order_detail_price));
        // An order waiting for a face check offers 扫脸认证 as its action.
        assertEquals("扫脸认证", text(R.id.tv_waiter_order_detail_face));
    }

    @Test
    public void faceCheckReturnsToTheOrderThatAskedAndShowsThePerson() throws Exception {
        home = stub.login("waiter", "TEST_PASSWORD");
        openOrder(orderList(1, false), "张桂英", "陪护");
        checkFace("old-01.png");
        assertEquals("张桂英", text(R.id.tv_recognition_result_name));
        assertEquals("本人", text(R.id.tv_recognition_result_note));
        assertEquals("开始服务", text(R.id.tv_recognition_result_submit));
        // Back from the result skips the camera and recognition screens and returns to the detail
        // of the order that asked.
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(current() instanceof WaiterOrderDetailFragment);
    }

    @Test
    public void theOrdersPersonStartsTheService() throws Exception {
        home = stub.login("waiter", "TEST_PASSWORD");
        openOrder(orderList(1, false), "张桂英", "陪护");
        checkFace("old-01.png");
        click(R.id.tv_recognition_result_submit);
        assertTrue(current() instanceof WaiterServiceFragment);
        // Starting the service moves the order from 3 to 4.
        assertEquals(4, status("o-04"));
    }

    @Test
    public void anotherPersonsFaceIsRefused() throws Exception {
        home = stub.login("waiter", "TEST_PASSWORD");
        openOrder(orderList(1, false), "张桂英", "陪护");
        checkFace("old-02.png");
        assertEquals("李德明", text(R.id.tv_recognition_result_name));
        click(R.id.tv_recognition_result_submit);
        // A face of someone other than the order's person is refused with an alert; the screen
        // stays, and the status stays 3.
        assertEquals("非老人本人，无法开启服务", alertText());
        assertTrue(current() instanceof WaiterRecognitionResultFragment);
        assertEquals(3, status("o-04"));
    }

    @Test
    public void riderConfirmsTheDeliveryByTheFace() throws Exception {
        // Given to the rider first, as the rider only sees orders dispatched to them.
        dispatchToTheRider("o-02");
        home = stub.login("rider", "123456");
        openOrder(orderList(1, false), "李德明", "保洁");
        checkFace("old-02.png");
        // For the rider the same result screen offers confirming the delivery, which leads to the
        // evaluation and status 5.
        assertEquals("确认送达", text(R.id.tv_recognition_result_submit));
        click(R.id.tv_recognition_result_submit);
        assertTrue(current() instanceof WaiterEvaluationFragment);
        assertEquals(5, status("o-02"));
    }

    @Test
    public void consumptionCodeStartsTheServiceThatEndsEarlyAfterConfirming() throws Exception {
        home = stub.login("waiter", "TEST_PASSWORD");
        openOrder(orderList(1, false), "王淑珍", "理发");
        assertEquals("输入验证码", text(R.id.tv_waiter_order_detail_face));
        click(R.id.tv_waiter_order_detail_face);
        // A code one digit short is refused with a toast and the screen stays.
        type(R.id.consumption_code_et, "24681");
        click(R.id.tv_waiter_consumption_code_submit);
        assertEquals("请输入正确的消费码", ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof WaiterConsumptionCodeFragment);
        type(R.id.consumption_code_et, "246810");
        click(R.id.tv_waiter_consumption_code_submit);
        assertTrue(current() instanceof WaiterServiceFragment);
        assertEquals(4, status("o-05"));

        // Ending right after the start is before the end time, so a confirmation alert is shown;
        // its positive button goes to the service record.
        click(R.id.tv_waiter_service_submit);
        assertEquals("未到结束时间，确认提前结束？", alertText());
        tap(((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(current() instanceof WaiterServerLogFragment);
    }

    @Test
    public void startingWithNoServerSaysSo() throws Exception {
        home = stub.login("waiter", "TEST_PASSWORD");
        openOrder(orderList(1, false), "王淑珍", "理发");
        click(R.id.tv_waiter_order_detail_face);
        type(R.id.consumption_code_et, "246810");
        serverGone();
        click(R.id.tv_waiter_consumption_code_submit);
        // A failed start alerts with a fixed prefix and the error, and leaves the code screen
        // open.
        assertTrue(alertText().startsWith("开启服务异常，") && alertText().contains("127.0.0.1:1"));
        assertTrue(current() instanceof WaiterConsumptionCodeFragment);

        // Restores the server, then two backs leave the code screen and the detail to return to
        // the lists.
        System.setProperty(RetrofitClient.SERVER_PROPERTY, stub.server.baseUrl());
        home.onBackPressed();
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
        openOrder(orderList(1, false), "张桂英", "陪护");
        checkFace("old-01.png");
        // The server goes away again after the face check, so only the start request fails.
        serverGone();
        click(R.id.tv_recognition_result_submit);
        assertTrue(alertText().startsWith("开启服务异常，") && alertText().contains("127.0.0.1:1"));
        assertTrue(current() instanceof WaiterRecognitionResultFragment);
    }

    @Test
    public void riderConfirmsTheDeliveryByTheCodeAndEvaluatesIt() throws Exception {
        home = stub.login("rider", "123456");
        openOrder(orderList(1, false), "王淑珍", "送餐");
        click(R.id.tv_waiter_order_detail_face);
        // The rider's code confirms delivery directly and opens the evaluation, with status 5.
        type(R.id.consumption_code_et, "135790");
        click(R.id.tv_waiter_consumption_code_submit);
        assertTrue(current() instanceof WaiterEvaluationFragment);
        assertEquals(5, status("o-06"));
        ((RatingBar) page().findViewById(R.id.rb_waiter_rating)).setRating(5);
        click(R.id.tv_waiter_result_submit);
        assertEquals("评价成功", text(R.id.rating_result_tv));
    }

    @Test
    public void serviceInProgressWhoseTimeIsUpGoesToTheServiceRecord() throws Exception {
        home = stub.login("waiter", "TEST_PASSWORD");
        // This order's service is already in progress, so the list opens the service screen.
        openOrder(orderList(0, false), "李德明", "助浴");
        assertEquals("李德明", text(R.id.tv_waiter_service_name));
        // the timer ticks on its own thread
        for (int i = 0; i < 30 && text(R.id.tv_waiter_service_time).isEmpty(); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(text(R.id.tv_waiter_service_time).isEmpty());
        click(R.id.tv_waiter_service_submit);
        assertTrue(current() instanceof WaiterServerLogFragment);
    }

    @Test
    public void serviceRecordNeedsARemarkAndAPictureAndEndsTheService() throws Exception {
        home = stub.login("waiter", "TEST_PASSWORD");
        openOrder(orderList(0, false), "李德明", "助浴");
        click(R.id.tv_waiter_service_submit);
        // The remark is checked before the picture, so an empty form reports the remark first.
        click(R.id.tv_waiter_server_log_submit);
        assertEquals("请先填写评价", ShadowToast.getTextOfLatestToast());
        type(R.id.et_waiter_server_log_remark, "已完成助浴");
        click(R.id.tv_waiter_server_log_submit);
        assertEquals("请先拍照", ShadowToast.getTextOfLatestToast());

        ViewGroup pictures = page().findViewById(R.id.fl_waiter_server_log_picture);
        // The picture count before the shot; one more is expected after returning.
        int shown = pictures.getChildCount();
        click(R.id.iv_waiter_server_log_camera);
        assertTrue(current() instanceof PictureFragment);
        JCameraView camera = page().findViewById(R.id.jcameraview);
        // No seed is copied here; only the count of shown pictures is checked afterwards.
        tap(camera.getChildAt(2));
        assertTrue(current() instanceof WaiterServerLogFragment);
        // Looked up again so the count is read from the view shown after returning.
        pictures = page().findViewById(R.id.fl_waiter_server_log_picture);
        assertEquals(shown + 1, pictures.getChildCount());
        type(R.id.et_waiter_server_log_remark, "已完成助浴");
        click(R.id.tv_waiter_server_log_submit);
        assertTrue(current() instanceof WaiterServiceResultFragment);
        // The success panel is shown and the order reaches status 5.
        assertEquals(View.VISIBLE, page().findViewById(R.id.ll_waiter_service_result_success).getVisibility());
        assertEquals(5, status("o-07"));
    }

    @Test
    public void evaluationWithStarsAndATag() throws Exception {
        home = stub.login("waiter", "TEST_PASSWORD");
        openOrder(orderList(0, false), "李德明", "陪护");
        assertEquals("立即评价", text(R.id.tv_waiter_order_detail_face));
        click(R.id.tv_waiter_order_detail_face);
        ((RatingBar) page().findViewById(R.id.rb_waiter_rating)).setRating(4);
        // Tapping the first tag puts its text into the evaluation field.
        tap(((ViewGroup) page().findViewById(R.id.rating_fl)).getChildAt(0));
        assertEquals("态度好", text(R.id.et_waiter_rating_evaluation));
        click(R.id.tv_waiter_result_submit);
        assertTrue(current() instanceof WaiterRatingResultFragment);
        assertEquals("评价成功", text(R.id.rating_result_tv));
        // A submitted evaluation moves the order to status 7.
        assertEquals(7, status("o-09"));
    }
}
