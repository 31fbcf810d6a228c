/*
 * Declares a Retrofit client interface: each method describes one HTTP request and returns an
 * unexecuted Call that the caller runs with execute or enqueue. Most methods POST URL-encoded form
 * fields to the same path, so only the code value and the other fields tell requests apart. A few
 * send multipart bodies with a file part, one sends a whole object as the body, and the GET
 * methods fetch XML-backed documents and an upload token from other paths. The interface holds no
 * state and enforces no call order; requests are linked only through the ids callers pass, such as
 * usr_seq, meet_seq, msg_seq, comm_seq, open_seq and debate_seq.
 */
package mars.nomad.com.m30_parallaxcommon;

import java.util.ArrayList;
import java.util.HashMap;

import mars.nomad.com.m30_parallaxcommon.DataModel.Wecando.Thumbnail;
import mars.nomad.com.m30_parallaxcommon.Http.A101_VersionUpdateCheckResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A102_NotificationResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A103_EventListResonseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A104_EventDetail;
import mars.nomad.com.m30_parallaxcommon.Http.A106_PushSettingResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A107_PushUpdateResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A120_FAQTypeResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A121_FAQListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A122_OneToOneWriteResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A123_OneToOneListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A200_IdCheck;
import mars.nomad.com.m30_parallaxcommon.Http.A202_PhoneAuthResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A203_ConfirmAuthResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A204_LoginResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A206_MemberInfoResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A207_UserProfileModifyResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A208_ProfileImageUploadResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A209_ProfieImageRemoveResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A213_JoinResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A214_CheckGnbIdResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A220_ChangePwWithoutLoginResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A230_FindIdResponeModel;
import mars.nomad.com.m30_parallaxcommon.Http.A232_WithdrawResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A233_Logout;
import mars.nomad.com.m30_parallaxcommon.Http.A400_CreateGroupResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A401_GroupListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A402_GroupLIstMainResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A403_JoinGroupList;
import mars.nomad.com.m30_parallaxcommon.Http.A410_GroupMsgListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A411_GroupSubCommentListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A412_GroupSubCommentMoreListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A413_WriteMessageResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A421_GroupJoinUserListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A422_GroupJoinUserListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A430_WriteCommentResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A433_ReportResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A500_SidoListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A501_GunguListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A502_CampusListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A503_SicdAddressResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A601_recent_my_lecture;
import mars.nomad.com.m30_parallaxcommon.Http.A604_ChapterList;
import mars.nomad.com.m30_parallaxcommon.Http.A605_MyPage_Recent;
import mars.nomad.com.m30_parallaxcommon.Http.A606_BooKPlusVolume;
import mars.nomad.com.m30_parallaxcommon.Http.A607_MyArtVideoList;
import mars.nomad.com.m30_parallaxcommon.Http.A608_Delete_MyArt_Video;
import mars.nomad.com.m30_parallaxcommon.Http.A701_UploadMySquarePicture;
import mars.nomad.com.m30_parallaxcommon.Http.A702_UploadMySquareVideo;
import mars.nomad.com.m30_parallaxcommon.Http.A703_ArtGalleryListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A710_GetWritableArtGalleryList;
import mars.nomad.com.m30_parallaxcommon.Http.A712_ArtGalleryWrite;
import mars.nomad.com.m30_parallaxcommon.Http.A713_ArtGalleryDelete;
import mars.nomad.com.m30_parallaxcommon.Http.A730_ArtGalleryCommentListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A731_WriteCommentResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A750_BookTitleList;
import mars.nomad.com.m30_parallaxcommon.Http.A751_VolumeSimpleList;
import mars.nomad.com.m30_parallaxcommon.Http.A760_UploadVideoCommon;
import mars.nomad.com.m30_parallaxcommon.Http.A762_Body;
import mars.nomad.com.m30_parallaxcommon.Http.A762_UploadVideoResult;
import mars.nomad.com.m30_parallaxcommon.Http.A800_DebateListReponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A801_DebateDetailResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A802_CreateDebateResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A804_DeleteDebate;
import mars.nomad.com.m30_parallaxcommon.Http.A807_LiveDebateResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A810_BestDebateOpinionListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A820_LoadDebateCommentResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A821_WriteDebateCommentResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PBaseResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.Wecando.WecandoUploadInfoResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.Wecando.WecandoUploadResultResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.xml.Book;
import mars.nomad.com.m30_parallaxcommon.Http.xml.Tutorial;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit.create builds the implementation and supplies the base URL and converters used by every
 * method. Because each path here starts with "/", it resolves against the host root of the base
 * URL, and any path segment in the base URL is dropped. Nearly every parameter is a String, so the
 * compiler cannot catch two arguments swapped in a long list; callers must follow the declared
 * order exactly.
 */
public interface PApiModel {

