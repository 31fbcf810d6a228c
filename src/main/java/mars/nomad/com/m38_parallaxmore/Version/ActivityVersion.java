/*
 * Shows the installed app version and compares it with the latest version reported by the server.
 * onCreate runs initView, setEvent and then initData, because the later steps use the views that
 * initView looks up. initData reads versionName from the package manager, displays it and sends
 * A101. The reply decides which of two layouts is visible: one for an outdated install and one for
 * an up-to-date install. Request failures appear as toasts, and exceptions go to ErrorController.
 */
package mars.nomad.com.m38_parallaxmore.Version;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Http.A101_VersionUpdateCheckResponseModel;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m38_parallaxmore.R;

public class ActivityVersion extends BaseActivity{

    private ImageButton imageButtonBack;
    private RelativeLayout relativeLayoutOldVersion;
    private RelativeLayout relativeLayoutCurrentVersion;
    private TextView textViewVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        initData();
    }

    @Override
    protected void initView() {
        try{

            mContext = this;
            setContentView(R.layout.activity_version);

            imageButtonBack = (ImageButton) findViewById(R.id.imageButtonBack);
            relativeLayoutOldVersion = (RelativeLayout) findViewById(R.id.relativeLayoutOldVersion);
            relativeLayoutCurrentVersion = (RelativeLayout) findViewById(R.id.relativeLayoutCurrentVersion);
            textViewVersion = (TextView) findViewById(R.id.textViewVersion);

        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try{

            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The back button goes through the normal back handling, the same path as the
                    // system Back key.
                    ActivityVersion.this.onBackPressed();
                }
            }));

        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    private void initData(){
        try{

            // If getPackageInfo throws because the package is not found, the outer catch passes
            // the exception to ErrorController and nothing is displayed.
            String device_version = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;

            // When versionName is null or rejected by StringChecker, no request is sent and a
            // toast is shown instead.
            if (StringChecker.isStringNotNull(device_version)) {

                textViewVersion.setText("현재 버전 " + device_version);

                RetrofitSender2
                        .initAndGetBaseEndPoint(PApiModel.class)
                        .A101_version_check("A101")
                        .enqueue(new NSCallback<>(new NSCallback.SingleObjectCallback<A101_VersionUpdateCheckResponseModel>() {
                            // device_version is effectively final, so this anonymous callback can
                            // read it when the reply arrives.
                            @Override
                            public void onSuccess(A101_VersionUpdateCheckResponseModel model) {
                                if(StringChecker.isStringNotNull(model.getVersion())){
                                    // The comparison ignores case but otherwise needs the exact
                                    // same text. For example, server "1.2.0" against device "1.2"
                                    // does not match, so the outdated layout is shown.
                                    if(model.getVersion().equalsIgnoreCase(device_version)){
                                        relativeLayoutOldVersion.setVisibility(View.GONE);
                                        relativeLayoutCurrentVersion.setVisibility(View.VISIBLE);
                                    }else {
                                        relativeLayoutOldVersion.setVisibility(View.VISIBLE);
                                        relativeLayoutCurrentVersion.setVisibility(View.GONE);
                                    }
                                }else {
                                    // A blank server version is treated as up to date, so the
                                    // outdated layout stays hidden.
                                    relativeLayoutOldVersion.setVisibility(View.GONE);
                                    relativeLayoutCurrentVersion.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void onFailed(String message) {
                                // On failure, only the message is shown. Both layouts keep the
                                // visibility they had before the request.
                                ErrorController.showToast(getActivity(), message);
                            }
                        }));
            }else {
                ErrorController.showToast(getActivity(), "올바른 버전정보를 받지 못했습니다.");
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
