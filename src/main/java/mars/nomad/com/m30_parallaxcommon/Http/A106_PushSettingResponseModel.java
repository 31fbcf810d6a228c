package mars.nomad.com.m30_parallaxcommon.Http;

/**
 * push_detail holds one 0/1 digit per push kind: all, debate room created, debate reply, art,
 * group.
 */
public class A106_PushSettingResponseModel extends PBaseResponseModel {
    private String push_detail;

    public String getPush_detail() {
        return push_detail;
    }
}