    /**
     * Sends only the code field, and parses the reply into PBaseResponseModel. Many write
     * operations further down return that same type, so one response handler can serve all of
     * them.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a100_network_check(
        @Field("code") String code
    );

    /**
     * Same one-field request shape as a100, but the reply is parsed into the version-check model
     * rather than the base model.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A101_VersionUpdateCheckResponseModel> A101_version_check(
            @Field("code") String code
    );

    /**
     * Sends only the code field, with no user id, so the reply cannot depend on which user is
     * signed in.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A102_NotificationResponseModel> a102_notification_check(
            @Field("code") String code
    );

    /**
     * Sends only the code; the reply type holds the list, and A104 takes an event_seq to fetch one
     * entry.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A103_EventListResonseModel> a103_get_event_list(
            @Field("code") String code
    );

    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A104_EventDetail> A104_EventDetail(
            @Field("code") String code,
            @Field("event_seq") String event_seq
    );


    /**
     * Identifies the user with both usr_seq and um_id. A107 takes the same two ids plus one
     * settings string, so both calls must be given matching values.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A106_PushSettingResponseModel> A106_GetPushSetting(
            @Field("code") String code, // 106
            @Field("usr_seq") String usr_seq, // 사용자 seq
            @Field("um_id") String um_id // um 아이디
    );

    /**
     * Writes settings back, using the same identifiers A106 used to read them. push_detail travels
     * as one opaque form value, URL-encoded by Retrofit.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A107_PushUpdateResponseModel> A107_updatePushSetting(
            @Field("code") String code, // 107
            @Field("usr_seq") String usr_seq, // 사용자 seq
            @Field("um_id") String um_id, // um 아이디
            @Field("push_detail") String push_detail // 푸시 세팅값 ( A106 에서 넘어온 값을 변형하지 말고 넘겨야함 )
    );


    /**
     * FAQ 문의 유형 목록 가져오기
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A120_FAQTypeResponseModel> A120_getFAQTypeList(
        @Field("code") String code
    );

    /**
     * FAQ 리스트 가져오기
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A121_FAQListResponseModel> A121_getFAQList(
            @Field("code") String code,
            @Field("division") String division
    );


    /**
     * 1:1 문의 등록
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A122_OneToOneWriteResponseModel> A122_OneToOneWrite(
            @Field("code") String code,
            @Field("usr_seq") String usr_seq,
            @Field("subject") String subject,
            @Field("contents") String contents
    );

    /**
     * 1:1 문의 목록
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A123_OneToOneListResponseModel> A123_OneToOneList(
            @Field("code") String code,
            @Field("usr_seq") String usr_seq
    );



    /**
     * Takes only code and um_id, with no usr_seq. This sets it apart from the account calls that
     * work on an existing user sequence.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A200_IdCheck> A200_IdCheck(
            @Field("code") String code,
            @Field("um_id") String um_id
    );

    /**
     * Sends the number as hp_number. a203 takes that same key together with authCode, so both
     * steps must be given identical number strings.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A202_PhoneAuthResponseModel> a202_sendPhoneAuthMsg(
            @Field("code") String code,
            @Field("hp_number") String hp_number
    );

    /**
     * Second step after a202: it resends hp_number along with the code the user entered. The field
     * key is spelled authCode in camel case, unlike the snake_case keys elsewhere.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A203_ConfirmAuthResponseModel> a203_confirmAuth(
        @Field("code") String code,
        @Field("hp_number") String hp_number,
        @Field("authCode") String authCode
    );

    /**
     * Credentials, push_token and device_type all go in one URL-encoded body. um_pw is sent
     * exactly as the caller passes it. A null push_token is dropped from the body rather than sent
     * empty.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A204_LoginResponseModel> a204_login(
            @Field("code") String code,
            @Field("um_id") String um_id,
            @Field("um_pw") String um_pw,
            @Field("push_token") String push_token,
            @Field("device_type") String device_type
    );

    /**
     * Returns the same A204_LoginResponseModel as a204_login, so member login and guest login can
     * share one response handler. The request carries no credentials at all.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A204_LoginResponseModel> a205_loginAsGuest(
            @Field("code") String code
    );

    /**
     * Fetches member data by usr_seq alone.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A206_MemberInfoResponseModel> a206_MemberInfo(
            @Field("code") String code, // 206
            @Field("usr_seq") String usr_seq
    );


    /**
     * Sends 17 fields, from code to prt_tel, in the declared order. Retrofit omits any field
     * passed as null instead of sending it empty. Callers updating one value should therefore
     * check whether the server needs every field present.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A207_UserProfileModifyResponseModel> a207_UserProfileModify(
            @Field("code") String code, // 207
            @Field("usr_seq") String usr_seq, // 사용자 seq
            @Field("um_id") String um_id, // 회원 아이디
            @Field("um_nm") String um_nm, // 회원 이름
            @Field("um_birth") String um_birth, // 생년월일
            @Field("um_gender") String um_gender, // 성별
            @Field("um_cel") String um_cel, // 회원 전화번호
            @Field("um_zip") String um_zip, // 우편번호
            @Field("um_addr1") String um_addr1, // 주소
            @Field("um_addr2") String um_addr2, // 상세주소
            @Field("um_nic_nm") String um_nic_nm, // 닉네임, 수정할 수 없음.
            @Field("um_email") String um_email, // 이메일
            @Field("introduction") String introduction, // 자기소개
            @Field("si_cd") String si_cd, // 학교코드
            @Field("prt_agree") String prt_agree, // 부모동의여부
            @Field("prt_nm") String prt_nm, // 부모 이름
            @Field("prt_tel") String prt_tel // 부모 전화번호
    );


    /**
     * In a multipart request each text value must already be wrapped in a RequestBody, and its
     * media type becomes that part's Content-Type. The unnamed MultipartBody.Part carries its own
     * form name and filename, so the caller sets the field name the server reads when building
     * that part.
     */
    @Multipart
    @POST("/art/index.php")
    Call<A208_ProfileImageUploadResponseModel> a208_uploadProfileImage(
            @Part("code") RequestBody code,
            @Part("usr_seq") RequestBody usr_seq,
            @Part MultipartBody.Part file
    );


