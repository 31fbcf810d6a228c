/*
 * Empty generic type that the adapter's view holders hand to item views when binding.
 */
package mars.nomad.com.m30_parallaxcommon.Adapter;

public interface NsGeneralClickListener<T> {
}
