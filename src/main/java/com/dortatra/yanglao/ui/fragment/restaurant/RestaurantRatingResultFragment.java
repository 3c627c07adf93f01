/*
 * Shows whether a rating was saved, based on a single string argument. initView sets up the back
 * button and title, then chooses the success or failure icon, text and colors from the value
 * stored under RESULT_KEY.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract.PlainView;
import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RestaurantRatingResultFragment extends BaseFragment<HomePresenter> implements PlainView {

    private static final String TAG = "RestaurantRatingResultFragment";
    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.rating_result_iv)
    ImageView resultIv;
    @BindView(R.id.rating_result_tv)
    TextView resultTv;
    @BindView(R.id.rating_result_error_tv)
    TextView errorTv;
    @BindView(R.id.rating_result_continue_tv)
    TextView continueTv;
    /**
     * Holds the string "true" or "false", not a boolean, because RestaurantRatingFragment writes
     * it with putString.
     */
    public static String RESULT_KEY = "EVALUATION_RESULT";

    /**
     * The bundle is stored as it is. A null bundle makes initView show the failure screen.
     */
    public static RestaurantRatingResultFragment newInstance(Bundle bundle) {
        RestaurantRatingResultFragment restaurantRatingResultFragment = new RestaurantRatingResultFragment();
        restaurantRatingResultFragment.setArguments(bundle);
        return restaurantRatingResultFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_rating_result;
    }

    private void initTopBar() {
        topBar.removeAllLeftViews();
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        topBar.setTitle("评价结果");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();
        Bundle bundle = getArguments();
        // Only the exact string "true" counts as success. A missing bundle, a missing key,
        // "false", "TRUE" or any other text all go to the failure branch.
        if (bundle != null && bundle.get(RESULT_KEY) != null && "true".equals(bundle.getString(RESULT_KEY))) {
            resultIv.setBackground(getResources().getDrawable(R.drawable.ic_success));
            resultTv.setText("评价成功");
            resultTv.setTextColor(Color.parseColor("#666666"));
            // INVISIBLE rather than GONE keeps the space of the error line in the layout.
            errorTv.setVisibility(View.INVISIBLE);
        } else {
            resultIv.setBackground(getResources().getDrawable(R.drawable.ic_failure));
            resultTv.setText("评价失败");
            resultTv.setTextColor(Color.parseColor("#ff5f5f"));
            // The failure screen always shows this network text, whether the rating screen got an
            // unsuccessful response or a call error.
            errorTv.setText("网络异常");
            errorTv.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        FragmentComponent.builder().daoSessionProvider(daoSessionProvider).fragmentModule(new FragmentModule(this)).
                build().inject(this);
    }

    @OnClick({R.id.rating_result_continue_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rating_result_continue_tv:
                // Continue does the same as the top bar's back button; both call popBackStack().
                popBackStack();
                break;
        }
    }
}