    /**
     * Removal needs only usr_seq. The upload in a208 sends the same id as a multipart part instead
     * of a form field.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A209_ProfieImageRemoveResponseModel> a209_removeProfileImage(
            @Field("code") String code,
            @Field("usr_seq") String usr_seq
    );


    /**
     * Identifies the account by both um_id and usr_seq. The Java parameter newPw maps to the form
     * key new_pw, and the server only sees that key.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A220_ChangePwWithoutLoginResponseModel> a220_change_pw_without_login(
            @Field("code") String code, // 220
            @Field("um_id") String um_id, // 회원 아이디
            @Field("usr_seq") String usr_seq, // 회원 시퀀스
            @Field("new_pw") String newPw // 비밀번호 해쉬된 값으로 전달
    );


    /**
     * Sends 18 form fields. It includes um_pw2 and division, but has no usr_seq or prt_tel, unlike
     * the profile update in a207. Because both password fields are plain Strings, whatever must
     * hold between them has to be checked by the caller or the server.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A213_JoinResponseModel> a213_JoinApi(
        @Field("code") String code, // A213
        @Field("um_id") String um_id,
        @Field("um_pw") String um_pw,
        @Field("um_pw2") String um_pw2,
        @Field("um_nm") String um_nm,
        @Field("um_birth") String um_birth,
        @Field("um_gender") String um_gender,
        @Field("um_cel") String um_cel,
        @Field("division") String division,
        @Field("si_cd") String si_cd,
        @Field("um_zip") String um_zip,
        @Field("um_addr1") String um_addr1,
        @Field("um_addr2") String um_addr2,
        @Field("um_nic_nm") String um_nic_nm,
        @Field("um_email") String um_email,
        @Field("introduction") String introduction,
        @Field("prt_agree") String prt_agree,
        @Field("prt_nm") String prt_nm
            );



    /**
     * Sends an um_id and um_pw pair. a215 sends that same pair plus si_cd, so a caller can check
     * the pair here first and then reuse it for a215.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A214_CheckGnbIdResponseModel> a214_CheckGnbId(
        @Field("code") String code, // A214
        @Field("um_id") String um_id,
        @Field("um_pw") String um_pw
    );


    /**
     * Returns only the base response model, unlike a213, which has its own join response type.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a215_JoinAsGnB(
            @Field("code") String code, // A215
            @Field("um_id") String um_id,
            @Field("um_pw") String um_pw,
            @Field("si_cd") String si_cd
    );



    /**
     * The Java parameter is named name but is sent under the key um_nm. The phone key here is
     * um_hp, not the hp_number used by a202 and a203.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A230_FindIdResponeModel> a230_FindId(
            @Field("code") String code, // A230
            @Field("um_nm") String name,
            @Field("um_hp") String um_hp
    );

    /**
     * 비밀번호 찾기 API
     * reason :
     * 리턴값이 JSON 이 아니라 임시 비밀번호 문자열 전달임.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<String> a231_FindPw(
            @Field("code") String code, // A231
            @Field("um_id") String um_id,
            @Field("um_hp") String um_hp
    );

    /**
     * 회원 탈퇴 API ( 아이디 , 비밀번호 체크 )
     * 성공시에 resp_cd 가 '00' 으로 넘어옴.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A232_WithdrawResponseModel> a232_withdraw(
            @Field("code") String code, // A232
            @Field("usr_seq") String usr_seq,
            @Field("um_id") String um_id,
            @Field("um_pw") String um_pw
    );


    /**
     * 로그아웃 할때 사용.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A233_Logout> A233_Logout(
            @Field("code") String code, // 233
            @Field("usr_seq") String usr_seq
    );

    /**
     * 그룹 생성하기 API
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A400_CreateGroupResponseModel> a400_CreateGroup(
        @Field("code") String code, // A400
        @Field("usr_seq") String usr_seq,
        @Field("meeting_name") String usr_meeting_nameseq
    );


    /**
     * 그룹 설정을 가져오는 API.
     * meet_seq 값이 "" 인 경우, 그룹 생성 설정에 디폴트값을 가져옴.
     * meet_seq 값이 -1 이 아닌 경우, 그룹 설정 데이터를 가져옴.
     * member_count : 그룹에 가입되어있는 인원 숫자
     * status : //0:가입(OK), 1:승인대기(wait)
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A401_GroupListResponseModel> a401_GroupList(
            @Field("code") String code, // a401
            @Field("usr_seq") String usr_seq,
            @Field("word") String usr_word,
            @Field("meet_seq") String usr_meet_seq
    );


    /**
     * Takes only usr_seq. The other group list calls, a401 and A403, also send word and meet_seq
     * filters.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A402_GroupLIstMainResponseModel> a402_GroupList(
            @Field("code") String code, // a402
            @Field("usr_seq") String usr_seq
    );

    /**
     * 그룹 리스트.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A403_JoinGroupList> A403_JoinGroupList(
            @Field("code") String code, // a403
            @Field("usr_seq") String usr_seq,
            @Field("word") String usr_word,
            @Field("meet_seq") String meet_seq
    );

    /**
     * 그룹 삭제
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a405_DeleteGroup(
            @Field("code") String code, // a405
            @Field("meet_seq") String meet_seq,
            @Field("usr_seq") String usr_seq
    );

    /**
     * Multipart upload tied to a group through meet_seq. Like a208, every text value must first be
     * wrapped in a RequestBody.
     */
    @Multipart
    @POST("/art/index.php")
    Call<PBaseResponseModel> a406_CreateGroupUploadPicture(
            @Part("code") RequestBody code, // a406
            @Part("meet_seq") RequestBody meet_seq,
            @Part("usr_seq") RequestBody usr_seq,
            @Part MultipartBody.Part file
    );


