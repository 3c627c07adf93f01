/*
 * Collects a remark and photos for a service order and submits them in two requests: first one
 * photo is uploaded, then the returned path is sent with the remark. Photos come from
 * PictureFragment through onFragmentResult; each path is stored in pictures and shown as a
 * thumbnail. submit checks the remark and the photos and calls uploadPicture. showUploadedPictures
 * takes the first returned path and calls submitPicturesAndRemark. Both outcomes of that second
 * request open the service result screen. The token is read in initView and used by both requests.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract2.TagListContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.model.ServiceItemSkuInfo;
import com.dortatra.yanglao.mvp.presenter.order.OrderPicturePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.util.JsonUtils;
import com.dortatra.yanglao.util.SpUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WaiterServerLogFragment extends BaseFragment<OrderPicturePresenter> implements TagListContract.View2 {
    private final static String TAG = WaiterServerLogFragment.class.getSimpleName();
    /**
     * token is set at the end of initView and remark in submit; showUploadedPictures reads both
     * later.
     */
    private String token, remark;
    private OrderBean orderBean;
    /**
     * Local paths in the order they were taken. Only the first entry is uploaded.
     */
    private List<String> pictures = new ArrayList<>();

    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @BindView(R.id.tv_waiter_server_log_item)
    TextView itemTv;

    @BindView(R.id.tv_waiter_server_log_name)
    TextView nameTv;

    @BindView(R.id.tv_waiter_server_log_gid)
    TextView gidTv;

    @BindView(R.id.iv_waiter_server_log_delete)
    ImageView deleteIv;

    @BindView(R.id.iv_waiter_server_log_camera)
    ImageView cameraIv;

    @BindView(R.id.et_waiter_server_log_remark)
    EditText remarkEt;

    @BindView(R.id.tv_waiter_server_log_submit)
    TextView submitTv;

    @BindView(R.id.fl_waiter_server_log_picture)
    QMUIFloatLayout pictureFl;

    /**
     * Each thumbnail goes in at index 0, so the newest photo shows first while pictures keeps the
     * oldest first. After photos A then B, the layout shows B, A, but submit uploads A.
     */
    private void addPictureView(QMUIFloatLayout floatLayout, String path) {
        QMUIRadiusImageView imageView = (QMUIRadiusImageView)
                getLayoutInflater().inflate(R.layout.item_service_log, null);
        int size = QMUIDisplayHelper.dpToPx(48);
        floatLayout.addView(imageView, 0, new ViewGroup.LayoutParams(size, size));
        Glide.with(this).load(new File(path)).into(imageView);
    }

    public static WaiterServerLogFragment newInstance(Bundle bundle) {
        WaiterServerLogFragment fragment = new WaiterServerLogFragment();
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

        topBar.setTitle("提交服务凭证");
    }

    /**
     * Checks the remark, then the photos. The remark is kept in a field because the second
     * request, sent from showUploadedPictures, needs it.
     */
    private void submit() {
        try {
            remark = remarkEt.getText().toString();
            // An empty text field gives "", which fails the length check before any photo check.
            if (remark == null || remark.length() < 1) {
                showToast("请先填写评价");
                return;
            }

            if (pictures.size() == 0) {
                showToast("请先拍照");
                return;
            }

            // Only the oldest photo is sent, even when several were taken.
            String path = pictures.get(0);

            // 进行图片提交
            presenter.uploadPicture(
                    token,
                    path);

            // 进度
            showLoading("正在提交图片...");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waiter_server_log;
    }

    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Only a result for the camera request (102) with result code 202 adds a photo. Any other
        // result leaves the list unchanged.
        if (requestCode == 102 && resultCode == 202) {
            try {
                String path = data.getStringExtra("picture_path");
                if (path != null) {
                    pictures.add(path);
                    addPictureView(pictureFl, path);
                    return;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();

        // 获取参数
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                orderBean = (OrderBean) (bundle.getSerializable("order_bean"));
                if (orderBean != null) {
                    // Only the first entry of the JSON list is shown; a list that parses empty
                    // shows none.
                    String jsonString = orderBean.getServiceItemSkuInfos();
                    if (jsonString != null && jsonString.length() > 0) {
                        List<ServiceItemSkuInfo> skuInfos = JsonUtils.parseList(jsonString, ServiceItemSkuInfo.class);
                        ServiceItemSkuInfo skuInfo = skuInfos != null && skuInfos.size() > 0 ? skuInfos.get(0) : null;
                        if (skuInfo != null) {
                            String name = skuInfo.getServiceItemName();
                            if (name != null && !name.isEmpty()) {
                                itemTv.setText(name);
                            }
                        }
                    }
                    nameTv.setText("服务对象：" + orderBean.getTheOldName());
                    gidTv.setText("订单编号：" + orderBean.getCode());
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Read whether or not arguments were present, so submit always has a token value, "" if
        // none is stored.
        token = (String) SpUtils.get(getContext(), "token", "");
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        FragmentComponent.builder().daoSessionProvider(daoSessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @Override
    public void showServiceLogResult(BaseResponse response) {
        // 进度
        hideLoading();

        Bundle newBundle;
        // On success the result screen gets the order. On failure a toast shows the server text
        // and the screen opens with an empty bundle.
        if (response.isSuccess()) {
            newBundle = new Bundle();
            newBundle.putSerializable("order_bean", orderBean);
        } else {
            showToast("" + response.getDes());
            newBundle = new Bundle();
        }
        WaiterServiceResultFragment fragment = WaiterServiceResultFragment.newInstance(newBundle);
        startFragment(fragment);
    }

    @Override
    public void showServiceLogError(String error) {
        showToast("评价提交失败，请重试，" + error);
        hideLoading();

        // A failed request still moves on to the result screen, without the order.
        Bundle newBundle = new Bundle();
        WaiterServiceResultFragment fragment = WaiterServiceResultFragment.newInstance(newBundle);
        startFragment(fragment);
    }

    @Override
    public void showUploadedPictures(BaseResponse<List<String>> baseResponse) {
        // 进度
        hideLoading();

        // When the data is null the dialog is already hidden, and no toast or second request
        // follows.
        if (baseResponse.getData() != null) {
            List<String> paths = baseResponse.getData();
            if (paths != null && paths.size() > 0) {
                showLoading("正在提交评价...");

                // 进行请求
                presenter.submitPicturesAndRemark(
                        token,
                        orderBean.getGid(),
                        paths.get(0),
                        remark);
            } else {
                showToast("图片提交失败，请重试");
            }
        }
    }

    @Override
    public void showUploadError(String error) {
        showToast("图片提交失败，请重试");
        hideLoading();
    }

    @Override
    protected boolean canDragBack() {
        // Swipe-back is off, so leaving goes through the top bar button.
        return false;
    }

    @OnClick({R.id.iv_waiter_server_log_camera, R.id.tv_waiter_server_log_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_waiter_server_log_camera:
                // 进入拍照
                PictureFragment pictureFragment = PictureFragment.newInstance(null);
                startFragmentForResult(pictureFragment, 102);
                break;
            case R.id.tv_waiter_server_log_submit:
                submit();
                break;
        }
    }
}
