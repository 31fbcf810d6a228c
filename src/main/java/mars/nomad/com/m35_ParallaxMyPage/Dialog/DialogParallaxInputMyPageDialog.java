/*
 * Shows a modal text-entry dialog for editing an introduction. The constructor sets the layout and
 * window, then caches the views, wires the buttons, and fills in the prompt and starting text. The
 * close and cancel buttons only dismiss the dialog. The confirm button dismisses it and hands the
 * typed text to the callback. Input is capped at 40 characters.
 */
package mars.nomad.com.m35_ParallaxMyPage.Dialog;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.m0_commonview.BaseView.BaseNsDialog;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.R;

public class DialogParallaxInputMyPageDialog extends BaseNsDialog {

    private CommonCallback.SingleObjectActionCallback<String> mCallback;
    /**
     * mDefaultText is the text the input starts with. It may be null, which setText shows as
     * empty.
     */
    private String mDescription = "", mDefaultHint = "", mDefaultText;

    private ImageButton imageButtonClose;
    private TextView textViewDesc;
    private ImageView imageViewConfirm, imageViewCancel;
    private EditText editTextInput;

    public DialogParallaxInputMyPageDialog(@NonNull Context context, String defaultText, CommonCallback.SingleObjectActionCallback<String> callback) {
        super(context);
        mDefaultText = defaultText;
        mCallback = callback;
        setContentView(R.layout.dialog_parallax_input_dialog);
        setWindow();
        // Adjust-resize lets the window shrink when the soft keyboard opens, so the input and
        // buttons stay above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // initView must run before setEvent and displayDialogDefaults, since both dereference the
        // views it finds; the two later calls would throw on null views otherwise.
        initView();
        setEvent();
        displayDialogDefaults();
    }

    @Override
    protected void initView() {
        try {
            imageButtonClose = findViewById(R.id.imageButtonClose);
            textViewDesc = findViewById(R.id.textViewDesc);
            imageViewConfirm = findViewById(R.id.imageViewConfirm);
            imageViewCancel = findViewById(R.id.imageViewCancel);
            editTextInput = findViewById(R.id.editTextInput);
            // Limits the input to 40 characters. Any longer typed or pasted text is cut at that
            // length.
            editTextInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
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
                    try {
                        // dismiss is called first. The text is still read afterwards from the
                        // input view.
                        dismiss();
                        // With a null callback the dialog just closes without reporting anything.
                        // Empty text is passed through unchanged.
                        if (mCallback != null) mCallback.onAction(editTextInput.getText().toString());
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void displayDialogDefaults() {
        try {
            textViewDesc.setText("소개말을 입력하세요.");
            editTextInput.setHint("소개말을 입력하세요.");
            // A null or empty starting text leaves the hint showing.
            editTextInput.setText(mDefaultText);
            editTextInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            // Sets the keyboard flags for sentence capitalisation and multiple lines. The raw
            // setter changes only what is reported to the keyboard, alongside the Done action set
            // just above.
            editTextInput.setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