    /**
     * Lists messages for meet_seq, with msg_seq sent alongside. A null msg_seq is left out of the
     * body rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A410_GroupMsgListResponseModel> a410_GroupMsgList(
        @Field("code") String code,
        @Field("meet_seq") String meet_seq,
        @Field("usr_seq") String usr_seq,
        @Field("msg_seq") String msg_seq
    );

    /**
     * Takes a message's msg_seq. a412 adds comm_seq to this same request to fetch further
     * sub-comments.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A411_GroupSubCommentListResponseModel> a411_GroupSubCommentList(
            @Field("code") String code, // a411
            @Field("msg_seq") String msg_seq,
            @Field("usr_seq") String usr_seq
    );


    /**
     * Same fields as a411 plus comm_seq. It returns its own response type, so results are not
     * parsed as the a411 model.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A412_GroupSubCommentMoreListResponseModel> a412_GroupSubCommentMoreList(
            @Field("code") String code, // a412
            @Field("msg_seq") String msg_seq,
            @Field("usr_seq") String usr_seq,
            @Field("comm_seq") String comm_seq
    );


    /**
     * notice_yn is a plain String chosen by the caller. a414 sends the same fields plus msg_seq to
     * change an existing message.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A413_WriteMessageResponseModel> a413_WriteMessage(
            @Field("code") String code, // a413
            @Field("meet_seq") String meet_seq,
            @Field("usr_seq") String usr_seq,
            @Field("message") String message,
            @Field("notice_yn") String notice_yn
    );


    /**
     * Same fields as a413 plus msg_seq, and returns only the base response model.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a414_ModifyMessage(
            @Field("code") String code, // a414
            @Field("meet_seq") String meet_seq,
            @Field("msg_seq") String msg_seq,
            @Field("usr_seq") String usr_seq,
            @Field("message") String message,
            @Field("notice_yn") String notice_yn
    );

    /**
     * Needs meet_seq and msg_seq together with the acting usr_seq; no message text is sent.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a415_DeleteMessage(
            @Field("code") String code, // a415
            @Field("meet_seq") String meet_seq,
            @Field("msg_seq") String msg_seq,
            @Field("usr_seq") String usr_seq
    );




    /**
     * Attaches a file to a message by msg_seq only. Unlike a406, no meet_seq part is sent.
     */
    @Multipart
    @POST("/art/index.php")
    Call<PBaseResponseModel> a416_UploadFileGroupMessage(
            @Part("code") RequestBody code,
            @Part("msg_seq") RequestBody msg_seq,
            @Part("usr_seq") RequestBody usr_seq,
            @Part MultipartBody.Part file
    );

