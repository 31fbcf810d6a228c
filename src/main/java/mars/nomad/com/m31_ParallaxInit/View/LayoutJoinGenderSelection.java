/*
 * Provides a two-choice gender picker made of two frame layouts and a status icon, and implements
 * IJoinInput so that a form can read its value and validity. A tap on either frame goes through
 * applySelection, which selects that frame, deselects the other, sets the valid flag and shows the
 * correct icon. getInput derives "M" or "F" only from the man frame's selected state, and
 * compareToOther and setModifyData both build on that value. When the view is inflated from XML,
 * the icons come from styled attributes that are read after the child views exist.
 */
package mars.nomad.com.m31_ParallaxInit.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseNsCustomView;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m31_ParallaxInit.Interface.ICheckInputCallback;
import mars.nomad.com.m31_ParallaxInit.Interface.IJoinInput;
import mars.nomad.com.m31_ParallaxInit.R;

/**
 *
 * 성별 선택 레이아웃 (남 / 여)
 *
 */
public class LayoutJoinGenderSelection extends BaseNsCustomView implements IJoinInput{

    /**********************
     * etc field
     **********************/
    private ICheckInputCallback mCheckInputCallback;
    private String mHint="";
    private int mDefaultIcon=0;
    private int mCorrectIcon =0;
    private int mWrongIcon=0;
    /**
     * Becomes true on the first selection; only compareToOther can set it back to false.
     */
    private boolean mValid=false;
    private String mFault="";

    /**********************
     * UI field
     **********************/
    private ImageView imageViewStatusIcon;
    private FrameLayout frameLayoutMan;
    private FrameLayout frameLayoutWomen;

    /**
     *
     * 생성자
     *
     * @param context
     */
    public LayoutJoinGenderSelection(Context context) {
        super(context);
        initView();
        setEvent();
    }

    /**
     * @Constructor . 레이아웃 XML Inflate경우 호출되는 생성자
     * @param context
     * @param attrs
     */
    public LayoutJoinGenderSelection(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setEvent();
        // getAttrs runs last because setTypeArray sets the status icon, which initView must
        // already have found. The context-only constructor skips this step, so its icon ids stay
        // 0.
        getAttrs(attrs);
    }


    /*****************************************************************************************
     *
     *
     *  create view
     *
     *
     *****************************************************************************************/
    /**
     * 뷰 초기화
     */
    protected void initView() {
        try {
            String infService = Context.LAYOUT_INFLATER_SERVICE;
            LayoutInflater li = (LayoutInflater)getContext().getSystemService(infService);
            // Inflated with attachToRoot false and then attached by hand with addView, so the
            // inflated root becomes a child of this view.
            View v = li.inflate(R.layout.layout_join_input_gender, this, false);

            imageViewStatusIcon = (ImageView) v.findViewById(R.id.imageViewStatusIcon);
            frameLayoutMan = (FrameLayout) v.findViewById(R.id.frameLayoutMan);
            frameLayoutWomen = (FrameLayout) v.findViewById(R.id.frameLayoutWomen);

            addView(v);

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * 이벤트를 걸어준다.
     */
    @Override
    protected void setEvent(){
        try{
            frameLayoutMan.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // true selects the man frame and false (below) selects the women frame, so
                    // exactly one of the two frames is selected after any tap.
                    applySelection(true);
                }
            }));

