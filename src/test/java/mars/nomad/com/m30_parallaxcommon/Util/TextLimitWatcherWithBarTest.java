/*
 * Attaches TextLimitWatcherWithBar with a limit of 10 to an EditText and sets text directly. It
 * checks the counter, the bar's visibility, and that an edit over the limit is rolled back.
 */
package mars.nomad.com.m30_parallaxcommon.Util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The comment field keeps within its byte limit and shows the count on a bar while there is text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TextLimitWatcherWithBarTest {

    @Test
    public void editsOverTheLimitAreUndoneAndTheBarCounts() {
        Context context = RuntimeEnvironment.getApplication();
        EditText editText = new EditText(context);
        LinearLayout bar = new LinearLayout(context);
        TextView counter = new TextView(context);
        editText.addTextChangedListener(new TextLimitWatcherWithBar(10, editText, bar, counter));

        editText.setText("가나다");
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Three Hangul syllables count as 6 of 10, two each.
        assertEquals("6/10", counter.getText().toString());

        editText.setText("가나다라마바");
        // Six syllables would count 12, which is over 10, so the earlier text stays and the
        // counter is unchanged.
        assertEquals("가나다", editText.getText().toString());
        assertEquals("6/10", counter.getText().toString());

        editText.setText("");
        // With no text, the bar is hidden rather than just emptied.
        assertEquals(View.GONE, bar.getVisibility());
    }
}
