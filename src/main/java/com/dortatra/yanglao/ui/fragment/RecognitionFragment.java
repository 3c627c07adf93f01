/*
 * Shows the photo saved under the app's external files directory and, on submit, sends it to the
 * presenter for face recognition. Restaurant and recharge types use multi-face detection; other
 * types use single-face detection. showFace and showMultipleFaces route each answer by faceType.
 * For restaurant and recharge they open a result fragment with a bundle. For any other type they
 * set result code 201 with an Intent and pop back. Failure codes other than the two recognised
 * ones show the server text in an alert.
 */
package com.dortatra.yanglao.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract.FaceContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.MultipleFaceBean;
import com.dortatra.yanglao.mvp.model.restaurant.FaceBean;
import com.dortatra.yanglao.mvp.presenter.FacePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantProxyRecognitionResultFragment;
import com.dortatra.yanglao.ui.fragment.restaurant.RestaurantRecognitionResultFragment;
import com.dortatra.yanglao.util.Logger;
import com.dortatra.yanglao.util.SpUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.io.File;

public class RecognitionFragment extends BaseFragment<FacePresenter>  implements ActivityCompat.OnRequestPermissionsResultCallback, FaceContract.View2 {

    /**
     * Set in initView to Camera/picture.jpg under the external files directory; the same file is
     * both displayed and uploaded.
     */
    String imagePath = null;

    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @BindView(R.id.recognition_face_iv)
    ImageView faceIv;

    /**
     * Read from the face_type argument. A null value or any value other than restaurant or
     * recharge takes the branches that return result 201 to the caller.
     */
    private String faceType = null;

    private static final String TAG = RecognitionFragment.class.getSimpleName();

    public static RecognitionFragment newInstance(Bundle args) {
        RecognitionFragment fragment = new RecognitionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recognition;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();

        Bundle bundle = getArguments();
        if (bundle != null) {
            faceType = bundle.getString("face_type");
            // Only the restaurant type keeps the title set in initTopBar; every other type,
            // recharge included, shows 扫脸认证. Without arguments the title is left unchanged.
            if (faceType == null || !"face_type_restaurant".equals(faceType)) {
                topBar.setTitle("扫脸认证");
            }
        }

        imagePath = getActivity().getExternalFilesDir(null).getAbsolutePath() + File.separator
                + "Camera" + File.separator + "picture.jpg";

        BitmapFactory.Options options = new BitmapFactory.Options();
        // decodeFile returns null when the file is missing or unreadable, and the image view then
        // shows no picture.
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        faceIv.setImageBitmap(bitmap);
    }

