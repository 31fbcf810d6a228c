/*
 * Loads every stored notice asynchronously from the notice repository, filters them against
 * today's date, and passes the kept list to the caller's callback. Notices dated today are always
 * left out. On the normal screen, notices flagged as already shown on the loading screen are also
 * left out. Their flag is then cleared and saved back, so the next normal-screen call can include
 * them.
 */
package mars.nomad.com.m30_parallaxcommon.mvvm;

import androidx.lifecycle.ViewModel;

import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.Parallax.Notice.Notice;
import mars.nomad.com.m0_database.Parallax.Notice.NoticeRepository;
import mars.nomad.com.m0_logger.ErrorController;

public class ParallaxCommonViewModel extends ViewModel {



    /**
     * 1. 오늘이전의 알림내역만 리스트에 표시 되야함.
     * 2. 대기화면에서 호출할 경우 오늘 알림을 제외한 모든 알림리스트를 보여주도록
     * @param isLoading true = 대기화면, false = 일반화면
     * @param callback 표시할 알림 리스트를 전달받는 콜백
     */
    public void getNotificationList(boolean isLoading, final CommonCallback.SingleObjectCallback<List<Notice>> callback){

        // If the query cannot be started, the error is only logged through ErrorController and the
        // callback is never invoked.
        try{
            NoticeRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<Notice>>() {
                @Override
                public void onSuccess(List<Notice> source) {
                    try{

                        // A null result is treated as an empty list, so the callback still
                        // receives an empty list.
                        if(source == null){
                            source = new ArrayList<>();
                        }

                        List<Notice> listNoticeShow = new ArrayList<>();
                        List<Notice> listLoadingNoticeShow = new ArrayList<>();
                        for(Notice notification: source){
                            // 오늘에 해당하는 알림이면
                            String todayDate = NSDate.dateFormatDate.format(new Date(System.currentTimeMillis()));
                            String notificationDate = NSDate.dateFormatDate.format(new Date(notification.getCurrentTime()));
                            boolean isDateEqual = todayDate.equalsIgnoreCase(notificationDate);

                            if(isLoading){
                                /**
                                 * 대기화면에선 오늘 알림을 제외한 전체 리스트가 보여야함
                                 */
                                if(!isDateEqual){
                                    listNoticeShow.add(notification);
                                }
                            }else{
                                // Flagged notices are skipped here even when they are older than
                                // today, so they appear in neither list sent to the callback.
                                if(notification.isShownInLoading()){
                                    /**
                                     * 대기화면에서 보여줬던 알림은 showInLoading 값이 true이며,
                                     * 아래에서 상태값을 false로 바꿔준다.
                                     */
                                    listLoadingNoticeShow.add(notification);
                                    continue;
                                }

                                /**
                                 * 일반 화면에서는 대기 화면에서 보여지지 않았던 알림 중
                                 * 오늘 알림을 제외한 리스트가 보여져야 함.
                                 */
                                if(!isDateEqual){
                                    listNoticeShow.add(notification);
                                }

                            }
                        }

                        // Flags are reset only for the normal screen and only after the loop, so
                        // the loading-screen branch never changes stored data.
                        if(!isLoading){

                            for(Notice loadingNotice: listLoadingNoticeShow){
                                loadingNotice.setShownInLoading(false);
                                NoticeRepository.getInstance().update(loadingNotice);
                            }

                        }

                        // If anything above throws, the error is logged and the callback is not
                        // called at all.
                        callback.onSuccess(listNoticeShow);

                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
                }
            });
        }catch (Exception e){
            ErrorController.showError(e);
        }

    }
}
