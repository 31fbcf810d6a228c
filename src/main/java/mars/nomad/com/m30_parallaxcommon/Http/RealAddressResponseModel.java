/*
 * Outer level of the address lookup response. Read the entries as getResults().getJuso(), checking
 * each level for null, since neither field has a default value.
 */
package mars.nomad.com.m30_parallaxcommon.Http;

public class RealAddressResponseModel {

    private RealAddressResponseDepth2 results;

    public RealAddressResponseDepth2 getResults() {
        return results;
    }

    public void setResults(RealAddressResponseDepth2 results) {
        this.results = results;
    }

    @Override
    public String toString() {
        return "RealAddressResponseModel{" +
                "results=" + results +
                '}';
    }
}
