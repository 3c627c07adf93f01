/*
 * Shows the result of a face recognition made for a proxy recharge and lets the operator pick
 * which linked person to recharge. initView reads the face result and error text from the
 * arguments and chooses a success or failure state through showRecognitionState. On success,
 * showPersons builds one row per person, each with a button and a check mark. The row buttons
 * update selectedPerson and the check marks together. The bottom button then either opens
 * RestaurantProxyPayFragment for selectedPerson or goes back when no one is selected.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract.PlainView;
import com.dortatra.yanglao.mvp.model.MultipleFaceBean;
import com.dortatra.yanglao.mvp.model.PersonInfoBean;
import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 老人就餐服务平台 代充值 识别结果
 */

public class RestaurantProxyRecognitionResultFragment extends BaseFragment<HomePresenter> implements PlainView{

    private final static String TAG = RestaurantProxyRecognitionResultFragment.class.getSimpleName();


    /**
     * The face result taken from the "mul_face_beans" argument; if it is null, the failure state
     * is shown.
     */
    private MultipleFaceBean faceBean;
    /**
     * The error text from the "face_error" argument. On failure it is shown verbatim in resultTv.
     */
    private String faceError;

    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.recognition_proxy_result_iv)
    QMUIRadiusImageView iconIv;
    @BindView(R.id.recognition_proxy_result_tv)
    TextView resultTv;
    @BindView(R.id.recognition_proxy_result_tip_tv)
    TextView tipTv;
    @BindView(R.id.recognition_proxy_result_repast_tv)
    TextView repastTv;
    @BindView(R.id.proxy_recognition_result_ll)
    LinearLayout recognitionResultLl;

    /**
     * Holds one check-mark image per person row, in the same order as faceBean.getPersonInfos(),
     * so a button's tag index also selects its check mark.
     */
    private List<ImageView> hookViews;

    /**
     * Set to the first person while rows are built and changed by row clicks. While it is null,
     * the bottom button goes back instead of paying.
     */
    private PersonInfoBean selectedPerson;

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * The bundle is expected to carry "mul_face_beans" and may carry "face_error"; initView reads
     * both.
     */
    public static RestaurantProxyRecognitionResultFragment newInstance(Bundle bundle) {
        RestaurantProxyRecognitionResultFragment fragment = new RestaurantProxyRecognitionResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置标题栏
     */
    private void initTopBar() {
        // Clearing the left views first means the top bar ends up with a single back button.
        topBar.removeAllLeftViews();
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        // This title is only a placeholder, because showRecognitionState replaces it with the
        // success or failure title.
        topBar.setTitle("老人就餐服务平台");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_proxy_recognition_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();
        // 状态： 识别成功 和 失败

        Bundle data = getArguments();
        if (data != null) {
            try {

                // If a different Serializable is stored under this key, the cast throws
                // ClassCastException, and the catch below then shows the failure state.
                faceBean = (MultipleFaceBean) data.getSerializable("mul_face_beans");
                faceError = data.getString("face_error");
                // The exact string "1", or no face result, leads straight to failure. Otherwise a
                // missing or different value takes the success branch.
                if (faceError != null && faceError.equals("1") || faceBean == null) {
                    showRecognitionState(false);
                } else {
                    if (faceBean != null) {
                        resultTv.setText(faceBean.getName());
                    }
                    if (faceBean.getPicture() != null) {
                        // The image URL is the fixed prefix followed by the picture path; no image
                        // is requested when there is no path.
                        Glide.with(this)
                                .load("https://img.example/" + faceBean.getPicture())
                                .into(iconIv);
                    }

                    // The tip is hidden only on success, so in the failure state it stays as the
                    // layout defines it.
                    tipTv.setVisibility(View.GONE);
                    showRecognitionState(true);
                    // This runs after the success state is set. If the person list is null,
                    // showPersons throws, and the catch below switches the page to the failure
                    // text.
                    showPersons(faceBean.getPersonInfos());
                }

            } catch (Exception e) {
                // Every exception in this block ends in the failure state rather than leaving the
                // page half-filled.
                e.printStackTrace();
                showRecognitionState(false);
            }
        } else {
            showRecognitionState(false);
        }

    }

    /**
     * 展示是否识别成功或者失败
     *
     * @param isSuccess
     */
    private void showRecognitionState(boolean isSuccess) {
        // On success only the title and button text change, and resultTv keeps the name. On
        // failure resultTv shows the error text, for example "1" when face_error is "1"; a null or
        // empty error shows "无法识别".
        if (isSuccess) {
            topBar.setTitle("识别成功");
            repastTv.setText("开始充值");
        } else {
            if (faceError != null && faceError.length() > 0) {
                resultTv.setText(faceError);
            } else {
                resultTv.setText("无法识别");
            }
            topBar.setTitle("识别失败");
            repastTv.setText("重新识别");
        }
    }

    /**
     * 展示对应的人物信息
     *
     * @param personInfoBeans
     */
    private void showPersons(List<PersonInfoBean> personInfoBeans) {
        // The check-mark list is rebuilt on every call, but the new rows are added to
        // recognitionResultLl without removing any rows already there.
        hookViews = new ArrayList<>();
        for (int i = 0; i < personInfoBeans.size(); i++) {
            // The loop index becomes the button tag and the check-mark position, which keeps both
            // aligned with the person list.
            LinearLayout personLl = createPersonItem(personInfoBeans.get(i), i);
            recognitionResultLl.addView(personLl);
        }
    }


    /**
     * Builds one horizontal row: a round button with the person's name and relation, then a check
     * mark. The first row (index 0) starts green and selected. setMargins values are in pixels.
     */
    private LinearLayout createPersonItem(PersonInfoBean personInfoBean, int index) {
        LinearLayout personItem = new LinearLayout(this.getContext());
        LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemParam.setMargins(0, 24, 0, 0);
        personItem.setOrientation(LinearLayout.HORIZONTAL);
        personItem.setLayoutParams(itemParam);
        personItem.setBackgroundResource(R.drawable.shape_common_rectangle);
        personItem.setGravity(Gravity.CENTER);


        LinearLayout.LayoutParams leftParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        leftParam.setMargins(18, 8, 0, 0);
        QMUIRoundButton personBt = new QMUIRoundButton(this.getContext());
        personBt.setText(personInfoBean.getName() + "  " + personInfoBean.getRelation());
        personBt.setGravity(Gravity.CENTER);
        // The single-argument setTextSize uses sp units.
        personBt.setTextSize(20);
        personBt.setLayoutParams(leftParam);
        personBt.setTag(index);
        personBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the row index set when the row was built, so it indexes the same
                // list that showPersons iterated.
                int clickIndex = (int) v.getTag();
                selectedPerson = faceBean.getPersonInfos().get(clickIndex);
                // The clicked row turns green and every other row turns gray. For example,
                // clicking row 2 of 3 greens check mark 2 and grays check marks 0 and 1.
                for (int i = 0; i < hookViews.size(); i++) {
                    if (i == clickIndex) {
                        hookViews.get(i).setImageResource(R.drawable.shape_hook_green);
                    } else {
                        hookViews.get(i).setImageResource(R.drawable.shape_hook_gray);
                    }
                }
            }
        });


        personItem.addView(personBt);


        ImageView hookView = new ImageView(this.getContext());
        // Selecting the first row up front means selectedPerson is non-null whenever at least one
        // row exists.
        if (index == 0) {
            hookView.setImageResource(R.drawable.shape_hook_green);
            selectedPerson = personInfoBean;
        } else {
            hookView.setImageResource(R.drawable.shape_hook_gray);
        }
        LinearLayout.LayoutParams rightParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        rightParam.setMargins(18, 6, 18, 0);
        hookView.setLayoutParams(rightParam);

        personItem.addView(hookView);

        // The check mark is added to the list after its row is built, so list position i always
        // holds row i's check mark.
        hookViews.add(hookView);
        return personItem;
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        // Builds the fragment component with the session provider and a module wrapping this
        // fragment, then injects this fragment's dependencies.
        FragmentComponent.builder().daoSessionProvider(daoSessionProvider).fragmentModule(new FragmentModule(this)).build().inject(this);
    }


    @OnClick({R.id.recognition_proxy_result_repast_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recognition_proxy_result_repast_tv:
                // With no person selected (failure state or an empty person list), the button
                // makes the same popBackStack() call as the top bar listener.
                if (selectedPerson != null) {
                    Bundle args = new Bundle();
                    // These keys are the same ones RestaurantProxySearchFragment uses when it
                    // opens RestaurantProxyPayFragment.
                    args.putString("theOld_info", selectedPerson.getName()); //老人信息
                    args.putString("theOld_gid", selectedPerson.getGid());//老人信息
                    startFragmentAndDestroyCurrent(RestaurantProxyPayFragment.newInstance(args));
                } else {
                    popBackStack();
                }
                break;
            default:
                break;
        }
    }


}
