/*
 * Launches the app's screens, each from a static method that looks up the target activity class by
 * a string name through the inherited getClassByName, puts its arguments into Intent extras and
 * starts it. Screens that report back are started for a result with one of the request codes
 * below, and the caller matches that code when the result returns. Transition options travel as a
 * Bundle built from ActivityOptionsCompat. Every launcher catches any exception, including a
 * failed class lookup, and passes it to ErrorController.showError instead of throwing, so a failed
 * launch shows an error and starts nothing.
 */
package mars.nomad.com.m30_parallaxcommon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.List;

import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.ActivityManager.ActivityManager;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateListDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.Debate.DebateOpinionDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.Group.PGroupDetailListDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureBook;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureWrapper;
import mars.nomad.com.m30_parallaxcommon.DataModel.PArtGallerListDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.PFindPwDataModel;
import mars.nomad.com.m30_parallaxcommon.DataModel.PGroupListDataModel;
import mars.nomad.com.m30_parallaxcommon.GalleryDetail.DataModel.GalleryDetail;

public class ActivityManagerParallax extends ActivityManager {

    /** 회원가입 */
    public final static String JOIN_ACTION_JOIN = "com.nomad.mars.join";
    /** 회원 정보 변경 */
    public final static String JOIN_ACTION_MODIFY = "com.nomad.mars.modify";

    /**
     * Request code for the join screen. goActivityJoin uses it for both the sign-up and the modify
     * action, so the code alone does not say which one was run.
     */
    public static int REQUEST_JOIN = 14001;
    /**
     * The request codes are all distinct from each other and from REQUEST_JOIN, so a caller that
     * handles several of these screens can tell which one returned. A new code must not collide
     * with any of them.
     */
    public static final int     REQUEST_CODE_ADDRESS = 19410;
    public static final int     REQUEST_CODE_TUTORIAL = 19409;
    public static final int     REQUEST_CODE_ART_GALLERY_DETAIL = 19510;
    public static final int     REQUEST_CODE_GROUP_DETAIL = 19513;
    public static final int     REQUEST_CODE_WRITE_GROUP_MESSAGE = 19511;
    public static final int     REQUEST_CODE_CREATE_GROUP = 19512;
    public static final int     REQUEST_CODE_GROUP_ALL_LIST = 19514;
    public static final int     REQUEST_CODE_DEBATE_FILTER = 19515;
    public static final int     REQUEST_CODE_CREATE_DEBATE = 19516;
    public static final int     REQUEST_CODE_DEBATE_DETAIL = 19517;
    public static final int     REQUEST_CODE_DEBATE_BEST_DETAIL = 19518;
    public static final int     REQUEST_CODE_LECTURE_DETAIL = 19519;
    public static final int     REQUEST_CODE_WRITE_ART_GALLERY = 19520;
    public static final int     REQUEST_CODE_LECTURE_MOVIE = 19521;
    public static final int     REQUEST_CODE_REC_GROUP = 19522;
    public static final int     REQUEST_CODE_MY_ART_CONFIRM = 19523;
    public static final int     REQUEST_CODE_LECTURE_MYART = 19524;

    /**
     * Extra keys under which goActivityParallaxGalleryDetail stores the list and the start
     * position. The receiving screen must read the extras with these same keys.
     */
    public static String PARAMS_GALLERY_DETAIL_LIST = "params.gallery.detail.list";
    public static String PARAMS_GALLERY_DETAIL_POSITION = "params.gallery.detail.position";




    /**
     * Starts the event detail screen without expecting a result. The event id is passed as a
     * string under "event_seq".
     */
    public static void goActivityEventDetail(Activity activity, String event_seq) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityEventDetail"));
            intent.putExtra("event_seq", event_seq);
            startActivity(activity, intent, false, null);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public static void goActivitySearchAddress(Activity activity, Fragment fragment) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivitySearchAddress"));
            startActivityForResult(activity, fragment, null, intent, REQUEST_CODE_ADDRESS);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Passes the model from the find-password flow to the change-password screen under the key
     * "USER". The screen is started without a request code.
     */
    public static void goActivityChangePw(Activity activity, PFindPwDataModel dataModel) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityChangePw"));

