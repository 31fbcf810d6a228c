/*
 * A compound input row made of a text field, a status icon, a countdown label and an action
 * button. Each text change goes to an ICheckInputPhoneAuthCallback that decides validity; the
 * answer sets mValid and the icon, then checkTotalValidation lets the owner recheck the whole
 * form. Pressing the button hands the current text to onAuthCompleted. startTimer runs a
 * 180-second countdown on a java.util.Timer thread and posts the label text to the UI thread
 * through the Activity given to setActivity. lockUi stops that countdown and disables the row;
 * unlockUi enables it again.
 */
package mars.nomad.com.m31_ParallaxInit.View;

import android.app.Activity;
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

import java.util.Timer;
import java.util.TimerTask;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.l4_util.String.StringProcesser;
import mars.nomad.com.m0_commonview.BaseView.BaseNsCustomView;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m31_ParallaxInit.Interface.ICheckInputPhoneAuthCallback;
import mars.nomad.com.m31_ParallaxInit.Interface.IJoinInput;
import mars.nomad.com.m31_ParallaxInit.R;

public class LayoutJoinInputPhoneAuth extends BaseNsCustomView implements IJoinInput{
    /**
     * Without an AttributeSet, getAttrs is never called, so the hint stays empty and the three
     * icon ids stay 0.
     */
    public LayoutJoinInputPhoneAuth(Context context) {
        super(context);

        initView();
        setEvent();
    }


    // AttributeSet에 정의한 속성값 읽기
    public LayoutJoinInputPhoneAuth(Context context, AttributeSet attrs) {
        // initView must run before getAttrs, because setTypeArray writes the hint and icon into
        // views that initView looks up.
        super(context, attrs);

        initView();
        setEvent();
        getAttrs(attrs);
    }


    private EditText editTextUserId;
    private ImageView imageViewStatusIcon;
    private TextView textViewAuthTimer;
    private TextView textViewAuth;


    @Override
    protected void initView() {
        try {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflated with attachToRoot false and attached by addView below, so the returned view
            // is the layout root and findViewById can be called on it.
            View view = inflater.inflate(R.layout.layout_join_input_phone_auth, this, false);

            editTextUserId = (EditText) view.findViewById(R.id.editTextUserId);
            imageViewStatusIcon = (ImageView) view.findViewById(R.id.imageViewStatusIcon);
            textViewAuthTimer = (TextView) view.findViewById(R.id.textViewAuthTimer);
            textViewAuth = (TextView) view.findViewById(R.id.textViewAuth);

            addView(view);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            editTextUserId.addTextChangedListener(new AbstractTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // Empty text is invalid and shows the default icon whether or not a
                        // callback is set.
                        if(s != null && s.length() > 0) {
                            // With no callback, non-empty text leaves mValid and the icon as they
                            // were.
                            if(mCheckInputCallback != null) {
                                if(mCheckInputCallback.checkInput(s.toString())) {
                                    mValid = true;
                                    imageViewStatusIcon.setImageResource(mCorrectIcon);
                                }
                                else {
                                    mValid = false;
                                    imageViewStatusIcon.setImageResource(mWrongIcon);
                                }
                            }
                        }
                        else {
                            mValid = false;
                            imageViewStatusIcon.setImageResource(mDefaultIcon);
                        }

                        // Runs after every change, including clearing, so the form-level check
                        // always sees the latest mValid.
                        if(mCheckInputCallback != null) {
                            mCheckInputCallback.checkTotalValidation();
                        }
                    }
                    catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });

