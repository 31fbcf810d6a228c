/*
 * Turns a list of GalleryDetail items into pager pages by creating one FragmentGalleryDetail per
 * item, in list order, when the adapter is built. The page count is the size of the input list,
 * and getTitle lets the activity read the title of the page at a given position.
 */
package mars.nomad.com.m30_parallaxcommon.GalleryDetail.Adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m30_parallaxcommon.GalleryDetail.DataModel.GalleryDetail;
import mars.nomad.com.m30_parallaxcommon.GalleryDetail.Fragment.FragmentGalleryDetail;

public class VpAdapterGalleryDetail extends FragmentStatePagerAdapter {
    /**
     * This list is indexed by pager position and must stay the same length as the input list.
     */
    List<FragmentGalleryDetail> galleryDetailList = new ArrayList<>();

    public VpAdapterGalleryDetail(@NonNull FragmentManager fm, List<GalleryDetail> list) {
        super(fm);

        for(GalleryDetail item : list){
            galleryDetailList.add(FragmentGalleryDetail.newInstance(item));
        }
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return galleryDetailList.get(position);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // When the FragmentManager restores a saved fragment, super returns that fragment instead
        // of the one from getItem. Storing it here makes getTitle ask the fragment that is
        // actually attached.
        FragmentGalleryDetail fragment = (FragmentGalleryDetail) super.instantiateItem(container, position);
        galleryDetailList.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return galleryDetailList.size();
    }

    /**
     * A position outside 0 to getCount()-1 throws IndexOutOfBoundsException.
     */
    public String getTitle(int position) {
        return galleryDetailList.get(position).getTitle();
    }
}
