/*
 * Shows a static company information screen whose only behavior is a back button.
 */
package mars.nomad.com.m38_parallaxmore.CompanyInfo;

import android.os.Bundle;
import android.widget.ImageButton;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m38_parallaxmore.R;

public class ActivityCompanyInfo extends BaseActivity {

    private ImageButton imageButtonBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run before setEvent, because setEvent attaches its listener to the button
        // that initView looks up.
        initView();
        setEvent();

    }

    @Override
    protected void initView() {
        try {
            mContext = this;
            setContentView(R.layout.activity_company_info);

            imageButtonBack = findViewById(R.id.imageButtonBack);

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {

            // The click is routed through SingleClickListener, and the action calls onBackPressed
            // so the button acts like the system back key.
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
}
