/*
 * Holds one GalleryDetail in an Android ViewModel; the field starts null and changes only through
 * setGalleryDetail, so getGalleryDetail returns null until that setter has run.
 */
package mars.nomad.com.m30_parallaxcommon.GalleryDetail.MVVM;

import androidx.lifecycle.ViewModel;

import mars.nomad.com.m30_parallaxcommon.GalleryDetail.DataModel.GalleryDetail;

public class GalleryDetailSubViewModel extends ViewModel {
    GalleryDetail galleryDetail = null;

    public void setGalleryDetail(GalleryDetail galleryDetail){
        this.galleryDetail = galleryDetail;
    }

    public GalleryDetail getGalleryDetail(){
        return this.galleryDetail;
    }

}
