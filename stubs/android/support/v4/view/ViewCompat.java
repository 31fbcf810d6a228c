/*
 * Stand-in for the old support library's android.support.v4.view.ViewCompat (support-v4), which no
 * registry here serves and which swipy 1.2.3 (SwipyRefreshLayout) was built against. Its calls
 * (setScaleX/Y, getScaleX, setElevation, setLayerType, canScrollVertically,
 * setChildrenDrawingOrderEnabled) are static and resolve to androidx's ViewCompat, its successor.
 */
package android.support.v4.view;

public class ViewCompat extends androidx.core.view.ViewCompat {
}
