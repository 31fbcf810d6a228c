/*
 * Binds a list of LectureChapter2 items into cells that show a chapter image, a start label and
 * optional abstract and my-art entries, with a study menu that opens and closes as the cell is
 * tapped. The item's selected flag is the shared state: a cell tap flips it and rebinds the row,
 * and binding turns that flag into the study menu's visibility. Opening one chapter clears any
 * other open chapter whose chp_num differs. The menu buttons pass the bound item to the listener
 * given at construction. update merges progress fields into the stored item with a matching
 * chp_num.
 */
package mars.nomad.com.m34_ParallaxLecture.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.NsPredicate;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m1_common.Filter.FilterUtil;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureChapter2;
import mars.nomad.com.m30_parallaxcommon.DataModel.Lecture.LectureVolume2;
import mars.nomad.com.m34_ParallaxLecture.R;

public class AdapterLectureChapter extends NsBaseRecyclerViewAdapter<AdapterLectureChapter.AdapterLectureChapterViewHolder, LectureChapter2> {

    /**
     * Gets the bound item from the study, abstract and my-art buttons; the callbacks call it with
     * no null check.
     */
    private ILectureChapterClickListener mLectureChatperClickListener;
    /**
     * The volume these chapters belong to; it is only stored here and returned by getParent.
     */
    private LectureVolume2 mParent;

    public interface ILectureChapterClickListener {
        void onClickStudy(LectureChapter2 item);

        void onClickAbstract(LectureChapter2 item);

        void onClickMyArt(LectureChapter2 item);
    }

    /**
     * mParents is kept as-is for getParent, and mList goes to the base adapter, which this class
     * reads as data.
     */
    public AdapterLectureChapter(Context mContext, LectureVolume2 mParents, List<LectureChapter2> mList, ILectureChapterClickListener listener) {
        super(mContext, mList);
        mLectureChatperClickListener = listener;
        mParent = mParents;
    }

