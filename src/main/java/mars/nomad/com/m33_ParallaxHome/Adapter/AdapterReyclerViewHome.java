/*
 * Binds a two-row home list. The first row shows a lecture with its chapter and progress, or a
 * sample book when no lecture is set; the second row shows up to two ongoing events.
 * getItemViewType returns the position itself, so onCreateViewHolder builds a MainViewHolder2 for
 * position 0 and a MainViewHolder4 for every other position, and the casts in onBindViewHolder
 * rely on that mapping. Each row reads the AdapterHomeWrapper at its position, and every click
 * goes to the IHomeMenuClickListener passed in. Binding errors are logged through ErrorController,
 * not thrown, so a row can be left partly filled.
 */
package mars.nomad.com.m33_ParallaxHome.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractPageChangeListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.NsBaseRecyclerViewAdapter;
import mars.nomad.com.m0_commonview.Value.ViewConstants;
import mars.nomad.com.m0_imageloader.ImageLoader;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.DataModel.Event.PEventDataModel;
import mars.nomad.com.m30_parallaxcommon.Http.A103_EventListResonseModel;
import mars.nomad.com.m30_parallaxcommon.Http.A601_recent_my_lecture;
import mars.nomad.com.m30_parallaxcommon.Http.xml.Book;
import mars.nomad.com.m30_parallaxcommon.View.ViewNsProgress;
import mars.nomad.com.m33_ParallaxHome.DataModel.AdapterHomeWrapper;
import mars.nomad.com.m33_ParallaxHome.R;

public class AdapterReyclerViewHome extends NsBaseRecyclerViewAdapter<RecyclerView.ViewHolder, AdapterHomeWrapper> {

    private FragmentManager mFragmentManager;
    /**
     * Can be null; every click handler checks it first, so with no listener the clicks do nothing.
     */
    private IHomeMenuClickListener mHomeClickListener;

