package mars.nomad.com.l9_sociallogin.FaceBook.Callback;

import mars.nomad.com.l9_sociallogin.FaceBook.DataModel.FacebookSNSLoginDataModel;

/**
 * 페이스북 소셜 로그인 콜백 인터페이스
 * 로그인 성공, 취소, 실패 시 결과를 전달
 */
public interface FaceBookSocialCallback {
    /**
     * 로그인 성공 시 호출
     *
     * @param dataModel 페이스북 사용자 정보가 담긴 데이터 모델
     */
    void onSuccess(FacebookSNSLoginDataModel dataModel);

    /**
     * 로그인 취소 시 호출
     *
     * @param msg 취소 메시지
     */
    void onCancel(String msg);

    /**
     * 로그인 오류 발생 시 호출
     *
     * @param msg 오류 메시지
     */
    void onError(String msg);
}
