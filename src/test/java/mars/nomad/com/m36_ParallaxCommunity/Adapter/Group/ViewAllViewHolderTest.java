/*
 * Inflates the group view-all row layout under Robolectric with a bare Application and wraps it in
 * ViewAllViewHolder. It then checks that the holder's frame view carries the id from this module's
 * R class, and that app_name, read through com.gallerio.inmun.R, resolves to the expected title.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.Group;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import mars.nomad.com.m36_ParallaxCommunity.R;

/** The project's pinned ids reach the project's own resources. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewAllViewHolderTest {

    @Test
    public void viewAllRowInflatesWithItsPinnedIds() {
        // A FrameLayout parent with attachToRoot false lets the inflater apply the row's layout
        // params without adding the row to that parent.
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.adapter_cell_group_view_all, new FrameLayout(RuntimeEnvironment.getApplication()), false);

        ViewAllViewHolder holder = new ViewAllViewHolder(row);

        assertEquals(R.id.frameLayoutViewAll, holder.frameLayoutViewAll.getId());
        // Passes only if the id from the com.gallerio.inmun R class resolves against the
        // application's resources to this text.
        assertEquals("Art Study", RuntimeEnvironment.getApplication().getString(com.gallerio.inmun.R.string.app_name));
    }
}
