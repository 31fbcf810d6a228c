/*
 * Shows the fourth join step, where the user picks a profile picture and enters a nickname and an
 * email, then hands them to the join view model. onCreateView looks up the views, wires the
 * listeners, then asks the view model for existing join data so that a modify flow starts
 * pre-filled. Tapping the camera icon or the profile image opens the image selection dialog. The
 * chosen picture comes back through onActivityResult, where it is stored in the view model and
 * shown as a thumbnail. Next validates the fields and saves them through the view model, and the
 * pager callback is told to advance only when the save succeeds.
 */
package mars.nomad.com.m31_ParallaxInit.Fragment.Join;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_database.Parallax.Join.ParallaxJoin;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.mvvm.ImageSelectionPresenter;
import mars.nomad.com.m31_ParallaxInit.Adapter.AdapterJoinPager;
import mars.nomad.com.m31_ParallaxInit.Interface.ICheckInputCallback;
import mars.nomad.com.m31_ParallaxInit.R;
import mars.nomad.com.m31_ParallaxInit.View.LayoutJoinInput;
import mars.nomad.com.m31_ParallaxInit.mvvm.JoinViewModel;
import mars.nomad.com.m9_commongallery.DataModel.AlbumDataModel;

public class FragmentJoinProgress4 extends BaseJoinFragment {

    private TextView textViewTitle4, textViewPrev, textViewNext;
    private LayoutJoinInput layoutNickName, layoutEmail;
    private FrameLayout frameLayoutPicture;
    private CircleImageView imageViewProfile;
    private ImageView imageViewCamera;
    /**
     * Created in initView; the same instance opens the picker in displayCamera and parses its
     * result in onActivityResult.
     */
    private ImageSelectionPresenter mImagePresenter;
    /**
     * Stores the pager callback as a Parcelable under the key "mCallback" in the arguments bundle,
     * so it travels with the fragment across recreation; if building fails, the error is logged
     * and null is returned.
     */
    public static FragmentJoinProgress4 newInstance(AdapterJoinPager.IJoinProgressCallback mCallback) {

        FragmentJoinProgress4 fragment = null;
        try{
            fragment = new FragmentJoinProgress4();
            Bundle bundle = new Bundle();
            bundle.putParcelable("mCallback", mCallback);
            fragment.setArguments(bundle);
        }catch (Exception e){
            ErrorController.showError(e);
        }
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_join_progress_4, container, false);

