/*
 * Screen for writing a new debate: a title, two team names, an optional picture and an end date
 * are collected and handed to CreateDebateViewModel for submission. initView binds the views and
 * creates the view model and image presenter, and setEvent then wires the click handlers, so the
 * two must run in that order. The chosen end date and the picked image path are pushed into the
 * view model as they are picked, while the three text fields are read only at submit time. A
 * successful submit returns RESULT_OK to the caller and closes the screen.
 */
package mars.nomad.com.m36_ParallaxCommunity.Activity.Debate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.View.Calendar.DialogDialogCalendarNs;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.mvvm.ImageSelectionPresenter;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.Debate.CreateDebateViewModel;
import mars.nomad.com.m9_commongallery.DataModel.AlbumDataModel;

public class ActivityCreateDebate extends BaseActivity {

    private EditText editTextTitle;
    private FrameLayout frameLayoutSelectPicture;
    private ImageView imageViewImg;
    private ImageView imageViewSetPicture;
    private TextView textViewWriteMessage;
    private TextView textViewSelectEndDate;
    private ImageButton imageButtonBack;

    private EditText editTextTeamA;
    private EditText editTextTeamB;

    private ImageSelectionPresenter mImagePresenter;

    /**
     * Holds the chosen end date and image path between user actions; the submit call passes only
     * the three texts.
     */
    private CreateDebateViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before setEvent, since every listener is attached to a view field and
        // the view model that initView assigns; if initView fails, those fields stay null.
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        setStatusBarWrapper();
    }

    @Override
    protected void initView() {
        try{
            setContentView(R.layout.activity_create_debate);
            imageButtonBack = findViewById(R.id.imageButtonBack);

            editTextTitle = findViewById(R.id.editTextTitle);

            frameLayoutSelectPicture = findViewById(R.id.frameLayoutSelectPicture);
            imageViewImg = findViewById(R.id.imageViewImg);
            imageViewSetPicture = findViewById(R.id.imageViewSetPicture);

            editTextTeamA = findViewById(R.id.editTextTeamA);
            editTextTeamB = findViewById(R.id.editTextTeamB);

            textViewWriteMessage = findViewById(R.id.textViewWriteMessage);
            textViewSelectEndDate = findViewById(R.id.textViewSelectEndDate);

            mContext = this;
            // The view model is scoped to this activity and survives configuration changes, so
            // dates and image paths set earlier are kept across a rotation.
            mViewModel = ViewModelProviders.of(this).get(CreateDebateViewModel.class);
            mImagePresenter = new ImageSelectionPresenter();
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
                    finish();
                }
            }));
            imageViewSetPicture.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Opening the picker only starts the flow; the picked image comes back later
                    // through onActivityResult.
                    mImagePresenter.showSelectionDialog(getContext(),getActivity(),null);
                }
            }));
            textViewSelectEndDate.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The dialog opens at the view model's default end date, not at a date picked
                    // earlier, and reports the picked date as a raw string.
                    DialogDialogCalendarNs dialog = new DialogDialogCalendarNs(getContext(), mViewModel.getDefaultEndDateRawString(), new CommonCallback.SingleObjectActionCallback<String>() {
                        @Override
                        public void onAction(String dateRawString) {
                            // 날짜가 변경이 되었습니다.
                            if(mViewModel.checkAndSetEndDate(dateRawString)){
                                // The label changes only when the view model accepts the date;
                                // when it is rejected, the label keeps its previous text and a
                                // toast explains that the end date cannot come before the start
                                // date.
                                textViewSelectEndDate.setText(mViewModel.getFormattedDate(dateRawString));
                            }else{
                                ErrorController.showToast(getContext(),"종료날짜가 시작날짜보다 먼저일 수 없습니다.");
                            }
                        }
                    });
                    dialog.show();
                }
            }));
            textViewWriteMessage.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try{
                        // Loading is started before the async call and stopped in both callbacks,
                        // so it never stays on after either result.
                        startLoading();
                        mViewModel.createOrModifyDebate(editTextTitle.getText().toString(), editTextTeamA.getText().toString(), editTextTeamB.getText().toString(), getContext(), new CommonCallback.SingleObjectCallback() {
                            @Override
                            public void onSuccess(Object obj) {
                                stopLoading();
                                // The result must be set before finish so the launching screen
                                // receives RESULT_OK.
                                setResult(Activity.RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFailed(String msg) {
                                stopLoading();
                                // The screen stays open on failure, so the user can correct the
                                // input and submit again.
                                showSimpleAlertDialog(msg);
                            }
                        });
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
                }
            }));
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }


    /**
     * 갤러리 & 이미지 관련 동작
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The base class handles the result first, then the presenter turns it into an album item
        // or a failure message.
        super.onActivityResult(requestCode, resultCode, intent);
        try{
            mImagePresenter.onActivityResult(requestCode, resultCode, intent, getActivity(), new CommonCallback.SingleObjectCallback<AlbumDataModel>() {
                @Override
                public void onSuccess(AlbumDataModel obj) {
                    // The submit call takes only texts, so this setter is the only way the picked
                    // image reaches the view model.
                    mViewModel.setLocalImagePath(obj.getFullPath());
                    ImageLoader.loadLocalThumbImage(imageViewImg,getContext(),obj.getFullPath());
                    // Hiding this button also removes the only trigger for the selection dialog,
                    // so the picture cannot be changed afterwards from this screen.
                    imageViewSetPicture.setVisibility(View.GONE);
                }

                @Override
                public void onFailed(String msg) {
                    showSimpleAlertDialog(msg);
                }
            });
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
