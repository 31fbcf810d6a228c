package mars.nomad.com.m0_commonview.Value;

public class ViewConstants {

    // SCREEN SIZE
    public static double SCREEN_WIDTH = 0;     // Device Width를 저장하는 변수
    public static double SCREEN_HEIGHT = 0;    // Device Height를 저장하는 변수
}