            frameLayoutWomen.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    applySelection(false);
                }
            }));

        }catch(Exception e){
            ErrorController.showError(e);
        }

    }

    /**
     * 기본 속성값을 가져온다.
     * @param attrs
     */
    private void getAttrs(AttributeSet attrs){
        try {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.joinInput);
            setTypeArray(typedArray);
            // recycle must come after setTypeArray has read every value, because the TypedArray
            // cannot be used once it has been recycled.
            typedArray.recycle();
        }catch(Exception e){
            ErrorController.showError(e);
        }
    }


    /**
     * 수정 , 조회에서만 사용할 경우 - 사용자가 입력한 데이터를 리턴한다.
     *
     */
    @Override
    public String getInput() {
        String inputValue="";
        try{
            // Only the man frame is checked, so "F" is returned whenever it is not selected,
            // including before any choice has been made; isValid tells those two cases apart.
            if(frameLayoutMan.isSelected()){
                inputValue="M";
            }else{
                inputValue="F";
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
        return inputValue;
    }

    public void setFault(String fault) {
        this.mFault = fault;
    }

    @Override
    public String getFault() {
        return mFault;
    }

    //apply selection
    private void applySelection(boolean isSelectMan){

        try{
            frameLayoutMan.setSelected(isSelectMan);
            frameLayoutWomen.setSelected(!isSelectMan);
            mValid=true;
            // The correct icon is shown whichever frame was chosen; a selection never leads to the
            // wrong icon.
            imageViewStatusIcon.setImageResource(mCorrectIcon);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }


    /**
     * 입력 데이터 유효성 검사 리턴
     */
    @Override
    public boolean isValid() {
        return mValid;
    }

    /**
     * 레이아웃 속성설정 - 타입어레이로 넘어온 설정값을 셋팅한다.
     *
     * @param typeArray
     */
    @Override
    protected void setTypeArray(TypedArray typeArray) {
        try {
            // Each lookup falls back to a bundled drawable when the attribute is missing from the
            // XML, and the default icon stays on screen until a choice is made.
            mDefaultIcon = typeArray.getResourceId(R.styleable.joinInput_nsJoinDefaultIcon, R.drawable.j_icon1_android);
            mCorrectIcon  = typeArray.getResourceId(R.styleable.joinInput_nsJoinCorrectIcon, R.drawable.j_icon1_dw_android);
            mWrongIcon  = typeArray.getResourceId(R.styleable.joinInput_nsJoinWrongIcon, R.drawable.j_icon1_wrong_android);
            imageViewStatusIcon.setImageResource(mDefaultIcon);

        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * 현재 레이아웃 콜백 셋팅 - 활성화 / 비활성화 / 유효성 체크 완료 후 콜백
     *
     * @param callback
     */
    public void setCheckInputCallback(ICheckInputCallback callback) {
        this.mCheckInputCallback = callback;
    }

    /**
     * 두 입력값을 비교한다 - 단순한 비교뿐만 아니라 일치할 경우
     * @param input
     */
    public void compareToOther(String input) {
        try {
            String userInput="";

            userInput = getInput();

            // getInput yields "M" or "F" unless its lookup threw, so this empty branch is reached
            // only when getInput failed and returned "".
            if(StringChecker.isStringNotNull(userInput) && userInput.length()>0){

                // Case is ignored. With the man frame selected, both "m" and "M" give valid and
                // the correct icon, while "F" gives invalid and the wrong icon.
                if(userInput.equalsIgnoreCase(input)){
                    mValid=true;
                    imageViewStatusIcon.setImageResource(mCorrectIcon);
                }else{
                    mValid=false;
                    imageViewStatusIcon.setImageResource(mWrongIcon);
                }
            }else{
                mValid=false;
                imageViewStatusIcon.setImageResource(mDefaultIcon);
            }

        }catch(Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * 정보 수정용 - 기존에 입력되었던 사용자 입력값을 셋팅
     *
     * @param input
     */
    public void setModifyData(String input) {
        try{

            // Any value other than "M" (in any case) selects the women frame. performClick invokes
            // the listener installed in setEvent, so the selection follows the same path as a tap.
            // A null input throws at this point and is only reported.
            if(input.equalsIgnoreCase("M")){
                frameLayoutMan.performClick();
            }else{
                frameLayoutWomen.performClick();
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    public void unlockUi() {

    }

    @Override
    public void lockUi() {

    }
}
