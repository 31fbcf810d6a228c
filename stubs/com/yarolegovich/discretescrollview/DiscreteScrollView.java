/*
 * Stand-in for DiscreteScrollView (com.yarolegovich:discrete-scrollview), which no registry here
 * serves. A horizontal RecyclerView that snaps one item at a time to its centre, keeps track of
 * the current item and reports scrolls to ScrollStateChangeListeners: onScrollStart with the item
 * the scroll leaves, onScroll while moving towards the next one, onScrollEnd with the item it
 * settles on. scrollToPosition also centres the item it moves to. Only the members the app uses.
 */
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out in one horizontal row with a PagerSnapHelper, pads the first and last item so
 * that each can be centred, and turns RecyclerView's scroll callbacks into start, in-between and
 * end reports for the registered listeners. mCurrentPosition holds the item the view last settled
 * on or was scrolled to.
 */
public class DiscreteScrollView extends RecyclerView {

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final List<ScrollStateChangeListener> mScrollStateChangeListeners = new ArrayList<>();
    private int mCurrentPosition = NO_POSITION;

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The orientation is always horizontal in this stub. The real view reads its orientation
        // from its XML attributes; here those attributes only go on to RecyclerView.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mSnapHelper.attachToRecyclerView(this);
        // Room before the first and after the last item, so that every item can sit in the centre.
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position != 0 && position != state.getItemCount() - 1) {
                    return;
                }
                int width = view.getLayoutParams().width;
                if (width == ViewGroup.LayoutParams.MATCH_PARENT) {
                    width = parent.getWidth();
                } else if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    view.measure(MeasureSpec.makeMeasureSpec(parent.getWidth(), MeasureSpec.AT_MOST),
                            MeasureSpec.makeMeasureSpec(parent.getHeight(), MeasureSpec.AT_MOST));
                    width = view.getMeasuredWidth();
                }
                int side = Math.max(0, (parent.getWidth() - width) / 2);
                if (position == 0) {
                    outRect.left = side;
                }
                if (position == state.getItemCount() - 1) {
                    outRect.right = side;
                }
            }
        });
        addOnScrollListener(new OnScrollListener() {
            private int mState = SCROLL_STATE_IDLE;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (mState == SCROLL_STATE_IDLE && newState != SCROLL_STATE_IDLE) {
                    mCurrentPosition = getSnapPosition();
                    if (mCurrentPosition != NO_POSITION) {
                        for (ScrollStateChangeListener listener : mScrollStateChangeListeners) {
                            listener.onScrollStart(findViewHolderForAdapterPosition(mCurrentPosition), mCurrentPosition);
                        }
                    }
                } else if (newState == SCROLL_STATE_IDLE) {
                    int position = getSnapPosition();
                    if (position != NO_POSITION) {
                        mCurrentPosition = position;
                        for (ScrollStateChangeListener listener : mScrollStateChangeListeners) {
                            listener.onScrollEnd(findViewHolderForAdapterPosition(position), position);
                        }
                    }
                }
                mState = newState;
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (mState == SCROLL_STATE_IDLE || mCurrentPosition == NO_POSITION) {
                    return;
                }
                int newPosition = getSnapPosition();
                View current = getLayoutManager().findViewByPosition(mCurrentPosition);
                if (newPosition == NO_POSITION || current == null || current.getWidth() == 0) {
                    return;
                }
                // How far the current item has moved off the centre, in item widths (-1..1).
                int[] distance = mSnapHelper.calculateDistanceToFinalSnap(getLayoutManager(), current);
                float scrollPosition = Math.max(-1f, Math.min(1f, distance[0] / (float) current.getWidth()));
                for (ScrollStateChangeListener listener : mScrollStateChangeListeners) {
                    listener.onScroll(scrollPosition, mCurrentPosition, newPosition,
                            findViewHolderForAdapterPosition(mCurrentPosition), findViewHolderForAdapterPosition(newPosition));
                }
            }
        });
    }

    public void addScrollStateChangeListener(@NonNull ScrollStateChangeListener<?> scrollStateChangeListener) {
        mScrollStateChangeListeners.add(scrollStateChangeListener);
    }

    @Override
    public void scrollToPosition(final int position) {
        super.scrollToPosition(position);
        mCurrentPosition = position;
        post(new Runnable() {
            @Override
            public void run() {
                View view = getLayoutManager().findViewByPosition(position);
                if (view != null) {
                    int[] distance = mSnapHelper.calculateDistanceToFinalSnap(getLayoutManager(), view);
                    scrollBy(distance[0], distance[1]);
                }
            }
        });
    }

    private int getSnapPosition() {
        View snapView = mSnapHelper.findSnapView(getLayoutManager());
        return snapView == null ? NO_POSITION : getChildAdapterPosition(snapView);
    }

    public interface ScrollStateChangeListener<T extends ViewHolder> {

        void onScrollStart(@NonNull T currentItemHolder, int adapterPosition);

        void onScrollEnd(@NonNull T currentItemHolder, int adapterPosition);

        void onScroll(float scrollPosition, int currentPosition, int newPosition, @Nullable T currentHolder, @Nullable T newCurrent);
    }
}
