/*
 * Lets the user pick media from the device's media store in a three-column grid. onCreate wires
 * the views, then loadAlbum fills mAlbumList. A tap on a cell goes through the adapter's listener
 * to onSelect, which keeps each item's selected flag and mSelectedList in step and redraws the
 * changed cells and the counter. Send copies mSelectedList into the result Intent.
 */
package mars.nomad.com.m9_commongallery;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.RecyclerViewClickListener;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.BaseActivity;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m9_commongallery.DataModel.AlbumDataModel;

/**
 * Picks pictures ("mediaType" "img") or videos ("mov") from the device, newest first, up to
 * "maxCount" of them (default 1). A tap selects or deselects a cell; beyond the limit the earliest
 * selection gives way. Send finishes with RESULT_OK and the selection, in the order chosen, as an
 * ArrayList of AlbumDataModel under "ALBUMS". Opened by ActivityManagerCommon.goActivityCommonGallery.
 */
public class ActivityCommonGallery extends BaseActivity {

    private ImageButton imageButtonBack;
    private TextView textViewTitle;
    private RecyclerView recyclerViewAlbum;
    private LinearLayout linearLayoutSend;
    private TextView textViewSendCount;

    /**
     * Any value other than "mov" (ignoring case) means pictures, and so does a missing extra.
     */
    private String mType;
    /**
     * Read from "maxCount"; 1 when the extra is absent.
     */
    private int mMaxCount;
    /**
     * Every cell in grid order; onSelect uses indexes into this list as adapter positions.
     */
    private List<AlbumDataModel> mAlbumList = new ArrayList<>();
    /**
     * Chosen items in tap order; index 0 is the first to give way when the limit is reached.
     */
    private ArrayList<AlbumDataModel> mSelectedList = new ArrayList<>();
    private AdapterAlbum mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setEvent();
        setStatusBarWrapper();
        // Runs last because it needs mType and the adapter that initView sets up.
        loadAlbum();
    }

    @Override
    protected void initView() {
        try {
            mContext = this;
            setContentView(R.layout.activity_common_gallery);

            imageButtonBack = findViewById(R.id.imageButtonBack);
            textViewTitle = findViewById(R.id.textViewTitle);
            recyclerViewAlbum = findViewById(R.id.recyclerViewAlbum);
            linearLayoutSend = findViewById(R.id.linearLayoutSend);
            textViewSendCount = findViewById(R.id.textViewSendCount);

            mType = getIntent().getStringExtra("mediaType");
            mMaxCount = getIntent().getIntExtra("maxCount", 1);
            // The title uses the same type test as loadAlbum.
            textViewTitle.setText("mov".equalsIgnoreCase(mType) ? "동영상" : "사진");

            recyclerViewAlbum.setLayoutManager(new GridLayoutManager(this, 3));
            // Taps reach onSelect through this listener, which each bound cell calls.
            mAdapter = new AdapterAlbum(this, mAlbumList, new RecyclerViewClickListener<AlbumDataModel>() {
                @Override
                public void onItemClick(AlbumDataModel item) {
                    onSelect(item);
                }
            });
            recyclerViewAlbum.setAdapter(mAdapter);
            disableRecyclerViewFlickering(recyclerViewAlbum);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            imageButtonBack.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    onBackPressed();
                }
            }));

            linearLayoutSend.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // An empty selection shows a dialog and keeps the screen open rather than
                    // returning nothing.
                    if (mSelectedList.size() == 0) {
                        showSimpleAlertDialog("선택된 항목이 없습니다.");
                        return;
                    }
                    Intent intent = new Intent();
                    // A fresh ArrayList of Serializable items goes in as a Serializable extra, so
                    // later changes to mSelectedList do not reach it.
                    intent.putExtra("ALBUMS", new ArrayList<>(mSelectedList));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Reads the file paths of the device's pictures or videos from the media store.
     */
    private void loadAlbum() {
        Cursor cursor = null;
        try {
            // The video or image table is chosen by the same mType test as the title.
            Uri uri = "mov".equalsIgnoreCase(mType) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Only the DATA column (the file path) is read, newest first by DATE_ADDED.
            cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                    MediaStore.MediaColumns.DATE_ADDED + " DESC");
            // A null cursor leaves the grid empty, but the grid is still notified below.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // The path serves as the full path, the thumbnail path and the name.
                    mAlbumList.add(new AlbumDataModel(path, path, path));
                }
            }
            // Redraws the whole grid once, after all rows are added.
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            ErrorController.showError(e);
        } finally {
            // Closed in finally so the cursor is released even when reading fails.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private void onSelect(AlbumDataModel item) {
        try {
            // A selected cell is deselected. remove matches by identity, since AlbumDataModel does
            // not override equals.
            if (item.isSelected()) {
                item.setSelected(false);
                mSelectedList.remove(item);
            } else {
                // At the limit the oldest pick is dropped first: with maxCount 2 and A, B chosen,
                // tapping C leaves B, C.
                if (mSelectedList.size() >= mMaxCount) {
                    AlbumDataModel earliest = mSelectedList.remove(0);
                    earliest.setSelected(false);
                    // Redraws the dropped cell so its check mark clears.
                    mAdapter.notifyItemChanged(mAlbumList.indexOf(earliest));
                }
                item.setSelected(true);
                mSelectedList.add(item);
            }
            // Redraws the tapped cell from its new flag; the counter then shows the new size.
            mAdapter.notifyItemChanged(mAlbumList.indexOf(item));
            textViewSendCount.setText(String.valueOf(mSelectedList.size()));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Binds each cell's thumbnail and check state and forwards taps to the listener passed in,
     * which calls onSelect.
     */
    private static class AdapterAlbum extends NsBaseRecyclerViewAdapter<AdapterAlbum.AlbumViewHolder, AlbumDataModel> {

        AdapterAlbum(Context context, List<AlbumDataModel> data, RecyclerViewClickListener<AlbumDataModel> clickListener) {
            super(context, data, clickListener);
        }

        @NonNull
        @Override
        public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AlbumViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.p0_cell_album, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
            final AlbumDataModel item = data.get(position);
            try {
                ImageLoader.loadLocalThumbImage(holder.imageViewPicture, mContext, item.getThumbPath());
                // The check mark follows the view's selected state.
                holder.imageViewCheckBox.setSelected(item.isSelected());
                // A new listener on each bind captures this position's item, so a recycled view
                // reports the item it now shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mClickListener.onItemClick(item);
                    }
                });
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }

        static class AlbumViewHolder extends RecyclerView.ViewHolder {
            ImageView imageViewPicture;
            ImageView imageViewCheckBox;

            /**
             * Looks up the cell's two views once, so binding does not search for them.
             */
            AlbumViewHolder(View itemView) {
                super(itemView);
                imageViewPicture = itemView.findViewById(R.id.imageViewPicture);
                imageViewCheckBox = itemView.findViewById(R.id.imageViewCheckBox);
            }
        }
    }
}
