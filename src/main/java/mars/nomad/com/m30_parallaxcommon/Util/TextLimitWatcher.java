/*
 * Caps an EditText's content by its EUC-KR byte length rather than its character count.
 * beforeTextChanged saves the text, and onTextChanged puts that copy back when the new text
 * exceeds limit, moving the cursor to the end. Under EUC-KR a common Hangul syllable takes two
 * bytes and ASCII one, so limit 10 allows five syllables.
 */
package mars.nomad.com.m30_parallaxcommon.Util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import mars.nomad.com.m0_logger.ErrorController;

public class TextLimitWatcher implements TextWatcher {
    private int limit = 0;
    private EditText editText;

    private String textBackup = "";

    public TextLimitWatcher(int limit, EditText editText) {
        this.limit = limit;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        try {
            textBackup = s.toString();
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            byte[] bytes = s.toString().getBytes("euc-kr");

            ErrorController.showMessage("byte : " + bytes.length);
            if(bytes.length > limit) {
                // setText notifies this watcher again with the restored text.
                editText.setText(textBackup);
                editText.setSelection(editText.getText().toString().length());
            }
        } catch (Exception ex) {
            try {
                ErrorController.showError(ex);
            } catch (Exception ex2) {
                ErrorController.showError(ex2);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
