/*
 * Shows the waiter's home page: a profile with name, company and photo, the counts of pending and
 * finished orders, and an attendance button that switches between on-duty and off-duty actions.
 * initView starts three presenter loads with the stored token, and the presenter replies through
 * the show* callbacks. checkStatus links the button to those replies. The latest attendance record
 * sets it, each tap sends it to submitAttendance, and a successful result flips both it and the
 * button. The order shortcut posts "message_waiter_order" on EventBus, which WaiterFragment uses
 * to switch to its orders tab.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortatra.yanglao.AppApplication;
import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract2.WaiterContract;
import com.dortatra.yanglao.mvp.model.BaseListResponse;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.serviceprovider.ServicePersonnel;
import com.dortatra.yanglao.mvp.model.waiter.Attendance;
import com.dortatra.yanglao.mvp.model.waiter.WaiterStat;
import com.dortatra.yanglao.mvp.presenter.order.WaiterHomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.util.Logger;
import com.dortatra.yanglao.util.SpUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class WaiterHomeFragment extends BaseFragment<WaiterHomePresenter> implements WaiterContract.View2 {

    private final static String logTag = WaiterHomeFragment.class.getSimpleName();

    @BindView(R.id.iv_waiter_home_icon)
    QMUIRadiusImageView iconRiv;
    @BindView(R.id.tv_waiter_home_name)
    TextView nameTv;
    @BindView(R.id.tv_waiter_home_score)
    TextView scoreTv;
    @BindView(R.id.tv_waiter_home_company)
    TextView companyTv;
    @BindView(R.id.tv_waiter_home_check)
    TextView checkTv;
    @BindView(R.id.tv_waiter_home_waiting_order)
    TextView waitingTv;
    @BindView(R.id.tv_waiter_home_done_order)
    TextView doneTv;

    /**
     * Holds -1 until attendance data or a submit result arrives. After updateCheckStatus it is 0
     * while on duty and 1 while off duty.
     */
    private int checkStatus = -1;
    private String token;

    @Override
    protected int getLayoutId(){
        return R.layout.fragment_waiter_home;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        Logger.log(logTag, "initFragment");
        // Token and user gid are read from shared preferences, and all three loads below use the
        // same token.
        token = (String) SpUtils.get(getContext(), "token", "");
        String userGid = (String) SpUtils.get(getContext(), "user_gid", "");
        presenter.loadPersonnelDetail(token, userGid);
        presenter.loadWaiterStat(token);
        // Requests attendance records with the arguments 0 and 5; showAttendanceListAll reads only
        // the first record returned.
        presenter.loadAttendanceList(token, 0, 5);
    }

  @Override
  protected void injectComponent(DaoSessionProvider daoSession) {
    FragmentComponent.builder()
        .daoSessionProvider(daoSession).fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    @OnClick({R.id.tv_waiter_home_order, R.id.tv_waiter_home_check})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_waiter_home_order:
                // Posts a plain string. WaiterFragment, when resumed and registered, switches to
                // its orders tab on receiving it.
                EventBus.getDefault().post("message_waiter_order");
                break;
            case R.id.tv_waiter_home_check:
                Logger.log(logTag, "click checkStatus = " + checkStatus);
                // checkStatus is the action to perform. showAttendanceResult receives it back as
                // status.
                presenter.submitAttendance(token, checkStatus);
                break;
            default:
                break;
        }
    }

    @Override
    public void showAttendanceListAll(BaseListResponse<Attendance> response) {
        // A null response or null data leaves the button unchanged, whereas an empty list is shown
        // as off duty.
        if (response == null || response.getData() == null) {
            return;
        }
        List<Attendance> attendanceList = response.getData();
        if (attendanceList == null || attendanceList.size() <= 0) {
            updateCheckStatus(false);
            return;
        }
        Attendance attendance = attendanceList.get(0);
        if (attendance == null) {
            return;
        }
        // The first record's status decides the button. Status 0 stores on duty and offers the
        // off-duty action, and status 1 does the reverse. Any other value is kept in checkStatus
        // with no change to the button.
        checkStatus = attendance.getStatus();
        if (checkStatus == 0) {
            updateCheckStatus(true);
        } else if (checkStatus == 1) {
            updateCheckStatus(false);
        }

    }

    @Override
    public void showSubmitError(String err) {
        showToast(err);
    }

    @Override
    public void showWaiterStat(BaseResponse<WaiterStat> response) {
        // Counts are shown only for a successful response with data. Appending "" makes setText
        // receive text: a count of 3 shows "3" instead of being read as a resource id.
        if (!response.isSuccess() || response.getData() == null) {
            return;
        }
        WaiterStat stat = response.getData();
        waitingTv.setText(stat.getToBeService() + "");
        doneTv.setText(stat.getFinish() + "");
    }

    @Override
    public void showAttendanceResult(BaseResponse baseResponse, int status) {
        Logger.log(logTag, "status = " + status);
        Logger.log(logTag, "baseResponse: " + (baseResponse != null && baseResponse.isSuccess()));
        if (baseResponse != null && baseResponse.isSuccess()) {
            if (status == 0) {
                checkStatus = 1;
                updateCheckStatus(false);
            } else if (status == 1) {
                checkStatus = 0;
                updateCheckStatus(true);
            }
        } else if (baseResponse != null) {
            // A failed response shows its description as a toast. A null response changes nothing.
            showToast(baseResponse.getDes());
        }
    }

    @Override
    public void showWaiterStatError(String err) {

    }

    @Override
    public void showPersonnel(BaseResponse<ServicePersonnel> response) {
        // On success the personnel record is stored on the application instance. Only fields that
        // are non-null overwrite the layout's views.
        if (!response.isSuccess() || response.getData() == null) {
            return;
        }
        ServicePersonnel data = response.getData();
        if (data != null) {
            AppApplication.getInstance().setServicePersonnel(data);
            if (data.getName() != null) {
                nameTv.setText(data.getName());
            }
            if (data.getProviderName() != null) {
                companyTv.setText(data.getProviderName());
            }
            if (data.getPicture() != null) {
                // The picture value is a path appended to a fixed base address before Glide loads
                // it into the round image view.
                Glide.with(this)
                        .load("https://app.example/" + data.getPicture())
                        .into(iconRiv);
            }
        }
    }

    @Override
    public void showPersonnelError(String err) {
    }

    @Override
    public void showAttendanceListError(String err) {
    }

    // Stores the on-duty flag and sets checkStatus to the action the button performs next
    private void updateCheckStatus(boolean isAttendanceOn) {
        SpUtils.put(getContext(), "Waiter_work_status", isAttendanceOn);
        Logger.log(logTag, "checkStatus = " + checkStatus);
        // On duty sets the next action to 0, the off-duty button; off duty sets it to 1, the
        // on-duty button.
        if (isAttendanceOn) {
            checkTv.setText("下班打卡");
            checkTv.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_offduty_selector));
            checkStatus = 0;
        } else {
            checkTv.setText("上班打卡");
            checkTv.setBackground(getActivity().getResources().getDrawable(R.drawable.btn_onduty_selector));
            checkStatus = 1;
        }
    }
}
