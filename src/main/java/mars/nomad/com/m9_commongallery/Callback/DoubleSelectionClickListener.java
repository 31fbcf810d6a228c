/*
 * Generic callback that reports a click with two values of independent types.
 */
package mars.nomad.com.m9_commongallery.Callback;

public interface DoubleSelectionClickListener<T,Y> {

    public void onClickItem(T position, Y additionPosition);
}
