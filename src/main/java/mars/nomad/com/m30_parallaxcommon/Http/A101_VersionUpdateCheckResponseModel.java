package mars.nomad.com.m30_parallaxcommon.Http;

/**
 * The app version the server offers.
 */
public class A101_VersionUpdateCheckResponseModel extends PBaseResponseModel {
    private String version;

    public String getVersion() {
        return version;
    }
}
