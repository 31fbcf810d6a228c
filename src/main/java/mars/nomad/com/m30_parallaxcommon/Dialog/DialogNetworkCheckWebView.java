/*
 * Dialog that shows a given URL in a WebView with JavaScript enabled and a transparent background.
 * The constructor sets up the window, inflates and finds the views, wires the close image, and
 * then loads the page. Closing through the close image or the back key both dismiss the dialog and
 * then run the supplied callback.
 */
package mars.nomad.com.m30_parallaxcommon.Dialog;

import android.content.Context;
import android.graphics.Color;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.m0_commonview.BaseView.BaseNsDialog;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.R;

public class DialogNetworkCheckWebView extends BaseNsDialog {

    // ================================================================================================================
    // Views

    private ImageView       imageViewClose;

    private WebView         webViewNotice;
    // ================================================================================================================

    private                                 CommonCallback.SingleActionCallback    callback;

    private                                 String                                  mUrl;

    public DialogNetworkCheckWebView(Context                       context,
                                          String                url,
                                          CommonCallback.SingleActionCallback    callback) {
        super(context);

        mUrl            = url;
        // The callback runs after dismiss on both closing paths, so the caller learns when the
        // page is closed.
        this.callback  = callback;

        // Here the layout is set inside initView, so initView must run before setEvent and
        // loadWebView touch the views.
        setWindow();
        initView();
        setEvent();

        loadWebView();


    }

    @Override
    protected void initView() {
        try {
            setContentView(R.layout.dialog_network_webview);

            imageViewClose   = findViewById(R.id.imageViewClose);
            webViewNotice    = findViewById(R.id.webViewNotice);
        } catch(Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            imageViewClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    dismiss();
                    callback.onAction();
                }
            }));
        } catch(Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadWebView() {
        try {
            webViewNotice.getSettings().setLoadsImagesAutomatically(true);
            webViewNotice.getSettings().setJavaScriptEnabled(true);
            // Overview mode together with a wide viewport zooms the page out to fit its content
            // width inside the dialog.
            webViewNotice.getSettings().setLoadWithOverviewMode(true);
            webViewNotice.getSettings().setUseWideViewPort(true);
            webViewNotice.setBackgroundColor(Color.TRANSPARENT);

            webViewNotice.setWebChromeClient(new WebChromeClient());
            // A plain WebViewClient keeps links opened inside this WebView rather than handing
            // them to another app.
            webViewNotice.setWebViewClient(new WebViewClient());
            ErrorController.showMessage("[webview] url : " + mUrl);
            webViewNotice.loadUrl(mUrl);
        } catch(Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void onBackPressed() {
        // Overrides the default back handling so it matches the close image: dismiss, then the
        // callback.
        try {
            dismiss();
            callback.onAction();
        } catch(Exception e) {
            ErrorController.showError(e);
        }
    }
}