            intent.putExtra("USER", dataModel);

            startActivity(activity, intent, false, null);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    /**
     * action is expected to be JOIN_ACTION_JOIN or JOIN_ACTION_MODIFY. It is carried as the Intent
     * action rather than as an extra, and the result comes back under REQUEST_JOIN either way.
     */
    public static void goActivityJoin(Activity activity, Fragment fragment, String action) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityJoin"));
            intent.setAction(action);
            startActivityForResult(activity, fragment, null, intent, REQUEST_JOIN);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public static void goActivityTutorial(Activity activity, Fragment fragment) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityTutorial"));
            startActivityForResult(activity, fragment, null, intent, REQUEST_CODE_TUTORIAL);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Launches directly rather than through the shared helper. It starts from the fragment when
     * one is given, so the fragment's own result callback receives
     * REQUEST_CODE_ART_GALLERY_DETAIL; otherwise it starts from the activity.
     */
    public static void goActivityArtGalleryDetail(Activity activity, Fragment fragment, ActivityOptionsCompat options,
                                                  PArtGallerListDataModel item, boolean showComment) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityArtGalleryDetail"));
            intent.putExtra("item", item);
            intent.putExtra("showComment", showComment);

            // options is dereferenced here with no null check. A null options therefore throws a
            // NullPointerException, the catch turns it into an error display, and nothing is
            // launched. goActivityGroupDetail below accepts a null options instead.
            if(fragment != null)
                fragment.startActivityForResult(intent, REQUEST_CODE_ART_GALLERY_DETAIL, options.toBundle());
            else
                activity.startActivityForResult(intent, REQUEST_CODE_ART_GALLERY_DETAIL, options.toBundle());
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public static void goActivityGroupDetail(Activity activity, Fragment fragment, ActivityOptionsCompat options,
                                             PGroupListDataModel item) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityGroupDetail"));
            intent.putExtra("item", item);

            // A null options gives a null bundle, which startActivityForResult accepts and treats
            // as a plain launch with no transition.
            Bundle bundle = null;
            if(options != null)
                bundle = options.toBundle();

            if(fragment != null)
                fragment.startActivityForResult(intent, REQUEST_CODE_GROUP_DETAIL, bundle);
            else
                activity.startActivityForResult(intent, REQUEST_CODE_GROUP_DETAIL, bundle);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * searchText is stored under "searchText" exactly as given, and the result returns under
     * REQUEST_CODE_GROUP_ALL_LIST.
     */
    public static void goActivityViewAllGroup(Activity activity, Fragment fragment, String searchText) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityViewAllGroup"));
            intent.putExtra("searchText", searchText);

            startActivityForResult(activity, fragment, null, intent, REQUEST_CODE_GROUP_ALL_LIST);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * The group travels under "item" and the message to edit under "toModify". The result returns
     * under REQUEST_CODE_WRITE_GROUP_MESSAGE.
     */
    public static void goActivityWriteGroupMessage(Activity activity, Fragment fragment, PGroupListDataModel item, PGroupDetailListDataModel toModify) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityWriteGroupMessage"));
            intent.putExtra("item", item);
            intent.putExtra("toModify", toModify);