    /**
     * Form counterpart of a416: it names the message by msg_seq and sends no file.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a417_deleteGroupMsgImage(
        @Field("code") String code,
        @Field("msg_seq") String msg_seq,
        @Field("usr_seq") String usr_seq
    );

    /**
     * One request with meet_seq and usr_seq; the result comes back as the base response model.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a420_JoinGroup(
            @Field("code") String code, // a420
            @Field("meet_seq") String meet_seq,
            @Field("usr_seq") String usr_seq
    );


    /**
     * The division field is passed through unchanged. Its accepted values are not defined anywhere
     * in this interface.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A421_GroupJoinUserListResponseModel> a421_GroupWaitingUserList(
            @Field("code") String code, // a421
            @Field("meet_seq") String meet_seq,
            @Field("usr_seq") String usr_seq,
            @Field("division") String division
    );

    /**
     * Same ids as a420, but parsed into a list response model.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A422_GroupJoinUserListResponseModel> a422_JoinUserList(
            @Field("code") String code, // a422
            @Field("meet_seq") String meet_seq,
            @Field("usr_seq") String usr_seq
    );

    /**
     * A single endpoint covers both outcomes: approval_yn carries the decision and list_seq picks
     * the entry. Swapping list_seq with another String id would still compile.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a423_AcceptOrRefuseGroupUser(
            @Field("code") String code,
            @Field("meet_seq") String meet_seq,
            @Field("usr_seq") String usr_seq,
            @Field("list_seq") String list_seq,
            @Field("approval_yn") String approval_yn
    );


    /**
     * Writing a comment returns a typed model. Modifying (a431) and deleting (a432) return only
     * the base model.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A430_WriteCommentResponseModel> a430_WriteComment(
            @Field("code") String code, // a430
            @Field("meet_seq") String meet_seq,
            @Field("msg_seq") String msg_seq,
            @Field("usr_seq") String usr_seq,
            @Field("comments") String comments
    );



    /**
     * Carries meet_seq, msg_seq and comm_seq together. The delete in a432 needs only comm_seq.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a431_ModifyComment(
            @Field("code") String code, // a431
            @Field("meet_seq") String meet_seq,
            @Field("msg_seq") String msg_seq,
            @Field("comm_seq") String comm_seq,
            @Field("usr_seq") String usr_seq,
            @Field("comments") String comments
    );


    /**
     * Deletion is keyed by comm_seq and usr_seq alone; no group or message id is sent.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a432_DeleteComment(
            @Field("code") String code, // a432
            @Field("comm_seq") String comm_seq,
            @Field("usr_seq") String usr_seq
    );

    /**
     * Field meanings follow the inline notes; the reply is parsed into the dedicated report model.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A433_ReportResponseModel> a433_ReportUser(
        @Field("code") String code, // a433
        @Field("target_seq") String target_seq, // target_div 이 Q(질문) 인경우 msg_seq, target_div 이 D(댓글) 인경우 comm_seq 값 입력
        @Field("target_div") String target_div, // Q:질문, D:댓글
        @Field("usr_seq") String usr_seq, // 신고자 seq
        @Field("reason") String reason, // 신고사유 File Upload api 를 요청하여 전달받은 data 값을 넣음
        @Field("reason_etc") String reason_etc // 기타 사유
    );

    /**
     * Sends only meet_seq and usr_seq, the same shape as a420 joining.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a434_WithdrawFromGroup(
            @Field("code") String code,
            @Field("meet_seq") String meet_seq,
            @Field("usr_seq") String usr_seq
    );

    /**
     * Two user ids travel in one request: usr_seq and member_seq. Both are Strings, so passing
     * them in the wrong order would not be caught at compile time.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a435_ForceWithdraw(
            @Field("code") String code,
            @Field("meet_seq") String meet_seq,
            @Field("usr_seq") String usr_seq,
            @Field("member_seq") String member_seq
    );


    /**
     * Top of a three-level lookup. a501 takes a sido value, and a502 takes that sido together with
     * a gungu.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A500_SidoListResponseModel> a500_getSidoList(
            @Field("code") String code
    );

    /**
     * Takes the sido chosen from the a500 level.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A501_GunguListResponseModel> a501_getGunguList(
            @Field("code") String code,
            @Field("sido") String sido
    );

    /**
     * Needs both sido and gungu, so it sits below the other two levels.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A502_CampusListResponseModel> a502_getCampusList(
            @Field("code") String code,
            @Field("sido") String sido,
            @Field("gungu") String gungu
    );


    /**
     * Reverse lookup that starts from a si_cd and needs no region fields.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A503_SicdAddressResponseModel> A503_getSicdAddressResponseModel(
            @Field("code") String code,
            @Field("si_cd") String si_cd
    );



    /**
     * Takes only usr_seq.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A601_recent_my_lecture> A601_MyRecentLecture(
            @Field("code") String code, // a601
            @Field("usr_seq") String usr_seq
    );


    /**
     * Sends book_seq, volume_seq and usr_seq. A null in any of them drops that key from the body.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A604_ChapterList> A604_ChapterList(
            @Field("code") String code, // A604
            @Field("book_seq") String book_seq,
            @Field("volume_seq") String volume_seq,
            @Field("usr_seq") String usr_seq
    );



    /**
     * Takes only usr_seq, the same shape as A601 but with a different response model.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A605_MyPage_Recent> A605_MyPage_Recent(
            @Field("code") String code, // a605
            @Field("usr_seq") String usr_seq
    );

    /**
     * Takes only usr_seq.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A606_BooKPlusVolume> A606_BooKPlusVolume(
            @Field("code") String code, // a606
            @Field("usr_seq") String usr_seq
    );

    /**
     * Sends usr_seq and art_seq. A608 takes the same pair to delete.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A607_MyArtVideoList> A607_MyArtVideoList(
            @Field("code") String code,
            @Field("usr_seq") String usr_seq,
            @Field("art_seq") String art_seq
    );


    /**
     * Same pair as A607. The reply is parsed into its own delete model.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A608_Delete_MyArt_Video> A608_Delete_MyArt_Video(
            @Field("code") String code,
            @Field("usr_seq") String usr_seq,
            @Field("art_seq") String art_seq
    );


    /**
     * Numeric values travel as Strings, so the caller formats them. For example, a progress of 45
     * is passed as "45", and a null is dropped from the body rather than sent as zero.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> A610_SaveStudy(
            @Field("code") String code,
            @Field("usr_seq") String usr_seq,
            @Field("reg_seq") String reg_seq,
            @Field("chapter") String chapter, // num type
            @Field("start_ymd") String start_ymd,
            @Field("study_time") String study_time, // study_time type
            @Field("mode") String mode,
            @Field("progress") String progress // num type, range 0 ~ 100
    );

    /**
     * Same multipart shape as a208: code and usr_seq as RequestBody parts plus one file part.
     */
    @Multipart
    @POST("/art/index.php")
    Call<A701_UploadMySquarePicture> A701_UploadMySquarePicture(
            @Part("code") RequestBody code,
            @Part("usr_seq") RequestBody usr_seq,
            @Part MultipartBody.Part file
    );



