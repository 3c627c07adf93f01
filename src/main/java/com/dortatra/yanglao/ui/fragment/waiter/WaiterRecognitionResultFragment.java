/*
 * Shows the result of a face match and, from its submit button, sends either a delivery
 * confirmation or a housekeeping start for the order. initView reads the face match, the order and
 * an error text from the arguments. A face match fills in the name, the relation and the picture,
 * reads the stored user role and calls showResult(true); every other path ends in
 * showResult(false). onViewClicked uses that role to pick the presenter call and shows a loading
 * dialog. The presenter's callbacks hide the dialog and move on to the service screen or the
 * evaluation screen. Without a face match the submit button just pops back to recognition.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract2.WaiterActionContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.model.restaurant.FaceBean;
import com.dortatra.yanglao.mvp.model.restaurant.Theold;
import com.dortatra.yanglao.mvp.presenter.order.ServiceOrderPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.util.SpUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * Implements View2 so that one presenter can report both the start-service outcome and the
 * delivery outcome to this screen.
 */
public class WaiterRecognitionResultFragment extends BaseFragment<ServiceOrderPresenter> implements WaiterActionContract.View2 {
    private final static String TAG = WaiterRecognitionResultFragment.class.getSimpleName();
    /**
     * Read from the "face_bean" argument. Null means recognition failed, and it also turns the
     * submit button into a return to recognition.
     */
    private FaceBean faceBean;
    /**
     * Read from the "order_bean" argument. Its elder gid must equal the matched elder's gid before
     * anything is sent, and its gid is the order id in both requests.
     */
    private OrderBean orderBean;
    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @BindView(R.id.iv_recognition_result)
    QMUIRadiusImageView iconIv;

    @BindView(R.id.tv_recognition_result_err)
    TextView errorTv;

    @BindView(R.id.tv_recognition_result_name)
    TextView nameTv;

    @BindView(R.id.tv_recognition_result_note)
    TextView noteTv;

    @BindView(R.id.tv_recognition_result_tip)
    TextView tipTv;

    @BindView(R.id.tv_recognition_result_submit)
    TextView submitTv;

    /**
     * Shown as the name on failure when it is non-empty; otherwise a default failure text is used.
     */
    private String faceError;
    /**
     * Set only on the success path in initView, with -1 when the key is missing. It is never read
     * without a face match, because onViewClicked pops back in that case.
     */
    private int userRole;

    /**
     * On success it keeps the name and note that initView already set and changes only the title,
     * the button and the colours. On failure it overwrites the name and the note.
     */
    private void showResult(boolean success) {
        if (success) {
            topBar.setTitle("识别成功");
            submitTv.setText("开始服务");
            // Role 8 relabels the button and the tip for delivery. This must stay in step with the
            // role 8 branch in onViewClicked, which sends confirmDelivery.
            if (userRole == 8) {
                submitTv.setText("确认送达");
                tipTv.setText("确认识别无误后点击下方确认送达");
            }
            noteTv.setTextColor(Color.parseColor("#333333"));
            tipTv.setVisibility(View.VISIBLE);
            errorTv.setVisibility(View.VISIBLE);
        } else {
            // An empty error string counts as missing, so the default failure text appears.
            if (faceError != null && faceError.length() > 0) {
                nameTv.setText(faceError);
            } else {
                nameTv.setText("无法识别");
            }
            topBar.setTitle("识别失败");
            submitTv.setText("重新识别");
            noteTv.setTextColor(Color.parseColor("#ff6600"));
            noteTv.setText("建议联系台席协助开启服务");
            tipTv.setVisibility(View.INVISIBLE);
            errorTv.setVisibility(View.INVISIBLE);
        }
    }

