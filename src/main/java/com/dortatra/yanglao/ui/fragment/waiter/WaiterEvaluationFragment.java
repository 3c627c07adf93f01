/*
 * Shows a rating screen for the order passed in the arguments under "order_bean". It collects a
 * star rating from the rating bar and a text comment, which can be typed or filled in by tapping
 * one of the preset tags. On submit it passes the stored token, the order's gid, the rating and
 * the text to the injected CommentPresenter, then shows a loading indicator. The presenter answers
 * through showActionResult or showActionError. Both hide the indicator and open
 * WaiterRatingResultFragment with "evaluation_result" set to the text "true" or "false". initView
 * reads the order and the token that the submit handler later uses.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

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
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.presenter2.CommentPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.ui.widget.ratingbar.MaterialRatingBar;
import com.dortatra.yanglao.util.Logger;
import com.dortatra.yanglao.util.SpUtils;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WaiterEvaluationFragment extends BaseFragment<CommentPresenter> implements ActionContract.View2 {

    private static final String logTag = WaiterEvaluationFragment.class.getSimpleName();

    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.tv_waiter_rating_name)
    TextView nameTv;
    @BindView(R.id.tv_waiter_result_submit)
    TextView submitTv;
    @BindView(R.id.et_waiter_rating_evaluation)
    EditText evaluationEt;
    @BindView(R.id.rb_waiter_rating)
    MaterialRatingBar ratingBar;
    @BindView(R.id.rating_fl)
    QMUIFloatLayout commentFl;

    /**
     * Whole-star rating last reported by the rating bar. It stays 0 until the user moves the bar,
     * and any fraction is dropped, so 3.5 becomes 3.
     */
    private int rating = 0;
    /**
     * Auth token read once in initView and sent unchanged with the comment.
     */
    private String token;

    /**
     * Order taken from the arguments; its gid identifies which order the comment is sent for.
     */
    private OrderBean orderBean;

    /**
     * Callers put a Serializable OrderBean under "order_bean" in args; initView reads it back for
     * the heading, and the submit handler uses it for the gid.
     */
    public static WaiterEvaluationFragment newInstance(Bundle args) {
        WaiterEvaluationFragment fragment = new WaiterEvaluationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId(){
        return R.layout.fragment_waiter_evaluate;
    }

    @Override
    protected boolean isLazyLoadEnabled() { return false; }

    @Override
    protected void initView(Bundle savedInstanceState) {

        setupTopBar();
        Bundle args = getArguments();
        if (args != null) {
            // With no arguments or no "order_bean" entry, orderBean stays null and the heading
            // keeps its layout text.
            orderBean = (OrderBean) args.getSerializable("order_bean");
            if (orderBean != null) {
                nameTv.setText("对 " + orderBean.getTheOldName() + " 的评价");
            }
        }
        // Read only here, so a token stored in preferences later is not seen until initView runs
        // again.
        token = (String) SpUtils.get(getContext(), "token", "");
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The listener's rating parameter shadows the field, hence the qualified this. The
                // int cast drops the fraction.
                WaiterEvaluationFragment.this.rating = (int) rating;
            }
        });
        // Cleared first so that running initView again does not add a second set of tags.
        commentFl.removeAllViews();
        // Tapping a tag replaces the whole comment text with that tag's label rather than
        // appending it.
        addCommentTag(commentFl, "态度好");
        addCommentTag(commentFl, "有礼貌");
        addCommentTag(commentFl, "素质高");
        addCommentTag(commentFl, "平易近人");
        addCommentTag(commentFl, "宽宏大度");
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSession) {
        FragmentComponent.builder()
                .daoSessionProvider(daoSession)
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @OnClick({R.id.tv_waiter_result_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_waiter_result_submit:
                // Whatever the field holds is sent, an empty string included, together with the
                // rating current at the time of the tap.
                String evaluation = evaluationEt.getText().toString();
                if (evaluation != null) {
                    presenter.submitComment(token, orderBean.getGid(), rating, evaluation);
                    showLoading("正在加载...");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showActionResult(BaseResponse response) {
        hideLoading();
        Bundle bundle = new Bundle();
        String success;
        if (response.isSuccess()) {
            success = "true";
            Logger.log(logTag, response.getDes());
        } else {
            success = "false";
        }

        // The flag travels as the string "true" or "false", not as a boolean, so the result screen
        // has to compare text.
        bundle.putString("evaluation_result", success);
        startFragment(WaiterRatingResultFragment.newInstance(bundle));
    }

    @Override
    public void showActionError(String err) {
        hideLoading();
        Bundle bundle = new Bundle();
        bundle.putString("evaluation_result", "false");
        startFragment(WaiterRatingResultFragment.newInstance(bundle));
    }

    private void addCommentTag(QMUIFloatLayout layout, final String tag) {

        // Inflated without a parent, so the layout params built below are the ones applied when it
        // is added.
        TextView textView = (TextView) getLayoutInflater().inflate(R.layout.item_rating, null);
        textView.setText(tag);
        textView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                evaluationEt.setText(tag);
            }
        });

        // Each tag gets a fixed size of 90dp wide by 45dp high, converted to pixels.
        int width = com.qmuiteam.qmui.util.QMUIDisplayHelper.dpToPx(90);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, width/2);
        layout.addView(textView, lp);
    }

    private void setupTopBar() {
        // Left views are cleared first, so repeated setup leaves a single back button. That button
        // pops this fragment off the back stack.
        topBar.removeAllLeftViews();
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        topBar.setTitle("评价");
    }
}