    /**
     * Identical request shape to A701; only the response model differs.
     */
    @Multipart
    @POST("/art/index.php")
    Call<A702_UploadMySquareVideo> A702_UploadMySquareVideo(
        @Part("code") RequestBody code,
        @Part("usr_seq") RequestBody usr_seq,
        @Part MultipartBody.Part file
    );



    /**
     * page_num is an int, so Retrofit writes it with String.valueOf; page 3 goes out as "3".
     * Unlike the String fields, it can never be left out, so 0 is always sent when the caller
     * passes 0.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A703_ArtGalleryListResponseModel> a703_artGalleryList(
            @Field("code") String code, // a703
            @Field("usr_seq") String usr_seq,
            @Field("gallery_flag") String gallery_flag, // 0:전체, 1:사진, 2:동영상 그 외 값을 넣으면 전체로 인식
            @Field("order") String order, // 0:최신순, 1:조회순, 2:행사순
            @Field("open_start") String open_start, // 행사일 시작
            @Field("open_end") String open_end, // 행사일 끝
            @Field("bk_cd") String bk_cd, // 책 seq 값을 넣으면 해당 책관련된 목록만 나옴
            @Field("page_num") int page_num, // 페이지 번호
            @Field("word") String word // 검색어 찾야햐는 경우
    );

    /**
     * Sends word and art_seq alongside usr_seq.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A710_GetWritableArtGalleryList> A710_GetWritableArtGalleryList(
            @Field("code") String code,
            @Field("usr_seq") String usr_seq,
            @Field("word") String word,
            @Field("art_seq") String art_seq
    );

    /**
     * Links an art_seq to a volume_seq for the user.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A712_ArtGalleryWrite> A712_ArtGalleryWrite(
            @Field("code") String code,
            @Field("usr_seq") String usr_seq,
            @Field("art_seq") String art_seq,
            @Field("volume_seq") String volume_seq
    );

    /**
     * Same fields as A608, but parsed into a different response model.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A713_ArtGalleryDelete> A713_ArtGalleryDelete(
            @Field("code") String code,
            @Field("usr_seq") String usr_seq,
            @Field("art_seq") String art_seq
    );


    /**
     * comm_seq is sent alongside art_seq. A null comm_seq is omitted from the body.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A730_ArtGalleryCommentListResponseModel> a730_ArtGalleryCommentList(
            @Field("code") String code, // a730
            @Field("usr_seq") String usr_seq,
            @Field("art_seq") String art_seq,
            @Field("comm_seq") String comm_seq
    );

    /**
     * Returns a typed model, while modify (a732) and delete (a733) return the base model.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A731_WriteCommentResponseModel> a731_WriteArtGalleryComment(
            @Field("code") String code, // a731
            @Field("usr_seq") String usr_seq,
            @Field("art_seq") String art_seq,
            @Field("comments") String comments // 댓글 내용
    );

    /**
     * Keyed by comm_seq; no art_seq is sent.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a732_ModifyArtGalleryComment(
            @Field("code") String code, // a732
            @Field("usr_seq") String usr_seq,
            @Field("comm_seq") String comm_seq,
            @Field("comments") String comments
    );

    /**
     * Needs only usr_seq and comm_seq.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a733_DeleteArtGalleryComment(
            @Field("code") String code, // a733
            @Field("usr_seq") String usr_seq,
            @Field("comm_seq") String comm_seq
    );



    /**
     * 좋아요 기능
     * 예체능 마당,그룹, 토론 한짱지에서 모두 사용됨.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a740_Like(
            @Field("code") String code, // a740
            @Field("target_seq") String target_seq,
            @Field("target_div") String target_div,
            @Field("usr_seq") String usr_seq
    );



    /**
     * 좋아요 취소 기능
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a741_CancelLike(
            @Field("code") String code, // a741
            @Field("target_seq") String target_seq,
            @Field("target_div") String target_div,
            @Field("usr_seq") String usr_seq
    );


    /**
     * 책-타이틀 정보 가져오는 API
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A750_BookTitleList> A750_BookTitleList(
        @Field("code") String code
    );

    /**
     * 목차 정보 가져오기
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A751_VolumeSimpleList> A751_VolumeSimpleList(
        @Field("code") String code,
        @Field("book_seq") String book_seq
    );

    /**
     * 최초 파일 업로드 시작시 호출하는 API
     * 미전공실기 업로드 , 레슨 업로드 둘 다 사용.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A760_UploadVideoCommon> A760_UploadVideoCommon(
            @Field("code") String code,
            @Field("usr_seq") String usr_seq,
            @Field("si_cd") String si_cd, // 학교 코드
            @Field("gb") String gb, // Y:예체능 , N:미예
            @Field("reg_seq") String reg_seq, // 미전공실기 등록 seq
            @Field("chp_num") String chp_num // 챕터 순서값
    );

    /**
     * WecandoUploadResultResponseModel 파일 업로드 작업 성공/실패시 호출하여 서버로 상태값 전달
     * 미전공실기 업로드 , 레슨 업로드 둘 다 사용.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A762_UploadVideoResult> A762_UploadVideoResult(
            @Field("code") String code,
            @Field("usr_seq") String usr_seq,
            @Field("si_cd") String si_cd, // 학교 코드
            @Field("access_key") String access_key,
            @Field("cid") String cid, // 위캔두 업로드 코드
            @Field("thumbnails[]") Thumbnail[] thumbnails
    );


    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A762_UploadVideoResult> A762_UploadVideoResult2(
            @Field("code") String code,
            @Field("usr_seq") String usr_seq,
            @Field("si_cd") String si_cd, // 학교 코드
            @Field("access_key") String access_key,
            @Field("cid") String cid, // 위캔두 업로드 코드
            @Field("thumbnails[]") String[] thumbnails
    );


    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A762_UploadVideoResult> A762_UploadVideoResult3(
            @Field("code") String code,
            @Field("usr_seq") String usr_seq,
            @Field("si_cd") String si_cd, // 학교 코드
            @Field("access_key") String access_key,
            @Field("cid") String cid, // 위캔두 업로드 코드
            @Field("thumbnails[]") ArrayList<Thumbnail> thumbnails
    );

    /**
     * A single String sends exactly one thumbnails[] pair. Any list structure must already be
     * encoded inside that string by the caller.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A762_UploadVideoResult> A762_UploadVideoResult4(
            @Field("code") String code,
            @Field("usr_seq") String usr_seq,
            @Field("si_cd") String si_cd, // 학교 코드
            @Field("access_key") String access_key,
            @Field("cid") String cid, // 위캔두 업로드 코드
            @Field("thumbnails[]") String thumbnails
    );

    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A762_UploadVideoResult> A762_UploadVideoResult5(
            @Field("code") String code,
            @Field("usr_seq") String usr_seq,
            @Field("si_cd") String si_cd, // 학교 코드
            @Field("access_key") String access_key,
            @Field("cid") String cid, // 위캔두 업로드 코드
            @FieldMap HashMap<String, Thumbnail> thumbnails
    );

    @POST("/art/index.php")
    Call<A762_UploadVideoResult> A762_UploadVideoResult6(
        @Body A762_Body array
    );



    /**
     * Same as the single-string variant, but the key is thumbnails without brackets, giving one
     * plain pair.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A762_UploadVideoResult> A762_UploadVideoResult7(
            @Field("code") String code,
            @Field("usr_seq") String usr_seq,
            @Field("si_cd") String si_cd, // 학교 코드
            @Field("access_key") String access_key,
            @Field("cid") String cid, // 위캔두 업로드 코드
            @Field("thumbnails") String thumbnails

    );




    /**
     * 토론 마당
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A800_DebateListReponseModel> a800_DebateList(
            @Field("code") String code, // a800
            @Field("usr_seq") String usr_seq,
            @Field("word") String word,
            @Field("order") String order, // 0:최신순, 1:조회순, 2:행사순,
            @Field("open_start") String open_start,
            @Field("open_end") String open_end,
            @Field("page_num") String page_num
    );

    /**
     * Fetches one debate by open_seq for the given usr_seq.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A801_DebateDetailResponseModel> a801_DebateDetail(
            @Field("code") String code, // a801
            @Field("usr_seq") String usr_seq,
            @Field("open_seq") String open_seq
    );

    /**
     * The debate title, the a_title and b_title sides, and close_date are all Strings. Their
     * format is up to the caller.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A802_CreateDebateResponseModel> a802_CreateDebate(
            @Field("code") String code, // a802
            @Field("usr_seq") String usr_seq,
            @Field("title") String title,
            @Field("a_title") String a_title,
            @Field("b_title") String b_title,
            @Field("close_date") String close_date
    );


    /**
     * Same fields as a802 plus open_seq to select the debate. It returns only the base response
     * model.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a803_ModifyDebate(
            @Field("code") String code, // a803
            @Field("usr_seq") String usr_seq,
            @Field("open_seq") String open_seq,
            @Field("title") String title,
            @Field("a_title") String a_title,
            @Field("b_title") String b_title,
            @Field("close_date") String close_date
    );

    /**
     * 토론 삭제
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A804_DeleteDebate> a804_DeleteDebate(
        @Field("code") String code, // a804
        @Field("usr_seq") String usr_seq,
        @Field("open_seq") String open_seq
    );

    /**
     * Multipart attach for a debate by open_seq. a806 removes it with the same two ids sent as
     * form fields.
     */
    @Multipart
    @POST("/art/index.php")
    Call<PBaseResponseModel> a805_CreateDebateUploadPicture(
            @Part("code") RequestBody code, // a805
            @Part("open_seq") RequestBody open_seq,
            @Part("usr_seq") RequestBody usr_seq,
            @Part MultipartBody.Part file
    );

