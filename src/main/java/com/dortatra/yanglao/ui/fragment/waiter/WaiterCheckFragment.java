/*
 * Shows a worker's attendance entries for one day and submits clock-in and clock-out actions
 * through WaiterCheckPresenter. initView loads today's entries and restores the on-duty flag from
 * preferences. updateWorkStatus stores that flag and sets the submit button's label, background
 * and the workStatus code sent on submit. showAttendanceList pads the server list with untimed
 * placeholder entries, reverses it and hands it to the adapter. After a successful submit,
 * showAttendanceResult edits the adapter's list in place, and the date picker reloads entries for
 * a chosen day.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.AppApplication;
import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract2.AttendanceContract;
import com.dortatra.yanglao.mvp.model.BaseListResponse;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.serviceprovider.ServicePersonnel;
import com.dortatra.yanglao.mvp.model.waiter.Attendance;
import com.dortatra.yanglao.mvp.presenter.order.WaiterCheckPresenter;
import com.dortatra.yanglao.ui.adapter.AttendanceAdapter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.ui.widget.datepicker.DateFormatter;
import com.dortatra.yanglao.ui.widget.datepicker.DatePickerDialog;
import com.dortatra.yanglao.util.DateUtils;
import com.dortatra.yanglao.util.Logger;
import com.dortatra.yanglao.util.SpUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class WaiterCheckFragment extends BaseFragment<WaiterCheckPresenter> implements AttendanceContract.View2 {
    private static final String TAG = "WaiterCheckFragment";
    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_waiter_check_name)
    TextView nameTv;
    @BindView(R.id.iv_waiter_check_day)
    TextView dayTv;
    @BindView(R.id.iv_waiter_check_submit)
    TextView submitTv;
    /**
     * Read once in initView from the "token" preference (default empty) and reused for every
     * request.
     */
    String token;
    AttendanceAdapter adapter;
    /**
     * Day string from DateUtils.formatDate. showAttendanceList compares the loaded day against it
     * to decide whether to add a pending entry.
     */
    private String today = null;
    /**
     * Picker-format date, null until the picker first opens. It is then kept so the picker reopens
     * on the last choice.
     */
    private String selectedDate = null;
    /**
     * 0 while on duty, when the next action is clock-out, and 1 while off duty, when it is
     * clock-in. It is sent to submitAttendance and comes back as status in showAttendanceResult.
     */
    private int workStatus;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waiter_check;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Logger.log(TAG, "initFragment");
        topBar.setTitle("打卡记录");
        adapter = new AttendanceAdapter(getContext());
        recyclerView.setAdapter(adapter);

        ServicePersonnel servicePersonnel = AppApplication.getInstance().getServicePersonnel();
        if (servicePersonnel != null) {
            if (servicePersonnel.getName() != null) nameTv.setText(servicePersonnel.getName());
        }

        today = DateUtils.formatDate(new Date());
        dayTv.setText(today);
        token = (String) SpUtils.get(getContext(), "token", "");
        // The response arrives in showAttendanceList together with the same day string.
        presenter.loadAttendanceByDate(token, 0, 10, today);

        // A missing preference counts as off duty, so a first run shows the clock-in button.
        boolean isOnline = (boolean) SpUtils.get(getContext(), "Waiter_work_status", false);
        updateWorkStatus(isOnline);
    }

    /**
     * Persists the flag so the button state survives restarts, then picks label, background and
     * workStatus to match the next action.
     */
    private void updateWorkStatus(boolean isOnline) {
        SpUtils.put(getContext(), "Waiter_work_status", isOnline);

        if (isOnline) {
            submitTv.setText("下班打卡");
            submitTv.setBackground(getActivity().getResources().getDrawable(R.drawable.selector_btn_submit_check));
            workStatus = 0;
        } else {
            submitTv.setText("上班打卡");
            submitTv.setBackground(getActivity().getResources().getDrawable(R.drawable.selector_btn_submit));
            workStatus = 1;
        }
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSession) {
        FragmentComponent.builder()
                .daoSessionProvider(daoSession)
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @OnClick({R.id.iv_waiter_check_submit, R.id.ll_waiter_check_time})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_waiter_check_submit) {
            // Sends the current workStatus; the button and list change only when
            // showAttendanceResult reports success.
            presenter.submitAttendance(token, workStatus);
        } else if (view.getId() == R.id.ll_waiter_check_time) {
            showDatePicker();
        }
    }

    @Override
    public void showAttendanceList(BaseListResponse<Attendance> response, String attendanceDay) {
        if (response!=null && response.isSuccess()) {
            List<Attendance> result = response.getData();

            // This works only if the day string from the picker path has the same format as today.
            if (attendanceDay.equals(today)) {
                if (result!=null && result.size()>0) {
                    Attendance latestItem = result.get(0);
                    if (latestItem != null) {
                        if (latestItem.getStatus() == 0) {
                            Attendance startItem = new Attendance();
                            startItem.setStatus(1);
                            result.add(0, startItem);
                        } else if (latestItem.getStatus() == 1) {
                            Attendance endItem = new Attendance();
                            endItem.setStatus(0);
                            result.add(0, endItem);
                        }
                    }
                } else {
                    result = new ArrayList<>();

                    Attendance startItem = new Attendance();
                    startItem.setStatus(-1);
                    result.add(startItem);

                    Attendance endItem = new Attendance();
                    endItem.setStatus(0);
                    result.add(endItem);
                }
            } else {
                if (result==null || result.size()==0) {
                    result = new ArrayList<>();

                    Attendance startItem = new Attendance();
                    startItem.setStatus(-1);
                    result.add(startItem);

                    Attendance endItem = new Attendance();
                    endItem.setStatus(0);
                    result.add(endItem);
                }
            }
            // After reversing, the placeholder sits at the end, where showAttendanceResult looks
            // for it with size()-1.
            Collections.reverse(result);
            adapter.setData(result);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showAttendanceResult(BaseResponse result, int status) {
        if (result != null && result.isSuccess()) {
            // Clock-out: stamps the pending entry as 1 and appends a new untimed 0 for the next
            // clock-in.
            if ( status == 0) {
                updateWorkStatus(false);

                List<Attendance> data = adapter.getData();
                int index = data.size()-1;
                data.get(index).setStatus(1);
                data.get(index).setTime(new Date());
                Attendance endItem = new Attendance();
                endItem.setStatus(0);
                data.add(endItem);
            } else if ( status == 1) {
                updateWorkStatus(true);

                List<Attendance> data = adapter.getData();
                int index = data.size()-1;
                // A last entry of -1 is the empty-day pair: the entry before it takes the clock-in
                // time, and the -1 becomes the pending clock-out.
                if (data.get(index).getStatus() == -1) {
                    data.get(index-1).setStatus(0);
                    data.get(index-1).setTime(new Date());
                    data.get(index).setStatus(1);
                } else {
                    data.get(index).setStatus(0);
                    data.get(index).setTime(new Date());
                    Attendance endItem = new Attendance();
                    endItem.setStatus(1);
                    data.add(endItem);
                }
            }
            adapter.notifyDataSetChanged();
        } else if (result!=null) {
            showToast(result.getDes());
        }
    }

    @Override
    public void showAttendanceError(String msg) {

    }

    @Override
    public void showSubmitError(String msg) {
        showToast(msg);
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(TAG, "onPause");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(TAG, "onResume");
    }

    /**
     * The latest selectable date is now, which also becomes the initial selection on the first
     * opening.
     */
    private void showDatePicker() {
        String maxDate = DateFormatter.format(System.currentTimeMillis(), true);
        if (null == selectedDate) {
            selectedDate = maxDate;
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(long timeMills) {
                String dateTime = DateFormatter.format(timeMills, true);
                selectedDate = dateTime;
                // Converts the picker's string to the list's day format; an empty or null
                // conversion leaves the screen unchanged.
                String date = DateUtils.convertDate(dateTime);
                if (date != null && date.length() > 0) {
                    dayTv.setText(date);
                    presenter.loadAttendanceByDate(token, 0, 10, date);
                }
            }
        }, "2019-01-01 00:00", maxDate);
        datePickerDialog.setShowTitle(true);
        datePickerDialog.setShowYear(true);
        datePickerDialog.setShowMonth(true);
        datePickerDialog.setShowDay(true);
        datePickerDialog.show(selectedDate);
    }
}
