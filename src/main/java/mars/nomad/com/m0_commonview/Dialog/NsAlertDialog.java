/*
 * Static helpers that show a two-button AlertDialog with either plain or Spanned text. Each helper
 * does nothing when context is null. Any exception from building or showing the dialog is passed
 * to ErrorController.showError instead of reaching the caller. The left label always goes on the
 * positive button and the right label on the negative button.
 */
package mars.nomad.com.m0_commonview.Dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spanned;

import androidx.appcompat.app.AlertDialog;

import mars.nomad.com.m0_logger.ErrorController;

public class NsAlertDialog {

    /**
     * Only the left button gets a listener. The right button just closes the dialog, and so does
     * the back key, because the dialog stays cancelable.
     */
    public static void showTwoChoiceDialog(Context context, String message, String leftButtonText
            , String rightButtonText, DialogInterface.OnClickListener confirmListener) {
        if (context != null) {
            try {
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setPositiveButton(leftButtonText, confirmListener)
                        .setNegativeButton(rightButtonText, null)
                        .show();
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }
    }

    /**
     * Same as the String version, but a Spanned message keeps its styling spans in the dialog
     * text.
     */
    public static void showTwoChoiceDialog(Context context, Spanned message, String leftButtonText
            , String rightButtonText, DialogInterface.OnClickListener confirmListener) {
        if (context != null) {
            try {
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setPositiveButton(leftButtonText, confirmListener)
                        .setNegativeButton(rightButtonText, null)
                        .show();
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }
    }

    /**
     * Each button gets its own listener. Either listener may be null, in which case that button
     * only closes the dialog.
     */
    public static void showTwoChoiceDialog(Context context, String message, String leftButtonText
            , String rightButtonText, DialogInterface.OnClickListener leftConfirmListener
            , DialogInterface.OnClickListener rightConfirmListener) {
        if (context != null) {
            try {
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setPositiveButton(leftButtonText, leftConfirmListener)
                        .setNegativeButton(rightButtonText, rightConfirmListener)
                        .show();
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }
    }

    /**
     * Spanned counterpart of the two-listener version, so styled text keeps its spans.
     */
    public static void showTwoChoiceDialog(Context context, Spanned message, String leftButtonText
            , String rightButtonText, DialogInterface.OnClickListener leftConfirmListener
            , DialogInterface.OnClickListener rightConfirmListener) {
        if (context != null) {
            try {
                new AlertDialog.Builder(context)
                        .setMessage(message)
                        .setPositiveButton(leftButtonText, leftConfirmListener)
                        .setNegativeButton(rightButtonText, rightConfirmListener)
                        .show();
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }
    }
}
