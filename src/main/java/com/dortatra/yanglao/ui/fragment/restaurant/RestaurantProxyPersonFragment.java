/*
 * First page of the proxy recharge screen, where the user chooses how to identify the elder: by
 * face or by a phone or name search. Two radio buttons switch between the face image and the
 * search row. Tapping the face image opens FaceFragment in recharge mode. Tapping the search icon
 * opens RestaurantProxySearchFragment with the typed text.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.mvp.contract.PlainView;
import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.FaceFragment;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class RestaurantProxyPersonFragment extends BaseFragment<HomePresenter>
        implements PlainView{
    private static final String TAG = "RestaurantProxyPersonFragment";

    @BindView(R.id.rb_restaurant_proxy_person_face)
    RadioButton faceRb;
    @BindView(R.id.rb_restaurant_proxy_person_find)
    RadioButton findRb;
    @BindView(R.id.et_restaurant_proxy_find)
    EditText findEt;
    @BindView(R.id.iv_restaurant_proxy_face)
    ImageView faceIv;
    @BindView(R.id.rl_restaurant_proxy_find)
    RelativeLayout findRl;
    @BindView(R.id.iv_restaurant_proxy_find)
    ImageView findIv;



    /**
     * faceRb is checked before any listener is attached, so no listener fires for it. The starting
     * visibility of faceIv and findRl therefore comes from the layout.
     */
    private void initListeners() {
        faceRb.setChecked(true);

        // The two buttons are kept exclusive by hand. Unchecking the other one calls its listener
        // with isChecked false, which does nothing.
        faceRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    findRb.setChecked(false);
                    findRl.setVisibility(View.GONE);
                    faceIv.setVisibility(View.VISIBLE);

                    // Switching to face mode hides the search row, so the keyboard for its field
                    // is closed as well.
                    RestaurantProxyPersonFragment.this.hideSoftInput();
                }
            }
        });

        findRb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    faceRb.setChecked(false);
                    findRl.setVisibility(View.VISIBLE);
                    faceIv.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_proxy_person;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The status bar is set to dark mode each time the view is built.
        QMUIStatusBarHelper.setStatusBarDarkMode(getBaseFragmentActivity());

        initListeners();
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        FragmentComponent
                .builder()
                .daoSessionProvider(daoSessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }


    @OnClick({R.id.iv_restaurant_proxy_face, R.id.iv_restaurant_proxy_find})
    public void onViewClicked(View view) {
        BaseFragment fragment;
        switch (view.getId()) {
            case R.id.iv_restaurant_proxy_face:
                Bundle bundle = new Bundle();
                bundle.putString("face_type", "face_type_recharge");
                fragment = FaceFragment.newInstance(bundle);
                startFragment(fragment);
                break;
            case R.id.iv_restaurant_proxy_find:
                bundle = new Bundle();
                // The search text is passed as it stands, and an empty field is not blocked here.
                bundle.putString("phone_name",
                        findEt.getEditableText().toString());
                fragment = RestaurantProxySearchFragment.newInstance(bundle);
                startFragment(fragment);
                break;
        }
    }

    /**
     * Hides the keyboard only when the window's soft input mode is not the hidden state and a view
     * has focus. hideSoftInputFromWindow needs the window token from that focused view.
     * HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
     */
    protected void hideSoftInput() {
        if (getActivity().getWindow().getAttributes().softInputMode !=
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN){
            if (getActivity().getCurrentFocus() != null) {
                InputMethodManager inputMethodManager =
                        (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().
                        getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