    /**
     * 토론 이미지 삭제
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a806_DeleteDebatePicture(
            @Field("code") String code, // a806
            @Field("usr_seq") String usr_seq,
            @Field("open_seq") String open_seq
    );


    /**
     * 토론 현장/의견 등록 리스트
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A807_LiveDebateResponseModel> a807_LiveDebateList(
            @Field("code") String code, // a807
            @Field("open_seq") String open_seq,
            @Field("team") String team,
            @Field("usr_seq") String usr_seq,
            @Field("page_num") String page_num // 페이지번호역시 0 부터 시작
    );

    /**
     * 베스트 의견 api
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A810_BestDebateOpinionListResponseModel> a810_BestDebateOpinionList(
            @Field("code") String code, // a810
            @Field("open_seq") String open_seq,
            @Field("team") String team, // b
            @Field("usr_seq") String usr_seq,
            @Field("page_num") String page_num // 페이지번호
    );

    /**
     * 토론 시작
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a811_selectTeamAndWriteOpinion(
            @Field("code") String code, // a811
            @Field("open_seq") String open_seq,
            @Field("usr_seq") String usr_seq,
            @Field("team") String team, //a1 , a2 , b1 , b2
            @Field("opinion") String opinion
    );


    /**
     * 토론 현장-의견 수정
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a812_modifyOpinion(
        @Field("code") String code, // a812
        @Field("open_seq") String open_seq,
        @Field("debate_seq") String debate_seq,
        @Field("usr_seq") String usr_seq,
        @Field("opinion") String opinion
    );

    /**
     * Deletion is keyed by debate_seq and usr_seq; open_seq is not sent.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a813_deleteOpinion(
            @Field("code") String code, // a813
            @Field("debate_seq") String debate_seq,
            @Field("usr_seq") String usr_seq
    );

    /**
     * 토론 현장-댓글 목록 불러오기
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A820_LoadDebateCommentResponseModel> a820_listComment(
            @Field("code") String code, // a820
            @Field("debate_seq") String debate_seq,
            @Field("usr_seq") String usr_seq,
            @Field("comm_seq") String comm_seq
    );

    /**
     * 토론 현장-댓글 등록 API
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<A821_WriteDebateCommentResponseModel> a821_writeComment(
            @Field("code") String code, // a821
            @Field("open_seq") String open_seq,
            @Field("debate_seq") String debate_seq,
            @Field("usr_seq") String usr_seq,
            @Field("comments") String comments
    );


    /**
     * 토론 현장-댓글 수정
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a822_modifyComment(
            @Field("code") String code, // a822
            @Field("open_seq") String open_seq,
            @Field("debate_seq") String debate_seq,
            @Field("comm_seq") String comm_seq,
            @Field("usr_seq") String usr_seq,
            @Field("comments") String comments
    );

    /**
     * Needs debate_seq and comm_seq; unlike the a822 edit, open_seq is not sent.
     */
    @FormUrlEncoded
    @POST("/art/index.php")
    Call<PBaseResponseModel> a823_deleteComment(
            @Field("code") String code, // a823
            @Field("debate_seq") String debate_seq,
            @Field("comm_seq") String comm_seq,
            @Field("usr_seq") String usr_seq
    );



