package mars.nomad.com.m30_parallaxcommon.Http;

/**
 * The area (sido, gungu) of a campus.
 */
public class A503_SicdAddressResponseModel extends PBaseResponseModel {
    private String sido;
    private String gungu;

    public String getSido() {
        return sido;
    }

    public String getGungu() {
        return gungu;
    }
}
