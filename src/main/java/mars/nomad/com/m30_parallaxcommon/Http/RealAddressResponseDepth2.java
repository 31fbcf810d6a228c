/*
 * Holds the inner level of the address lookup response: a juso list of RealAddressDataModel
 * entries, nested under the results field of RealAddressResponseModel. The list stays null when
 * the response has no juso entry.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

import java.io.Serializable;
import java.util.List;

import mars.nomad.com.m30_parallaxcommon.DataModel.RealAddressDataModel;

public class RealAddressResponseDepth2 implements Serializable {

    private List<RealAddressDataModel> juso;

    public List<RealAddressDataModel> getJuso() {
        return juso;
    }

    public void setJuso(List<RealAddressDataModel> juso) {
        this.juso = juso;
    }

    @Override
    public String toString() {
        return "RealAddressResponseModel{" +
                "juso=" + juso +
                '}';
    }
}
