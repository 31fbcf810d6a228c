/*
 * Receives the item behind a clicked list row, typed by T.
 */
package com.nomad.mars.l5_commoncallback;

public interface RecyclerViewClickListener<T> {
    void onItemClick(T item);
}
