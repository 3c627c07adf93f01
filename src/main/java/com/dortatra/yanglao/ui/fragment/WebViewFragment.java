/*
 * Shows a web page under a top bar, with the page URL and title passed as fragment arguments under
 * the keys webview_redirect_url and webview_topbar_title. newInstance attaches the bundle, and
 * initView reads it to set the title and load the page; the top-bar back button pops this fragment
 * off the stack.
 */
package com.dortatra.yanglao.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract.PlainView;
import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WebViewFragment extends BaseFragment<HomePresenter> implements PlainView {
    @BindView(R.id.webview)
    WebView mWebView;
    /**
     * Callers such as SettingFragment fill the bundle with both keys; passing null leaves
     * getArguments null, so initView sets no title and loads nothing.
     */
    public static WebViewFragment newInstance(Bundle bundle)
    {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @BindView(R.id.topbar)
    QMUITopBar topBar;

    private void initTopBar() {
        topBar.removeAllLeftViews();
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void injectComponent(DaoSessionProvider sessionProvider) {
        FragmentComponent.builder()
                .daoSessionProvider(sessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient());

        // A missing title key falls back to the default title, and a missing or empty URL leaves
        // the WebView blank.
        Bundle bundle = getArguments();
        if(bundle != null)
        {
            String title = bundle.getString("webview_topbar_title", "示例应用");
            topBar.setTitle(title);
            String url = bundle.getString("webview_redirect_url", "");
            if(!url.isEmpty())
                mWebView.loadUrl(url);
        }
    }
}
