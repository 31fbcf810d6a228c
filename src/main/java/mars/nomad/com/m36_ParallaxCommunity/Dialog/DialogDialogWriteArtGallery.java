/*
 * Lets the user choose one textbook to file another user's photo under in the open gallery. The
 * heading shows the photo owner's name, taken from the item passed in, in highlighted colour. The
 * book list comes from request "A750", which sends no other parameters. Confirm passes the
 * selected LectureBook to the host's onAction only after the dialog is dismissed. Unlike the group
 * dialogs, this one never calls the loading bar; a failed fetch closes the dialog and hands the
 * reason to the host.
 */
package mars.nomad.com.m36_ParallaxCommunity.Dialog;

import android.content.Context;
import android.text.Html;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.ArrayList;

import mars.nomad.com.m0_commonview.BaseView.BaseNsDialog;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureBook;
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGallerListDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A750_BookTitleList;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;
import mars.nomad.com.m36_ParallaxCommunity.Adapter.ArtGallery.AdapterWriteArtGalleryBookList;
import mars.nomad.com.m36_ParallaxCommunity.R;

/**
 * Builds its views, heading and list request in the constructor.
 */
public class DialogDialogWriteArtGallery extends BaseNsDialog {

    private TextView textViewDesc;
    private ImageButton imageButtonClose;
    private ImageView imageViewConfirm;
    private ImageView imageViewCancel;
    private RecyclerView recyclerViewBookList;

    /**
     * Used only to build the name shown in the heading.
     */
    private PArtGallerListDataModel mItem;
    private CommonCallback.DialogSingleObjectActionCallback<LectureBook> mCallback;
    /**
     * Stays null until the book list arrives; confirm checks this before reading a selection.
     */
    private AdapterWriteArtGalleryBookList mAdapter;

    public DialogDialogWriteArtGallery(Context context, PArtGallerListDataModel item, CommonCallback.DialogSingleObjectActionCallback<LectureBook> callback) {
        super(context);

        mCallback = callback;
        mItem = item;

        setContentView(R.layout.dialog_write_art_gallery);
        setWindow();            //다이얼로그 사이즈, 위치 조절
        initView();
        setEvent();
        // The heading and the list both write to views looked up in initView, so they run after
        // it.
        setTitleText();
        loadList();
    }

    @Override
    protected void initView() {
        try {

            imageButtonClose = findViewById(R.id.imageButtonClose);
            imageViewConfirm = findViewById(R.id.imageViewConfirm);
            imageViewCancel = findViewById(R.id.imageViewCancel);
            recyclerViewBookList = findViewById(R.id.recyclerViewBookList);
            textViewDesc = findViewById(R.id.textViewDesc);
            recyclerViewBookList.setLayoutManager(new LinearLayoutManager(getContext()));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {

            imageButtonClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    dismiss();          //다이얼로그를 닫는다.
                }
            }));

            // Cancel and the close button both simply dismiss, and neither calls the host.
            imageViewCancel.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    dismiss();          //다이얼로그를 닫는다.
                }
            }));

            imageViewConfirm.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {

                        // If the list has not loaded, confirm does nothing and shows no message.
                        if (mAdapter != null) {
                            LectureBook item = mAdapter.getSelectedItem();
                            if (item != null) {

                                // The dialog is closed before the host gets the book, so the host
                                // runs after the dialog is gone.
                                dismiss();
                                mCallback.onAction(item);

                            } else {
                                // With no book selected, the dialog stays open and the host shows
                                // the message.
                                mCallback.onShowDialog("선택된 교재가 없습니다.");
                            }
                        }

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void setTitleText() {
        try {

            // The display name is built from the owner's usr_nm and usr_nic.
            String userName = ParallaxUtil.getUserNameString(mItem.getUsr_nm(), mItem.getUsr_nic());

            String text = "";
            // The name is placed inside a font tag for colour, and each br tag becomes a line
            // break once Html.fromHtml converts the markup into styled text.
            text += "<font color='#993333'>" + userName + "</font>님의 사진을<br/>";
            text += "오픈갤러리에 등록합니다.<br/>";
            text += "등록할 교재를 선택해 주세요.";
            textViewDesc.setText(Html.fromHtml(text));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadList() {
        try {

            // Request "A750" carries only its code, so the book list does not depend on the photo
            // or the user.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .A750_BookTitleList(
                            "A750"
                    ).enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A750_BookTitleList>() {
                        @Override
                        public void onSuccess(A750_BookTitleList model) {
                            try {

                                // A null list becomes an empty one, so the adapter still builds
                                // and confirm then reports that no book is selected.
                                if (model.getList() == null)
                                    model.setList(new ArrayList<LectureBook>());

                                mAdapter = new AdapterWriteArtGalleryBookList(
                                        getContext(),
                                        model.getList()    //리사이클러뷰에 사용될 아이템
                                );
                                recyclerViewBookList.setAdapter(mAdapter);

                            } catch (Exception e) {
                                ErrorController.showError(e);
                            }
                        }

                        @Override
                        public void onFailed(String reason) {
                            // On failure the dialog closes first and the host then shows the
                            // reason.
                            dismiss();
                            mCallback.onShowDialog(reason);             //에러사유를 나타내는 다이얼로그를 보여준다.
                        }
                    }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
