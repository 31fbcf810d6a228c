/*
 * Composes a group message from text (watched by a TextLimitWatcher set to 1000), an optional
 * picture and a notice flag, and sends it through WriteMessageViewModel. onCreate hands the Intent
 * to the ViewModel first, and loadIfModify then asks the ViewModel for existing content to fill
 * the form. Picture selection goes through ImageSelectionPresenter, whose result arrives in
 * onActivityResult and is stored in the ViewModel as a local path. A successful write returns
 * RESULT_OK and closes the screen.
 */
package mars.nomad.com.m36_ParallaxCommunity.Activity.Group;

import android.content.DialogInterface;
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

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m20_commondialog.AdapterCommonGenericDialog;
import mars.nomad.com.m20_commondialog.CommonGenericDialog;
import mars.nomad.com.m30_parallaxcommon.Util.TextLimitWatcher;
import mars.nomad.com.m30_parallaxcommon.mvvm.ImageSelectionPresenter;
import mars.nomad.com.m36_ParallaxCommunity.R;
import mars.nomad.com.m36_ParallaxCommunity.mvvm.Group.WriteMessageViewModel;
import mars.nomad.com.m9_commongallery.DataModel.AlbumDataModel;

public class ActivityWriteGroupMessage extends BaseActivity {

    // 1. ViewModel
    private WriteMessageViewModel mViewModel;

    // 2. For Local Image path
    private ImageSelectionPresenter mImagePresenter;

    // 3. Component
    private ImageButton imageButtonBack;
    private EditText editTextMessage;
    private ImageView imageViewImg, imageViewSetPicture;
    private TextView textViewSelectNotice, textViewWriteMessage;
    private FrameLayout frameLayoutSelectPicture;

    // 3. Variable
    private String textBackup = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        // getData runs before loadIfModify so the ViewModel has seen the Intent before it is asked
        // for data to fill the form.
        getData();
        setStatusBarWrapper();
        loadIfModify();
    }

    // Init View
    @Override
    protected void initView(){
        try{
            setContentView(R.layout.activity_write_group_message);
            imageButtonBack = findViewById(R.id.imageButtonBack);
            editTextMessage = findViewById(R.id.editTextMessage);
            imageViewImg = findViewById(R.id.imageViewImg);
            imageViewSetPicture = findViewById(R.id.imageViewSetPicture);
            textViewSelectNotice = findViewById(R.id.textViewSelectNotice);
            frameLayoutSelectPicture = findViewById(R.id.frameLayoutSelectPicture);
            textViewWriteMessage = findViewById(R.id.textViewWriteMessage);
            mContext = this;
            // The ViewModel is scoped to this activity and survives configuration changes, while
            // the presenter is a plain object created again with each activity instance.
            mViewModel = ViewModelProviders.of(this).get(WriteMessageViewModel.class);
            mImagePresenter = new ImageSelectionPresenter();
        }
        catch(Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent(){
        try{

            // 1. Back button
            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Finishing without setResult leaves the default RESULT_CANCELED, so the
                    // caller does not treat this as a completed write.
                    finish();
                }
            }));

            // 2. Set picture
            frameLayoutSelectPicture.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The chosen picture comes back through this activity's onActivityResult,
                    // where the presenter handles it.
                    mImagePresenter.showSelectionDialog(getContext(), getActivity(), null);
                }
            }));

            // 3. Edit Text
            editTextMessage.addTextChangedListener(new TextLimitWatcher(1000, editTextMessage));

            // 4. Select notice
            textViewSelectNotice.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    final List<String> menu = new ArrayList<>();
                    menu.add("공지 등록");
                    menu.add("공지 미등록");

                    new CommonGenericDialog<>(getContext(), menu, new AdapterCommonGenericDialog.IGenericDialogCellDecorator<String>() {
                        @Override
                        public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, String item) {
                            holder.textViewReport.setText(item);
                        }
                    }, new CommonCallback.SingleObjectActionCallback<String>() {
                        @Override
                        public void onAction(String object) {
                            // The picked text is compared case-insensitively with the first menu
                            // entry: a match sets noticeYN to "Y", anything else sets "N", and the
                            // label shows the chosen entry.
                            if(object.equalsIgnoreCase(menu.get(0))){
                                mViewModel.setNoticeYN("Y");
                                textViewSelectNotice.setText(menu.get(0));
                            }
                            else{
                                mViewModel.setNoticeYN("N");
                                textViewSelectNotice.setText(menu.get(1));
                            }
                        }
                    }).show();
                }
            }));

            // 5. Write message
            textViewWriteMessage.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The loading indicator is stopped on both the success and the failure path,
                    // and success sets RESULT_OK before finishing so the caller can react to the
                    // new message.
                    startLoading();
                    // Request writing
                    mViewModel.writeOrModifyPost(getActivity(), editTextMessage.getText().toString(), new CommonCallback.SingleObjectCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            stopLoading();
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
        }
        catch(Exception e){
            ErrorController.showError(e);
        }
    }

    private void getData(){
        try{
            // A false result from the ViewModel shows an alert, and the screen finishes once that
            // alert is dismissed.
            if(!mViewModel.getData(getIntent())){
                showSimpleAlertDialog("데이터를 받아오지 못했습니다.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
            }
        }
        catch(Exception e){
            ErrorController.showError(e);
        }
    }

    // On ActivityResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try{
            // Every result, whatever its request code, goes to the presenter. On success, the full
            // path is kept in the ViewModel, and a local thumbnail replaces the placeholder icon.
            mImagePresenter.onActivityResult(requestCode, resultCode, data, getActivity(), new CommonCallback.SingleObjectCallback<AlbumDataModel>() {
                @Override
                public void onSuccess(AlbumDataModel dataModel) {
                    mViewModel.setLocalImagePath(dataModel.getFullPath());
                    ImageLoader.loadLocalThumbImage(imageViewImg, getContext(), dataModel.getFullPath());
                    imageViewSetPicture.setVisibility(View.GONE);
                }

                @Override
                public void onFailed(String message) {
                    showSimpleAlertDialog(message);
                }
            });
        }
        catch(Exception e){
            ErrorController.showError(e);
        }
    }

    // 4. loadIfModify
    private void loadIfModify(){
        try{
            // The callback supplies the existing text, image path and notice label. A path that
            // fails isStringNotNull keeps the placeholder icon visible; otherwise the image is
            // loaded and the icon hidden.
            mViewModel.getModifyData(new WriteMessageViewModel.IModifyObjectCallback() {
                @Override
                public void onLoadData(String originContents, String imagePath, String isNoticeText) {
                    try{
                        editTextMessage.setText(originContents);
                        if(StringChecker.isStringNotNull(imagePath)) {
                            imageViewSetPicture.setVisibility(View.GONE);
                            ImageLoader.loadImageWithDefaultP(getContext(), imageViewImg, imagePath);
                        }
                        else{
                           imageViewSetPicture.setVisibility(View.VISIBLE);
                        }
                        textViewSelectNotice.setText(isNoticeText);
                    }
                    catch(Exception e){
                        ErrorController.showError(e);
                    }
                }
            });
        }
        catch(Exception e){
           ErrorController.showError(e);
        }
    }

}
