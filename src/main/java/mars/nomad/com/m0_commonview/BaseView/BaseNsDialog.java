/*
 * Abstract Dialog base on a translucent, title-less theme. Subclasses fill in initView and
 * setEvent, and can call setWindow to dim the screen behind the dialog.
 */
package mars.nomad.com.m0_commonview.BaseView;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;

import mars.nomad.com.m0_logger.ErrorController;

public abstract class BaseNsDialog extends Dialog {

    public BaseNsDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    protected abstract void initView();
    protected abstract void setEvent();

    /**
     * Dims the content behind the dialog to 80% and pans the window rather than resizing it when
     * the keyboard opens. It clears both focus flags so the window can take focus and work with
     * the soft keyboard. Any failure from getWindow goes to ErrorController.showError.
     */
    protected void setWindow() {
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND
                    , WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            getWindow().setDimAmount(0.8f);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
