/*
 * Shows the result of a face match read from the arguments and lets the user pick one of the
 * matched people before moving on to payment. initView treats any face_error other than "1" as
 * success, loads the name and picture from the MultipleFaceBean, builds one row per PersonInfoBean
 * with showPersons, and then calls showResult. Any exception on that path ends on the failure
 * screen instead. The rows share hookViews, selectedPerson and tipText: row 0 starts selected, and
 * a tap on the button of a row moves the green mark, the selection and the tip text. The bottom
 * button then opens RestaurantPayFragment with the selected person, or pops the back stack when no
 * one is selected.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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

public class RestaurantRecognitionResultFragment extends BaseFragment<HomePresenter> implements PlainView {

    private static final String TAG = "RestaurantRecognitionResultFragment";
    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.recognition_result_iv)
    QMUIRadiusImageView iconIv;
    @BindView(R.id.recognition_result_tv)
    TextView resultTv;
    @BindView(R.id.recognition_result_note_tv)
    TextView resultNoteTv;
    @BindView(R.id.recognition_result_tip_tv)
    TextView tipTv;
    @BindView(R.id.recognition_result_repast_tv)
    TextView repastTv;
    @BindView(R.id.recognition_result_ll)
    LinearLayout recognitionResultLl;

    /**
     * Holds one check-mark image per row, in row order, so index i here matches row i and position
     * i in faceBean.getPersonInfos().
     */
    private List<ImageView> hookViews;
    /**
     * Null until rows are built, when row 0 is preselected. It stays null on failure or when the
     * person list is empty, and the bottom button then calls popBackStack().
     */
    private PersonInfoBean selectedPerson;
    /**
     * The dining tip for the selected person. It is built in createPersonRow and in the click
     * handler of each row with the same wording.
     */
    private String tipText;
    /**
     * Read only by the failure branch of showResult. It holds the face_error text that was carried
     * into the success branch.
     */
    private String resultText;
    /**
     * Kept after initView because row clicks read the person list from it again by position.
     */
    private MultipleFaceBean faceBean;


    public static RestaurantRecognitionResultFragment newInstance(Bundle bundle) {
        RestaurantRecognitionResultFragment recognitionResultFragment = new RestaurantRecognitionResultFragment();
        recognitionResultFragment.setArguments(bundle);
        return recognitionResultFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_recognition_result;
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        FragmentComponent.builder().daoSessionProvider(daoSessionProvider).fragmentModule(new FragmentModule(this)).
                build().inject(this);
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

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

    /**
     * Success and failure change different views, and neither branch undoes the other. initView
     * calls this method once.
     */
    private void showResult(boolean result) {
        if (result) {
            topBar.setTitle("识别成功");
            repastTv.setText("开始就餐");
            resultNoteTv.setTextColor(Color.parseColor("#333333"));
            resultNoteTv.setVisibility(View.GONE);
            // tipText is filled while the rows are built, so showPersons must run first. Later
            // selections set the tip again.
            tipTv.setText(tipText);
            tipTv.setVisibility(View.VISIBLE);
        } else {
            // Uses the fixed failure text when resultText is null or empty. With face_error "1",
            // resultText is never set, so that fixed text appears.
            resultTv.setText(resultText != null && resultText.length() > 0? resultText : "无法识别");
            topBar.setTitle("识别失败");
            repastTv.setText("重新识别");
            resultNoteTv.setTextColor(Color.parseColor("#ff6600"));
            resultNoteTv.setText("建议联系台席协助开启服务");
            // INVISIBLE keeps the space of the tip line on failure. resultNoteTv keeps the
            // visibility the layout gives it and only gets new text and color.
            tipTv.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();
        Bundle bundle = getArguments();
        if (bundle != null) {
            try {
                String faceError = bundle.getString("face_error");
                // Only faceError "1" means failure; a missing key counts as success.
                if (faceError == null || !faceError.equals("1")) { // 识别成功
                    // RecognitionFragment sends its failure message here, without a bean.
                    resultText = faceError;
                    // getSerializable returns null when the key is missing, so the next line then
                    // throws a NullPointerException and the catch leads to showResult(false). For
                    // example, face_error "timeout" with no bean ends on the failure screen, which
                    // shows "timeout".
                    faceBean = (MultipleFaceBean) bundle.getSerializable("mul_face_beans");
                    if (faceBean.getName() != null) {
                        resultTv.setText(faceBean.getName());
                    }
                    // The picture value is appended to a fixed base URL and Glide loads it into
                    // the round icon. With a null picture, the image from the layout stays.
                    if (faceBean.getPicture() != null) {
                        Glide.with(this)
                                .load("https://media.example/" + faceBean.getPicture())
                                .into(iconIv);
                    }
                    // A null list throws inside showPersons and also ends on the failure screen.
                    // An empty list adds no rows and leaves tipText null.
                    List<PersonInfoBean> persons = faceBean.getPersonInfos();
                    showPersons(persons);
                    showResult(true);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when there are no arguments, when face_error is "1", or after any exception in
        // the success branch.
        showResult(false);
    }

    /**
     * Starts a new hookViews list, then appends one row per person to recognitionResultLl in list
     * order.
     */
    private void showPersons(List<PersonInfoBean> persons) {
        hookViews = new ArrayList<>();
        for (int i = 0; i < persons.size(); i++) {
            PersonInfoBean person = persons.get(i);
            LinearLayout personLayout = createPersonRow(person, i);
            recognitionResultLl.addView(personLayout);
        }
    }

    private LinearLayout createPersonRow(final PersonInfoBean person, final int index) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        // These margins are raw pixels because setMargins takes pixel values, so the top gap of 24
        // has a different physical size on screens of different density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,24,0, 0);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundResource(R.drawable.shape_common_rectangle);
        linearLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.setMargins(18, 8, 0, 0);

        QMUIRoundButton qmuiRoundButton = new QMUIRoundButton(getContext());
        // The label is the name, two spaces, then the relation. A null field shows as the text
        // "null".
        qmuiRoundButton.setText(person.getName() + "  " + person.getRelation());
        qmuiRoundButton.setGravity(Gravity.CENTER);
        // setTextSize with one argument uses scaled pixels, so 20 follows the font size the user
        // has chosen.
        qmuiRoundButton.setTextSize(20);
        qmuiRoundButton.setLayoutParams(buttonParams);
        // The row index is stored as an Integer tag and read back in the click handler.
        qmuiRoundButton.setTag(index);
        qmuiRoundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Reads the person again from faceBean by the tagged index rather than using the
                // captured person, so it relies on that list keeping its order after the rows are
                // built.
                PersonInfoBean personInfoBean = faceBean.getPersonInfos().get(position);
                selectedPerson = personInfoBean;
                // Exactly one mark turns green. With three rows and a tap on row 1, marks 0 and 2
                // turn gray and mark 1 turns green.
                for (int i = 0; i < hookViews.size(); i++) {
                    ImageView imageView = hookViews.get(i);
                    imageView.setImageResource(i == position ? R.drawable.shape_hook_green : R.drawable.shape_hook_gray);
                }
                // For example, 3 meals this month with isDiningToday true gives the month line
                // with 3, a line break, then the today line. With false, the text ends after the
                // line break. The same text is built for row 0 below, so any change must be made
                // in both places.
                tipText = "该老人当月已享受过"+personInfoBean.getDiningTotalOfMonth() + "次爱心午餐\n";
                if (personInfoBean.isDiningToday()) {
                    tipText += "该老人当日已享受过爱心午餐";
                }
                tipTv.setText(tipText);
            }
        });
        linearLayout.addView(qmuiRoundButton);

        ImageView imageView = new ImageView(getContext());
        // Row 0 starts selected: its mark is green, and selectedPerson and tipText are set from it
        // before showResult copies tipText into the view.
        if (index == 0) {
            imageView.setImageResource(R.drawable.shape_hook_green);
            selectedPerson = person;
            tipText = "该老人当月已享受过"+person.getDiningTotalOfMonth() + "次爱心午餐\n";
            if (person.isDiningToday()) {
                tipText += "该老人当日已享受过爱心午餐";
            }
        } else {
            imageView.setImageResource(R.drawable.shape_hook_gray);
        }
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imageParams.setMargins(18, 6, 18, 0);
        imageView.setLayoutParams(imageParams);
        linearLayout.addView(imageView);
        // The mark is added after the click handler of this row exists. That order works because
        // the handler reads hookViews only on a tap, after all rows are built.
        hookViews.add(imageView);
        return linearLayout;
    }

    @OnClick({R.id.recognition_result_repast_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recognition_result_repast_tv:
                // 就餐
                if (selectedPerson != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("pay_type", "pay_type_old");
                    bundle.putSerializable("person_info", selectedPerson);
                    startFragmentAndDestroyCurrent(RestaurantPayFragment.newInstance(bundle));
                } else {
                    // 重新识别
                    popBackStack();
                }
                break;
        }
    }
}
