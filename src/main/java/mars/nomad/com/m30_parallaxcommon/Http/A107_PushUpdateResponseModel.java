package mars.nomad.com.m30_parallaxcommon.Http;

/**
 * Reply to a push-setting update; only the common fields.
 */
public class A107_PushUpdateResponseModel extends PBaseResponseModel {
}
