/*
 * Binds a list of gallery entries to a RecyclerView, one image cell per entry, with each picture
 * loaded from the entry's path. Both constructors pass the list, and optionally a click listener,
 * to the base adapter. The base adapter holds the data list and the context that binding reads.
 */
package mars.nomad.com.m35_ParallaxMyPage.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;

import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_database.Parallax.Gallery.PMyGallery;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m35_ParallaxMyPage.R;

public class AdapterMyPageGallery extends NsBaseRecyclerViewAdapter<AdapterMyPageGallery.AdapterMyPageGalleryViewHolder, PMyGallery> {


    public AdapterMyPageGallery(Context context, List<PMyGallery> data) {
        super(context, data);
    }

    public AdapterMyPageGallery(Context context, List<PMyGallery> data, RecyclerViewClickListener<PMyGallery> clickListener) {
        super(context, data, clickListener);
    }

    @Override
    public AdapterMyPageGalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_page_gallery, parent, false);
        return new AdapterMyPageGalleryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AdapterMyPageGalleryViewHolder holder, int position) {
        // The item comes from the base adapter's data list. Only the image load sits inside the
        // try, so a failure there is reported through ErrorController instead of propagating out
        // of the bind.
        final PMyGallery item = data.get(position);

        try {
            ImageLoader.loadImageWithDefaultP(mContext, holder.imageViewContents, item.getPath());

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public class AdapterMyPageGalleryViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageViewContents;

        public AdapterMyPageGalleryViewHolder(View itemView) {
            super(itemView);
            // The image view is looked up once per holder and reused each time a recycled holder
            // is bound.
            imageViewContents = itemView.findViewById(R.id.imageViewContents);
        }

    }
}
