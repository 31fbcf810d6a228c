/*
 * A generic test on one item, true when it matches.
 */
package com.nomad.mars.l5_commoncallback;

public interface NsPredicate<T> {
    boolean apply(T item);
}
