/*
 * Dialog for reporting a piece of content. Five reason rows act as a single-choice group, and only
 * the fifth enables a free-text field with a live character counter. The constructor builds the
 * views, wires the listeners, then clicks the first row so a reason is chosen at start. On
 * confirm, doReport turns the reported object into a content sequence and type code and the
 * selected row into a reason code. It then sends an A433 request with the current user's usr_seq
 * from MyInfoDb. On success it shows a toast, closes the dialog and notifies mCallback; on failure
 * it passes the error on and stays open.
 */
package mars.nomad.com.m30_parallaxcommon.Dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractTextWatcher;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseNsDialog;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateCommentDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateOpinionDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupDetailCommentDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupDetailListDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGalleryCommentDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A433_ReportResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;
import mars.nomad.com.m30_parallaxcommon.R;

/**
 * Description : report dialog
 */
public class DialogDialogParallaxReport extends BaseNsDialog {

    // ================================================================================================================
    // Views

    private ImageButton imageButtonClose;
    private TextView textViewDesc;
    private TextView textViewDesc2;
    private LinearLayout linearLayoutReport1;
    private LinearLayout linearLayoutReport2;
    private LinearLayout linearLayoutReport3;
    private LinearLayout linearLayoutReport4;
    private LinearLayout linearLayoutReport5;
    private EditText editTextInput;
    private TextView textViewEtcCnt;
    private ImageView imageViewConfirm;
    private ImageView imageViewCancel;

    // ================================================================================================================

    private List<View> mBtnList = new ArrayList<>();
    /**
     * Only the five model types checked in doReport yield a sequence and type; any other object is
     * sent with both left as empty strings.
     */
    private Object     mReportObject;
    private CommonCallback.SingleObjectCallback mCallback;

    public DialogDialogParallaxReport(Context    context,
                                      Object     reportObject,
                                      CommonCallback.SingleObjectCallback callback) {
        super(context);
        mReportObject = reportObject;
        mCallback     = callback;

        // The layout is set before initView looks up views and before setEvent wires them.
        setContentView(R.layout.dialog_parallax_report_dialog);
        setWindow();
        initView();
        setEvent();

        try {
            // Runs after setEvent so the first row's listener exists: it selects reason 1,
            // disables the text field and clears it.
            linearLayoutReport1.performClick();
        } catch(Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void initView() {
        try {
            imageButtonClose = findViewById(R.id.imageButtonClose);
            textViewDesc  = findViewById(R.id.textViewDesc);
            textViewDesc2  = findViewById(R.id.textViewDesc2);
            linearLayoutReport1  = findViewById(R.id.linearLayoutReport1);
            linearLayoutReport2  = findViewById(R.id.linearLayoutReport2);
            linearLayoutReport3  = findViewById(R.id.linearLayoutReport3);
            linearLayoutReport4  = findViewById(R.id.linearLayoutReport4);
            linearLayoutReport5  = findViewById(R.id.linearLayoutReport5);
            editTextInput = findViewById(R.id.editTextInput);
            textViewEtcCnt = findViewById(R.id.textViewEtcCnt);
            imageViewConfirm  = findViewById(R.id.imageViewConfirm);
            imageViewCancel  = findViewById(R.id.imageViewCancel);
            // mBtnList holds the rows in the same order as the indexes 0 to 4 passed to
            // BehaviorUtil.setViewSelected.
            mBtnList.add(linearLayoutReport1);
            mBtnList.add(linearLayoutReport2);
            mBtnList.add(linearLayoutReport3);
            mBtnList.add(linearLayoutReport4);
            mBtnList.add(linearLayoutReport5);
        } catch(Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            // Rows 1 to 4 each select their index, disable the text field and clear it, so text
            // typed under the fifth reason is not sent with another reason.
            linearLayoutReport1.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    BehaviorUtil.setViewSelected(mBtnList, 0);
                    editTextInput.setEnabled(false);
                    editTextInput.setText("");
                }
            }));

