/*
 * Runs the service-provider administrator's flows in Robolectric: the home board, the order lists
 * by status, an order's detail, and assigning or reassigning a waiter. Navigation reads
 * package-visible fragment fields such as mTabSegment, listFragment and rvList, and searches
 * parents' child fragment managers. The helpers chain together, each idling the main looper after
 * its tap: ordersTab opens the orders tab, clickRow opens a detail, allWaiters opens the personnel
 * list, and choose dispatches and returns the result screen. Some tests change the server between
 * steps with stub.call, using another account's bearer, or feed a hand-made page to a list
 * fragment, then check what the screens show after the change.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.StubServerRule;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.ui.activity.ProviderActivity;
import com.dortatra.yanglao.ui.fragment.restaurant.Screens;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The service-provider administrator's jobs, from the home screen the login opens, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ProviderJobsTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    /**
     * Set only by login(), so every helper that reads it needs a login first; openWaitingOrder and
     * openDispatchedOrder log in themselves.
     */
    private ProviderActivity home;

    private void login() throws Exception {
        home = stub.login("provider", "TEST_PASSWORD");
    }

    private void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F child(Fragment parent, Class<F> type) {
        // The first child fragment of the requested type wins; fragments inside a parent's view
        // pager are found here, in the parent's child manager, not in the activity's.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private ProviderOrderFragment ordersTab() {
        ProviderFragment provider = (ProviderFragment) home.getCurrentFragment();
        // Tab 1 is the orders tab; the click idles, so its child fragment exists before child
        // looks it up.
        click(provider.mTabSegment.getChildAt(1));
        return child(provider, ProviderOrderFragment.class);
    }

    /** Clicks the list's row whose view with this id shows the text. */
    private void clickRow(RecyclerView list, int id, String text) {
        // The column is read only to force a layout; without it the list would have no children to
        // search.
        Screens.column(list, id);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // The first row that shows the text is clicked, so when several rows share it, as
            // takers do, the topmost one is chosen.
            if (view != null && text.equals(view.getText().toString())) {
                click(list.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void todaysBoardAndItsShortcutToTheWaitingOrders() throws Exception {
        login();
        ProviderFragment provider = (ProviderFragment) home.getCurrentFragment();
        ProviderHomeFragment board = child(provider, ProviderHomeFragment.class);
        // Every figure on the board comes from the server's data for the provider account, so
        // changing that data changes these expectations.
        assertEquals("待分派 (1)", board.orderTv.getText().toString());
        assertEquals("3", board.serviceTv.getText().toString());
        assertEquals("1", board.servicingTv.getText().toString());
        assertEquals("1", board.finishTv.getText().toString());
        assertEquals("安康居家养老服务中心", board.companyTv.getText().toString());
        assertEquals("3", board.todayTv.getText().toString());
        assertEquals("70.00", board.todayIncomeTv.getText().toString());
        assertEquals("4", board.yesterdayTv.getText().toString());
        assertEquals("190.00", board.yesterdayIncomeTv.getText().toString());

        // The waiting count doubles as a shortcut: it moves the outer pager to the orders item and
        // the inner pager to item 1, the waiting list.
        click(board.orderTv);
        QMUIViewPager pager = provider.mViewPager;
        assertEquals(1, pager.getCurrentItem());
        ProviderOrderFragment orders = child(provider, ProviderOrderFragment.class);
        assertEquals(1, orders.mViewPager.getCurrentItem());
    }

    @Test
    public void orderListsByStatusAndAnOrderOpensItsDetail() throws Exception {
        login();
        ProviderOrderFragment orders = ordersTab();
        // The all-orders tab shows every status in list order, twelve rows in all.
        assertEquals(Arrays.asList("已派单", "待派单", "已支付", "待支付", "已派单", "已派单", "服务中",
                "服务完成", "待评价", "已评价", "已取消", "已关闭"),
                Screens.column(orders.listFragment.rvList, R.id.tv_provider_order_stat));
        // One header a day: today, 1, 2, 4, 5 and 6 days ago.
        assertEquals(6, Screens.column(orders.listFragment.rvList, R.id.tv_header).size());
        click(orders.mTabSegment.getChildAt(1));
        assertEquals(Arrays.asList("已支付"), Screens.column(orders.undoFragment.rvList, R.id.tv_provider_order_stat));
        click(orders.mTabSegment.getChildAt(2));
        assertEquals(Arrays.asList("服务中"), Screens.column(orders.doingFragment.rvList, R.id.tv_provider_order_stat));
        click(orders.mTabSegment.getChildAt(3));
        assertEquals(Arrays.asList("服务完成", "待评价", "已评价"),
                Screens.column(orders.doneFragment.rvList, R.id.tv_provider_order_stat));
        // Refreshing directly and then idling must stop the spinner and leave exactly three rows,
        // which shows that a refresh replaces the list rather than appending to it.
        orders.doneFragment.onRefresh();
        ShadowLooper.idleMainLooper();
        assertFalse(orders.doneFragment.refreshLayout.isRefreshing());
        assertEquals(3, Screens.column(orders.doneFragment.rvList, R.id.tv_provider_order_stat).size());

        // The awaiting-evaluation row opens its own detail, checked by number and by waiter.
        clickRow(orders.doneFragment.rvList, R.id.tv_provider_order_stat, "待评价");
        ProviderOrderDetailFragment detail = (ProviderOrderDetailFragment) home.getCurrentFragment();
        assertEquals("SO000009", detail.noTv.getText().toString());
        assertEquals("李秀兰", detail.waiterTv.getText().toString());
    }

    /** From the waiting list to the detail of o-02. */
    private ProviderOrderDetailFragment openWaitingOrder() throws Exception {
        login();
        ProviderOrderFragment orders = ordersTab();
        click(orders.mTabSegment.getChildAt(1));
        clickRow(orders.undoFragment.rvList, R.id.tv_provider_order_stat, "已支付");
        return (ProviderOrderDetailFragment) home.getCurrentFragment();
    }

    @Test
    public void orderDetailWithTheRemarksFields() throws Exception {
        ProviderOrderDetailFragment detail = openWaitingOrder();
        assertEquals("SO000002", detail.noTv.getText().toString());
        assertEquals("已支付", detail.stateTv.getText().toString());
        assertEquals("保洁", detail.serviceNameTv.getText().toString());
        assertEquals("保洁 日常保洁 * 1", detail.specificationTv.getText().toString());
        assertEquals("¥ 40.0", detail.priceTv.getText().toString());
        assertEquals("服务对象：李德明", detail.nameTv.getText().toString());
        // The date changes from run to run, so only its form is checked: two-digit month,
        // two-digit day, then a trailing space.
        assertTrue(detail.dateTv.getText().toString().matches("\\d\\d月\\d\\d日 "));
        assertEquals("09:00-11:00", detail.timeTv.getText().toString());
        assertEquals("李德明 13900000002", detail.infoTv.getText().toString());
        assertEquals("打扫厨房和卫生间", detail.remarkTv.getText().toString());
        // An order with no waiter yet shows the assign button and hides the waiter row.
        assertEquals(View.VISIBLE, detail.assignTv.getVisibility());
        assertEquals(View.GONE, detail.waiterRl.getVisibility());
    }

    /** From the list of all orders to the detail of o-05, the newest given to 李秀兰. */
    private ProviderOrderDetailFragment openDispatchedOrder() throws Exception {
        login();
        // Matching on the taker column opens the first row given to that waiter, so the order
        // opened depends on list order.
        clickRow(ordersTab().listFragment.rvList, R.id.tv_provider_order_taker, "李秀兰");
        return (ProviderOrderDetailFragment) home.getCurrentFragment();
    }

    /** Assign or reassign (the button) on the detail, then the tab of all the personnel: its list. */
    private RecyclerView allWaiters(View button) {
        // The same path serves both first assignment and reassignment; only the button passed in
        // differs, and tab 1 lists all personnel instead of a subset.
        click(button);
        ProviderSelectWaiterFragment select = (ProviderSelectWaiterFragment) home.getCurrentFragment();
        click(select.mTabSegment.getChildAt(1));
        return select.listFragment.rvList;
    }

    /** 选择 on the row of the name, and the result screen it leads to. */
    private ProviderDispatchFragment choose(RecyclerView waiters, String name) {
        // The layout is forced first; each row is then expected to have a name view, because the
        // cast and getText would otherwise throw.
        Screens.column(waiters, R.id.tv_provider_waiter_name);
        for (int i = 0; i < waiters.getChildCount(); i++) {
            View row = waiters.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.tv_provider_waiter_name)).getText().toString())) {
                click(row.findViewById(R.id.tv_provider_waiter_select));
                return (ProviderDispatchFragment) home.getCurrentFragment();
            }
        }
        throw new AssertionError("no waiter " + name);
    }

    @Test
    public void choosingAWaiterDispatchesTheOrder() throws Exception {
        RecyclerView waiters = allWaiters(openWaitingOrder().assignTv);
        // The names come back in the order of their index letters, one letter per row, as the two
        // columns show side by side.
        assertEquals(Arrays.asList("陈芳", "李秀兰", "王建国", "赵敏"), Screens.column(waiters, R.id.tv_provider_waiter_name));
        assertEquals(Arrays.asList("C", "L", "W", "Z"), Screens.column(waiters, R.id.tv_provider_waiter_index));

        ProviderDispatchFragment result = choose(waiters, "赵敏");
        assertEquals(View.VISIBLE, result.successLl.getVisibility());
        assertEquals("赵敏", result.servicePersonalNameTv.getText().toString());
        assertEquals("保洁", result.serviceItemNameTv.getText().toString());
        assertEquals("日常保洁", result.skuNameTv.getText().toString());
        assertEquals("继续分派", result.continueTv.getText().toString());

        // Continue goes back to the provider screen, and reopening the orders tab reloads the
        // list, so the row shows the server's new state.
        click(result.continueTv);
        assertTrue(home.getCurrentFragment() instanceof ProviderFragment);
        RecyclerView list = ordersTab().listFragment.rvList;
        // o-02, the third newest, is now given to the waiter.
        assertEquals("已派单", Screens.column(list, R.id.tv_provider_order_stat).get(2));
        assertEquals("赵敏", Screens.column(list, R.id.tv_provider_order_taker).get(2));
    }

    @Test
    public void reassigningADispatchedOrderGivesItToTheNewWaiter() throws Exception {
        ProviderOrderDetailFragment detail = openDispatchedOrder();
        assertEquals("SO000005", detail.noTv.getText().toString());
        assertEquals(View.VISIBLE, detail.detailOperationLl.getVisibility());
        ProviderDispatchFragment result = choose(allWaiters(detail.operationTv), "陈芳");
        assertEquals(View.VISIBLE, result.successLl.getVisibility());
        assertEquals("陈芳", result.servicePersonalNameTv.getText().toString());

        click(result.continueTv);
        RecyclerView list = ordersTab().listFragment.rvList;
        // o-05, the fifth newest, stays dispatched, now to 陈芳.
        assertEquals("已派单", Screens.column(list, R.id.tv_provider_order_stat).get(4));
        assertEquals("陈芳", Screens.column(list, R.id.tv_provider_order_taker).get(4));
    }

    @Test
    public void reassigningAnOrderAlreadyInServiceIsRefused() throws Exception {
        ProviderOrderDetailFragment detail = openDispatchedOrder();
        // Meanwhile the waiter starts the service with the elderly person's consumption code.
        stub.call("POST", "api/housekeeping/start", stub.bearer("waiter", "TEST_PASSWORD"),
                "ordergid=o-05&consumptionCode=246810");
        ProviderDispatchFragment result = choose(allWaiters(detail.operationTv), "赵敏");
        // After the service has started, a dispatch fails: the fail layout shows the server's
        // message, and the button turns into a way back home.
        assertEquals(View.VISIBLE, result.failLl.getVisibility());
        assertEquals("订单服务中，不能分派", result.errTv.getText().toString());
        assertEquals("返回首页", result.continueTv.getText().toString());
    }

    /** An answer to an order list request, as the server sends it. */
    private static BaseResponse<BasePages<OrderBean>> answer(String json) {
        // The anonymous TypeToken keeps the nested generic type, so Gson fills OrderBean objects;
        // Gson's lenient parsing also accepts the single-quoted JSON used below.
        return new Gson().fromJson(json, new TypeToken<BaseResponse<BasePages<OrderBean>>>() {}.getType());
    }

    @Test
    public void refreshedListsDropTheOrdersTheServerNoLongerLists() throws Exception {
        login();
        ProviderOrderFragment orders = ordersTab();
        click(orders.mTabSegment.getChildAt(1));
        // Meanwhile the only waiting order, o-02, is dispatched.
        stub.call("PUT", "api/order/distribute", stub.bearer("provider", "TEST_PASSWORD"),
                "ordergid=o-02&servicepersonalgid=sp-person-03");
        // The waiting list is refreshed after the server change, and an empty result proves that
        // the stale row was dropped, not kept.
        orders.undoFragment.onRefresh();
        ShadowLooper.idleMainLooper();
        assertEquals(Collections.emptyList(), Screens.column(orders.undoFragment.rvList, R.id.tv_provider_order_stat));

        click(orders.mTabSegment.getChildAt(2));
        // An empty page handed in at page 0 must empty the doing list too, the same as a server
        // answer would.
        orders.doingFragment.showOrderPage(answer("{'data':{'data':[]}}"), 0);
        assertEquals(Collections.emptyList(), Screens.column(orders.doingFragment.rvList, R.id.tv_provider_order_stat));
    }

    @Test
    public void ordersWithoutServiceItemsShowTheirOwnRowsAndAreDispatched() throws Exception {
        login();
        ProviderOrderListFragment list = ordersTab().listFragment;
        // Laying out the current rows first means the page below replaces a list that already has
        // rows on screen.
        Screens.column(list.rvList, R.id.tv_provider_order_object_type);
        // A refresh answers o-02 with no items, an order with no SKU info and one whose item has no SKUs.
        list.showOrderPage(answer("{'data':{'data':["
                + "{'gid':'o-02','status':1,'createTime':'2026-12-01T10:00:00+08:00','serviceItemSkuInfos':'[]'},"
                + "{'gid':'o-98','status':8,'createTime':'2026-12-01T09:00:00+08:00','serviceItemSkuInfos':''},"
                + "{'gid':'o-99','status':9,'createTime':'2026-12-01T08:00:00+08:00',"
                + "'serviceItemSkuInfos':'[{\"serviceItemName\":\"保洁\"}]'}]}}"), 0);
        // Each row's status text follows from its status number alone, even with empty or
        // item-less SKU info.
        assertEquals(Arrays.asList("已支付", "已关闭", "已取消"), Screens.column(list.rvList, R.id.tv_provider_order_stat));
        // None of the three orders carries a usable SKU entry, so the object-type column is blank
        // in every row.
        assertEquals(Arrays.asList("", "", ""), Screens.column(list.rvList, R.id.tv_provider_order_object_type));

        // An order that has no items still opens its detail and can be dispatched, as the success
        // layout confirms.
        clickRow(list.rvList, R.id.tv_provider_order_stat, "已支付");
        ProviderOrderDetailFragment detail = (ProviderOrderDetailFragment) home.getCurrentFragment();
        ProviderDispatchFragment result = choose(allWaiters(detail.assignTv), "赵敏");
        assertEquals(View.VISIBLE, result.successLl.getVisibility());
        assertEquals("赵敏", result.servicePersonalNameTv.getText().toString());
    }

    @Test
    public void aFailedPersonnelListShowsItsErrorAndNoOneMadeUp() throws Exception {
        ProviderOrderDetailFragment detail = openWaitingOrder();
        // With the server stopped, the personnel request fails to connect; the list stays empty
        // and the toast carries the connection error.
        stub.server.stop(); // the network is down
        RecyclerView waiters = allWaiters(detail.assignTv);
        assertEquals(Collections.emptyList(), Screens.column(waiters, R.id.tv_provider_waiter_name));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to connect to /127.0.0.1:"));
    }
}
