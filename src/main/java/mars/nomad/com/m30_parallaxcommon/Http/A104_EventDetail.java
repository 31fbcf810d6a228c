package mars.nomad.com.m30_parallaxcommon.Http;

/**
 * One event: its image URL and its HTML description.
 */
public class A104_EventDetail extends PBaseResponseModel {
    private String img;
    private String description;

    public String getImg() {
        return img;
    }

    public String getDescription() {
        return description;
    }
}
