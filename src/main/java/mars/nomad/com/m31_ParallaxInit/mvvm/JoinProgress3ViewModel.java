/*
 * Backs the third join step. It stores either a campus membership (division "C" plus the campus
 * si_cd) or an address membership (division "S" plus zip and address lines) into the single
 * locally stored join record. The region and campus selection works as a chain, where the sido
 * list feeds setSido, then the gungu list feeds setGungu, then the campus list feeds setCampus.
 * The address comes back through onActivityResult into mRealAddress, which saveProgress3 then
 * requires. getModifyJoinData reads the stored record to switch between join and modify mode and
 * sets isModify and isModifyAuth. Those flags change how isInsideAgeRange decides.
 */
package mars.nomad.com.m31_ParallaxInit.mvvm;

import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.Parallax.Join.JoinRepository;
import mars.nomad.com.m0_database.Parallax.Join.ParallaxJoin;
import mars.nomad.com.m0_http.NSCallback;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.PCampusDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.PSidoDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.RealAddressDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A500_SidoListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A501_GunguListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A502_CampusListResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A503_SicdAddressResponseModel;
import mars.nomad.com.m30_parallaxcommon.Http.PNsCallback;
import mars.nomad.com.m30_parallaxcommon.PApiModel;

public class JoinProgress3ViewModel extends ViewModel {

    /**
     * Region and campus selections made through the setters. mSido and mGungu must be set before
     * the gunguList and campusList requests.
     */
    private PSidoDataModel mSido;
    private PSidoDataModel mGungu;
    private PCampusDataModel mCampus;
    /**
     * Set by onActivityResult, or created by getModifyJoinData holding only the stored zip.
     * saveProgress3 refuses address membership unless it holds a zip.
     */
    private RealAddressDataModel mRealAddress;
    /**
     * The stored join record loaded in modify mode. It stays null in join mode.
     */
    private ParallaxJoin mJoinData;
    /**
     * True only when the stored record's um_flag is one of the three codes tested in
     * getModifyJoinData.
     */
    private boolean isModifyAuth = false;
    /**
     * Set by getModifyJoinData. When true, isInsideAgeRange decides by membership division instead
     * of by birth date.
     */
    private boolean isModify = false;

    /**
     * Updated only by the birth-date branch of isInsideAgeRange(callback), so it keeps its old
     * value in modify mode.
     */
    private boolean isInsideAgeRange = false;


