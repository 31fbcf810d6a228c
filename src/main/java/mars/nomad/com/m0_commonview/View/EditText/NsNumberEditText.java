/*
 * Number input that, on each text change, strips commas, parses the rest as a long and replaces
 * the text with StringProcesser.getFormattedNumber's result, moving the cursor to the end. The
 * cached field holds the last text it wrote, so the change caused by its own setText is recognised
 * and not processed again.
 */
package mars.nomad.com.m0_commonview.View.EditText;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.nomad.mars.l6_abstract.AbstractTextWatcher;

import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_logger.ErrorController;

public class NsNumberEditText extends EditText {
    /**
     * Last string this view wrote; it starts null, so the first non-empty input is always
     * processed.
     */
    private String cached;

    public NsNumberEditText(Context context) {
        super(context);
        setEvent();
    }

    public NsNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEvent();
    }

    private void setEvent() {
        try {
            this.addTextChangedListener(new AbstractTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if(s != null && s.length() > 0 && !s.toString().equalsIgnoreCase(cached)) {
                        long longStr;
                        try {
                            // Commas are removed first so an already formatted value parses back;
                            // text that still is not a valid long, or exceeds its range, is
                            // reported and left unchanged.
                            longStr = Long.parseLong(s.toString().replace(",",""));
                        } catch (NumberFormatException e) {
                            ErrorController.showError(e);
                            return;
                        }
                        String processedStr = StringProcesser.getFormattedNumber(longStr);
                        cached = processedStr;
                        NsNumberEditText.this.setText(processedStr);
                        // Places the cursor after the last character of the formatted text.
                        NsNumberEditText.this.setSelection(processedStr.length());
                    }
                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
