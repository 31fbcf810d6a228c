package mars.nomad.com.m30_parallaxcommon.Util;

import androidx.core.app.ActivityOptionsCompat;

/**
 * Item click that also hands over the shared-element transition for the screen it opens.
 */
public interface TransitionRecyclerViewClickListener<T> {
    void onClickItem(T item, ActivityOptionsCompat options);
}