    @Multipart
    @POST()
    Call<WecandoUploadResultResponseModel> uploadWecandoVideo(@Url String url,
                                                              @Part MultipartBody.Part file,
                                                              @Part("folder") RequestBody folder,
                                                              @Part("pkg") RequestBody pkg,
                                                              @Part("cid") RequestBody cid,
                                                              @Part("orgFileDel") RequestBody orgFileDel
                                                                );


    /**
     * Fixed GET path. The reply is parsed into Book by whichever converter the Retrofit instance
     * has for that type, the same model getChapterListXml returns.
     */
    @GET("/gnb/inmunart/sample/index.xml")
    Call<Book> getSample();


    /**
     * Retrofit substitutes bk_cd into the path and URL-encodes it. For example, "12" yields
     * /gnb/inmunart/Books/12/index.xml, while a value containing "/" is sent as %2F and stays one
     * path segment.
     */
    @GET("/gnb/inmunart/Books/{bk_cd}/index.xml")
    Call<Book> getChapterListXml(@Path("bk_cd") String bk_cd);


    /**
     * 튜토리얼 백그라운드 이미지 가져오는 api
     */
    @GET("/gnb/inmunart/Images/image.xml")
    Call<Tutorial> getTutorialBackground();


    /**
     * wecando 토큰 받아오는 api
     */
    @GET("/web/v3/uploadToken.json")
    Call<WecandoUploadInfoResponseModel> getToken(@Query("key") String key);


}