    /**
     * 시,도/ 구,군/ 캠퍼스 콜백
     */
    public void getSidoList(CommonCallback.SingleObjectCallback<List<PSidoDataModel>> callback){
        try {
            // Same A500 request as the GnB join flow. A missing list becomes an empty one.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a500_getSidoList("A500")
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A500_SidoListResponseModel>() {
                        @Override
                        public void onSuccess(A500_SidoListResponseModel model) {
                            if (model.getList() == null) model.setList(new ArrayList<>());
                            callback.onSuccess(model.getList());
                        }

                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }
                    }));
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }
    public void getGunguList(CommonCallback.SingleObjectCallback<List<PSidoDataModel>> callback){
        try {
            // Requires setSido first. With mSido null the call throws, the catch logs it, and no
            // callback fires.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a501_getGunguList("A501", mSido.getSido())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A501_GunguListResponseModel>() {
                        @Override
                        public void onSuccess(A501_GunguListResponseModel model) {
                            if (model.getList() == null) model.setList(new ArrayList<>());
                            callback.onSuccess(model.getList());
                        }

                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }
                    }));
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }
    public void getCampusList(CommonCallback.SingleObjectCallback<List<PCampusDataModel>> callback){
        try {
            // Requires setGungu first. Both codes come from the stored gungu model.
            RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                    .a502_getCampusList("A502", mGungu.getSido(), mGungu.getGungu())
                    .enqueue(new PNsCallback<>(new NSCallback.SingleObjectCallback<A502_CampusListResponseModel>() {
                        @Override
                        public void onSuccess(A502_CampusListResponseModel model) {
                            if (model.getList() == null) model.setList(new ArrayList<>());
                            callback.onSuccess(model.getList());
                        }

                        @Override
                        public void onFailed(String msg) {
                            callback.onFailed(msg);
                        }
                    }));
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }
    public PSidoDataModel getSido() {
        return mSido;
    }
    public PSidoDataModel getGungu() {
        return mGungu;
    }
    public PCampusDataModel getCampus() {
        return mCampus;
    }
    public void setSido(PSidoDataModel mSido) {
        this.mSido = mSido;
    }
    public void setGungu(PSidoDataModel mGungu) {
        this.mGungu = mGungu;
    }
    public void setCampus(PCampusDataModel mCampus) {
        this.mCampus = mCampus;
    }

    /**
     * 3단계 입력 완료
     * @param isStudents
     * @param address1
     * @param address2
     * @param callback
     */
    public void saveProgress3(boolean isStudents, String address1, String address2, CommonCallback.SingleObjectCallback callback){
        try {
            // Loads the stored join record, updates it for the chosen membership type, and saves
            // it back. The caller hears back only after the database callbacks run.
            JoinRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<ParallaxJoin>>() {
                @Override
                public void onSuccess(List<ParallaxJoin> item) {
                    try {
                        ParallaxJoin currentJoin;
                        // Only the first stored row is used. With no rows, a fresh record is
                        // built, so this step also works without earlier steps having saved
                        // anything.
                        if (item != null && item.size() > 0) {
                            currentJoin = item.get(0);
                        } else {
                            currentJoin = new ParallaxJoin();
                        }

                        // For campus members a missing campus is not an error. The division is
                        // still set to "C", and the record keeps its previous si_cd, or none.
                        if (isStudents) {
                            // 캠퍼스회원
                            currentJoin.setDivision("C");
                            if (mCampus != null) {
                                currentJoin.setSi_cd(mCampus.getSi_cd());
                            }
                        } else {
                            // 주소회원
                            if (mRealAddress == null || !StringChecker.isStringNotNull(mRealAddress.getZipNo())) {
                                // Address members need an address with a zip. The return skips the
                                // save entirely, so nothing stored changes.
                                callback.onFailed("우편번호가 선택되지 않았습니다.");
                                return;
                            }
                            currentJoin.setDivision("S");
                            currentJoin.setUm_addr1(address1);
                            currentJoin.setUm_addr2(address2);
                            // The zip is taken from the address model returned earlier, while both
                            // address lines come from the caller.
                            currentJoin.setUm_zip(mRealAddress.zipNo);
                        }
                        ErrorController.showMessage("#JOIN3 : " + currentJoin.toString());
                        // wipeAndSave replaces the stored record, so only one join record remains.
                        // The caller receives an empty string on success.
                        JoinRepository.getInstance().wipeAndSave(currentJoin, new RDBCallback.QueryCallback() {
                            @Override
                            public void onSuccess(Object item) {
                                callback.onSuccess("");
                            }
                        });

                    } catch (Exception e) {
                        ErrorController.showError(e);
                        // Any exception while building the record becomes the database-error
                        // message.
                        callback.onFailed("DB처리 중 문제가 발생하였습니다.");
                    }
                }
            });
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * 지번/도로명 주소 데이터
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, CommonCallback.SingleObjectActionCallback<RealAddressDataModel> callback) {
        // Only this request code with RESULT_OK is handled. Every other result is ignored, and the
        // callback does not fire.
        if(requestCode == 19410){
            if(resultCode == Activity.RESULT_OK){
                try {
                    // The address travels as a Serializable extra under the key "JUSO". A null
                    // intent throws and is caught.
                    RealAddressDataModel address = (RealAddressDataModel) data.getSerializableExtra("JUSO");
                    // Assigned even when the extra is missing, which clears any earlier address.
                    // The callback fires only for a non-null address.
                    mRealAddress = address;
                    if (mRealAddress != null) {
                        callback.onAction(mRealAddress);
                    }
                } catch(Exception e){
                    ErrorController.showError(e);
                }
            }
        }
    }
    public RealAddressDataModel getRealAddress() {
        return mRealAddress;
    }

    /**
     * 가입자 나이가 3세 이상 18세 이하인지 여부 (수정 모드에서는 캠퍼스회원 여부)
     */
    public interface IAgeRangeCallback { void insideAgeRange(); void outsideAgeRange(); }
    /**
     * Answers asynchronously from the stored join record. If no record exists, neither callback is
     * invoked.
     */
    public void isInsideAgeRange(IAgeRangeCallback callback){
        try {
            JoinRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<ParallaxJoin>>() {
                @Override
                public void onSuccess(List<ParallaxJoin> item) {
                    try {
                        if (item != null && item.size() > 0) {
                            ParallaxJoin joinData = item.get(0);
                            // In modify mode the age is not recomputed. Division "C" counts as
                            // inside the range and every other division counts as outside.
                            if (isModify){
                                if (joinData.getDivision().equalsIgnoreCase("C")) {
                                    callback.insideAgeRange();
                                } else {
                                    callback.outsideAgeRange();
                                }
                            } else {
                                String birthDate = joinData.getUm_birth();
                                // Inclusive on both ends: ages of 3 through 18 completed years
                                // count as inside. An unparsable birth date makes both helpers
                                // return false, so it lands in outsideAgeRange.
                                if (isOlderThan(birthDate, 3) && isYoungerThen(birthDate, 18)) {
                                    isInsideAgeRange = true;
                                    callback.insideAgeRange();
                                } else {
                                    isInsideAgeRange = false;
                                    callback.outsideAgeRange();
                                }
                            }
                        }
                    } catch(Exception e) { ErrorController.showError(e); }
                }
            });
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }
    /**
     * Compares completed years, computed from today and the birth date, both as yyyyMMdd integers.
     * For example, if today's value is 179999 above the birth value (18 years minus one day), then
     * 179999 / 10000 = 17, so the age counts as 17.
     */
    public boolean isYoungerThen(String birthDate, int age){
        try {
            Date today = new Date(System.currentTimeMillis());
            DateFormat format = new SimpleDateFormat("yyyyMMdd");
            int date = Integer.parseInt(birthDate);
            // The comparison is inclusive: an age equal to the limit counts as younger. Parse
            // errors are logged and give false.
            if ((Integer.parseInt(format.format(today)) - date) / 10000 <= age) {
                return true;
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
        return false;
    }
    /**
     * Uses the same yyyyMMdd arithmetic, returning true when the completed years are at least the
     * given age, and false on parse errors.
     */
    public boolean isOlderThan(String birthDate, int age){
        try {
            Date today = new Date(System.currentTimeMillis());
            DateFormat format = new SimpleDateFormat("yyyyMMdd");
            int date = Integer.parseInt(birthDate);
            if ((Integer.parseInt(format.format(today)) - date) / 10000 >= age) {
                return true;
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }
        return false;
    }


    /**
     * onModify receives the stored record, onJoin means nothing is stored yet, and onFalied
     * carries a failed region lookup.
     */
    public interface joinTypeCallback {void onModify(ParallaxJoin joinData); void onJoin(); void onFalied(String msg);}
    /**
     * True when the um_flag check passed and a record was loaded. It does not look at the record's
     * division.
     */
    public boolean isModifyAuthAndStudents(){
        return isModifyAuth && mJoinData != null;
    }
    public boolean isInsideAgeRange() {
        return isInsideAgeRange;
    }
    public boolean isModify(){
        return isModify;
    }
    public boolean isModifyAuth(){ return isModifyAuth; }
    /**
     * Chooses between join mode and modify mode from the stored records, and sets isModify,
     * isModifyAuth, mJoinData and mRealAddress before reporting back.
     */
    public void getModifyJoinData(joinTypeCallback callback){
        try {
            JoinRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<ParallaxJoin>>() {
                @Override
                public void onSuccess(List<ParallaxJoin> item) {
                    // With no stored rows only isModify is reset. isModifyAuth, mJoinData and
                    // mRealAddress keep any earlier values.
                    if (item.size() == 0) {
                        // 데이터가 없으므로 가입 모드 진입
                        isModify = false;
                        callback.onJoin();
                        return;
                    }
                    // A new address holding only the stored zip, so saveProgress3 accepts address
                    // membership in modify mode without a new address lookup.
                    mRealAddress = new RealAddressDataModel();
                    String um_flag = item.get(0).getUm_flag();
                    // Any of the three listed um_flag codes grants modify authority. A null or
                    // empty flag denies it.
                    if (StringChecker.isStringNotNull(um_flag) && (um_flag.equalsIgnoreCase("101") || um_flag.equalsIgnoreCase("111") || um_flag.equalsIgnoreCase("151"))) {
                        isModifyAuth = true;
                    } else {
                        isModifyAuth = false;
                    }
                    isModify = true;
                    mJoinData = item.get(0);
                    mRealAddress.setZipNo(item.get(0).getUm_zip());
                    // Campus records first need their sido and gungu, looked up from si_cd. Other
                    // records are returned at once.
                    if (item.get(0).getDivision().equalsIgnoreCase("C")) {
                        getModifyAddressData(callback, item.get(0));
                    } else {
                        callback.onModify(item.get(0));
                    }
                }
                // Calls A503 with the record's si_cd and copies the returned sido and gungu into
                // the same record before onModify. A failure goes to onFalied and no onModify call
                // is made.
                private void getModifyAddressData(joinTypeCallback joinCallback, ParallaxJoin joinData){
                    try {
                        RetrofitSender2.initAndGetBaseEndPoint(PApiModel.class)
                                .A503_getSicdAddressResponseModel("A503", joinData.getSi_cd())
                                .enqueue(new NSCallback<>(new NSCallback.SingleObjectCallback<A503_SicdAddressResponseModel>() {
                                    @Override
                                    public void onSuccess(A503_SicdAddressResponseModel model) {
                                        joinData.setSido(model.getSido());
                                        joinData.setGungu(model.getGungu());
                                        joinCallback.onModify(joinData);
                                    }
                                    @Override
                                    public void onFailed(String msg) {
                                        joinCallback.onFalied(msg);
                                    }
                                }));
                    }catch(Exception e){
                        ErrorController.showError(e);
                    }
                }
            });
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }
}
