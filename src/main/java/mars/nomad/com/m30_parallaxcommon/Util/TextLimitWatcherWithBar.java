package mars.nomad.com.m30_parallaxcommon.Util;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import mars.nomad.com.m0_logger.ErrorController;

/**
 * TextLimitWatcher that also shows a counter bar while there is text: the bar is visible for
 * non-empty text and the counter reads "n/limit", n counted in the same EUC-KR bytes as the limit.
 */
public class TextLimitWatcherWithBar extends TextLimitWatcher {
    private int limit;
    private EditText editText;
    private LinearLayout linearLayoutBar;
    private TextView textViewCount;

    public TextLimitWatcherWithBar(int limit, EditText editText, LinearLayout linearLayoutBar, TextView textViewCount) {
        super(limit, editText);
        this.limit = limit;
        this.editText = editText;
        this.linearLayoutBar = linearLayoutBar;
        this.textViewCount = textViewCount;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        try {
            // Read back from the field, since the limit check may have restored the earlier text.
            String text = editText.getText().toString();
            linearLayoutBar.setVisibility(text.length() > 0 ? View.VISIBLE : View.GONE);
            textViewCount.setText(text.getBytes("euc-kr").length + "/" + limit);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
