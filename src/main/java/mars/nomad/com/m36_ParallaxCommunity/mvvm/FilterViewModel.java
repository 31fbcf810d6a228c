/*
 * Holds one CommunityFilter in memory and translates between its stored string codes and the
 * integer indexes and formatted dates that a filter screen uses, for a gallery section and a
 * debate section. loadFilter must run first, because it assigns mFilter. Before that, every other
 * method hits a null mFilter, logs the exception, and returns its fallback value or skips its
 * callback. The update methods change only the in-memory filter, and saveFilter writes a copy of
 * it back to the repository.
 */
package mars.nomad.com.m36_ParallaxCommunity.mvvm;

import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nomad.mars.l5_commoncallback.CommonCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import mars.nomad.com.l4_util.Date.NSDate;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l8_room.RDBCallback;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilter;
import mars.nomad.com.m0_database.Parallax.Community.CommunityFilterRepository;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolumeSimple;
import mars.nomad.com.m30_parallaxcommon.Util.ParallaxUtil;

public class FilterViewModel extends ViewModel {
    /**
     * The filter being edited. Only loadFilter assigns it, and the update methods change it in
     * place.
     */
    private CommunityFilter mFilter;

    /**
     * Receives what loadArtGalleryFilter decodes: a gallery flag from 0 to 2, an order of 0 or 1,
     * dates from getFormattedDate, and the selected volumes.
     */
    public interface IGalleryFilterCallback {
        void onLoadData(int galleryFlag, int order, String startDate, String endDate, List<LectureVolumeSimple> bookArr);
    }

    public interface IDebateFilterCallback {
        void onLoadData(int order, String startDate, String endDate);
    }

