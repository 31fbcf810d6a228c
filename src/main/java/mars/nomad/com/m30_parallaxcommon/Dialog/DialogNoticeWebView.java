/*
 * Shows a notice's content page in a WebView inside a dialog with two close buttons. The
 * constructor runs setWindow, initView, setEvent and loadWebView in that order, because the
 * listeners and the page load use the views that initView binds. Each button tells the caller's
 * callback which way the dialog was closed, then dismisses it. A failure in any step is caught and
 * passed to ErrorController instead of being thrown out of the constructor.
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
import mars.nomad.com.m0_database.Parallax.Notice.Notice;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.R;

public class DialogNoticeWebView extends BaseNsDialog {
    private final Notice item;
    private final DialogNoticeWebViewCallback callback;
    private WebView webViewNotice;
    private ImageView imageViewTodayClose;
    private ImageView imageViewClose;

    /**
     * Lets the caller handle the two close choices: onClose for the plain close button and
     * onTodayClose for the today-close button. The dialog only reports the choice and dismisses
     * itself.
     */
    public interface DialogNoticeWebViewCallback {
        void onClose();
        void onTodayClose();
    }

    public DialogNoticeWebView(Context context, Notice item, DialogNoticeWebViewCallback callback) {
        super(context);

        this.item = item;
        this.callback = callback;

        // The order matters: if initView fails, the fields stay null, and setEvent and loadWebView
        // then fail inside their own try blocks and report the error instead of crashing.
        setWindow();
        initView();
        setEvent();
        loadWebView();
    }

    @Override
    protected void initView() {
        try {
            setContentView(R.layout.dialog_notice_webview);

            webViewNotice = (WebView) findViewById(R.id.webViewNotice);
            imageViewTodayClose = (ImageView) findViewById(R.id.imageViewTodayClose);
            imageViewClose = (ImageView) findViewById(R.id.imageViewClose);
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            imageViewClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The callback runs before dismiss, so the caller receives the choice while
                    // the dialog is still showing.
                    callback.onClose();
                    dismiss();
                }
            }));
            imageViewTodayClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    callback.onTodayClose();
                    dismiss();
                }
            }));
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    private void loadWebView() {
        try{
            webViewNotice.getSettings().setLoadsImagesAutomatically(true);
            webViewNotice.getSettings().setJavaScriptEnabled(true);
            // Overview mode together with a wide viewport lays the page out at its own declared
            // width and then zooms it out to fit the dialog.
            webViewNotice.getSettings().setLoadWithOverviewMode(true);
            webViewNotice.getSettings().setUseWideViewPort(true);
            // A transparent background lets the dialog's layout show through until the page
            // paints.
            webViewNotice.setBackgroundColor(Color.TRANSPARENT);
            webViewNotice.setWebChromeClient(new WebChromeClient());
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // the URL to another app.
            webViewNotice.setWebViewClient(new WebViewClient());


            // The URL is logged before loading, so a blank page can be traced back to the notice's
            // content_url.
            ErrorController.showMessage("[webview] url : " + item.getContent_url());
            webViewNotice.loadUrl(item.getContent_url());
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

}
