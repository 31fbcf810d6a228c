/*
 * Builds the screen in a fixed order in onCreate: inflate and find the views, wire the back
 * button, set up the status bar, then read the intent extras and load the page. loadPage and
 * setEvent use the views that initView found, so initView must run first. Each step catches and
 * logs its own exceptions, so a failure leaves the screen partly set up instead of crashing it.
 */
package mars.nomad.com.m15_commonwebview;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_logger.ErrorController;

/**
 * Shows a web page (terms, privacy policy) under a title bar. Opened by
 * ActivityManagerCommon.goActivityCommonWebView with the extras "url" and "title".
 */
public class ActivityCommonWebView extends BaseActivity {

    private ImageButton imageButtonBack;
    private TextView textViewTitle;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        setStatusBarWrapper();
        loadPage();
    }

    @Override
    protected void initView() {
        try {
            mContext = this;
            setContentView(R.layout.activity_common_web_view);

            imageButtonBack = findViewById(R.id.imageButtonBack);
            textViewTitle = findViewById(R.id.textViewTitle);
            webView = findViewById(R.id.webView);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            // Back goes through onBackPressed, so the tap acts the same as the system back key.
            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    onBackPressed();
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadPage() {
        try {
            // A missing title extra gives null, which TextView shows as empty text.
            textViewTitle.setText(getIntent().getStringExtra("title"));

            webView.getSettings().setJavaScriptEnabled(true);
            // Overview mode with a wide viewport zooms a desktop-width page out to fit the screen.
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.setWebChromeClient(new WebChromeClient());
            // Links open inside this screen rather than in another app.
            webView.setWebViewClient(new WebViewClient());

            String url = getIntent().getStringExtra("url");
            // Logged before loading, so the address shows up even if the page fails.
            ErrorController.showMessage("[ActivityCommonWebView] url : " + url);
            webView.loadUrl(url);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
