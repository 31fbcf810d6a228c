/*
 * Declares an empty class with no fields or methods.
 */
package mars.nomad.com.m38_parallaxmore.OneToOne.Adapter.DataModel;

public class OneToOneList {
}
