/*
 * Serializable model with no fields, only a public no-argument constructor.
 */
package mars.nomad.com.m30_parallaxcommon.DataModel;

import java.io.Serializable;

public class PAddressDataModel implements Serializable {

    public PAddressDataModel () {}
}
