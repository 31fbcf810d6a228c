/*
 * Wraps the list's last row, looking up its frame by id once at creation so the group adapter can
 * attach the view-all click handler each time that row is bound.
 */
package mars.nomad.com.m36_ParallaxCommunity.Adapter.Group;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import mars.nomad.com.m36_ParallaxCommunity.R;

public class ViewAllViewHolder extends RecyclerView.ViewHolder {
    public FrameLayout frameLayoutViewAll;

    public ViewAllViewHolder(@NonNull final View itemView) {
        super(itemView);

        // FrameLayout.
        frameLayoutViewAll = (FrameLayout) itemView.findViewById(R.id.frameLayoutViewAll);
    }
}