            startActivityForResult(activity, fragment, null, intent, REQUEST_CODE_WRITE_GROUP_MESSAGE);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public static void goActivityCreateDebate(Activity activity, Fragment fragment) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityCreateDebate"));
            startActivityForResult(activity, fragment, null, intent, REQUEST_CODE_CREATE_DEBATE);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Unlike the art gallery launcher, this one hands options to the shared helper together with
     * the fragment and the request code, so the helper does the launch.
     */
    public static void goActivityDebateDetail(Activity activity, Fragment fragment, DebateListDataModel item, ActivityOptionsCompat options, boolean isEnded) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityDebateDetail"));
            intent.putExtra("item", item);
            intent.putExtra("isEnded", isEnded);
            startActivityForResult(activity, fragment, options, intent, REQUEST_CODE_DEBATE_DETAIL);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * grNum is stored under "team" and the opinion under "commentTarget". The receiving screen
     * must read those keys, not the parameter names.
     */
    public static void goActivityDebateBest(Activity activity, Fragment fragment, DebateListDataModel item, String grNum, DebateOpinionDataModel target, ActivityOptionsCompat options) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityDebateBest"));
            intent.putExtra("item", item);
            intent.putExtra("team", grNum);
            intent.putExtra("commentTarget", target);

            startActivityForResult(activity, fragment, options, intent, REQUEST_CODE_DEBATE_BEST_DETAIL);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public static void goActivityLectureDetail(Activity activity, Fragment fragment, LectureBook lectureBook, ActivityOptionsCompat transitionAnimationOptions) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityLectureDetail"));
            intent.putExtra("item", lectureBook);
            startActivityForResult(activity, fragment, transitionAnimationOptions, intent, REQUEST_CODE_LECTURE_DETAIL);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Plain start with no result. sub_type goes under "type" as a String, while
     * goActivityLectureMovie uses the same key for an int, so each receiver must read the extra
     * with the type it was given.
     */
    public static void goActivityParallaxGallery(Activity activity, String sub_type) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityParallaxGallery"));
            intent.putExtra("type", sub_type);
            startActivity(activity, intent, null);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * chpNum is stored under the key "type" as an int extra, so it must be read back as an int.
     * toContinue goes under "isContinue".
     */
    public static void goActivityLectureMovie(Activity activity, Fragment fragment, LectureWrapper wrapper, int chpNum, boolean toContinue) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityLectureMovie"));
            intent.putExtra("wrapper", wrapper);
            intent.putExtra("type", chpNum);
            intent.putExtra("isContinue", toContinue);

            startActivityForResult(activity, fragment, null, intent, REQUEST_CODE_LECTURE_MOVIE);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Takes no fragment, so the helper receives null for both the fragment and the options. The
     * result code is REQUEST_CODE_LECTURE_MYART.
     */
    public static void goActivityMyArt(Activity activity, LectureWrapper wrapper) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityMyArt"));
            intent.putExtra("wrapper", wrapper);
            startActivityForResult(activity, null, null, intent, REQUEST_CODE_LECTURE_MYART);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * All three values are strings. The video path is stored under "videoPath", while the other
     * two keep their parameter names as keys.
     */
    public static void goActivityMyArtConfirm(Activity activity, String reg_seq, String chp_num, String video_path) {
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityMyArtConfirm"));
            intent.putExtra("reg_seq", reg_seq);
            intent.putExtra("chp_num", chp_num);
            intent.putExtra("videoPath", video_path);

            startActivityForResult(activity, null, null, intent, REQUEST_CODE_MY_ART_CONFIRM);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }


    /**
     * Opens the gallery viewer at one item of a list. position is expected to index into dataList,
     * for example 2 to open the third image.
     */
    public static void goActivityParallaxGalleryDetail(Activity activity, List<GalleryDetail> dataList, int position){
        try {
            Intent intent = new Intent(activity, getClassByName("ActivityGalleryDetail"));
            // The cast selects the Serializable overload of putExtra, since there is no overload
            // that takes a List. A List implementation that is not Serializable throws
            // ClassCastException here, the catch reports it, and no screen opens.
            intent.putExtra(PARAMS_GALLERY_DETAIL_LIST, (Serializable)dataList);
            intent.putExtra(PARAMS_GALLERY_DETAIL_POSITION, position);
            startActivity(activity, intent, null);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
