/*
 * Input dialog built in the same order as the other common dialogs. The constructor keeps the four
 * texts and the callback, inflates the layout and applies setWindow. initView then looks up the
 * views and fills the texts and hint, and setEvent wires the two buttons. Confirm reads the
 * EditText after dismiss. This works because dismissing hides the window but leaves the view and
 * its text in place.
 */
package mars.nomad.com.m20_commondialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.m0_commonview.BaseView.BaseNsDialog;
import mars.nomad.com.m0_logger.ErrorController;

/**
 * Asks for one line of text: title, message, a guide line above the field and the field's hint.
 * Confirm closes it and hands the entered text (possibly empty) to the callback; cancel just
 * closes it.
 */
public class CommonInputDialog extends BaseNsDialog {

    private TextView textViewTitle;
    private TextView textViewMessage;
    private TextView textViewInputGuide;
    private EditText editTextInput;
    private TextView textViewConfirm;
    private TextView textViewCancel;

    private String mTitle;
    private String mMessage;
    private String mInputGuide;
    private String mHint;
    /**
     * onSelection receives the field's raw text, not trimmed.
     */
    private CommonCallback.SingleSelectionCallback<String> mCallback;

    public CommonInputDialog(Context context, String title, String message, String inputGuide, String hint,
                             CommonCallback.SingleSelectionCallback<String> callback) {
        super(context);
        mTitle = title;
        mMessage = message;
        mInputGuide = inputGuide;
        mHint = hint;
        mCallback = callback;

        // Must come before initView: findViewById returns null until the content view is set.
        setContentView(R.layout.p5_common_input_dialog);
        setWindow();
        initView();
        setEvent();
    }

    @Override
    protected void initView() {
        try {
            textViewTitle = findViewById(R.id.textViewTitle);
            textViewMessage = findViewById(R.id.textViewMessage);
            textViewInputGuide = findViewById(R.id.textViewInputGuide);
            editTextInput = findViewById(R.id.editTextInput);
            textViewConfirm = findViewById(R.id.textViewConfirm);
            textViewCancel = findViewById(R.id.textViewCancel);

            // TextView.setText(null) shows an empty view, so any of the four strings may be null.
            textViewTitle.setText(mTitle);
            textViewMessage.setText(mMessage);
            textViewInputGuide.setText(mInputGuide);
            editTextInput.setHint(mHint);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            textViewConfirm.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // Dismissed before the callback, so if the callback throws, the dialog is
                        // still closed and the catch below reports it.
                        dismiss();
                        if (mCallback != null) {
                            // Passes whatever the field holds, including an empty or
                            // whitespace-only string; any validation is the caller's job.
                            mCallback.onSelection(editTextInput.getText().toString());
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));

            textViewCancel.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Leaves mCallback untouched, so callers learn only of confirmed input.
                    dismiss();
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
