/*
 * The restaurant home is checked for today's figures and for the six screens its buttons open. The
 * dining records are covered next, where one diner is rated and the rating shows after reloading.
 * The statistics charts are checked for their data and drawn to a bitmap. Navigation uses Screens'
 * click, current and text helpers, with back() popping one screen and idling the looper.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import static com.dortatra.yanglao.ui.fragment.restaurant.Screens.click;
import static com.dortatra.yanglao.ui.fragment.restaurant.Screens.current;
import static com.dortatra.yanglao.ui.fragment.restaurant.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.StubServerRule;
import com.dortatra.yanglao.ui.activity.RestaurantActivity;
import com.dortatra.yanglao.ui.fragment.FaceFragment;
import com.dortatra.yanglao.ui.fragment.SettingFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The restaurant administrator's home, the dining records with the rating of a diner, and the
 * statistics screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RestaurantHomeTest {
    @Rule
    public StubServerRule stub = new StubServerRule();

    private static void back(RestaurantActivity home) {
        home.onBackPressed();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void todaysFiguresAndTheScreensTheHomeOpens() throws Exception {
        RestaurantActivity home = stub.login("canteen", "TEST_PASSWORD");
        // A fresh login shows 1 elder received and 15.00 yuan income. The payment test builds on
        // these figures.
        assertEquals("今日接待 1 位老人", text(home, R.id.tv_restaurant_home_reception));
        assertEquals("收入 15.00 元", text(home, R.id.tv_restaurant_home_income));
        assertEquals("幸福社区食堂", text(home, R.id.tv_restaurant_home_name));

        // The arrays are paired by index, so buttons[i] must open screens[i]. The class is
        // compared exactly rather than with instanceof. Back is pressed after each button, so
        // every button is tried from the home.
        int[] buttons = {R.id.btn_restaurant_home_01, R.id.btn_restaurant_home_02, R.id.btn_restaurant_home_03,
                R.id.btn_restaurant_home_04, R.id.iv_restaurant_home_setting, R.id.ll_face_picture};
        Class<?>[] screens = {RestaurantPayFragment.class, RestaurantProxyRechargeFragment.class,
                RestaurantRecordFragment.class, ProviderFragment.class, SettingFragment.class, FaceFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            click(home, buttons[i]);
            assertEquals(screens[i], current(home).getClass());
            back(home);
            assertTrue(current(home) instanceof RestaurantHomeFragment);
        }
    }

    @Test
    public void diningRecordsAndRatingADiner() throws Exception {
        RestaurantActivity home = stub.login("canteen", "TEST_PASSWORD");
        click(home, R.id.btn_restaurant_home_03);
        assertEquals("共收款：27 元", text(home, R.id.tv_record_money));
        RecyclerView list = home.findViewById(R.id.restaurant_record_rv);
        // Two day headers are expected among the rows.
        assertEquals(2, Screens.column(list, R.id.tv_header).size());
        List<String> names = Screens.column(list, R.id.tv_record_name);
        List<String> grades = Screens.column(list, R.id.tv_record_grade);
        // Looking grades up through indexOf on names requires both columns to hold one entry per
        // record row in the same order. "评价" marks an order not yet rated.
        assertEquals("评价", grades.get(names.indexOf("王淑珍")));
        assertEquals("5分", grades.get(names.indexOf("张桂英")));

        // the day's header comes first, so the order waiting for its rating is row 1
        click(list.getChildAt(1));
        assertTrue(current(home) instanceof RestaurantRatingFragment);
        ((RatingBar) home.findViewById(R.id.restaurant_rating_rb)).setRating(4);
        // The first child of rating_fl is the option picked before submitting.
        click(((ViewGroup) home.findViewById(R.id.rating_fl)).getChildAt(0));
        click(home, R.id.tv_restaurant_rating_submit);
        assertTrue(current(home) instanceof RestaurantRatingResultFragment);
        assertEquals("评价成功", text(home, R.id.rating_result_tv));

        // Continue and two backs return to the home. The records screen is then reopened so it
        // loads again, and the list is looked up anew because the new fragment has its own
        // RecyclerView.
        click(home, R.id.rating_result_continue_tv);
        back(home);
        back(home);
        click(home, R.id.btn_restaurant_home_03);
        list = home.findViewById(R.id.restaurant_record_rv);
        names = Screens.column(list, R.id.tv_record_name);
        assertEquals("5分", Screens.column(list, R.id.tv_record_grade).get(names.indexOf("王淑珍")));
    }

    @Test
    public void statisticsScreenDrawsItsCharts() throws Exception {
        RestaurantActivity home = stub.login("canteen", "TEST_PASSWORD");
        // The statistics fragment is started directly because none of the home's buttons checked
        // above opens it.
        home.startFragment(new RestaurantStatisticsFragment());
        ShadowLooper.idleMainLooper();
        BarChart bars = home.findViewById(R.id.bc_restaurant_statistics);
        PieChart pie = home.findViewById(R.id.pc_restaurant_statistics);
        // The bar chart's first data set must hold 7 entries and the pie's 3.
        assertEquals(7, bars.getData().getDataSets().get(0).getEntries().size());
        assertEquals(3, pie.getData().getDataSets().get(0).getEntries().size());
        // Each chart is laid out to 400×400 before drawing so it has a size. This part only
        // asserts that drawing onto the bitmap's canvas throws nothing.
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
        bars.layout(0, 0, 400, 400);
        bars.draw(canvas);
        pie.layout(0, 0, 400, 400);
        pie.draw(canvas);
    }
}
