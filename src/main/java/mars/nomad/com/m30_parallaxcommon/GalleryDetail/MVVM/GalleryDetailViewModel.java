/*
 * Reads a list of GalleryDetail items and a start position from an Intent, then builds a pager
 * adapter over that list. getData must run first, because it fills galleryDetailList, position and
 * mainType, which getPosition, getMainType and getVpAdapter then read. getAdapter returns the
 * adapter made by the latest getVpAdapter call, or null before the first call.
 */
package mars.nomad.com.m30_parallaxcommon.GalleryDetail.MVVM;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.ActivityManagerParallax;
import mars.nomad.com.m30_parallaxcommon.GalleryDetail.Adapter.VpAdapterGalleryDetail;
import mars.nomad.com.m30_parallaxcommon.GalleryDetail.DataModel.GalleryDetail;

/**
 * 상세 갤러리 화면의 최상단 ViewModel
 */
public class GalleryDetailViewModel extends ViewModel {
    List<GalleryDetail> galleryDetailList = new ArrayList<>();
    int position = 0;

    String mainType = "";

    private VpAdapterGalleryDetail mAdapter;

    public VpAdapterGalleryDetail getAdapter() {
        return this.mAdapter;
    }

    public int getPosition(){
        return this.position;
    }

    public String getMainType(){
        return this.mainType;
    }

    /**
     * Returns false when the list extra is absent or empty, when the position extra is absent, or
     * when reading throws; mainType is set from the first item's type only when every check
     * passes.
     */
    public boolean getData(Intent receiveIntent){
        boolean result = true;

        try {
            // Unchecked cast: an extra that is not a List throws ClassCastException, which the
            // catch turns into a false result.
            galleryDetailList = (List<GalleryDetail>) receiveIntent.getSerializableExtra(ActivityManagerParallax.PARAMS_GALLERY_DETAIL_LIST);
            // The -1 default marks an absent position, and the check below treats it as failure.
            position = receiveIntent.getIntExtra(ActivityManagerParallax.PARAMS_GALLERY_DETAIL_POSITION, -1);

            if (galleryDetailList == null || galleryDetailList.size() == 0 || position == -1)
                result = false;
            else
                mainType = galleryDetailList.get(0).getType();

        }catch (Exception e){
            ErrorController.showError(e);
            result = false;
        }

        return result;
    }

    public VpAdapterGalleryDetail getVpAdapter(FragmentManager fragmentManager){
        // Each call builds a new adapter over the current list and replaces mAdapter, so
        // getAdapter afterwards returns this latest instance.
        this.mAdapter = new VpAdapterGalleryDetail(fragmentManager, this.galleryDetailList);

        return this.mAdapter;
    }

}
