/*
 * Butter Knife binding for RestaurantStatisticsFragment: the constructor finds the top bar, bar
 * chart and pie chart in the source view and assigns them to the fragment; unbind clears those
 * fields and the target, and throws if called twice.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RestaurantStatisticsFragment_ViewBinding implements Unbinder {
  private RestaurantStatisticsFragment target;

  @UiThread
  public RestaurantStatisticsFragment_ViewBinding(RestaurantStatisticsFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is absent or is not of the expected class.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.bc_restaurant_statistics, "field 'barChart'", BarChart.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.pc_restaurant_statistics, "field 'pieChart'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantStatisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast.
    this.target = null;

    target.topBar = null;
    target.barChart = null;
    target.pieChart = null;
  }
}
