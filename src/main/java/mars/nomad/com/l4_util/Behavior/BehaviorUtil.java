/*
 * Small view helpers: visibility from a boolean, single selection in a group of views, and hiding
 * or showing the soft keyboard. The list and keyboard helpers catch any exception and pass it to
 * ErrorController.
 */
package mars.nomad.com.l4_util.Behavior;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

import mars.nomad.com.m0_logger.ErrorController;

public class BehaviorUtil {

    public static int booleanToVisibility(boolean visible) {
        // false gives GONE rather than INVISIBLE, so the view also takes no space.
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * Selects the view at index and deselects every other view of the list.
     */
    public static void setViewSelected(List<View> views, int index) {
        try {
            for (int i = 0; i < views.size(); i++) {
                // An index outside the list deselects every view.
                views.get(i).setSelected(i == index);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public static void hideKeyboard(View view, Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is hidden for the window that holds the given view.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public static void showKeyboard2(EditText editText, Context context) {
        try {
            // Focus comes first so the keyboard opens for this EditText; SHOW_IMPLICIT marks the
            // request as not made explicitly by the user.
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
