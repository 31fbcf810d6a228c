/*
 * Modal dialog that asks for one line of text. It shows an optional description, a hint and
 * optional starting text, and returns the entered text through a callback when the confirm image
 * is tapped. Both constructors store their arguments and then run the same fixed sequence: layout,
 * window, view lookup, listener wiring and default filling. The close button and the cancel image
 * only dismiss the dialog. When a limit is given, a TextLimitWatcher is attached to the input
 * field.
 */
package mars.nomad.com.m30_parallaxcommon.Dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseNsDialog;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.R;
import mars.nomad.com.m30_parallaxcommon.Util.TextLimitWatcher;

/**
 * Description : text input dialog
 */
public class DialogDialogParallaxInputDialog extends BaseNsDialog {

    // ================================================================================================================
    // Views

    private ImageButton imageButtonClose;
    private TextView textViewDesc;
    private ImageView imageViewConfirm;
    private ImageView imageViewCancel;
    private EditText editTextInput;

    // ================================================================================================================

    private String                                          mDescription;
    private String                                          mDefaultHint;
    private String                                          mDefaultText;
    /**
     * A value of -1 means no limit. The first constructor leaves it at -1, and setEvent attaches a
     * TextLimitWatcher for any other value, including 0.
     */
    private int                                             mLimit       = -1;
    private CommonCallback.SingleObjectActionCallback<String> mCallback;

    public DialogDialogParallaxInputDialog(Context           context,
                                           String            description,
                                           String            defaultHint,
                                           String            defaultText,
                                           CommonCallback.SingleObjectActionCallback<String> callback) {
        super(context);
        mDescription = description;
        mDefaultHint = defaultHint;
        mDefaultText = defaultText;
        mCallback    = callback;

        // Order matters: the layout must be set before initView looks up views, and setEvent and
        // displayDialogDefaults both use the views initView found.
        setContentView(R.layout.dialog_parallax_input_dialog);
        setWindow();
        initView();
        setEvent();
        displayDialogDefaults();
    }
    public DialogDialogParallaxInputDialog(Context context,
                                           String  description,
                                           String  defaultHint,
                                           String  defaultText,
                                           int     limit,
                                           CommonCallback.SingleObjectActionCallback<String> callback) {
        super(context);
        // Assigned before setEvent runs, since that is where the limit is read.
        mLimit = limit;
        mDescription = description;
        mDefaultHint = defaultHint;
        mDefaultText = defaultText;
        mCallback    = callback;

        setContentView(R.layout.dialog_parallax_input_dialog);
        setWindow();
        initView();
        setEvent();
        displayDialogDefaults();
    }

    @Override
    protected void initView() {
        try {
            imageButtonClose = findViewById(R.id.imageButtonClose);
            textViewDesc  = findViewById(R.id.textViewDesc);
            imageViewConfirm  = findViewById(R.id.imageViewConfirm);
            imageViewCancel  = findViewById(R.id.imageViewCancel);
            editTextInput = findViewById(R.id.editTextInput);
        } catch(Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            if(mLimit != -1) {
                // Attached before displayDialogDefaults sets the starting text, so that text also
                // passes through the watcher.
                editTextInput.addTextChangedListener(new TextLimitWatcher(mLimit, editTextInput));
            }

            imageButtonClose.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    dismiss();
                }
            }));

            // Cancel, like close, dismisses without calling mCallback, so the caller only hears
            // about confirmed input.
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
                        // The dialog closes first. The input's text is still read after dismiss
                        // and handed to the callback; if the callback is null, this step is
                        // skipped.
                        dismiss();
                        if(mCallback != null) {
                            mCallback.onAction(editTextInput.getText().toString());
                        }
                    } catch(Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
        } catch(Exception e) {
            ErrorController.showError(e);
        }
    }

    private void displayDialogDefaults() {
        try {
            // Without a description that StringChecker accepts, textViewDesc keeps whatever text
            // the layout gives it.
            if(StringChecker.isStringNotNull(mDescription)) {
                textViewDesc.setText(mDescription);
            }

            // The hint is set even when null, while the starting text is applied only when
            // StringChecker accepts it; otherwise the field stays empty.
            editTextInput.setHint(mDefaultHint);
            if(StringChecker.isStringNotNull(mDefaultText)) {
                editTextInput.setText(mDefaultText);
            }
        } catch(Exception e) {
            ErrorController.showError(e);
        }
    }
}
