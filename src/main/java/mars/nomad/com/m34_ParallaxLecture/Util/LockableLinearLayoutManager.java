package mars.nomad.com.m34_ParallaxLecture.Util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Layout manager of the lecture-detail volume list. Nothing in the tree locks it, so it scrolls as
 * a plain LinearLayoutManager.
 */
public class LockableLinearLayoutManager extends LinearLayoutManager {

    public LockableLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
