/*
 * Shows a rating form for one order and sends it through the injected CommentPresenter. initView
 * fills the header from the fragment arguments, reads the saved token and adds six preset tag
 * cells whose taps fill the text box, while the rating bar listener keeps the star count in a
 * field. A tap on submit passes the token, order id, stars and text to presenter.submitComment.
 * The presenter answers through showActionResult or showActionError. Both callbacks build a bundle
 * with a "true" or "false" string under RestaurantRatingResultFragment.RESULT_KEY and pass the
 * result fragment to startFragment.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.report.ActionContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.presenter2.CommentPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.ui.widget.ratingbar.MaterialRatingBar;
import com.dortatra.yanglao.util.SpUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * The view fields below are set and cleared by RestaurantRatingFragment_ViewBinding, which refers
 * to them by name, so renaming one needs the same change there.
 */
public class RestaurantRatingFragment extends BaseFragment<CommentPresenter> implements ActionContract.View2 {

    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.tv_restaurant_rating_name)
    TextView nameTv;
    @BindView(R.id.tv_restaurant_rating_time)
    TextView timeTv;
    @BindView(R.id.et_restaurant_rating_evaluation)
    EditText evaluationEt;
    @BindView(R.id.restaurant_rating_rb)
    MaterialRatingBar ratingBar;
    @BindView(R.id.rating_fl)
    QMUIFloatLayout commentFl;

    private static final String TAG = "RestaurantRatingFragment";
    /**
     * These argument keys are read in initView, so callers must use the same strings when they
     * build the bundle for newInstance.
     */
    public static String ORDER_NAME_KEY = "order_name";
    public static String ORDER_ID_KEY = "order_id";
    public static String ORDER_TIME_KEY = "order_time";
    /**
     * orderId stays null when the arguments lack ORDER_ID_KEY, and it is then passed to
     * submitComment as null.
     */
    private String token, orderId;
    /**
     * Holds whole stars from the bar. It stays 0 if the user never touches the bar, so a submit
     * without a touch sends 0.
     */
    private int rating = 0;


    /**
     * The bundle is stored as the arguments. A null bundle is allowed, and initView then leaves
     * the header texts and orderId unset.
     */
    public static RestaurantRatingFragment newInstance(Bundle bundle) {
        RestaurantRatingFragment fragment = new RestaurantRatingFragment();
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
        topBar.setTitle("评价");
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_rating;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();

        Bundle bundle = getArguments();
        if (bundle != null) {
            String id = bundle.getString(ORDER_ID_KEY);
            String name = bundle.getString(ORDER_NAME_KEY);
            String time = bundle.getString(ORDER_TIME_KEY);

            // Each key is applied only when present, so a partial bundle fills what it can and
            // leaves the other views as the layout sets them.
            if (id != null) {
                orderId = id;
            }

            if (name != null) {
                nameTv.setText("对 " + name + " 的用餐评价");
            }

            if (time != null) {
                timeTv.setText(time + " 赵立文代领");
            }
        }

        // The token is read once here and is an empty string when none is saved. A token saved
        // later is only picked up when initView runs again.
        token = (String) SpUtils.get(getContext(), "token", "");

        // Keeps only the whole part of the star value, so 3.5 stars becomes 3 and 0.5 becomes 0.
        // fromUser is ignored, so changes made in code count too.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float stars, boolean fromUser) {
                rating = (int) stars;
            }
        });

        // Each preset phrase becomes one tappable cell in commentFl, in this order.
        String[] comments = {"浪费食物", "衣衫不整", "无理要求", "违规打餐", "店内吸烟", "骂脏话"};
        for (String comment : comments) {
            addCommentTag(commentFl, comment);
        }
    }

    private void addCommentTag(QMUIFloatLayout flowlayout, final String content) {
        // The cell is inflated with no parent, so the root layout params in the item layout are
        // dropped and the explicit params set below decide its size.
        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_rating, null);
        textView.setText(content);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap replaces the whole content of the text box with the phrase rather than
                // appending to it, so any typed comment is lost when a tag is tapped.
                evaluationEt.setText(content);
            }
        });
        // Each tag is as wide as QMUIDisplayHelper.dpToPx(90) returns and half as tall. For
        // example, 180 gives a 180 by 90 cell.
        int width = QMUIDisplayHelper.dpToPx(90);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, width / 2);
        flowlayout.addView(textView, lp);
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        // Builds a FragmentComponent from the provider and a FragmentModule wrapping this
        // fragment, then injects this fragment's fields.
        FragmentComponent.builder().daoSessionProvider(daoSessionProvider).fragmentModule(new FragmentModule(this)).
                build().inject(this);
    }

    @Override
    public void showActionResult(BaseResponse baseResponse) {
        Bundle bundle = new Bundle();
        // A response whose isSuccess is false is sent as "false", the same string that
        // showActionError sends, so the result screen shows these two cases the same way.
        if (baseResponse.isSuccess()) {
            bundle.putString(RestaurantRatingResultFragment.RESULT_KEY, "true");
        } else {
            bundle.putString(RestaurantRatingResultFragment.RESULT_KEY, "false");
        }
        startFragment(RestaurantRatingResultFragment.newInstance(bundle));
    }

    @Override
    public void showActionError(String error) {
        Bundle bundle = new Bundle();
        bundle.putString(RestaurantRatingResultFragment.RESULT_KEY, "false");
        startFragment(RestaurantRatingResultFragment.newInstance(bundle));
    }

    @OnClick({R.id.tv_restaurant_rating_submit})
    public void onViewClicked(View view) {
        // Only the submit id is bound to this method, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_restaurant_rating_submit:
                String comment = evaluationEt.getText().toString();
                if (comment != null) {
                    // The text, token and orderId are sent as they are, so an empty box is sent as
                    // an empty string. The reply comes back through showActionResult or
                    // showActionError.
                    presenter.submitComment(token, orderId, rating, comment);
                }
                break;
        }
    }
}