            linearLayoutReport2.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    BehaviorUtil.setViewSelected(mBtnList, 1);
                    editTextInput.setEnabled(false);
                    editTextInput.setText("");
                }
            }));

            linearLayoutReport3.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    BehaviorUtil.setViewSelected(mBtnList, 2);
                    editTextInput.setEnabled(false);
                    editTextInput.setText("");
                }
            }));

            linearLayoutReport4.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    BehaviorUtil.setViewSelected(mBtnList, 3);
                    editTextInput.setEnabled(false);
                    editTextInput.setText("");
                }
            }));

            linearLayoutReport5.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // The fifth row only enables the field and keeps its text. Since every other
                    // row clears it, the field starts empty unless text was typed under this row
                    // earlier.
                    BehaviorUtil.setViewSelected(mBtnList, 4);
                    editTextInput.setEnabled(true);
                }
            }));

            editTextInput.addTextChangedListener(new AbstractTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (s != null && s.length() > 0) {
                            textViewEtcCnt.setText(s.length() + "/" + 20);
                        } else {
                            textViewEtcCnt.setText("0/20");
                        }
                    } catch(Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });

            imageButtonClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    dismiss();
                }
            }));

            imageViewCancel.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    dismiss();
                }
            }));

            imageViewConfirm.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Confirm does not dismiss here; doReport closes the dialog only after a
                    // successful response.
                    doReport();
                }
            }));
        } catch(Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Reads the reported object and the selected row, checks the free-text rule, then sends the
     * report asynchronously. Its one early return happens before the request is made.
     */
    private void doReport() {
        try {
            String contentsSeq = "";
            String contentsType = "";
            // Maps the object's class to its sequence and type code: art gallery comment 10,
            // debate opinion 20 (using debate_seq), debate comment 30, group list message 40,
            // group comment 50.
            if(mReportObject instanceof PArtGalleryCommentDataModel) {
                contentsSeq = ((PArtGalleryCommentDataModel) mReportObject).getComm_seq();
                contentsType = "10";
            } else if(mReportObject instanceof PGroupDetailListDataModel) {
                contentsSeq = ((PGroupDetailListDataModel) mReportObject).getMsg_seq();
                contentsType = "40";
            } else if(mReportObject instanceof PGroupDetailCommentDataModel) {
                contentsSeq = ((PGroupDetailCommentDataModel) mReportObject).getComm_seq();
                contentsType = "50";
            } else if(mReportObject instanceof DebateOpinionDataModel) {
                contentsSeq = ((DebateOpinionDataModel) mReportObject).getDebate_seq();
                contentsType = "20";
            } else if(mReportObject instanceof DebateCommentDataModel) {
                contentsSeq = ((DebateCommentDataModel) mReportObject).getComm_seq();
                contentsType = "30";
            }
            String reportReason = "";
            // Rows 1 to 4 are checked in order; anything else, normally the fifth row, becomes
            // c_etc.
            if      (linearLayoutReport1.isSelected()) reportReason = "c_1";
            else if (linearLayoutReport2.isSelected()) reportReason = "c_2";
            else if (linearLayoutReport3.isSelected()) reportReason = "c_3";
            else if (linearLayoutReport4.isSelected()) reportReason = "c_4";
            else reportReason = "c_etc";

            String etcContent = editTextInput.getText().toString();
            // c_etc needs text: an empty field shows a toast asking for the other reason and
            // returns without sending. For c_1 to c_4 the field was cleared, so etcContent is sent
            // empty.
            if(reportReason.equalsIgnoreCase("c_etc") && !StringChecker.isStringNotNull(etcContent)) {
                ErrorController.showToast(getContext(), "기타 사유를 작성해주세요.");
                return;
            }

            // Arguments in order: API code A433, content sequence, content type, the logged-in
            // user's usr_seq, reason code and the free text.
            RetrofitSender2
                    .initAndGetBaseEndPoint(PApiModel.class)
                    .a433_ReportUser("A433", contentsSeq, contentsType, MyInfoDb.getInstance().getMe().getUsr_seq(), reportReason, etcContent)
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A433_ReportResponseModel>() {
                        @Override
                        public void onSuccess(A433_ReportResponseModel object) {
                            // On success a confirmation toast is shown and the dialog closes. Only
                            // then is mCallback told, with an empty string as the result.
                            ErrorController.showToast(getContext(), "신고되었습니다.");
                            dismiss();
                            mCallback.onSuccess("");
                        }

                        @Override
                        public void onFailed(String errorResponse) {
                            // On failure the dialog stays open, so confirm can be tapped again,
                            // and the error text goes to mCallback.
                            mCallback.onFailed(errorResponse);
                        }
                    }));
        } catch(Exception e) {
            ErrorController.showError(e);
        }
    }
}
