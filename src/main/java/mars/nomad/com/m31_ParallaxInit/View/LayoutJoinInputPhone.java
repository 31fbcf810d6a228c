/*
 * Combines a phone number field, a status icon and a send button into one form field. Text changes
 * are validated through ICheckInputPhoneCallback in the same way as in the plain input layout. The
 * send button passes the current number to onSendAuthMsgClicked only when the last validation
 * passed and a callback is set. lockUi disables the field and the button together; unlockUi
 * re-enables both and resets the button label.
 */
package mars.nomad.com.m31_ParallaxInit.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractTextWatcher;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseNsCustomView;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m31_ParallaxInit.Interface.ICheckInputPhoneCallback;
import mars.nomad.com.m31_ParallaxInit.Interface.IJoinInput;
import mars.nomad.com.m31_ParallaxInit.R;

/**
 *
 * 휴대폰번호 입력 + 인증요청 버튼 레이아웃
 *
 */
public class LayoutJoinInputPhone extends BaseNsCustomView implements IJoinInput{

    /**********************
     * etc field
     **********************/
    private ICheckInputPhoneCallback mCheckInputCallback;
    private String mHint="";
    private int mDefaultIcon=0;
    private int mCorrectIcon =0;
    private int mWrongIcon=0;
    /**
     * Set only by the text watcher; the send button relies on this flag instead of checking the
     * number again.
     */
    private boolean mValid=false;
    private String mFault="";

    /**********************
     * UI field
     **********************/
    private EditText editTextUserId;
    private ImageView imageViewStatusIcon;
    private TextView textViewSendPhone;

    /**
     *
     * 생성자
     *
     * @param context
     */
    public LayoutJoinInputPhone(Context context) {
        super(context);
        initView();
        setEvent();
    }

    /**
     * @Constructor . 레이아웃 XML Inflate경우 호출되는 생성자
     * @param context
     * @param attrs
     */
    public LayoutJoinInputPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setEvent();
        // getAttrs comes last because setTypeArray writes into the views found by initView; the
        // context-only constructor never runs it, so its icon ids stay 0.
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
            View v = li.inflate(R.layout.layout_join_input_phone_number, this, false);

            editTextUserId = (EditText) v.findViewById(R.id.editTextUserId);
            imageViewStatusIcon = (ImageView) v.findViewById(R.id.imageViewStatusIcon);
            textViewSendPhone = (TextView) v.findViewById(R.id.textViewSendPhone);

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

                        // Empty text resets the field to invalid with the default icon; non-empty
                        // text is judged only when a callback is set, otherwise the previous state
                        // is kept.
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

                        // Called after mValid is updated, so the owner's whole-form check sees
                        // this field's new state on every change.
                        if(mCheckInputCallback!=null){
                            mCheckInputCallback.checkTotalValidation();
                        }

                    }catch(Exception e){
                        ErrorController.showError(e);
                    }
                }
            });

            textViewSendPhone.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try{
                        // isValid returns the flag from the last text change, so the number is not
                        // validated again here; an invalid or empty number shows an alert and
                        // nothing is sent.
                        if(isValid()){
                            // With a valid number but no callback set, the tap does nothing at
                            // all, not even the label change.
                            if(mCheckInputCallback!=null){
                                // The button label is switched before the callback runs; unlockUi
                                // switches it back.
                                textViewSendPhone.setText("재전송");
                                mCheckInputCallback.onSendAuthMsgClicked(getInput());
                                // The keyboard is hidden only after the number has been handed to
                                // the callback.
                                BehaviorUtil.hideKeyboard(editTextUserId, getContext());
                            }
                        }else{
                            showSimpleAlertDialog("유효한 휴대폰 번호를 입력해주세요.");
                        }
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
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
        return mValid;
    }

    @Override
    public void unlockUi() {
        try{
            // Resets the label changed on send, along with re-enabling both the field and the
            // button.
            textViewSendPhone.setText("인증하기");
            editTextUserId.setEnabled(true);
            textViewSendPhone.setEnabled(true);
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    @Override
    public void lockUi() {
        try{
            // Both are disabled, so while locked the number cannot be edited and no new send can
            // be triggered.
            editTextUserId.setEnabled(false);
            textViewSendPhone.setEnabled(false);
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
            mHint = typeArray.getString(R.styleable.joinInput_nsJoinHint);
            mDefaultIcon = typeArray.getResourceId(R.styleable.joinInput_nsJoinDefaultIcon, R.drawable.j_icon1_android);
            mCorrectIcon  = typeArray.getResourceId(R.styleable.joinInput_nsJoinCorrectIcon, R.drawable.j_icon1_dw_android);
            mWrongIcon  = typeArray.getResourceId(R.styleable.joinInput_nsJoinWrongIcon, R.drawable.j_icon1_wrong_android);
            editTextUserId.setHint(mHint);
            imageViewStatusIcon.setImageResource(mDefaultIcon);

            String type = typeArray.getString(R.styleable.joinInput_nsJoinInputType);
            // Only the "password" type is handled here; unlike the plain input layout, the number,
            // id and IME attributes are ignored.
            if(StringChecker.isStringNotNull(type) && type.equalsIgnoreCase("password")){
                editTextUserId.setInputType(InputType.TYPE_CLASS_TEXT |InputType.TYPE_TEXT_VARIATION_PASSWORD);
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
    public void setCheckInputCallback(ICheckInputPhoneCallback callback) {
        // Takes the phone-specific callback, which both validates the text and receives send
        // requests.
        this.mCheckInputCallback = callback;
    }

    /**
     * 정보 수정용 - 기존에 입력되었던 사용자 입력값을 셋팅
     *
     * @param input
     */
    public void setModifyData(String input) {
        try{
            // setText fires the text watcher, so the pre-filled number is validated through the
            // callback and checkTotalValidation runs.
            editTextUserId.setText(input);

        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

}
