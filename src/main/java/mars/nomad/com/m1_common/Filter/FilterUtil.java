/*
 * Offers static helpers that find the first list element a predicate accepts and then count,
 * fetch, remove, insert next to or replace it, optionally notifying a RecyclerView adapter of the
 * affected position. Each search walks the list in order and stops at the first match, whose index
 * comes from indexOf, so it is the first element equal to the match. An NsBaseRecyclerViewAdapter
 * gets its ns-prefixed notify method; any other adapter gets the standard one. Exceptions go to
 * ErrorController.showError, so failures show up only as default results.
 */
package mars.nomad.com.m1_common.Filter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.NsPredicate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_logger.ErrorController;

public class FilterUtil {

    /**
     * Removes at most the first match; returns false only for a null list and true otherwise,
     * whether or not anything was removed.
     */
    public static <T> Boolean removeItem(List<T> items, NsPredicate<T> pred) {
        try {
            if (items == null)
                return false;
            int position = -1;
            for (T it : items) {
                if (!pred.apply(it))
                    continue;
                position = items.indexOf(it);
                break;
            }
            if (position != -1) {
                items.remove(position);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return true;
    }

    /**
     * Returns null, not false, for a null list, and false if the predicate throws before any
     * match.
     */
    public static <T> Boolean isItemSelected(List<T> items, NsPredicate<T> pred) {
        if (items == null)
            return null;

        Boolean isSelectedEnabled = false;
        try {
            for (T it : items) {
                if (!pred.apply(it))
                    continue;

                isSelectedEnabled = true;
                break;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return isSelectedEnabled;
    }

    /**
     * Removes the first match and notifies the adapter of that index; with no match neither the
     * list nor the adapter changes.
     */
    public static <T> void removeItem(RecyclerView.Adapter adapter,List<T> items, NsPredicate<T> pred) {
        if (items == null)
            return;

        try {
            int position = -1;
            for (T it : items) {
                if (pred.apply(it)) {
                    position = items.indexOf(it);
                    break;
                }
            }
            if (position != -1) {
                items.remove(position);
                if (adapter instanceof NsBaseRecyclerViewAdapter)
                    ((NsBaseRecyclerViewAdapter) adapter).nsNotifyItemRemoved(position);
                else
                    adapter.notifyItemRemoved(position);

            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Inserts item just before the first match, shifting the match down: for [A, B, C] with B
     * matching, the list becomes [A, item, B, C] and position 1 is notified as inserted. With no
     * match, item is not added.
     */
    public static <T> void getAlignedPosition(RecyclerView.Adapter adapter,List<T> items, T item, NsPredicate<T> pred) {
        if (items == null)
            return;

        try {
            int position = -1;
            for (T it : items) {
                if (pred.apply(it)) {
                    position = items.indexOf(it);
                    break;
                }
            }
            if (position != -1) {
                items.add(position, item);
                if (adapter instanceof NsBaseRecyclerViewAdapter)
                    ((NsBaseRecyclerViewAdapter) adapter).nsNotifyItemInserted(position);
                else
                    adapter.notifyItemInserted(position);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * The update predicate is called only for its side effect on the matching element; its return
     * value is ignored, and the element stays in place while the adapter is told it changed.
     */
    public static <T> void updateItem(RecyclerView.Adapter adapter,List<T> items, NsPredicate<T> predCond, NsPredicate<T> predUpdateAction) {
        if (items == null)
            return;
        try {
            int position = -1;
            for (T it : items) {
                if (predCond.apply(it)) {
                    position = items.indexOf(it);
                    predUpdateAction.apply(it);
                    break;
                }
            }

            if (position != -1) {
                if (adapter instanceof NsBaseRecyclerViewAdapter)
                    ((NsBaseRecyclerViewAdapter) adapter).nsNotifyItemChanged(position);
                else
                    adapter.notifyItemChanged(position);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Swaps the first match for item at the same index, so the list size is unchanged and a change
     * notification fits.
     */
    public static <T> void updateItem2(RecyclerView.Adapter adapter,List<T> items, T item, NsPredicate<T> predCond) {
        if (items == null)
            return;
        try {
            int position = -1;
            for (T it : items) {
                if (predCond.apply(it)) {
                    position = items.indexOf(it);
                    break;
                }
            }

            if (position != -1) {
                items.remove(position);
                items.add(position, item);
                if (adapter instanceof NsBaseRecyclerViewAdapter)
                    ((NsBaseRecyclerViewAdapter) adapter).nsNotifyItemChanged(position);
                else
                    adapter.notifyItemChanged(position);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * There is no null check here: a null list throws inside the try, is reported, and -1 is
     * returned, the same as no match.
     */
    public static <T> int getPosition(List<T> items, NsPredicate<T> pred) {
        int position = -1;
        try {
            for (T it : items) {
                if (pred.apply(it)) {
                    position = items.indexOf(it);
                    break;
                }
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return position;
    }

    /**
     * Searches on the calling thread, then posts the list change and notification to the
     * activity's UI thread. A match is replaced in place; otherwise item is appended, e.g. [A, B]
     * becomes [A, B, item] and the inserted index comes from indexOf(item), here 2.
     */
    public static<T> void updateItem(RecyclerView.Adapter adapter,List<T> items, T item,Activity activity, NsPredicate<T> pred) {
        if (items == null)
            return;
        try {
            int position = -1;
            for (T it : items) {
                if (pred.apply(it)) {
                    position = items.indexOf(it);
                    break;
                }
            }
            if (position != -1) {
                // The anonymous Runnable can capture only effectively final variables, and
                // position is reassigned in the loop, so a final copy is taken.
                int finalPosition = position;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        items.remove(finalPosition);
                        items.add(finalPosition, item);
                        if (adapter instanceof NsBaseRecyclerViewAdapter)
                            ((NsBaseRecyclerViewAdapter) adapter).nsNotifyItemChanged(finalPosition);
                        else
                            adapter.notifyItemChanged(finalPosition);
                    }
                });
            } else {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        items.add(item);
                        if (adapter instanceof NsBaseRecyclerViewAdapter)
                            ((NsBaseRecyclerViewAdapter) adapter).nsNotifyItemInserted(items.indexOf(item));
                        else
                            adapter.notifyItemInserted(items.indexOf(item));
                    }
                });
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    /**
     * Stops at the first element the predicate accepts; a null list gives false without calling
     * the predicate.
     */
    public static <T> boolean isItemExist(List<T> items, NsPredicate<T> pred) {
        try {
            if (items == null) {
                items = new ArrayList<>();
                return false;
            }
            for (T it : items) {
                if (pred.apply(it))
                    return true;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return false;
    }

    /**
     * Returns the matching element itself, or null when the list is null, nothing matches, or the
     * predicate throws.
     */
    public static <T> T isItemExistReturnObj(List<T> items, NsPredicate<T> pred) {
        try {
            if (items == null) {
                items = new ArrayList<>();
                return null;
            }
            for (T it : items) {
                if (pred.apply(it))
                    return it;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return null;
    }

    /**
     * Counts every accepted element rather than stopping at the first.
     */
    public static <T> int getCount(List<T> items, NsPredicate<T> pred) {
        int count = 0;
        try {
            if (items == null) {
                items = new ArrayList<>();
                return 0;
            }
            Iterator<T> it = items.iterator();
            while (it.hasNext()) {
                T item = it.next();
                if (pred.apply(item))
                    count++;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
            // Any exception discards the partial count and yields 0, so a failure cannot be told
            // apart from no matches.
            return 0;
        }
        return count;
    }
}
