/*
 * Wraps one EditText and a status icon into a single validated form field. On each text change it
 * asks the ICheckInputCallback whether the text is valid, stores the answer in mValid, swaps the
 * icon, and then asks the callback to re-evaluate the whole form. XML attributes set the hint, the
 * icons, the input type and the IME action. compareToOther validates the field by equality with
 * another value instead of through the callback.
 */
package mars.nomad.com.m31_ParallaxInit.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.nomad.mars.l6_abstract.AbstractTextWatcher;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseNsCustomView;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m31_ParallaxInit.Interface.ICheckInputCallback;
import mars.nomad.com.m31_ParallaxInit.Interface.IJoinInput;
import mars.nomad.com.m31_ParallaxInit.R;

/**
 *
 * 사용자 입력 레이아웃 - 입력값과 유효성 상태 아이콘을 표시한다.
 *
 */
public class LayoutJoinInput extends BaseNsCustomView implements IJoinInput{

    /**********************
     * etc field
     **********************/
    private ICheckInputCallback mCheckInputCallback;
    private String mHint="";
    private int mDefaultIcon=0;
    private int mCorrectIcon =0;
    private int mWrongIcon=0;
    /**
     * Written only by the text watcher and by compareToOther; isValid reports whichever of the two
     * ran last.
     */
    private boolean mValid=false;
    private String mFault="";

    /**********************
     * UI field
     **********************/
    private EditText editTextUserId;
    private ImageView imageViewStatusIcon;

    /**
     *
     * 생성자
     *
     * @param context
     */
    public LayoutJoinInput(Context context) {
        super(context);
        initView();
        setEvent();
    }

    /**
     * @Constructor . 레이아웃 XML Inflate경우 호출되는 생성자
     * @param context
     * @param attrs
     */
    public LayoutJoinInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setEvent();
        // getAttrs comes after initView because setTypeArray writes the hint, the icon and the
        // input type straight into the views found there. For instances created in code it never
        // runs, and all icon ids stay 0.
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
            View v = li.inflate(R.layout.layout_join_input, this, false);

            editTextUserId = (EditText) v.findViewById(R.id.editTextUserId);
            imageViewStatusIcon = (ImageView) v.findViewById(R.id.imageViewStatusIcon);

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
            editTextUserId.addTextChangedListener(new AbstractTextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try{

                        // Empty text always resets the field to invalid with the default icon.
                        // Non-empty text is judged only when a callback is set; otherwise mValid
                        // and the icon keep their previous values.
                        if(s !=null && s.length()>0){

                            if(mCheckInputCallback!=null){
                                if(mCheckInputCallback.checkInput(s.toString())){
                                    mValid=true;
                                    imageViewStatusIcon.setImageResource(mCorrectIcon);
                                }else{
                                    mValid=false;
                                    imageViewStatusIcon.setImageResource(mWrongIcon);
                                }
                            }

                        }else{
                            mValid=false;
                            imageViewStatusIcon.setImageResource(mDefaultIcon);
                        }

                        // Runs after mValid has been updated, so checkTotalValidation reads this
                        // field's new state. It fires on every change, including when the text is
                        // emptied.
                        if(mCheckInputCallback!=null){
                            mCheckInputCallback.checkTotalValidation();
                        }

                    }catch(Exception e){
                        ErrorController.showError(e);
                    }
                }
            });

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
            // Recycled only after setTypeArray has read all the values, since the TypedArray
            // cannot be used afterwards.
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
            // Returns the raw text without trimming; on failure it reports the error and returns
            // the empty string.
            inputValue = editTextUserId.getText().toString();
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


    /**
     * 입력 데이터 유효성 검사 리턴
     */
    @Override
    public boolean isValid() {
        // Reflects the last evaluation only and does not run checkInput again.
        return mValid;
    }

    @Override
    public void unlockUi() {
        try{
            editTextUserId.setEnabled(true);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    public void lockUi() {
        try{
            editTextUserId.setEnabled(false);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * 레이아웃 속성설정 - 타입어레이로 넘어온 설정값을 셋팅한다.
     *
     * @param typeArray
     */
    @Override
    protected void setTypeArray(TypedArray typeArray) {
        try {
            // getString returns null when the hint attribute is absent, and that value goes
            // straight into setHint below.
            mHint = typeArray.getString(R.styleable.joinInput_nsJoinHint);
            mDefaultIcon = typeArray.getResourceId(R.styleable.joinInput_nsJoinDefaultIcon, R.drawable.j_icon1_android);
            mCorrectIcon  = typeArray.getResourceId(R.styleable.joinInput_nsJoinCorrectIcon, R.drawable.j_icon1_dw_android);
            mWrongIcon  = typeArray.getResourceId(R.styleable.joinInput_nsJoinWrongIcon, R.drawable.j_icon1_wrong_android);
            editTextUserId.setHint(mHint);
            imageViewStatusIcon.setImageResource(mDefaultIcon);

            String type = typeArray.getString(R.styleable.joinInput_nsJoinInputType);
            // Only "password", "number" and "id" are recognised, ignoring case; any other value,
            // or no attribute at all, leaves the input type from the layout file unchanged.
            if(StringChecker.isStringNotNull(type) && type.equalsIgnoreCase("password")){
                editTextUserId.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }else if(StringChecker.isStringNotNull(type) && type.equalsIgnoreCase("number")){
                // setRawInputType changes the keyboard type without changing how the text is
                // transformed, unlike the setInputType calls in the other branches.
                editTextUserId.setRawInputType(InputType.TYPE_CLASS_NUMBER);
            }else if(StringChecker.isStringNotNull(type) && type.equalsIgnoreCase("id")){
                // "id" uses the visible-password variation, so the typed characters stay readable.
                editTextUserId.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }

            String imeOption = typeArray.getString(R.styleable.joinInput_nsJoinImeOption);
            // Only "done" is handled; any other value leaves the IME options from the layout file.
            if(StringChecker.isStringNotNull(imeOption) && imeOption.equalsIgnoreCase("done")){
                editTextUserId.setImeOptions(EditorInfo.IME_ACTION_DONE);
            }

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

            // Empty text gives invalid with the default icon, whatever the other value is.
            if(StringChecker.isStringNotNull(userInput) && userInput.length()>0){

                // The comparison is case-sensitive, unlike the gender picker: "abc" against "abc"
                // is valid with the correct icon, while "abc" against "ABC" is invalid with the
                // wrong icon. This method does not call checkTotalValidation itself.
                if(userInput.equals(input)){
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
     * 사용자 입력값을 지운다
     */
    public void clear(){
        try{
            // Setting empty text fires the text watcher, which resets mValid to false, shows the
            // default icon and triggers checkTotalValidation.
            editTextUserId.setText("");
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
            // setText fires the text watcher, so pre-filled data is validated through the callback
            // exactly like typed input.
            editTextUserId.setText(input);

        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * 정보 수정용 - 기존에 입력되었던 사용자 입력값을 셋팅 - 이값은 수정하지 못하게 막는다.
     *
     * @param modifyData
     */
    public void setModifyDataDisabled(String modifyData) {
        try{
            editTextUserId.setText(modifyData);
            // The text is set and validated by the watcher first. The field is disabled only when
            // StringChecker.isStringNotNull accepts the value, so an absent value leaves it
            // editable.
            if(StringChecker.isStringNotNull(modifyData)) {
                editTextUserId.setEnabled(false);
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    //input filters for the edit text
    public void setFilters(InputFilter[] filters) {
        try{
            // Replaces the EditText's current filters with the given array rather than adding to
            // them.
            editTextUserId.setFilters(filters);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
