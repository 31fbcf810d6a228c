/*
 * Shows CommonGenericDialog with two string items, a decorator that writes each item into its
 * row's textViewReport, and a callback that records picks. After the looper lays out the list,
 * clicking the second row must report exactly that item once and dismiss the dialog.
 */
package mars.nomad.com.m20_commondialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Tapping a row of the picker closes it and hands that row's item back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonGenericDialogTest {

    @Test
    public void tappedRowIsHandedBackAndTheDialogCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> picked = new ArrayList<>();

        CommonGenericDialog<String> dialog = new CommonGenericDialog<>(activity, Arrays.asList("카메라", "갤러리"),
                new AdapterCommonGenericDialog.IGenericDialogCellDecorator<String>() {
                    @Override
                    public void onBindViewHolder(AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder holder, String item) {
                        holder.textViewReport.setText(item);
                    }
                }, new CommonCallback.SingleObjectActionCallback<String>() {
                    @Override
                    public void onAction(String item) {
                        picked.add(item);
                    }
                });
        dialog.show();
        // Idling runs the posted layout work. Before it, the RecyclerView may have no view
        // holders, and the lookup below would return null.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerViewItems);
        AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder row =
                (AdapterCommonGenericDialog.AdapterCommonGenericDialogViewHolder) recyclerView.findViewHolderForAdapterPosition(1);
        assertEquals("갤러리", row.textViewReport.getText().toString());

        // performClick calls the row's listener at once, so the asserts need no further idling.
        row.itemView.performClick();

        // A one-element list shows the callback ran once, and only for the tapped row.
        assertEquals(Arrays.asList("갤러리"), picked);
        assertFalse(dialog.isShowing());
    }
}
