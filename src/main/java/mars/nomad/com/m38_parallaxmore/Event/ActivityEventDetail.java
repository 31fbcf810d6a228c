/*
 * Shows one event. The event reference is read from the launching intent into
 * EventDetailViewModel, then the detail is fetched and its image and HTML description are put on
 * screen. onCreate fixes the order: views and the view model are set up first, the back button is
 * wired, and then getData and loadData run. A failure in reading the intent or in fetching ends in
 * a dialog whose confirm button closes the activity.
 */
package mars.nomad.com.m38_parallaxmore.Event;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.Value.ViewConstants;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.Http.A104_EventDetail;
import mars.nomad.com.m30_parallaxcommon.Util.TextViewHtmlImageGetter;
import mars.nomad.com.m38_parallaxmore.Event.mvvm.EventDetailViewModel;
import mars.nomad.com.m38_parallaxmore.R;

public class ActivityEventDetail extends BaseActivity {

    private ImageButton imageButtonBack;
    private ImageView imageViewEventDetail;
    private TextView textViewEventDetail;

    private EventDetailViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        setEvent();

        setStatusBarWrapper();

        // getData hands the intent to the view model before loadData asks it for the event detail.
        getData();
        loadData();
    }

    @Override
    protected void initView() {
        try {
            setContentView(R.layout.activity_event_detail);

            imageButtonBack = findViewById(R.id.imageButtonBack);
            textViewEventDetail = findViewById(R.id.textViewEventDetail);
            imageViewEventDetail = findViewById(R.id.imageViewEventDetail);

            mContext = this;
            // The view model comes from ViewModelProviders, so it is scoped to this activity, and
            // it is created here before getData uses it.
            mViewModel = ViewModelProviders.of(this).get(EventDetailViewModel.class);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    finish();
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void getData() {
        try {
            // When the view model reports that it could not read the intent, the user is told, and
            // the activity finishes once the dialog is confirmed.
            boolean isSuccess = mViewModel.getData(getIntent());

            if (!isSuccess) {
                showSimpleAlertDialog("이벤트 데이터를 가져오지 못했습니다.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadData() {
        try {

            // The loading indicator started here is stopped in both the success and the failure
            // callback.
            startLoading();
            mViewModel.getEventDetail(new CommonCallback.SingleObjectCallback<A104_EventDetail>() {
                @Override
                public void onSuccess(A104_EventDetail result) {
                    try {

                        stopLoading();

                        // The image is loaded with the screen width, truncated to int, as its
                        // target width.
                        ImageLoader.loadImageWithDefaultPWithWidth(getActivity(), imageViewEventDetail, result.getImg(),
                                (int) ViewConstants.SCREEN_WIDTH);

                        ErrorController.showMessage(result.getDescription());
                        if (StringChecker.isStringNotNull(result.getDescription())) {

                            // The description is HTML. TextViewHtmlImageGetter, bound to the text
                            // view, supplies images for its img tags, and no tag handler is given.
                            // When the description fails the string check, the text view is hidden
                            // instead.
                            Spanned spanned = Html.fromHtml(result.getDescription(),
                                    new TextViewHtmlImageGetter(getContext(), textViewEventDetail), null);
                            textViewEventDetail.setText(spanned);
                            textViewEventDetail.setVisibility(View.VISIBLE);
                        } else {
                            textViewEventDetail.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }

                @Override
                public void onFailed(String error) {
                    stopLoading();

                    // A fetch error is shown as it is, and confirming it closes the screen.
                    showSimpleAlertDialog(error, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    });
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