            // The button passes the raw text on without looking at mValid, so the callback must do
            // its own checking.
            textViewAuth.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    try {
                        if(mCheckInputCallback != null) {
                            mCheckInputCallback.onAuthCompleted(editTextUserId.getText().toString());
                        }
                    }
                    catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }));
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void getAttrs(AttributeSet attrs) {
        try {
            // The TypedArray is recycled only after setTypeArray has read it; setTypeArray catches
            // its own errors, so recycle is still reached.
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.joinInput);
            setTypeArray(typedArray);
            typedArray.recycle();
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public String getInput() {
        // Returns the empty string if the text cannot be read.
        String result = "";
        try {
            result = editTextUserId.getText().toString();
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
        return result;
    }

    /**
     * Message returned by getFault; the view models pass it to onFailed when this row is not
     * valid. It is empty until setFault is called.
     */
    private String mFault = "";
    public void setFault(String data) {
        mFault = data;
    }

    @Override
    public String getFault() {
        return mFault;
    }

    /**
     * False until the callback accepts non-empty text.
     */
    private boolean mValid = false;
    @Override
    public boolean isValid() {
        return mValid;
    }

    @Override
    public void unlockUi() {
        try {
            // Restores the send-state label, background and enabled flags that lockUi changes.
            textViewAuth.setText("인증하기");
            textViewAuth.setBackgroundResource(R.drawable.btn_phone_send_android);
            textViewAuth.setEnabled(true);
            editTextUserId.setEnabled(true);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    public void lockUi() {
        try {
            // The countdown is stopped first, so it does not keep updating the label after
            // completion.
            stopTimer();
            textViewAuth.setText("인증완료");
            textViewAuth.setBackgroundResource(R.drawable.btn_num_fin_android);
            textViewAuth.setEnabled(false);
            editTextUserId.setEnabled(false);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Drawable resource ids filled in by setTypeArray; they stay 0 until then.
     */
    private String mHint = "";
    private int mDefaultIcon = 0;
    private int mCorrectIcon = 0;
    private int mWrongIcon = 0;

    @Override
    protected void setTypeArray(TypedArray array) {
        try {
            // getString yields null when the attribute is absent, and setHint accepts that.
            mHint = array.getString(R.styleable.joinInput_nsJoinHint);
            // Each icon falls back to a module drawable when the attribute is not set in XML.
            mDefaultIcon = array.getResourceId(R.styleable.joinInput_nsJoinDefaultIcon, R.drawable.j_icon1_android);
            mCorrectIcon = array.getResourceId(R.styleable.joinInput_nsJoinCorrectIcon, R.drawable.j_icon1_dw_android);
            mWrongIcon = array.getResourceId(R.styleable.joinInput_nsJoinWrongIcon, R.drawable.j_icon1_wrong_android);

            editTextUserId.setHint(mHint);
            imageViewStatusIcon.setImageResource(mDefaultIcon);
            String type = array.getString(R.styleable.joinInput_nsJoinInputType);
            // Only the value "password", in any letter case, changes the input type; any other
            // value keeps the type from the layout.
            if(StringChecker.isStringNotNull(type)) {
                if(type.equalsIgnoreCase("password")) {
                    editTextUserId.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void setCheckInputCallback(ICheckInputPhoneAuthCallback callback) {
        mCheckInputCallback = callback;
    }

    private ICheckInputPhoneAuthCallback mCheckInputCallback;

    /**
     * Seconds left. The timer thread decrements it and the UI thread reads it.
     */
    private int mTime = 0;

    private Timer mTimer;

    public void startTimer() {
        try {
            stopTimer();
            // Each start resets to three minutes and cancels any countdown still running.
            mTime = 180;
            mTimer = new Timer();

            // Delay 0 and period 1000 ms mean the first tick fires at once. It decrements 180 to
            // 179, so the label shows 2 minutes and 59 seconds.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        mTime--;

                        // Splits the seconds left into minutes and seconds. For example, 125 gives
                        // m = 2 and s = 5, each passed through datePadding and joined with a
                        // colon.
                        final int m = mTime / 60;
                        final int s = mTime % 60;

                        final String msg = StringProcesser.datePadding(m) + ":" + StringProcesser.datePadding(s);

                        // The label update and the stop at zero both happen only inside this
                        // posted Runnable, so both depend on setActivity having been called.
                        if(mActivity != null) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        textViewAuthTimer.setText(msg);

                                        // At 0 seconds the label shows zero minutes and zero
                                        // seconds, and the timer is cancelled from the UI thread.
                                        if(m == 0 && s == 0) {
                                            stopTimer();
                                        }
                                    }
                                    catch (Exception e) {
                                        ErrorController.showError(e);
                                    }
                                }
                            });
                        }
                    }
                    catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            }, 0, 1000);
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void stopTimer() {
        try {
            if(mTimer != null) {
                // cancel ends future ticks and purge drops cancelled tasks. Setting the field to
                // null makes a second stopTimer a no-op, and startTimer always builds a new Timer,
                // since a cancelled Timer cannot schedule again.
                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
            }
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Needed because TimerTask runs off the UI thread, and views may only be touched through
     * runOnUiThread.
     */
    private Activity mActivity;
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void clearInput() {
        try {
            // Setting the text notifies the watcher above, which marks the row invalid, shows the
            // default icon and triggers checkTotalValidation.
            editTextUserId.setText("");
        }
        catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
