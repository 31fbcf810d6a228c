/*
 * Drives NsGeneralListAdapter in an attached RecyclerView, using a small Item type and an ItemView
 * that prints each item's code, adding " open" when its flag is set. The test submits a list,
 * flips the flag on an item in that same list, and submits the same instance again, expecting the
 * row to be redrawn. The diff callback's content check uses equals, which ignores the flag, so it
 * reports the item unchanged. Finally the caller's list is cleared while the adapter must still
 * count two items.
 */
package mars.nomad.com.m30_parallaxcommon.Adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mars.nomad.com.m20_commondialog.R;

/**
 * Screens flip a flag on an item and submit the same list again (FAQ and 1:1 rows expanding): the
 * row must be drawn anew. Clearing the caller's list afterwards must not touch what is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NsGeneralListAdapterTest {

    static class Item {
        String code;
        /**
         * This flag is left out of equals and hashCode, so changing it never makes two items
         * unequal.
         */
        boolean extended;

        Item(String code) {
            this.code = code;
        }

        @Override
        public boolean equals(Object o) {
            // Items are equal by code alone, and hashCode follows the same field.
            return o instanceof Item && ((Item) o).code.equals(code);
        }

        @Override
        public int hashCode() {
            return code.hashCode();
        }
    }

    /**
     * Inflates the p0_cell_common_list_dialog layout, keeps its textViewReport and writes the code
     * into it. For example, item B with extended true shows "B open".
     */
    public static class ItemView extends NsGeneralView<Item> {
        private TextView textView;

        public ItemView(Context context) {
            super(context);
        }

        @Override
        public int initViewId() {
            return R.layout.p0_cell_common_list_dialog;
        }

        @Override
        public void initView(View view) {
            textView = view.findViewById(R.id.textViewReport);
        }

        /**
         * No click handling is wired for these rows.
         */
        @Override
        public void setEvent(List<Item> list, Item item, NsGeneralClickListener<Item> clickListener) {
        }

        @Override
        public void onBindData(List<Item> list, Item item) {
            textView.setText(item.code + (item.extended ? " open" : ""));
        }
    }

    private static String rowText(RecyclerView recyclerView, int position) {
        // Needs the row to be laid out; the holder is null for a position not yet bound.
        View row = recyclerView.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.textViewReport)).getText().toString();
    }

    @Test
    public void itemChangedInPlaceIsRedrawnOnResubmit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Attaching the RecyclerView as the content view lets layout run when the looper is idled.
        activity.setContentView(recyclerView);

        NsGeneralListAdapter<Item> adapter = new NsGeneralListAdapter<>(activity, new ItemView(activity), new ArrayList<Item>(),
                new NsGeneralClickListener<Item>() { }, new DiffUtil.ItemCallback<Item>() {
                    @Override
                    public boolean areItemsTheSame(Item oldItem, Item newItem) {
                        return oldItem.code.equals(newItem.code);
                    }

                    @Override
                    public boolean areContentsTheSame(Item oldItem, Item newItem) {
                        return oldItem.equals(newItem);
                    }
                });
        recyclerView.setAdapter(adapter);

        List<Item> list = new ArrayList<>(Arrays.asList(new Item("A"), new Item("B")));
        adapter.submitList(list);
        // Idling lets queued main-thread work run, so the list is applied and the rows are laid
        // out before row 1 is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("B", rowText(recyclerView, 1));

        list.get(1).extended = true;
        adapter.submitList(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("B open", rowText(recyclerView, 1));

        list.clear();
        // The count stays two: the adapter keeps its items apart from the caller's list object.
        assertEquals(2, adapter.getItemCount());
    }
}