    @Override
    public AdapterLectureChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_cell_lecture_chapter, parent, false);
        return new AdapterLectureChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterLectureChapterViewHolder holder, int position) {

        // The item is final so the anonymous listeners below can capture it; they are rebuilt on
        // every bind, so a recycled holder never keeps an old chapter.
        final LectureChapter2 item = data.get(position);

        // The label has its own try, so a failure here still lets the image, visibility and
        // listeners below be set.
        try{
            // The first label is used only when both flags are "N", ignoring case; a null, "Y" or
            // any other value on either flag picks the second, e.g. abstract "n" with myart null
            // gives the second.
            if(item.getAbstract_yn() != null && item.getAbstract_yn().equalsIgnoreCase("N") && item.getMyart_yn() != null && item.getMyart_yn().equalsIgnoreCase("N")){
                holder.textViewStartStudy.setText("영상\n보기");
            }else{
                holder.textViewStartStudy.setText("지식\n쌓기");
            }
        }catch(Exception e){
            ErrorController.showError(e);
        }

        // The study menu shows or hides directly from item.isSelected(), so any change to that
        // flag needs a notify to reach the screen.
        try {

            //이미지 로딩
            ImageLoader.loadImageWithDefaultP(mContext, holder.imageViewChapterImage, item.getChp_img());

            //학습 메뉴 표사 하거나 감추기
            holder.linearLayoutStudyMenu.setVisibility(BehaviorUtil.booleanToVisibility(item.isSelected()));

            //show logic
            if (StringChecker.isStringNotNull(item.getAbstract_yn()) && item.getAbstract_yn().equalsIgnoreCase("Y")) {
                // The abstract entry shows only for a non-empty "Y" (any case); null, empty or "N"
                // hide it with GONE, so it takes no space.
                holder.frameLayoutReadAbstract.setVisibility(View.VISIBLE);
            } else {
                holder.frameLayoutReadAbstract.setVisibility(View.GONE);
            }

            if (StringChecker.isStringNotNull(item.getMyart_yn()) && item.getMyart_yn().equalsIgnoreCase("Y")) {
                // The my-art entry follows the same "Y"-only rule, using myart_yn.
                holder.frameLayoutMyArt.setVisibility(View.VISIBLE);
            } else {
                holder.frameLayoutMyArt.setVisibility(View.GONE);
            }

            //순서대로 click listener를 설정한다.
            //cell 클릭 - 학습메뉴 보여주기 or 감추기
            holder.frameLayoutCell.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        // The flag is flipped first, and notifyItemChanged rebinds this row so the
                        // menu follows the new value.
                        item.setSelected(!item.isSelected());
                        notifyItemChanged(data.indexOf(item));

                        // Clearing other rows happens only on open; closing a chapter leaves the
                        // others as they are.
                        if(item.isSelected()){
                            //이전이 true인지 확인
                            for(LectureChapter2 needOpen : data){
                                // Example: chapter "2" is open and "3" is tapped; "3" becomes
                                // selected, this loop finds "2" still selected with a different
                                // number, clears it and rebinds its row, so both rows redraw.
                                if(item.getChp_num().equalsIgnoreCase(needOpen.getChp_num()) == false && needOpen.isSelected()){
                                    needOpen.setSelected(false);
                                    notifyItemChanged(data.indexOf(needOpen));
                                }
                            }
                        }
                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
            //강의 시작하기 클릭
            holder.textViewStartStudy.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // SingleClickListener wraps each button's callback, and the callback only
                    // passes the captured item to the listener.
                    mLectureChatperClickListener.onClickStudy(item);
                }
            }));
            //요약 시작하기 클릭
            holder.textViewStartAbstact.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    mLectureChatperClickListener.onClickAbstract(item);
                }
            }));
            //내생각 시작하기 클릭
            holder.textViewMyArt.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    mLectureChatperClickListener.onClickMyArt(item);
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public LectureVolume2 getParent(){
        return mParent;
    }

    /**
     * Holds the cell's views, looked up once per holder; linearLayoutStudyMenu is package-private
     * so the animation listeners in this package can change its alpha and visibility.
     */
    public class AdapterLectureChapterViewHolder extends RecyclerView.ViewHolder {

        private FrameLayout frameLayoutCell;                //셀 전체 레이아웃

        private ImageView imageViewChapterImage;            //챕터별 이미지

        LinearLayout linearLayoutStudyMenu;             //학습메뉴 레이아웃

        private FrameLayout frameLayoutStartStudy;        //강의 시작하기 레이아웃

        private FrameLayout frameLayoutReadAbstract;      //요약 시작하기 레이아웃
        private TextView textViewStartAbstact;            //요약 시작하기 텍스트
        private TextView textViewStartStudy;              //강의 시작하기 텍스트

        private FrameLayout frameLayoutMyArt;             //내생각 시작하기 레이아웃
        private TextView textViewMyArt;                   //내생각 시작하기 텍스트


        public AdapterLectureChapterViewHolder(View viewItem) {
            super(viewItem);

            frameLayoutCell = (FrameLayout) viewItem.findViewById(R.id.frameLayoutCell);
            imageViewChapterImage = (ImageView) viewItem.findViewById(R.id.imageViewChapterImage);

            linearLayoutStudyMenu = (LinearLayout) viewItem.findViewById(R.id.linearLayoutStudyMenu);

            frameLayoutStartStudy = (FrameLayout) viewItem.findViewById(R.id.frameLayoutStartStudy);

            frameLayoutReadAbstract = (FrameLayout) viewItem.findViewById(R.id.frameLayoutReadAbstract);
            textViewStartAbstact = (TextView) viewItem.findViewById(R.id.textViewStartAbstact);
            textViewStartStudy = (TextView) viewItem.findViewById(R.id.textViewStartStudy);

            frameLayoutMyArt = (FrameLayout) viewItem.findViewById(R.id.frameLayoutMyArt);
            textViewMyArt = (TextView) viewItem.findViewById(R.id.textViewMyArt);
        }

        public void showStudyMenu(int layoutPosition, boolean selected) {
        }
    }

    /**
     * Looks for the stored chapter whose chp_num matches chapterInfo, ignoring case, and copies in
     * only rate_abstract, rate_study and lately; other fields, such as selected, stay as they
     * were.
     */
    public void update(LectureChapter2 chapterInfo) {
        try {
            int updatePosition = FilterUtil.getPosition(getData(), new NsPredicate<LectureChapter2>() {
                @Override
                public boolean apply(LectureChapter2 chapter) {
                    if (chapter.getChp_num().equalsIgnoreCase(chapterInfo.getChp_num())) {
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            // A position of -1 means no chapter matched, and only a message is shown; otherwise
            // that row is rebound with the new values.
            if(updatePosition != -1){
                data.get(updatePosition).setRate_abstract(chapterInfo.getRate_abstract());
                data.get(updatePosition).setRate_study(chapterInfo.getRate_study());
                data.get(updatePosition).setLately(chapterInfo.getLately());
                notifyItemChanged(updatePosition);
            }else{
                ErrorController.showMessage("AdapterLectureChapter - position is -1.");
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
