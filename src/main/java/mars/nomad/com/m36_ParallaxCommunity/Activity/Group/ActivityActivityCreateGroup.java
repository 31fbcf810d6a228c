/*
 * Collects a title and an optional picture for a new group and submits them through
 * CreateGroupViewModel. onCreate finds the views, then wires the click handlers. The picture
 * button opens ImageSelectionPresenter's dialog, and the picked image comes back through
 * onActivityResult to the same presenter instance. The presenter's callback stores the image path
 * in the view model and shows a thumbnail. The submit button sends the typed title, and on success
 * the activity closes with RESULT_OK so the launching screen can refresh.
 */
package mars.nomad.com.m36_ParallaxCommunity.Activity.Group;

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
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.mvvm.ImageSelectionPresenter;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.Group.CreateGroupViewModel;
import mars.nomad.com.m9_commongallery.DataModel.AlbumDataModel;

public class ActivityActivityCreateGroup extends BaseActivity {

    //Data Field
    private CreateGroupViewModel mViewModel;
    /**
     * One presenter instance both opens the selection dialog and later interprets its result in
     * onActivityResult, so it is created once in initView and kept for the activity's life.
     */
    private ImageSelectionPresenter mImagePresenter;

    private ImageButton imageButtonBack;
    private EditText editTextTitle;

    private FrameLayout frameLayoutSelectPicture;
    private ImageView imageViewImg;
    private ImageView imageViewSetPicture;

    private TextView textViewSelectUserCount;
    private TextView textViewWriteMessage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run before setEvent, because every listener is attached to a view field
        // that initView looks up. If initView fails, those fields stay null and setEvent's own
        // catch reports the resulting exception.
        initView();
        setEvent();
        setStatusBarWrapper();

    }

    @Override
    protected void initView() {
        try {
            // The layout has to be inflated before any findViewById call, or each lookup returns
            // null.
            setContentView(R.layout.activity_create_group);
            imageButtonBack = findViewById(R.id.imageButtonBack);
            editTextTitle = findViewById(R.id.editTextTitle);

            frameLayoutSelectPicture = findViewById(R.id.frameLayoutSelectPicture);
            imageViewImg = findViewById(R.id.imageViewImg);
            imageViewSetPicture = findViewById(R.id.imageViewSetPicture);

            textViewSelectUserCount = findViewById(R.id.textViewSelectUserCount);
            textViewWriteMessage = findViewById(R.id.textViewWriteMessage);
            //init context
            mContext = this;

            //init presenter
            mImagePresenter = new ImageSelectionPresenter();
            //init viewmodel
            mViewModel = ViewModelProviders.of(this).get(CreateGroupViewModel.class);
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

            imageViewSetPicture.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The chosen image does not come back here; it arrives later in
                    // onActivityResult.
                    mImagePresenter.showSelectionDialog(getContext(),getActivity(),null);
                }
            }));

            textViewWriteMessage.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The loading indicator is started before the request and stopped in both
                    // onSuccess and onFailed, so neither outcome leaves it showing.
                    startLoading();
                    // The title is read at tap time, so an empty field is sent as an empty string
                    // and any rejection arrives through onFailed as a message.
                    mViewModel.createGroup(editTextTitle.getText().toString(), new CommonCallback.SingleObjectCallback() {
                        @Override
                        public void onSuccess(Object model) {
                            stopLoading();
                            ErrorController.showToast(getContext(),"그룹이 생성되었습니다.");
                            // ActivityRecGroup launches this screen with request code 19512 and
                            // reloads its list only when it receives RESULT_OK.
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onFailed(String message) {
                            stopLoading();
                            showSimpleAlertDialog(message);
                        }
                    });
                }
            }));


        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // presenter에 dialog 히원 데이터 처리 담당 넘김
            mImagePresenter.onActivityResult(requestCode, resultCode, data,getActivity(), new CommonCallback.SingleObjectCallback<AlbumDataModel>() {
                @Override
                public void onSuccess(AlbumDataModel model) {
                    //그언후에 선택된 이미지 처리
                    mViewModel.setLocalImagePath(model.getFullPath());
                    ImageLoader.loadLocalThumbImage(imageViewImg,getContext(),model.getFullPath());
                    // Hiding this view removes the only click target that opens the picker, so
                    // after one successful selection the dialog cannot be reopened from this
                    // screen.
                    imageViewSetPicture.setVisibility(View.GONE);
                }

                @Override
                public void onFailed(String message) {
                    showSimpleAlertDialog(message);
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

}
