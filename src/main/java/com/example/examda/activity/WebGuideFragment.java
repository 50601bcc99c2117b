/*
 * Shows one page of a web guide. Each instance loads a local HTML page into a WebView, chosen by
 * the fragment's target request code, once it has both a view and the user's attention.
 * onCreateView and the visibility hint each call loadData, and whichever comes second passes the
 * check, so the page loads once per created view. The last page wires the enter button to
 * navigateHome, which saves the edition version and opens the next setup or home screen.
 */
package com.example.examda.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.example.examda.R;
import com.example.examda.account.AppPreferences;
import com.example.examda.account.SessionManager;

public class WebGuideFragment extends BaseFragment {
    private View rootView = null;
    /**
     * True from view creation until the first load. It keeps initView from running again when the
     * page is shown a second time.
     */
    private boolean loadCompleted = false;
    private WebView webView;
    protected SessionManager userManager = SessionManager.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.guide_fragment, container, false);
        loadCompleted = true;
        loadData();
        return rootView;
    }

    public void initView() {
        // The target request code serves as the page index, 0 to 2. Any other value sets up the
        // WebView but loads no page and leaves the button as the layout defines it.
        int index = getTargetRequestCode();
        webView = (WebView) rootView.findViewById(R.id.guide_node_web);
        setupWebView(webView, index);
    }

    @Override
    protected void loadData() {
        // If the page becomes visible before onCreateView, this call does nothing, and the call
        // from onCreateView loads it. If the view exists first, the call from onVisible loads it.
        if (userVisible && loadCompleted) {
            loadCompleted = false;
            initView();
        }
    }

    private void setupWebView(WebView webView, int index) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setSaveEnabled(false);
        // A fully transparent background lets the fragment's own layout show through the page.
        webView.setBackgroundColor(Color.parseColor("#00000000"));
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        GuideWebViewClient webViewClient = new GuideWebViewClient(this);
        webView.setWebViewClient(webViewClient);
        if (index == 0) {
            webView.loadUrl("file:///android_asset/daohang1.html");
            // Pages 0 and 1 clear the enter button's listener, so tapping it there does nothing.
            rootView.findViewById(R.id.guide_enter).setOnClickListener(null);
        } else if (index == 1) {
            webView.loadUrl("file:///android_asset/daohang2.html");
            rootView.findViewById(R.id.guide_enter).setOnClickListener(null);
        } else if (index == 2) {
            webView.loadUrl("file:///android_asset/daohang3.html");
            rootView.findViewById(R.id.guide_enter).setOnClickListener(new GuideNextClickListener(this));
        }
    }

    final void navigateHome() {
        AppPreferences.getInstance(getActivity()).saveEditionVersion();
        Intent intent;
        // The next screen is chosen by the same course and study-info checks as
        // AccessHandler.onComplete, without the version check.
        if (this.userManager.isCurrentCourseEmpty(getActivity())) {
            intent = new Intent(getActivity(), E10_SelectClustersActivity.class);
            intent.putExtra("type", 0);
        } else if (this.userManager.isStudyInfoEmpty(getActivity())) {
            intent = new Intent(getActivity(), E11_SelectCityActivity.class);
            intent.putExtra("type", 0);
        } else {
            intent = new Intent(getActivity(), E03_HomeActivity.class);
        }
        getActivity().startActivity(intent);
        // Finishing the host activity takes the guide off the back stack.
        getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // webView stays null if the page never loaded, since only initView assigns it.
        if (webView != null) {
            webView.destroy();
        }
    }
}