    public void loadFilter(final CommonCallback.SingleObjectActionCallback<CommunityFilter> callback) {
        try {
            CommunityFilterRepository.getInstance().findAll(new RDBCallback.QueryCallback<List<CommunityFilter>>() {
                @Override
                public void onSuccess(List<CommunityFilter> data) {
                    try {

                        CommunityFilter filter = null;

                        // Only the first stored row is used. With no rows, a default filter is
                        // built and passed to wipeAndSave, and the callback below does not wait
                        // for that save's completion callback.
                        if(data != null && data.size() > 0) {
                            filter = data.get(0);
                        }
                        else {
                            filter = new CommunityFilter();
                            filter.setToDefault();

                            CommunityFilterRepository.getInstance().wipeAndSave(filter, new RDBCallback.QueryCallback() {
                                @Override
                                public void onSuccess(Object data) {

                                }
                            });
                        }

                        // mFilter is set before the callback runs, so the callback can already
                        // call the other methods.
                        mFilter = filter;

                        callback.onAction(mFilter);
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void loadArtGalleryFilter(IGalleryFilterCallback callback) {

        try {
            
            int orderFlag = 0;

            final String a_open_start = getFormattedDate(mFilter.getA_open_start());
            final String a_open_end = getFormattedDate(mFilter.getA_open_end());

            List<LectureVolumeSimple> bookArr = new ArrayList<>();

            // The selected volumes are held in A_bk_cd as the JSON array written by
            // updateGalleryBookFilterFlag. A parse failure is only logged here and leaves bookArr
            // empty, so the other settings are still delivered.
            try {
                if(StringChecker.isStringNotNull(mFilter.getA_bk_cd())) {
                    Gson gson = new Gson();
                    List<LectureVolumeSimple> tmpBookArr = gson.fromJson(mFilter.getA_bk_cd(), new TypeToken<List<LectureVolumeSimple>>(){}.getType());

                    if(tmpBookArr != null) {
                        bookArr = tmpBookArr;
                    }
                }
            } catch (Exception e) {
                ErrorController.showError(e);
            }

            // Decodes the flag ignoring case: "I" gives 2, "V" gives 1, and anything else, null
            // included, gives 0. updateGalleryFlag maps 1 and 2 back the same way and writes "A"
            // for every other value.
            final int a_gallery_flag = mFilter.getA_gallery_flag() != null && mFilter.getA_gallery_flag().equalsIgnoreCase("I") ? 2 : mFilter.getA_gallery_flag() != null && mFilter.getA_gallery_flag().equalsIgnoreCase("V") ? 1 : 0;

            // "C" in any case gives 1, and anything else gives 0. updateGalleryOrder reverses
            // this, writing "C" for 1 and "R" otherwise.
            if(mFilter.getA_order() != null && mFilter.getA_order().equalsIgnoreCase("C")) {
                orderFlag = 1;
            }

            callback.onLoadData(a_gallery_flag, orderFlag, a_open_start, a_open_end, bookArr);


        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void loadDebateFilter(IDebateFilterCallback callback) {

        try {

            final String d_open_start = getFormattedDate(mFilter.getD_open_start());
            final String d_open_end = getFormattedDate(mFilter.getD_open_end());

            int orderFlag = 0;

            if(mFilter.getD_order() != null && mFilter.getD_order().equalsIgnoreCase("C")) {
                orderFlag = 1;
            }

            callback.onLoadData(orderFlag, d_open_start, d_open_end);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Parses the stored text with NSDate.dateFormatDate2 and re-renders it with
     * NSDate.dateFormatFilter. It returns "" when StringChecker.isStringNotNull rejects the input
     * or when parsing fails, in which case the failure is logged.
     */
    public String getFormattedDate(final String date) {
        String comaDate = "";

        try {
            if(StringChecker.isStringNotNull(date)) {
                final Date mDate = NSDate.dateFormatDate2.parse(date);
                comaDate = NSDate.dateFormatFilter.format(mDate);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return comaDate;
    }

    public void saveFilter(final CommonCallback.SingleObjectCallback callback) {
        try {

            // A copy is written, not mFilter itself, and the callback gets "" once the repository
            // reports success. onFailed fires only when an exception is thrown here, before the
            // write is handed off.
            final CommunityFilter copy = new CommunityFilter(mFilter);
            CommunityFilterRepository.getInstance().wipeAndSave(copy, new RDBCallback.QueryCallback() {
                @Override
                public void onSuccess(Object data) {
                    callback.onSuccess("");
                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
            callback.onFailed("DB처리에 실패했습니다.");
        }
    }

    public void updateGalleryFlag(final int v) {
        try {

            String flag = "A";

            if(v == 1) {
                flag = "V";
            }
            else if(v == 2) {
                flag = "I";
            }

            mFilter.setA_gallery_flag(flag);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void updateGalleryOrder(int order) {
        try {

            String orderFlag = "R";

            if(order == 1) {
                orderFlag = "C";
            }

            mFilter.setA_order(orderFlag);

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void updateDebateOrder(int order) {
        try {

            String orderFlag = "R";

            if(order == 1) {
                orderFlag = "C";
            }

            mFilter.setD_order(orderFlag);

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Returns false and keeps the old start when the new start falls after the stored end. An
     * equal date is accepted, since the difference is 0. If either date fails to parse, the error
     * is logged and false is returned, and nothing is stored.
     */
    public boolean updateGalleryStartDate(final String startDate) {

        boolean status = true;

        try {
            final Date sd = NSDate.dateFormatDate2.parse(startDate);
            final Date ed = NSDate.dateFormatDate2.parse(mFilter.getA_open_end());

            long diff = ed.getTime() - sd.getTime();

            if(diff < 0) {
                status = false;
            }
            else {
                mFilter.setA_open_start(startDate);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
            status = false;
        }

        return status;
    }

    /**
     * Works like updateGalleryStartDate with the roles swapped: the proposed end is stored only if
     * it is not before the stored start. For example, an end one day before the start gives a diff
     * of -86,400,000 ms, so false is returned and the old end is kept.
     */
    public boolean updateGalleryEndDate(final String endDate) {

        boolean status = true;

        try {
            final Date sd = NSDate.dateFormatDate2.parse(mFilter.getA_open_start());
            final Date ed = NSDate.dateFormatDate2.parse(endDate);

            long diff = ed.getTime() - sd.getTime();

            if(diff < 0) {
                status = false;
            }
            else {
                mFilter.setA_open_end(endDate);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
            status = false;
        }

        return status;
    }

    /**
     * Same check as updateGalleryStartDate, but against the debate end date, and it writes the
     * debate start.
     */
    public boolean updatDebateStartDate(final String startDate) {
        boolean status = true;

        try {

            final Date sd = NSDate.dateFormatDate2.parse(startDate);
            final Date ed = NSDate.dateFormatDate2.parse(mFilter.getD_open_end());

            long diff = ed.getTime() - sd.getTime();

            if(diff < 0) {
                status = false;
            }
            else {
                mFilter.setD_open_start(startDate);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
            status = false;
        }

        return status;
    }

    /**
     * Same check as updateGalleryEndDate for the debate dates: an end earlier than the stored
     * debate start is rejected with false.
     */
    public boolean updateDebateEndDate(final String endDate) {
        boolean status = true;

        try {
            final Date sd = NSDate.dateFormatDate2.parse(mFilter.getD_open_start());
            final Date ed = NSDate.dateFormatDate2.parse(endDate);

            long diff = ed.getTime() - sd.getTime();

            if(diff < 0) {
                status = false;
            }
            else {
                mFilter.setD_open_end(endDate);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
            status = false;
        }

        return status;
    }

    /**
     * Returns the raw stored value, unformatted, and it may be null. "" comes back only when the
     * read throws, for example before loadFilter has run. The three getters below work the same
     * way.
     */
    public String getArtGalleryStartDate() {
        String startDate = "";

        try {
            startDate = mFilter.getA_open_start();
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return startDate;
    }

    public String getArtGalleryEndDate() {

        String endDate = "";

        try {
            endDate = mFilter.getA_open_end();
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return endDate;
    }

    public String getDebateStartDate() {
        String startDate = "";

        try {
            startDate = mFilter.getD_open_start();
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return startDate;
    }

    public String getDebateEndDate() {
        String endDate = "";

        try {
            endDate = mFilter.getD_open_end();
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return endDate;
    }

    /**
     * Returns what ParallaxUtil.isGalleryFilterApplied reports for the current filter, or false if
     * that call throws.
     */
    public boolean getArtGalleryFilter() {
        boolean status = false;

        try {
            status = ParallaxUtil.isGalleryFilterApplied(mFilter);
        } catch (Exception e) {
            ErrorController.showError(e);
        }

        return status;
    }

    /**
     * Stores the volumes as a Gson JSON array, which loadArtGalleryFilter parses back. A null or
     * empty list sets the field to "".
     */
    public void updateGalleryBookFilterFlag(List<LectureVolumeSimple> filter) {

        try {
            if(filter != null && filter.size() > 0) {
                Gson gson = new Gson();
                String g = gson.toJson(filter);

                mFilter.setA_bk_cd(g);
            }
            else {
                mFilter.setA_bk_cd("");
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
