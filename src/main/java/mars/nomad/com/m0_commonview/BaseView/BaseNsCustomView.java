/*
 * Abstract LinearLayout base for custom views that reads XML attributes into a TypedArray, hands
 * it to the subclass through setTypeArray, and shows simple alert dialogs. Subclasses must supply
 * setTypeArray, initView and setEvent. This class itself never calls initView or setEvent, so each
 * subclass decides when those run.
 */
package mars.nomad.com.m0_commonview.BaseView;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import mars.nomad.com.m0_logger.ErrorController;

public abstract class BaseNsCustomView extends LinearLayout {

    public BaseNsCustomView(Context context) {
        super(context);
    }

    public BaseNsCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseNsCustomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Resolves the given styleable attributes against attrs with no default style. The resulting
     * TypedArray goes straight to setTypeArray, so that method owns it from then on.
     */
    protected void getAttrs(int[] source, AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, source);
        setTypeArray(typedArray);
    }

    /**
     * Same as the overload above, but applies defStyle as the default style attribute and uses 0
     * as the default style resource.
     */
    protected void getAttrs(int[] source, AttributeSet attrs, int defStyle) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, source, defStyle, 0);
        setTypeArray(typedArray);
    }

    /**
     * Shows the message with one confirm button that has no listener, so clicking it only closes
     * the dialog. The dialog stays cancelable, so the back key also dismisses it. Any exception
     * from building or showing the dialog goes to ErrorController.showError instead of reaching
     * the caller.
     */
    protected void showSimpleAlertDialog(String message) {
        try {
            if (getContext() == null) {
                ErrorController.showMessage("[BaseActivity] showSimpleAlertDialog- context is null.");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setMessage(message)
                        .setPositiveButton("확인", null);

                AlertDialog alertDialog = builder.create();
                if (getContext() != null) {
                    alertDialog.show();
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Use this variant when the user must acknowledge the message. setCancelable(false) blocks
     * back-key dismissal, so the dialog closes only through the confirm button, and that click is
     * delivered to confirmListener.
     */
    protected void showSimpleAlertDialog(String message, DialogInterface.OnClickListener confirmListener) {
        try {
            if (getContext() == null) {
                ErrorController.showMessage("[BaseActivity] showSimpleAlertDialog- context is null.");
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("확인", confirmListener);

                AlertDialog alertDialog = builder.create();
                if (getContext() != null) {
                    alertDialog.show();
                }
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Receives the TypedArray built by either getAttrs overload.
     */
    protected abstract void setTypeArray(TypedArray typedArray);
    protected abstract void initView();
    protected abstract void setEvent();
}