    public static WaiterRecognitionResultFragment newInstance(Bundle bundle) {
        WaiterRecognitionResultFragment fragment = new WaiterRecognitionResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initTopBar() {
        topBar.removeAllLeftViews();
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waiter_recognition_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();

        // 获取参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                // A stored object of the wrong type throws ClassCastException here. The catch
                // below turns that into the failure display.
                faceBean = (FaceBean) (bundle.getSerializable("face_bean"));
                orderBean = (OrderBean) (bundle.getSerializable("order_bean"));
                faceError = bundle.getString("face_error");

                if (faceBean != null) {
                    topBar.setTitle("识别成功");

                    // 名字
                    if (faceBean.getName() != null) {
                        nameTv.setText(faceBean.getName());
                    }

                    // 获取老人
                    Theold theold = faceBean.getTheOld();
                    // For the elder themself the note reads "本人" and the elder's name replaces the
                    // face name. For anyone else the note joins the elder's name and the relation,
                    // for example elder A with relation R gives "老人A的R".
                    if (faceBean.isOld()) {
                        noteTv.setText("本人");
                        if (theold != null) {
                            if (theold.getName() != null) {
                                nameTv.setText(theold.getName());
                            }
                        }
                    } else if (theold != null) {
                        if (theold.getName() != null) {
                            noteTv.setText("老人" + theold.getName() + "的" + faceBean.getRelation());
                        }
                    }


                    // 设置头像
                    if (faceBean.getPicture() != null) {
                        Glide.with(this)
                                .load("https://files.example/" + faceBean.getPicture())
                                .into(iconIv);
                    }

                    // The default of -1 matches neither role that onViewClicked handles, so a
                    // missing role makes the submit button do nothing.
                    userRole = (int) SpUtils.get(getContext(), "user_role", -1);
                    showResult(true);

                    // Returning here skips the failure display at the end of the method.
                    return;
                } else {
                    if (orderBean == null) {
                        // Only a toast is shown; control still falls through to showResult(false).
                        showToast("order bean is null");
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Reached when there are no arguments, no face match, or an exception was caught above.
        showResult(false);
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        FragmentComponent.builder().daoSessionProvider(daoSessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @Override
    public void showWaiterActionResult(BaseResponse baseResponse) {
        // On success this screen is replaced by the service screen, which gets both objects, so
        // back navigation does not return here.
        if (baseResponse.isSuccess()) {
            Bundle newBundle = new Bundle();
            newBundle.putSerializable("face_bean", faceBean);
            newBundle.putSerializable("order_bean", orderBean);
            WaiterServiceFragment fragment = WaiterServiceFragment.newInstance(newBundle);
            startFragmentAndDestroyCurrent(fragment);
        } else {
            showAlert("开启服务异常，" + baseResponse.getDes());
        }
        // The dialog is hidden on both branches, since onViewClicked showed it before the request.
        hideLoading();
    }

    @Override
    public void showWaiterActionError(String error) {
        showAlert("开启服务异常，" + error);
        hideLoading();
    }

    @Override
    public void showDeliveryResult(BaseResponse response) {
        // On success the evaluation screen is pushed with the order only. startFragment keeps this
        // screen on the back stack.
        if (response.isSuccess()) {
            Bundle newBundle = new Bundle();
            newBundle.putSerializable("order_bean", orderBean);
            WaiterEvaluationFragment fragment = WaiterEvaluationFragment.newInstance(newBundle);
            startFragment(fragment);
        } else {
            showAlert("确认异常，" + response.getDes());
        }
        hideLoading();
    }

    @Override
    public void showDeliveryError(String error) {
        showAlert("确认异常，" + error);
        hideLoading();
    }

    @Override
    protected boolean canDragBack() {
        // Swipe-back is off, so the top bar button is the only way back.
        return false;
    }

    @OnClick(R.id.tv_recognition_result_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_recognition_result_submit) {
            // A face code is required to send anything. Without one, the button acts as a retry.
            if (faceBean != null && faceBean.getFaceCode() != null) {
                // The matched elder must be the elder on the order. Otherwise, or with no elder or
                // no order, nothing is sent.
                if (faceBean.getTheOld() == null || orderBean == null
                        || !faceBean.getTheOld().getGid().equals(orderBean.getTheOldGid())) {
                    showAlert("非老人本人，无法开启服务");
                    return;
                }

                // An empty string is passed when no token is stored.
                String token = (String) SpUtils.get(getContext(), "token", "");

                // 确认送达
                if (userRole == 8) {
                    // Both requests send the same arguments; only the method depends on the role.
                    // The trailing argument is always an empty string.
                    presenter.confirmDelivery(
                            token,
                            orderBean.getGid(),
                            faceBean.getFaceCode(),
                            "");
                } else if (userRole == 4) {
                    presenter.startHousekeeping(
                            token,
                            orderBean.getGid(),
                            faceBean.getFaceCode(),
                            "");
                } else {
                    // Any other role sends nothing, so no loading is shown.
                    return;
                }

                // 进度
                showLoading("正在加载...");
            } else {
                // 重新识别
                popBackStack();
            }
        }
    }
}