    /**
     * The back button pops this fragment off the stack.
     */
    private void initTopBar() {
        topBar.removeAllLeftViews();
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });

        topBar.setTitle("老人就餐服务平台");
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        FragmentComponent.builder()
                .daoSessionProvider(daoSessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Hides the loading shown in onViewClicked, then uses the response code and faceType to choose
     * between a result fragment, result 201 to the caller, or an alert.
     */
    @Override
    public void showFace(BaseResponse<FaceBean> response) {
        Logger.log(TAG, response.getDes());
        hideLoading();

        FaceBean faceBean = response.getData();

        BaseFragment targetFragment = null;
        Intent intent = null;

        if (!response.isSuccess()) {
            // 222202 is reported as 图片中无人脸！ and 222207 as 未找到匹配用户. For both codes, restaurant and
            // recharge open RestaurantRecognitionResultFragment with the message, and other types
            // send it back with result 201.
            if (response.getCode() == 222202) {
                if ("face_type_restaurant".equals(faceType) || "face_type_recharge".equals(faceType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("face_error", "图片中无人脸！");
                    targetFragment = RestaurantRecognitionResultFragment.newInstance(bundle);
                } else {
                    intent = new Intent();
                    intent.putExtra("face_error", "图片中无人脸！");
                    setFragmentResult(201, intent);
                    popBackStack();
                    return;
                }
            } else if (response.getCode() == 222207) {
                if ("face_type_restaurant".equals(faceType) || "face_type_recharge".equals(faceType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("face_error", "未找到匹配用户");
                    targetFragment = RestaurantRecognitionResultFragment.newInstance(bundle);
                } else {
                    intent = new Intent();
                    intent.putExtra("face_error", "未找到匹配用户");
                    setFragmentResult(201, intent);
                    popBackStack();
                    return;
                }
            } else {
                // 弹出错误提示弹窗. pop up error accessage tip window
                showAlert(response.getDes());
                return;
            }
            //跳转到人脸认证失败页面,带上参数。
            // jump to Face recognition failed page with parameter
            startFragment(targetFragment);
        } else {
            if ("face_type_restaurant".equals(faceType)) {
                Bundle bundle;
                // A face code counts only when it has at least two characters. A faceCode of 7 has
                // length 1, so it goes to the else branch, which stores the bean, possibly null,
                // under face_error.
                if (faceBean != null && faceBean.getFaceCode() != null && faceBean.getFaceCode().length() > 1) {
                    bundle  = new Bundle();
                    bundle.putSerializable("face_bean", faceBean);
                    targetFragment = RestaurantRecognitionResultFragment.newInstance(bundle);
                }  else {
                    bundle  = new Bundle();
                    bundle.putSerializable("face_error", faceBean);
                    targetFragment = RestaurantRecognitionResultFragment.newInstance(bundle);
                }
            } else if ("face_type_recharge".equals(faceType)) {
                Bundle bundle;
                if (faceBean != null && faceBean.getFaceCode() != null && faceBean.getFaceCode().length() > 1) {
                    bundle  = new Bundle();
                    bundle.putSerializable("face_bean", faceBean);
                    targetFragment = RestaurantProxyRecognitionResultFragment.newInstance(bundle);
                }  else {
                    bundle  = new Bundle();
                    bundle.putSerializable("face_error", faceBean);
                    targetFragment = RestaurantProxyRecognitionResultFragment.newInstance(bundle);
                }
            } else {
                // Other types always return result 201, carrying face_bean only when the face code
                // is valid, so the receiver has to check for the extra.
                if (faceBean != null && faceBean.getFaceCode() != null && faceBean.getFaceCode().length() > 1) {
                    intent = new Intent();
                    intent.putExtra("face_bean", faceBean);
                } else {
                    intent = new Intent();
                }
                setFragmentResult(201, intent);
                popBackStack();
                return;
            }
            // 跳转到识别结果页面, jump to recognition result page
            startFragment(targetFragment);
        }
    }

    /**
     * The message argument is not shown; the user always sees the same retry prompt.
     */
    @Override
    public void showFaceError(String message) {
        hideLoading();
        // 显示弹窗，提示重新识别
        showAlert("识别失败，请重新识别！");
    }

    /**
     * Routes like showFace, except that success needs only non-null data. The bean goes under
     * mul_face_beans to a result fragment, or under face_bean back to the caller.
     */
    @Override
    public void showMultipleFaces(BaseResponse<MultipleFaceBean> response) {
        Logger.log(TAG, "recognition v2 response: " + response.getDes());
        hideLoading();
        BaseFragment targetFragment = null;
        if (response.isSuccess()) {
            MultipleFaceBean multipleFaceBean = response.getData();
            if ("face_type_restaurant".equals(faceType)) {
                Bundle bundle;
                if (multipleFaceBean != null) {
                    bundle  = new Bundle();
                    bundle.putSerializable("mul_face_beans", multipleFaceBean);
                    targetFragment = RestaurantRecognitionResultFragment.newInstance(bundle);
                }  else {
                    bundle  = new Bundle();
                    // Without data, face_error carries the string 1 instead of a message text.
                    bundle.putString("face_error", "1");
                    targetFragment = RestaurantRecognitionResultFragment.newInstance(bundle);
                }
            } else if ("face_type_recharge".equals(faceType)) {
                // 跳转到充值结果页面, jump to recharge result page
                Bundle bundle;
                if (multipleFaceBean != null) {
                    bundle  = new Bundle();
                    bundle.putSerializable("mul_face_beans", multipleFaceBean);
                    targetFragment = RestaurantProxyRecognitionResultFragment.newInstance(bundle);
                }  else {
                    bundle  = new Bundle();
                    bundle.putSerializable("face_error", "1");
                    targetFragment = RestaurantProxyRecognitionResultFragment.newInstance(bundle);
                }
            } else {
                Intent intent;
                if (multipleFaceBean != null) {
                    intent = new Intent();
                    intent.putExtra("face_bean", multipleFaceBean);
                    setFragmentResult(201, intent);
                } else {
                    intent = new Intent();
                    setFragmentResult(201, intent);
                }
                popBackStack();
                return;
            }
        } else {
            // The failure codes are handled as in showFace, with recharge also opening
            // RestaurantRecognitionResultFragment.
            if (response.getCode() == 222202) {
                if ("face_type_restaurant".equals(faceType) || "face_type_recharge".equals(faceType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("face_error", "图片中无人脸！");
                    targetFragment = RestaurantRecognitionResultFragment.newInstance(bundle);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("face_error", "图片中无人脸！");
                    setFragmentResult(201, intent);
                    popBackStack();
                    return;
                }
            } else if (response.getCode() == 222207) {
                if ("face_type_restaurant".equals(faceType) || "face_type_recharge".equals(faceType)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("face_error", "未找到匹配用户");
                    targetFragment = RestaurantRecognitionResultFragment.newInstance(bundle);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("face_error", "未找到匹配用户");
                    setFragmentResult(201, intent);
                    popBackStack();
                    return;
                }
            } else {
                // 弹出错误提示弹窗. pop up error accessage tip window
                showAlert(response.getDes());
                return;
            }
        }
        // 跳转到识别结果页面
        startFragment(targetFragment);
    }

    @Override
    public void showMultipleFacesError(String message) {
    }

    /**
     * The token is read at click time. Restaurant and recharge call detectMultipleFaces, and other
     * types call detectFace, both with imagePath.
     */
    @OnClick({R.id.btn_submit_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit_picture:
                // recognise the picture image
                String token = (String) SpUtils.get(getContext(), "token", "");
                // 老人智能就餐管理模块
                if ("face_type_restaurant".equals(faceType) || "face_type_recharge".equals(faceType)) {
                    presenter.detectMultipleFaces(token, imagePath);
                } else {
                    presenter.detectFace(token, imagePath);
                }
                // showFace, showMultipleFaces and showFaceError hide this loading.
                showLoading("正在识别，请稍后...");
                break;
        }
    }
}
