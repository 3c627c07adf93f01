/*
 * Draws a statistics page with a bar chart and a pie chart, both filled from values built in this
 * code rather than from the presenter. initView sets up the top bar and a dark status bar, then
 * initCharts configures the bar chart before the pie chart. Each setup fills its data and calls
 * invalidate to redraw.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import com.dortatra.yanglao.b.injection.FragmentComponent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract.PlainView;
import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;

public class RestaurantStatisticsFragment extends BaseFragment<HomePresenter> implements PlainView {

    private static final String TAG = RestaurantStatisticsFragment.class.getSimpleName();

    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.bc_restaurant_statistics)
    BarChart barChart;
    @BindView(R.id.pc_restaurant_statistics)
    PieChart pieChart;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_statistics;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(getBaseFragmentActivity());
        initCharts();
    }

    @Override
    protected void injectComponent(DaoSessionProvider provider) {
        FragmentComponent.builder().daoSessionProvider(provider)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    private void initTopBar() {
        topBar.removeAllLeftViews();
        topBar.addLeftBackImageButton().setOnClickListener(view -> popBackStack());
        topBar.setTitle("统计信息");
    }

    private void initCharts() {

        setupBarChart();
        setupPieChart();
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * Three fixed slices, 2, 58 and 41, that sum to 101; each slice is sized by its share of that
     * sum, so 58 takes about 57%.
     */
    private void setupPieChart() {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(2, "主食"));
        entries.add(new PieEntry(58, "炒菜"));
        entries.add(new PieEntry(41, "烧烤"));

        PieDataSet dataSet = new PieDataSet(entries, " ");
        dataSet.setDrawIcons(false);
        ArrayList<Integer> colors = new ArrayList<>();
        // Colors are applied by index, so with three slices only the first three MATERIAL_COLORS
        // entries are drawn.
        for (int c: ColorTemplate.MATERIAL_COLORS)
            colors.add(c);
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        // Values are hidden, so the percent formatter, text size and text color below take effect
        // only if value drawing is turned back on.
        dataSet.setDrawValues(false);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter(pieChart));
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        // Slice labels are off too, which leaves the vertical legend on the left as the only place
        // the category names appear.
        pieChart.setDrawEntryLabels(false);
        pieChart.setCenterText(null);
        pieChart.getDescription().setEnabled(false);

        // With the transparent circle at the same radius as the hole, no translucent ring shows
        // around the hole.
        pieChart.setHoleRadius(58);
        pieChart.setTransparentCircleRadius(58);

        Legend legend = pieChart.getLegend();

        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);

        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0);
        legend.setYOffset(0);

        pieChart.invalidate();
    }

    private void setupBarChart() {
        barChart.getDescription().setEnabled(false);

        // Values would be drawn only while fewer than 60 entries are visible, and drawValues is
        // also turned off on the data below.
        barChart.setMaxVisibleValueCount(60);
        barChart.setPinchZoom(false);

        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(true);

        // Only the left axis is drawn, and the legend is off because there is a single data set.
        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);

        Legend l = barChart.getLegend();
        l.setEnabled(false);

        ArrayList<BarEntry> yVals1 = new ArrayList<>();

        // random sample values between 33 and 133
        for (int i = 1; i < 8; i++) {
            // Math.random() falls in [0, 1), so every bar lies in [33, 133) and changes each time
            // the page is set up; x runs from 1 to 7, giving seven bars.
            float val = (float) (Math.random() * 100) + 33;
            yVals1.add(new BarEntry(i, val));
        }

        BarDataSet set1 = new BarDataSet(yVals1, "Data Set");
        set1.setColor(getContext().getResources().getColor(R.color.material_light_blue_700));
        set1.setDrawIcons(false);
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setDrawValues(false);
        barChart.setData(data);

        // Pads the x range by half a bar width on each side so the first and last bars are not cut
        // off.
        barChart.setFitBars(true);

        barChart.invalidate();
    }
}