    public AdapterReyclerViewHome(Context mContext, FragmentManager fm, List<AdapterHomeWrapper> data, IHomeMenuClickListener listener) {
        super(mContext, data);
        this.mFragmentManager = fm;
        this.mHomeClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType equals the adapter position (see getItemViewType), so only position 0 gets the
        // lecture layout; 1 and anything higher share the event layout.
        if(viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_main_menu_2, parent, false);
            return new MainViewHolder2(view);
        } else if(viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_main_menu_4, parent, false);
            return new MainViewHolder4(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_main_menu_4, parent, false);
            return new MainViewHolder4(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only positions 0 and 1 are bound. A holder created for position 2 or higher keeps its
        // inflated layout unchanged.
        AdapterHomeWrapper each = data.get(position);

        try {
            // The cast to MainViewHolder2 holds because position 0 always has view type 0. A wrong
            // holder type would throw ClassCastException, which is caught and logged below.
            if(position == 0) { // 최근 강의 영역
                loadMenu2(each, (MainViewHolder2) holder, position);
            }  else if(position == 1) { // 이벤트 영역
                loadMenu4(each, (MainViewHolder4) holder, position);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Fills the event row from the first two entries of getList_ing and rewires its three click
     * targets on every bind.
     */
    private void loadMenu4(AdapterHomeWrapper each, MainViewHolder4 holder, int position) {
        try {
            A103_EventListResonseModel eventDataList = each.getHomeEvent();
            PEventDataModel item1 = null;
            PEventDataModel item2 = null;

            // Picks at most two events. With three or more, entries 0 and 1 are shown; with
            // exactly one, only item1 is set. If the list is null or empty, both stay null. If
            // getHomeEvent returned null, the getList_ing call throws, and after logging both
            // items stay null.
            try {
                if(eventDataList.getList_ing() != null && eventDataList.getList_ing().size() >= 2) {
                    item1 = eventDataList.getList_ing().get(0);
                    item2 = eventDataList.getList_ing().get(1);
                } else if(eventDataList.getList_ing() != null && eventDataList.getList_ing().size() == 1) {
                    item1 = eventDataList.getList_ing().get(0);
                }
            } catch (Exception e) {
                ErrorController.showError(e);
            }

            // Both visibility branches set every row and the no-contents text, so a reused holder
            // never keeps stale rows from an earlier bind with more events.
            if(item1 != null) {
                ImageLoader.loadImageWithDefaultP(mContext, holder.imageViewEvent1, item1.getImg_thumb());
                holder.textViewNoContents.setVisibility(View.GONE); // no contents 가림.
                holder.textViewEvent1.setText(item1.getEvent_title());
                holder.linearLayoutEvent1.setVisibility(View.VISIBLE);

                if(item2 != null) {
                    ImageLoader.loadImageWithDefaultP(mContext, holder.imageViewEvent2, item2.getImg_thumb());
                    holder.textViewEvent2.setText(item2.getEvent_title());
                    holder.linearLayoutEvent2.setVisibility(View.VISIBLE);
                } else {
                    holder.linearLayoutEvent2.setVisibility(View.GONE);
                }
            } else {
                holder.textViewNoContents.setVisibility(View.VISIBLE);
                holder.linearLayoutEvent1.setVisibility(View.GONE);
                holder.linearLayoutEvent2.setVisibility(View.GONE);
            }

            // 이벤트 더보기.
            holder.relativeLayoutEventMore.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if(mHomeClickListener != null) mHomeClickListener.onClickEventListMore();
                }
            }));

            // 이벤트 상세 1
            final PEventDataModel finalItem1 = item1;
            holder.linearLayoutEvent1.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if(mHomeClickListener != null && finalItem1 != null) mHomeClickListener.onClickEventDetail(finalItem1.getEvent_seq());
                }
            }));

            // 이벤트 상세 2
            final PEventDataModel finalItem2 = item2;
            holder.linearLayoutEvent2.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if(mHomeClickListener != null && finalItem2 != null) mHomeClickListener.onClickEventDetail(finalItem2.getEvent_seq());
                }
            }));

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Makes the banner ViewPager as tall as the screen is wide, a square area. The cast needs the
     * pager's parent to give it FrameLayout.LayoutParams; any other type throws and is logged.
     */
    private void loadMenu1(AdapterHomeWrapper each, MainViewHolder1 holder, int position) {
        try {
            // 영역 높이 조절하기.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.viewPagerMainMenu1.getLayoutParams();
            params.height = (int) ViewConstants.SCREEN_WIDTH;
            holder.viewPagerMainMenu1.setLayoutParams(params);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void loadMenu2(AdapterHomeWrapper each, MainViewHolder2 holder, int position) {
        try {

            // Forces the title image to a height equal to ViewConstants.SCREEN_WIDTH. The cast
            // assumes the image sits in a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.imageViewTitleImg.getLayoutParams();
            params.height = (int) ViewConstants.SCREEN_WIDTH;
            holder.imageViewTitleImg.setLayoutParams(params);

            final A601_recent_my_lecture item = each.getMyLecture();

            // A lecture counts as present only when the wrapper has one and its book_seq passes
            // StringChecker.isStringNotNull. Otherwise the sample-book branch runs.
            if(item != null && StringChecker.isStringNotNull(item.getBook_seq())) { // 수강강좌 있으면

                // The real-lecture and sample blocks are always toggled as a pair, so exactly one
                // of them is visible after each bind.
                holder.linearLayoutRealLecture.setVisibility(View.VISIBLE);
                holder.linearLayoutSampleLecture.setVisibility(View.GONE);

                ImageLoader.loadImageWithDefaultP(mContext, holder.imageViewTitleImg, item.getBook_img());

                // The abstract_yn test ignores case, so "y" and "Y" both show the read button and
                // the abstract progress; any other value, or none, hides both.
                if(StringChecker.isStringNotNull(item.getAbstract_yn()) && item.getAbstract_yn().equalsIgnoreCase("Y")) { // 초록
                    holder.relativeLayoutRead.setVisibility(View.VISIBLE);
                    holder.linearLayoutAbstractProgress.setVisibility(View.VISIBLE);
                } else {
                    holder.relativeLayoutRead.setVisibility(View.GONE);
                    holder.linearLayoutAbstractProgress.setVisibility(View.GONE);
                }

                holder.textViewLectureTitle.setText(item.getBook_nm());
                // Joins the volume name and chapter, for example volume "Vol.2" and chapter "5"
                // give "Vol.2 - Ch.5".
                holder.textViewChapter.setText(item.getVolume_nm() + " - Ch." + item.getChapter());

                int video_progress = 0;
                int abstract_progress = 0;

                // Each percentage is parsed in its own try, so a bad value in one does not reset
                // the other. For example, chapter_study "45" with chapter_abstract "x" shows 45%
                // video and 0% read, and the second failure is logged.
                try {video_progress = Integer.parseInt(item.getChapter_study()); } catch (Exception e) {ErrorController.showError(e); }
                try {abstract_progress = Integer.parseInt(item.getChapter_abstract()); } catch (Exception e) {ErrorController.showError(e); }

                // The same integer drives the percent label and the ViewNsProgress bar, so the two
                // always agree.
                holder.textViewProgressVideo.setText(video_progress + "%");
                holder.textViewProgressRead.setText(abstract_progress + "%");
                holder.viewProgressVideo.setProgress(video_progress);
                holder.viewProgressRead.setProgress(abstract_progress);

                try {
                    // 마이아트.
                    if(StringChecker.isStringNotNull(item.getMyart_yn()) && item.getMyart_yn().equalsIgnoreCase("Y")) {
                        holder.relativeLayoutMyArt.setVisibility(BehaviorUtil.booleanToVisibility(true));
                    } else {
                        holder.relativeLayoutMyArt.setVisibility(BehaviorUtil.booleanToVisibility(false));
                    }
                } catch (Exception e) {
                    ErrorController.showError(e);
                }

                // 자습하기 버튼 클릭.
                holder.relativeLayoutDoStudy.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                    @Override
                    public void onAction() {
                        if(mHomeClickListener != null) mHomeClickListener.onClickStartStudy(item);
                    }
                }));

                // 초록 보기 버튼 클릭
                holder.relativeLayoutRead.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                    @Override
                    public void onAction() {
                        if(mHomeClickListener != null) mHomeClickListener.onClickAbstract(item);
                    }
                }));

                // 마이아트 버튼 클릭.
                holder.relativeLayoutMyArt.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                    @Override
                    public void onAction() {
                        if(mHomeClickListener != null) mHomeClickListener.onClickMyArt(item);
                    }
                }));

            } else { // 수강강좌 없으면 --> 샘플 보여주면 된다..
                // No null check here. If the wrapper has no sample book, the getCoverimg call
                // throws and the outer catch logs it, leaving the sample block visible without an
                // image or click handler.
                final Book itemBook = each.getSampleBook();
                holder.linearLayoutRealLecture.setVisibility(View.GONE);
                holder.linearLayoutSampleLecture.setVisibility(View.VISIBLE);
                // The cover URL is built by putting a fixed base path before the book's cover
                // image name.
                ImageLoader.loadImageWithDefaultP(mContext, holder.imageViewTitleImg, "http://cdn.lectures.example/sample/" + itemBook.getCoverimg());

                // 샘플 보기 버튼 클릭.
                holder.relativeLayoutViewSample.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                    @Override
                    public void onAction() {
                        try {
                            String sampleStr = "";
                            // The sample string is the first movie of the first chapter, url
                            // followed by name. For example, url "v/" and name "a.mp4" give
                            // "v/a.mp4". If any list is empty or any link in the chain is null,
                            // the lookup throws, is logged, and sampleStr keeps the value it had
                            // before the failing step.
                            try {
                                sampleStr = itemBook.getChapters().getChapter().get(0).getMovies().getMovie().get(0).getUrl();
                                sampleStr += itemBook.getChapters().getChapter().get(0).getMovies().getMovie().get(0).getName();
                            } catch (Exception e) {ErrorController.showError(e); }

                            if(mHomeClickListener != null) {
                                // StringChecker decides whether the string built above is usable.
                                // If it is not, the listener gets a message to show instead of a
                                // URL.
                                if(StringChecker.isStringNotNull(sampleStr)) {
                                    mHomeClickListener.onClickSample(sampleStr);
                                } else {
                                    mHomeClickListener.onClickSampleNotAvailable("샘플 영상이 존재하지 않습니다.");
                                }
                            }
                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }

                    }
                }));
            }

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type keeps RecyclerView from reusing the lecture
        // holder for the event row or the other way round.
        return position;
    }

    /**
     * A banner holder with a ViewPager and a row of dot images that mark the current page. Only
     * loadMenu1 reads it in this adapter.
     */
    public static class MainViewHolder1 extends RecyclerView.ViewHolder { // 메인.. 슬라이딩 베너
        private ViewPager viewPagerMainMenu1;
        private AdapterMenu1Pager mMenu1Pager;
        private List<ImageView> mDotList = new ArrayList<>();
        private LinearLayout linearLayoutDotList;

        public MainViewHolder1(View itemView) {
            super(itemView);
            viewPagerMainMenu1 = (ViewPager) itemView.findViewById(R.id.viewPagerMainMenu1);
            linearLayoutDotList = (LinearLayout) itemView.findViewById(R.id.linearLayoutDotList);

            try {
                // Each page change repaints the dots, so the highlighted dot follows the page
                // being shown.
                viewPagerMainMenu1.addOnPageChangeListener(new AbstractPageChangeListener() {
                    @Override
                    public void onPageSelected(int index) {
                        try {
                            setDotSelection(index);
                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }
                    }
                });

            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }

        /**
         * Gives the dot at selectedIndex the selected drawable and every other dot the plain one.
         * For example, with three dots and index 1, dot 1 is highlighted and dots 0 and 2 are not.
         * An index outside the list leaves every dot plain.
         */
        public void setDotSelection(int selectedIndex) {
            try {
                for(ImageView item: mDotList) {
                    if(mDotList.indexOf(item) == selectedIndex) {
                        item.setImageResource(R.drawable.scroll_round_dw_android);
                    } else {
                        item.setImageResource(R.drawable.scroll_round_android);
                    }
                }
            } catch (Exception e) {
                ErrorController.showError(e);
            }
        }
    }

    public static class MainViewHolder2 extends RecyclerView.ViewHolder { // 수강 강좌 및 동영상 시청.
        private TextView textViewLectureTitle, textViewChapter, textViewProgressVideo, textViewProgressRead;
        private ViewNsProgress viewProgressVideo, viewProgressRead;
        private RelativeLayout relativeLayoutDoStudy, relativeLayoutRead, relativeLayoutMyArt, relativeLayoutViewSample;
        private LinearLayout linearLayoutAbstractProgress, linearLayoutRealLecture, linearLayoutSampleLecture;
        private ImageView imageViewTitleImg;

        public MainViewHolder2(View itemView) {
            super(itemView);
            textViewLectureTitle = (TextView) itemView.findViewById(R.id.textViewLectureTitle);
            textViewChapter = (TextView) itemView.findViewById(R.id.textViewChapter);
            textViewProgressVideo = (TextView) itemView.findViewById(R.id.textViewProgressVideo);
            viewProgressVideo = (ViewNsProgress) itemView.findViewById(R.id.viewProgressVideo);
            textViewProgressRead = (TextView) itemView.findViewById(R.id.textViewProgressRead);
            viewProgressRead = (ViewNsProgress) itemView.findViewById(R.id.viewProgressRead);
            relativeLayoutDoStudy = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutDoStudy);
            relativeLayoutRead = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutRead);
            relativeLayoutMyArt = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutMyArt);
            linearLayoutAbstractProgress = (LinearLayout) itemView.findViewById(R.id.linearLayoutAbstractProgress);
            imageViewTitleImg = (ImageView) itemView.findViewById(R.id.imageViewTitleImg);
            linearLayoutRealLecture = (LinearLayout) itemView.findViewById(R.id.linearLayoutRealLecture);
            linearLayoutSampleLecture = (LinearLayout) itemView.findViewById(R.id.linearLayoutSampleLecture);
            relativeLayoutViewSample = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutViewSample);
        }
    }

    public static class MainViewHolder3 extends RecyclerView.ViewHolder {
        public MainViewHolder3(View itemView) {
            super(itemView);
        }

    }

    /**
     * All event row views are looked up once here. loadMenu4 then only changes their content and
     * visibility.
     */
    public static class MainViewHolder4 extends RecyclerView.ViewHolder { // 이벤트 - menu 4
        private TextView textViewEventTitle, textViewEvent1, textViewEvent2, textViewNoContents;
        private RelativeLayout relativeLayoutEventMore;
        private CircleImageView imageViewEvent1, imageViewEvent2;
        private LinearLayout linearLayoutEvent1, linearLayoutEvent2;

        public MainViewHolder4(View itemView) {
            super(itemView);
            textViewEventTitle = (TextView) itemView.findViewById(R.id.textViewEventTitle);
            relativeLayoutEventMore = (RelativeLayout) itemView.findViewById(R.id.relativeLayoutEventMore);
            imageViewEvent1 = (CircleImageView) itemView.findViewById(R.id.imageViewEvent1);
            textViewEvent1 = (TextView) itemView.findViewById(R.id.textViewEvent1);
            imageViewEvent2 = (CircleImageView) itemView.findViewById(R.id.imageViewEvent2);
            textViewEvent2 = (TextView) itemView.findViewById(R.id.textViewEvent2);
            linearLayoutEvent1 = (LinearLayout) itemView.findViewById(R.id.linearLayoutEvent1);
            linearLayoutEvent2 = (LinearLayout) itemView.findViewById(R.id.linearLayoutEvent2);
            textViewNoContents = (TextView) itemView.findViewById(R.id.textViewNoContents);
        }
    }

    /**
     * The adapter calls these methods only through a null-checked mHomeClickListener. Event detail
     * passes the event's event_seq, and the sample call passes the string built from the sample
     * book's first movie.
     */
    public interface IHomeMenuClickListener { // 컨트롤러로 이벤트 넘기기..!
        void onClickEventListMore(); // 이벤트 리스트 클릭 (더보기)
        void onClickEventDetail(String eventSeq); // 이벤트 상세 보기..
        void onClickStartStudy(A601_recent_my_lecture item ); // 자습 하기..!
        void onClickAbstract(A601_recent_my_lecture item); // 초록 하기..!
        void onClickSample(String url); // 샘플 인트로 보기.
        void onClickSampleNotAvailable(String message); // 샘플 인트로 보기 메시지.
        void onClickMyArt(A601_recent_my_lecture item); // 마이 아트 하기..
    }
}