        // initView has to run first, because setEvent and setModifyData both dereference the views
        // it looks up.
        initView(v);
        setEvent();
        setModifyData();
        return v;
    }

    @Override
    protected void initView(View v) {
        try{
            frameLayoutPicture = (FrameLayout)v.findViewById(R.id.frameLayoutPicture);
            imageViewProfile = (CircleImageView)v.findViewById(R.id.imageViewProfile);
            textViewTitle4 = (TextView)v.findViewById(R.id.textViewTitle4);
            layoutNickName  = (LayoutJoinInput)v.findViewById(R.id.layoutNickName);
            layoutEmail  = (LayoutJoinInput)v.findViewById(R.id.layoutEmail);
            textViewPrev  = (TextView)v.findViewById(R.id.textViewPrev);
            textViewNext  = (TextView)v.findViewById(R.id.textViewNext);
            imageViewCamera = (ImageView)v.findViewById(R.id.imageViewCamera);
            mImagePresenter = new ImageSelectionPresenter();
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try{
            // The nickname rules live in the view model's checkNickName; this fragment only
            // forwards the typed text.
            layoutNickName.setCheckInputCallback(new ICheckInputCallback() {
                @Override
                public boolean checkInput(String input) {
                    return mViewModel.checkNickName(input);
                }

                @Override
                public void checkTotalValidation() {

                }
            });

            // Accepts an inserted chunk only when every character in it is an ASCII letter or a
            // space; anything else, including digits or Hangul, is replaced with nothing, so the
            // whole chunk is dropped. For example, typing "Kim" passes, while pasting "Kim1"
            // rejects the entire paste, not just the digit.
            InputFilter filterEnglishKorean = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence cs, int start, int end, Spanned spanned, int dstart, int dend) {
                    if(cs.equals("")){ // for backspace
                        return cs;
                    }
                    if(cs.toString().matches("[a-zA-Z ]+")){ // for english
                        return cs;
                    }
                    return "";
                }
            };

            layoutNickName.setFilters(new InputFilter[]{filterEnglishKorean});


            // The camera badge and the profile image both open the same selection dialog.
            imageViewCamera.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    displayCamera();
                }
            }));

            imageViewProfile.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    displayCamera();
                }
            }));


            // Email rules are decided by the view model's checkEmail, in the same way as the
            // nickname.
            layoutEmail.setCheckInputCallback(new ICheckInputCallback() {
                @Override
                public boolean checkInput(String input) {
                    return mViewModel.checkEmail(input);
                }

                @Override
                public void checkTotalValidation() {

                }
            });

            // Prev goes back through the pager callback without saving anything entered on this
            // page.
            textViewPrev.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    mCallback.onClickPrev();
                }
            }));

            textViewNext.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try{
                        // Values are saved only after the local check passes. The pager advances
                        // only inside onSuccess, so a failed save keeps the user on this page and
                        // shows the returned message.
                        if(checkNextButtonValidity()){
                            mViewModel.saveProgress4(
                                    layoutNickName.getInput()
                                    , layoutEmail.getInput()
                                    , new CommonCallback.SingleObjectCallback() {
                                        @Override
                                        public void onSuccess(Object data) {
                                            mCallback.onClickNext();
                                        }

                                        @Override
                                        public void onFailed(String message) {
                                            showSimpleAlertDialog(message);
                                        }
                                    });
                        } else {
                            // Reached when checkNextButtonValidity returns false, which happens
                            // when a filled-in field reports that it is not valid.
                            showSimpleAlertDialog("입력값을 다시 확인해주세요.");
                        }
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }

                }
            }));
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Hands the context, the activity and the fragment from getFragment to the presenter; the
     * picked image is handled in onActivityResult below.
     */
    private void displayCamera(){
        try{
            mImagePresenter.showSelectionDialog(getContext(), getActivity(), getFragment());
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * A field for which StringChecker.isStringNotNull is false skips its isValid check, so that
     * field alone never blocks Next. For example, an empty nickname with an invalid email returns
     * false, while an empty nickname with a valid email returns true. An exception is logged, and
     * the method still returns true.
     */
    private boolean checkNextButtonValidity() {
        try{
            if(StringChecker.isStringNotNull(layoutNickName.getInput())){
                if(!layoutNickName.isValid()){
                    return false;
                }
            }

            if(StringChecker.isStringNotNull(layoutEmail.getInput())){
                if(!layoutEmail.isValid()){
                    return false;
                }
            }

        } catch (Exception e){
            ErrorController.showError(e);
        }

        return true;
    }

    private void showNextButton(boolean available){
        try{
            if(available){
                textViewNext.setBackgroundResource(R.drawable.btn_sign_next_2_2_dw_android);
                textViewNext.setTextColor(getResources().getColor(mars.nomad.com.m0_commonview.R.color.colorWhite));
            } else {
                textViewNext.setBackgroundResource(R.drawable.btn_sign_next_2_2_android);
                textViewNext.setTextColor(getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxTextColor99));
            }
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Fills the title asynchronously: the view model passes the text to the callback, which sets
     * it on textViewTitle4. This means initView must already have found that view.
     */
    public void startQuery() {
        try{
            mViewModel.getTitle(new CommonCallback.SingleObjectActionCallback<String>() {
                @Override
                public void onAction(String data) {
                    try{
                        textViewTitle4.setText(data);
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
                }
            });
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }


    /**
     * Every activity result is forwarded to the presenter. On success, a non-null album item is
     * first stored in the view model, then its full path is loaded as a thumbnail into the profile
     * view. A null item changes nothing, and a failure shows the message in an alert.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 사진 선택 시 콜백 메소드 //

        try{
            mImagePresenter.onActivityResult(
                    requestCode
                    , resultCode
                    , data
                    , getActivity()
                    , new CommonCallback.SingleObjectCallback<AlbumDataModel>() {
                        @Override
                        public void onSuccess(AlbumDataModel data) {
                            if(data != null){
                                try{
                                    mViewModel.setImage(data);
                                    ImageLoader.loadLocalThumbImage(imageViewProfile, getContext(), data.getFullPath());
                                } catch (Exception e){
                                    ErrorController.showError(e);
                                }
                            }
                        }

                        @Override
                        public void onFailed(String message) {
                            showSimpleAlertDialog(message);
                        }
                    });
        } catch (Exception e){
            ErrorController.showError(e);
        }


    }

    /**
     * When the view model answers with onModify, the profile image, nickname and email are
     * pre-filled from the existing join data. The Next label is also replaced with a fixed
     * completion text.
     */
    private void setModifyData(){
        try{
            mViewModel.getModifyJoinData(new JoinViewModel.joinTypeCallback() {
                @Override
                public void onModify(ParallaxJoin data) {
                    ImageLoader.loadImageWithDefaultP(getContext(), imageViewProfile, data.getProfile_img());
                    layoutNickName.setModifyData(data.getUm_nic());
                    layoutEmail.setModifyData(data.getUm_email());

                    textViewNext.setText("수정완료");
                }

                @Override
                public void onJoin() {

                }
            });
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
