package mars.nomad.com.m30_parallaxcommon.Http;

/**
 * URL of the profile image just uploaded.
 */
public class A208_ProfileImageUploadResponseModel extends PBaseResponseModel {
    private String profile_url;

    public String getProfile_url() {
        return profile_url;
    }
}
