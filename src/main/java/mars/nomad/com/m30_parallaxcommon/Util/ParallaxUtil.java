/*
 * Static helpers for screens. They cover age and role checks on the cached login user from
 * MyInfoDb, comparisons of community filters against their default values, lecture volume and
 * chapter lookups and labels, push-setting flags, a network gate, and notice dialogs shown one
 * after another. Most methods wrap their body in a try/catch that reports through ErrorController.
 * The ones that return a value fall back to false, an empty string, 0 or null instead of throwing.
 * Asynchronous work (the Retrofit XML request, repository queries, dialogs) answers through
 * callbacks, and several failure paths never call back, so a caller can't count on a callback
 * always arriving. The push flag readers all parse the string from getPushDetail, and syncPushData
 * hands the first stored member row to MyInfoDb.updateMemberInfo when none is cached.
 */
package mars.nomad.com.m30_parallaxcommon.Util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_commonview.Dialog.NsAlertDialog;
import mars.nomad.com.m0_database.Convenience.MyInfoDb;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilter;
import mars.nomad.com.m0_database.Parallax.LoginUser.LoginUser;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInfo;
import mars.nomad.com.m0_database.Parallax.Member.PMemberInfoRepository;
import mars.nomad.com.m0_database.Parallax.Network.NsNetworkSetting;
import mars.nomad.com.m0_database.Parallax.Network.NsNetworkSettingRepository;
import mars.nomad.com.m0_database.Parallax.Notice.Notice;
import mars.nomad.com.m0_database.Parallax.Notice.NoticeRepository;
import mars.nomad.com.m0_http.RetrofitSender2;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureBook;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureChapter2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolume2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureWrapper;
import mars.nomad.com.m30_parallaxcommon.Dialog.DialogNoticeWebView;
import mars.nomad.com.m30_parallaxcommon.Http.xml.Book;
import mars.nomad.com.m30_parallaxcommon.Http.xml.chapter;
import mars.nomad.com.m30_parallaxcommon.Info.ParallaxCommon;
import mars.nomad.com.m30_parallaxcommon.PApiModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ParallaxUtil {
    /**
     * StringChecker decides emptiness, so a null or empty memberName yields defaultVal; the empty
     * string at the end is returned only if that check throws.
     */
    public static String getUserNameString(String defaultVal, String memberName) {
        try {
            return StringChecker.isStringNotNull(memberName) ? memberName : defaultVal;
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return "";
    }

    /**
     * Both comparisons are inclusive: with age 20 and define 20, isOlderThen and isYoungerThen
     * both return true.
     */
    public static boolean isOlderThen(int age, int define) {
        return age >= define;
    }

    public static boolean isYoungerThen(int age, int define) {
        return age <= define;
    }

    /**
     * Age comes from subtracting two yyyyMMdd numbers, so umBirth must be a plain eight-digit date
     * string; anything Integer.parseInt rejects is logged and the method returns false.
     */
    public static boolean isYoungerThen(String umBirth, int define) {
        boolean result = false;

        try {
            Date currentTime = new Date(System.currentTimeMillis());
            SimpleDateFormat fullTimeFormat = new SimpleDateFormat("yyyyMMdd");

            int currentDate = Integer.parseInt(fullTimeFormat.format(currentTime));
            int memberDate = Integer.parseInt(umBirth);

            // Dividing the difference by 10000 keeps only completed years: when this year's
            // birthday hasn't come yet, the month-day digits borrow from the year digits, so a
            // difference of 139995 gives 13, not 14. The check is inclusive, so age 13 with define
            // 13 passes.
            if(((currentDate - memberDate) / 10000) <= define) {
                result = true;
            }
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return result;
    }

    /**
     * Same completed-years arithmetic as isYoungerThen(String, int), but with an inclusive lower
     * bound; a null or non-numeric umBirth is logged and gives false, which reads as not old
     * enough.
     */
    public static boolean isOlderThan(String umBirth, int define) {
        boolean result = false;

        try {
            Date currentTime = new Date(System.currentTimeMillis());
            SimpleDateFormat fullTimeFormat = new SimpleDateFormat("yyyyMMdd");

            int currentDate = Integer.parseInt(fullTimeFormat.format(currentTime));
            int memberDate = Integer.parseInt(umBirth);

            if(((currentDate - memberDate) / 10000) >= define) {
                result = true;
            }
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return result;
    }

    /**
     * Teacher status comes from the cached login user's um_flag parsed as an integer, and any
     * value of 200 or above counts. No cached user, an empty flag, or a flag that fails to parse
     * (it then stays 0) all give false.
     */
    public static boolean isTeacher() {
        boolean result = false;

        try {
            LoginUser me = MyInfoDb.getInstance().getMe();

            boolean valid = me != null;

            if(valid) {
                if(StringChecker.isStringNotNull(me.getUm_flag())) {
                    int flag = 0;
                    try {
                        flag = Integer.parseInt(me.getUm_flag());
                    } catch (Exception ex) {
                        ErrorController.showError(ex);
                    }

                    if(flag >= 200) {
                        result = true;
                    }
                }
            }
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return result;
    }

    /**
     * Reports whether any gallery filter setting differs from its default: order R, gallery flag
     * A, no book code, and an open range from seven days ago through today as yyyyMMdd strings. It
     * returns true at the first difference. If the order or gallery flag is null, equalsIgnoreCase
     * throws, the exception is logged and false is returned as though the defaults were set.
     */
    public static boolean isGalleryFilterApplied(CommunityFilter communityFilter) {
        try {
            //default value
            Calendar calendar = Calendar.getInstance();
            Date currentTime = new Date(System.currentTimeMillis());
            calendar.setTime(currentTime);
            SimpleDateFormat endDateTimeFormat = new SimpleDateFormat("yyyyMMdd");
            String endDate = endDateTimeFormat.format(calendar.getTime());
            // Calendar.add rolls over months and years, so the default start is always exactly
            // seven days before today.
            calendar.add(Calendar.DATE, -7);

            SimpleDateFormat startDateTimeFormat = new SimpleDateFormat("yyyyMMdd");
            String startDate = startDateTimeFormat.format(calendar.getTime());
            endDateTimeFormat = new SimpleDateFormat("yyyyMMdd");
            endDate = endDateTimeFormat.format(new Date(System.currentTimeMillis()));

            //check order
            if (!communityFilter.getA_order().equalsIgnoreCase("R")) {
                return true;
            }

            if (!communityFilter.getA_gallery_flag().equalsIgnoreCase("A")) {
                return true;
            }

            if (StringChecker.isStringNotNull(communityFilter.getA_bk_cd())) {
                return true;
            }

            // A null stored start or end doesn't throw here; it simply differs from the default
            // and counts as an applied filter.
            if (!startDate.equalsIgnoreCase(communityFilter.getA_open_start())) {
                return true;
            }

            if (!endDate.equalsIgnoreCase(communityFilter.getA_open_end())) {
                return true;
            }
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return false;
    }

    /**
     * Debate version with fewer defaults: order R and the same seven-day open range ending today.
     * A null d_order throws, is logged, and yields false.
     */
    public static boolean isDebateFilterApplied(CommunityFilter communityFilter) {
        try {
            //default value
            Calendar calendar = Calendar.getInstance();
            Date currentTime = new Date(System.currentTimeMillis());
            calendar.setTime(currentTime);
            SimpleDateFormat endDateTimeFormat = new SimpleDateFormat("yyyyMMdd");
            String endDate = endDateTimeFormat.format(calendar.getTime());
            calendar.add(Calendar.DATE, -7);

            SimpleDateFormat startDateTimeFormat = new SimpleDateFormat("yyyyMMdd");
            String startDate = startDateTimeFormat.format(calendar.getTime());
            endDateTimeFormat = new SimpleDateFormat("yyyyMMdd");
            endDate = endDateTimeFormat.format(new Date(System.currentTimeMillis()));

            //check order
            if (!communityFilter.getD_order().equalsIgnoreCase("R")) {
                return true;
            }

            if (!startDate.equalsIgnoreCase(communityFilter.getD_open_start())) {
                return true;
            }

            if (!endDate.equalsIgnoreCase(communityFilter.getD_open_end())) {
                return true;
            }
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return false;
    }

    /**
     * The user counts as a guest only when usr_seq is exactly "20" (case-sensitive equals). With
     * no cached user or a null sequence, the NullPointerException is logged and the result is
     * false.
     */
    public static boolean isGuest() {
        boolean result = false;

        try {
            LoginUser loginUser = MyInfoDb.getInstance().getMe();
            String userSequence = loginUser.getUsr_seq();
            if(userSequence.equals("20")) {
                result = true;
            }
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return result;
    }

    /**
     * The click listener dismisses the dialog, marks every stored notice as shown in loading, and
     * then opens the login screen by its name; no other listener is passed.
     */
    public static void showJoinDialog(Activity activity) {
        try {
            NsAlertDialog.showTwoChoiceDialog(activity,
                    "회원가입이 필요합니다.",
                    "확인", "취소",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                            //mark every stored notice as already shown in loading
                            try {
                                // Each notice gets shownInLoading set and is written back with its
                                // own update call; a null or empty result changes nothing.
                                NoticeRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<Notice>>() {
                                    @Override
                                    public void onSuccess(List<Notice> result) {
                                        try {
                                            boolean valid = result != null && result.size() > 0;
                                            if(valid) {
                                                for (Notice notice : result) {
                                                    notice.setShownInLoading(true);

                                                    NoticeRepository.getInstance().update(notice);
                                                }

                                            }
                                        } catch (Exception ex) {
                                            ErrorController.showError(ex);
                                        }
                                    }
                                });

                            } catch (Exception ex) {
                                ErrorController.showError(ex);
                            }

                            // Navigation is issued outside the query callback, so its order
                            // relative to the notice updates depends on whether findAll calls back
                            // before returning.
                            ActivityManager.goActivityWithoutExtra(activity, null, null, false, "ActivityLogin");
                        }
                    });
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
    }

    /**
     * Builds a label for the book's latest position. It finds the volume whose volume_seq matches
     * lately_vol's vol_seq (case-insensitive) and adds the chapter number, so volume name V with
     * chp_num 3 gives "V - Ch.3". A missing match and a missing lately_vol each produce their own
     * fixed fallback label, and a null book is logged and gives the empty string.
     */
    public static String getVolumeTitleBySeq(LectureBook book) {
        String result = "";
        try {
            boolean valid = book.getLately_vol() != null;
            if(valid) {
                final String volSeq = book.getLately_vol().getVol_seq();

                LectureVolume2 lectureVolume = FilterUtil.isItemExistReturnObj(book.getList(), new NsPredicate<LectureVolume2>() {
                    @Override
                    public boolean apply(LectureVolume2 item) {
                        if (item.getVolume_seq().equalsIgnoreCase(volSeq)) {
                            return true;
                        }
                        return false;
                    }
                });

                result = lectureVolume != null ? lectureVolume.getVolume_name() + " - Ch." + book.getLately_vol().getChp_num() : "알 수 없는 볼륨";
            } else {
                result = "알수 없는 볼륨 - 알 수 없는 챕터";
            }
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return result;
    }

    /**
     * Returns the volume matching lately_vol's vol_seq, or null if none matches. With no
     * lately_vol it falls back to the first volume in the list; an empty list makes get(0) throw,
     * which is logged and leaves null.
     */
    public static LectureVolume2 getLectureVolumeObject(LectureBook book) {
        LectureVolume2 result = null;
        try {
            boolean valid = book.getLately_vol() != null;
            if(valid) {
                final String volSeq = book.getLately_vol().getVol_seq();

                result = FilterUtil.isItemExistReturnObj(book.getList(), new NsPredicate<LectureVolume2>() {
                    @Override
                    public boolean apply(LectureVolume2 item) {
                        if (item.getVolume_seq().equalsIgnoreCase(volSeq)) {
                            return true;
                        }
                        return false;
                    }
                });

            } else {
                //default : first volume
                result = book.getList().get(0);
            }
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return result;
    }

    /**
     * Picks the chapter number in priority order: the passed chapter, then the volume's
     * lately_chp, then "1". For example, a null chapter and a volume with no lately_chp give
     * "<volume name> - Ch.1". A null volume is logged and gives the empty string.
     */
    public static String getLectureCurrentString(LectureVolume2 lectureVolume, LectureChapter2 lectureChapter2) {
        String result = "";

        try {
            String currentChapter =
                    lectureChapter2 == null ? lectureVolume.getLately_chp() != null ? lectureVolume.getLately_chp().getChp_num()
                            : "1" : lectureChapter2.getChp_num();
            result = lectureVolume.getVolume_name() + " - Ch." +currentChapter;
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return result;
    }

    /**
     * Converts the volume's 1-based chp_num into a 0-based list position: "3" gives 2. "0", a
     * negative number, a missing lately_chp and a non-numeric value all give 0.
     */
    public static int getLastChapterPosition(LectureVolume2 lectureVolume) {
        int result = 0;

        try {
            boolean isVolumeChapterNotNull = lectureVolume.getLately_chp() != null;
            int processIndex = isVolumeChapterNotNull ? (Integer.parseInt(lectureVolume.getLately_chp().getChp_num()) - 1) : 0;
            result = processIndex >= 0 ? processIndex : 0;
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return result;
    }

    /**
     * True only when the progress rate for the chosen movie type is something other than "100" or
     * "0", such as "45". EL reads rate_study and every other type reads rate_abstract. A null rate
     * throws, is logged, and gives false.
     */
    public static boolean hasDuration(int type, LectureChapter2 lectureChapter) {
        boolean result = false;

        try {
            boolean correctDuration = true;

            if(type == ParallaxCommon.MOVIE_TYPE_EL) {
                if(lectureChapter.getRate_study().equalsIgnoreCase("100") || lectureChapter.getRate_study().equalsIgnoreCase("0")) {
                    correctDuration = false;
                }
            } else {
                if(lectureChapter.getRate_abstract().equalsIgnoreCase("100") || lectureChapter.getRate_abstract().equalsIgnoreCase("0")) {
                    correctDuration = false;
                }
            }

            result = correctDuration;
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return result;
    }

    /**
     * Fetches the volume's chapter XML with Retrofit's asynchronous enqueue, so results arrive
     * later through callback. On a response, the first chapter whose num equals lectureChapter's
     * chp_num (case-insensitive) is packed into a LectureWrapper with the volume, the chapter and
     * the whole parsed Book, and passed to onSuccess. A null body, no matching chapter and a
     * transport failure each reach onFailed with their own message. An exception before enqueue,
     * such as a null volume, is only logged and the callback is never called.
     */
    public static void getXmlInfo(LectureVolume2 lectureVolume, LectureChapter2 lectureChapter, int type, CommonCallback.SingleObjectCallback<LectureWrapper> callback) {
        try {
            PApiModel xmlRepository = RetrofitSender2.initAndGetBaseEndPointXml(PApiModel.class);

            final Call<Book> xmlCall = xmlRepository.getChapterListXml(lectureVolume.getBk_cd());

            xmlCall.enqueue(new Callback<Book>() {
                @Override
                public void onResponse(Call<Book> call, Response<Book> response) {
                    // Retrofit leaves body() null for unsuccessful HTTP status codes, so those
                    // responses take the read-failure branch below.
                    Book book = response.body();

                    chapter targetChapter = null;

                    if(book != null) {
                        try {
                            // If the parsed Book has no chapters element this loop throws; the
                            // exception is logged and targetChapter stays null, so the caller gets
                            // the no-matching-chapter failure.
                            for(chapter loopChapter : book.getChapters().getChapter()) {
                                if(loopChapter.getNum().equalsIgnoreCase(lectureChapter.getChp_num())) {
                                    targetChapter = loopChapter;
                                    break;
                                }
                            }
                        } catch (Exception ex) {
                            ErrorController.showError(ex);
                        }

                        try {
                            if(targetChapter != null) {
                                LectureWrapper result = new LectureWrapper();
                                result.setChapterInfo(lectureChapter);
                                result.setVolume(lectureVolume);
                                result.setXmlBook(book);
                                result.setTargetChapter(targetChapter);

                                callback.onSuccess(result);

                            } else {
                                callback.onFailed("영상 정보 중 선택한 챕터에 해당하는 데이터가 없습니다.");
                            }
                        } catch (Exception ex) {
                            ErrorController.showError(ex);
                        }
                    } else {
                        try {
                            callback.onFailed("교재 영상 정보를 읽어오지 못했습니다.");
                        } catch (Exception ex) {
                            ErrorController.showError(ex);
                        }
                    }
                }

                @Override
                public void onFailure(Call<Book> call, Throwable t) {
                    ErrorController.showError(t);

                    callback.onFailed("네트워크 오류가 발생하였습니다.");
                }
            });
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
    }

    /**
     * Calls back at once when MyInfoDb already holds member info. Otherwise it loads the stored
     * PMemberInfo rows, passes the first one to updateMemberInfo and then calls back. If the query
     * yields null or no rows the callback is never invoked, so callers must not rely on it to
     * continue.
     */
    public static void syncPushData(final CommonCallback.SingleActionCallback callback) {
        try {
            PMemberInfo memberInfo = MyInfoDb.getInstance().getMemberInfo();
            if(memberInfo != null) {
                callback.onAction();
            } else {
                PMemberInfoRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<PMemberInfo>>() {
                    @Override
                    public void onSuccess(List<PMemberInfo> result) {
                        if(result != null) {
                            if(result.size() != 0) {
                                MyInfoDb.getInstance().updateMemberInfo(result.get(0));
                                callback.onAction();
                            }
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
    }

    /**
     * push_detail is read as a string of 0/1 flags by position, and index 0, the all-alarm flag,
     * is read here. For example "10110" makes this flag and the reply and art flags true, and the
     * room-create and group flags false. A string shorter than the position, including the empty
     * fallback from getPushDetail, throws on substring and yields false.
     */
    public static boolean isAllAlarm() {
        boolean result = false;

        try {
            final String pushDetail = getPushDetail();

            String isAllAlarm = pushDetail.substring(0, 1);
            result = isAllAlarm.equalsIgnoreCase("1");
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return result;
    }

    public static boolean isOpenRoomCreateAlarm() {
        boolean result = false;

        try {
            final String pushDetail = getPushDetail();

            String isItemAlarm = pushDetail.substring(1, 2);
            result = isItemAlarm.equalsIgnoreCase("1");
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return result;
    }

    public static boolean isOpenReplyAlarm() {
        boolean result = false;

        try {
            final String pushDetail = getPushDetail();

            String isItemAlarm = pushDetail.substring(2, 3);
            result = isItemAlarm.equalsIgnoreCase("1");
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return result;
    }

    public static boolean isArtAlarm() {
        boolean result = false;

        try {
            final String pushDetail = getPushDetail();

            String isItemAlarm = pushDetail.substring(3, 4);
            result = isItemAlarm.equalsIgnoreCase("1");
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return result;
    }

    public static boolean isGroupAlarm() {
        boolean result = false;

        try {
            final String pushDetail = getPushDetail();

            // Unlike the other readers, this one takes everything from index 4 on, so it is true
            // only when the string has exactly five characters and the last is 1; "101101" leaves
            // "01" and gives false. A four-character string leaves an empty remainder and gives
            // false without throwing.
            String isItemAlarm = pushDetail.substring(4);
            result = isItemAlarm.equalsIgnoreCase("1");
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return result;
    }

    /**
     * With no cached member info, the NullPointerException is logged and the empty string comes
     * back, which every flag reader turns into false.
     */
    public static String getPushDetail() {
        String pushDetail = "";

        try {
            pushDetail = MyInfoDb.getInstance().getMemberInfo().getPush_detail();
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return pushDetail;
    }

    /**
     * Decides through callback whether the current connection is allowed. Wi-Fi succeeds. Mobile
     * data succeeds when the stored NETWORK_STATE is 0; otherwise a choice dialog appears whose
     * two buttons both report failure, and one of them also opens the data network settings
     * screen. No network and an unreadable status fail with their own messages. The network status
     * is sampled before the settings query, not inside its callback.
     */
    public static void checkIfNetworkOptionAvailable(final Activity context, final CommonCallback.SingleObjectCallback callback) {
        try {
            final String networkStatus = getNetworkStatus(context);

            NsNetworkSettingRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<NsNetworkSetting>>() {
                @Override
                public void onSuccess(List<NsNetworkSetting> result) {
                    try {
                        final NsNetworkSetting networkSetting;

                        // Only the first stored setting row is used. When none exists, a default
                        // with NETWORK_STATE 0 is saved through wipeAndSave and used straight
                        // away, so with no stored setting mobile data is allowed.
                        if(result != null && result.size() > 0) {
                            networkSetting = result.get(0);
                        } else {
                            networkSetting = new NsNetworkSetting();
                            networkSetting.setNETWORK_STATE(0);

                            NsNetworkSettingRepository.getInstance().wipeAndSave(networkSetting, new RDBCallback.QueryCallback() {
                                @Override
                                public void onSuccess(Object result) {

                                }
                            });
                        }

                        // These strings are the ones getNetworkStatus returns; its empty result on
                        // error lands in the final else, while "noNetwork" lands in the inner
                        // else.
                        if(StringChecker.isStringNotNull(networkStatus)) {
                            if(networkStatus.equalsIgnoreCase("wifi")) {
                                callback.onSuccess("");
                            } else if(networkStatus.equalsIgnoreCase("mobileData")) {
                                if(networkSetting.getNETWORK_STATE() == 0) {
                                    callback.onSuccess("");
                                } else {
                                    NsAlertDialog.showTwoChoiceDialog(context,
                                            "WIFI에서만 재생 가능합니다.\n('App설정 - Data/네트워크'에서 변경 가능)",
                                    "설정하기", "확인",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            // Both buttons report failure first, so the caller
                                            // never gets onSuccess from this dialog; this button
                                            // also navigates to the data network settings screen.
                                            callback.onFailed("");

                                            ActivityManager.goActivityWithoutExtra(context, null, null, false, "ActivityDataNetwork");
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();

                                            callback.onFailed("");
                                        }
                                    });
                                }
                            } else {
                                callback.onFailed("네트워크에 연결되어 있지 않습니다.");
                            }
                        } else {
                            callback.onFailed("네트워크 상태를 받아오지 못했습니다.");
                        }
                    } catch (Exception ex) {
                        ErrorController.showError(ex);
                    }
                }
            });
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
    }

    /**
     * Maps the active network to "wifi", "mobileData", or "noNetwork" for any other transport
     * type; both NetworkInfo variables read the same active network. With no active network,
     * getActiveNetworkInfo returns null and getType throws. The logged exception leaves the empty
     * string, which checkIfNetworkOptionAvailable treats as an unreadable status rather than as
     * "noNetwork".
     */
    public static String getNetworkStatus(Context context) {
        String result = "";

        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Activity.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            NetworkInfo mobile = cm.getActiveNetworkInfo();
            final boolean isWifiConn = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
            final boolean isMobileConn = mobile.getType() == ConnectivityManager.TYPE_MOBILE;

            if (isWifiConn) {
                result = "wifi";
            } else if(isMobileConn) {
                result = "mobileData";
            } else {
                result = "noNetwork";
            }

        } catch (Exception ex) {
            ErrorController.showError(ex);
        }

        return result;
    }

    /**
     * Shows the notices from index onward, one dialog at a time: each close handler calls this
     * method again with the next index, and after the last notice the callback fires once. Pass
     * index 0 to show them all. An empty or null list calls back at once, while an index outside
     * the list throws on get, is logged, and never calls back.
     */
    public static void openNotice(final boolean isFromLoading, final Activity activity, int index, final List<Notice> result, final CommonCallback.SingleActionCallback callback) {
        final int finalIndex = index;

        try {
            boolean valid = result != null && result.size() != 0;

            if(valid) {
                Notice item = result.get(index);

                final Notice finalItem = item;

                new DialogNoticeWebView(activity, item, new DialogNoticeWebView.DialogNoticeWebViewCallback() {
                    @Override
                    public void onClose() {
                        int newIndex = finalIndex + 1;

                        // Only notices shown from the loading flow get shownInLoading stored; a
                        // plain close anywhere else leaves the stored notice unchanged.
                        if(isFromLoading) {
                            finalItem.setShownInLoading(true);
                            NoticeRepository.getInstance().update(finalItem);
                        }

                        if(newIndex < result.size()) {
                            openNotice(isFromLoading, activity, newIndex, result, callback);
                        } else {
                            callback.onAction();
                        }
                    }

                    @Override
                    public void onTodayClose() {
                        // This path stamps the current time and saves the notice whether or not it
                        // came from loading, and it doesn't set shownInLoading.
                        finalItem.setCurrentTime(System.currentTimeMillis());
                        NoticeRepository.getInstance().save(finalItem);

                        int newIndex = finalIndex + 1;
                        if(newIndex < result.size()) {
                            openNotice(isFromLoading, activity, newIndex, result, callback);
                        } else {
                            callback.onAction();
                        }
                    }
                }).show();
            } else {
                callback.onAction();
            }
        } catch (Exception ex) {
            ErrorController.showError(ex);
        }
    }
}
