/*
 * Wraps a list in a minimal adapter and registers an observer that logs each notification as text.
 * It then runs appends, an insert, removals by predicate and two refreshes against it. The list
 * passed in is checked directly, so the test proves the adapter changes that very list. The log
 * checks which notifications each change sends.
 */
package mars.nomad.com.m0_commonview.BaseView;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.NsPredicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Paging, refresh and removal by predicate change the shared list and tell the list view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NsBaseRecyclerViewAdapterTest {

    /**
     * Views are blank and binding does nothing, since only the list and the notifications are
     * checked.
     */
    static class Adapter extends NsBaseRecyclerViewAdapter<RecyclerView.ViewHolder, String> {
        Adapter(List<String> data) {
            super(RuntimeEnvironment.getApplication(), data);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(new View(parent.getContext())) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }
    }

    /** Records notifications as "event:start+count". */
    static class Log extends RecyclerView.AdapterDataObserver {
        List<String> events = new ArrayList<>();

        @Override
        public void onChanged() {
            events.add("all");
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            events.add("ins:" + start + "+" + count);
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            events.add("rem:" + start + "+" + count);
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            events.add("chg:" + start + "+" + count);
        }
    }

    @Test
    public void addReplaceAndRemoveByPredicate() {
        List<String> shared = new ArrayList<>(Arrays.asList("a", "b"));
        Adapter adapter = new Adapter(shared);
        Log log = new Log();
        adapter.registerAdapterDataObserver(log);

        // The two items go after a and b, giving ins:2+2.
        adapter.addAll(Arrays.asList("c", "d"));
        // Inserting at 0 shifts the four old rows, so ins:0+1 is followed by chg:1+4.
        adapter.addItem("z", 0);
        assertEquals(Arrays.asList("z", "a", "b", "c", "d"), shared);

        // c sits at index 3, so its removal sends rem:3+1; d, now at 3, is the one row after it,
        // which gives chg:3+1.
        adapter.removeItem("c", new NsPredicate<String>() {
            @Override
            public boolean apply(String item) {
                return item.equals("c");
            }
        });
        // No item matches x, so nothing changes and no event is logged.
        adapter.removeItem("x", new NsPredicate<String>() {
            @Override
            public boolean apply(String item) {
                return item.equals("x");
            }
        });
        assertEquals(Arrays.asList("z", "a", "b", "d"), shared);
        // The count follows the shared list's four items.
        assertEquals(4, adapter.getItemCount());

        // a refresh may hand back the adapter's own list
        adapter.replaceAll(adapter.getData());
        assertEquals(Arrays.asList("z", "a", "b", "d"), shared);
        // Each refresh sends one whole-list change, the two all events at the end of the log.
        adapter.replaceAll(Arrays.asList("n"));
        assertEquals(Arrays.asList("n"), shared);

        // rows after an insert or removal are rebound, since they hold their positions
        assertEquals(Arrays.asList("ins:2+2", "ins:0+1", "chg:1+4", "rem:3+1", "chg:3+1", "all", "all"), log.events);
    }
}
