/*
 * A search bar made of a text field, an inline clear button and a cancel button that slides open
 * and shut by animating its width. Typing non-empty text shows the clear button and opens the
 * cancel button. The keyboard's search action hands the typed text to the registered
 * ICommuSearchbarCallback. The clear button empties the field; the cancel button also drops focus,
 * hides the keyboard and collapses itself. When mIgnoreSearchAction is set, the field takes no
 * input and reports each finished tap as a search click with null text instead.
 */
package mars.nomad.com.m36_ParallaxCommunity.View;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;
import com.nomad.mars.l6_abstract.AbstractAnimationEndListener;
import com.nomad.mars.l6_abstract.AbstractTextWatcher;

import mars.nomad.com.l4_util.Behavior.BehaviorUtil;
import mars.nomad.com.l4_util.Size.SizeUtil;
import mars.nomad.com.m0_commonview.BaseView.BaseNsCustomView;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m36_ParallaxCommunity.R;

public class LayoutCommuSearchBar extends BaseNsCustomView {

    private EditText editTextInput;
    private ImageButton imageButtonCancelSearch;
    private ImageButton imageButtonCancel;
    /**
     * Receives the bar's events; until setCallback is called it is null, and cancel and keyboard
     * search then notify no one.
     */
    private ICommuSearchbarCallback mCallback;
    /**
     * When true, the text field consumes touches and reports a search click instead of taking
     * input; set through setIgnoreSearchAction.
     */
    private boolean mIgnoreSearchAction = false;

    /**
     * onClickSearchBtn gets the typed text from the keyboard action, or null from a tap in ignore
     * mode. onClearSearch follows the inline clear button, and onCompleteClearSearch follows the
     * cancel button.
     */
    public interface ICommuSearchbarCallback {
        void onClearSearch();
        void onClickSearchBtn(String text);
        void onCompleteClearSearch();
    }

    public LayoutCommuSearchBar(Context context) {
        super(context);
        // initView must run before setEvent, because setEvent attaches listeners to the views that
        // initView looks up.
        initView();
        setEvent();
    }

    public LayoutCommuSearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setEvent();
        getAttrs(attrs);
    }

    @Override
    protected void initView() {
        try {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // Inflating against this view without attaching gives the child layout params made for
            // this parent; addView then attaches it once.
            View view = inflater.inflate(R.layout.layout_commu_search_bar, this, false);
            editTextInput = view.findViewById(R.id.editTextInput);
            imageButtonCancelSearch = view.findViewById(R.id.imageButtonCancelSearch);
            imageButtonCancel = view.findViewById(R.id.imageButtonCancel);

            addView(view);

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {

            imageButtonCancel.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    // Emptying the text fires the text watcher, which already hides the clear
                    // button.
                    editTextInput.setText("");
                    editTextInput.clearFocus();
                    BehaviorUtil.hideKeyboard(getFocusedChild(), getContext());

                    // Only with a callback set does cancel notify the host, hide the clear button
                    // and collapse itself. Without one, the field is just emptied and unfocused.
                    if (mCallback != null) {
                        mCallback.onCompleteClearSearch();
                        imageButtonCancelSearch.setVisibility(GONE);
                        startCloseAnimation();
                    }
                }
            }));

            imageButtonCancelSearch.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    editTextInput.setText("");
                    if (mCallback != null) {
                        // The text watcher hides this button once the text is empty, so it does
                        // not hide itself here.
                        mCallback.onClearSearch();
                    }
                }
            }));

            editTextInput.addTextChangedListener(new AbstractTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (s != null && s.length() > 0) {
                            // startOpenAnimation acts only while the cancel button is GONE, so
                            // further keystrokes with the bar already open do not restart it.
                            imageButtonCancelSearch.setVisibility(VISIBLE);
                            startOpenAnimation();
                        } else {
                            imageButtonCancelSearch.setVisibility(GONE);
                        }

                    } catch (Exception e) {
                        ErrorController.showError(e);
                    }
                }
            });

            editTextInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (mCallback != null) {
                            BehaviorUtil.hideKeyboard(getFocusedChild(), getContext());
                            mCallback.onClickSearchBtn(editTextInput.getText().toString());
                        }
                    }

                    // Returning true consumes every editor action, not only search, so default
                    // keyboard handling for other actions does not run.
                    return true;
                }
            });

            editTextInput.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Returning true keeps the EditText from handling the touch, so it neither
                    // gains focus nor opens the keyboard. The host hears of the tap once, on
                    // ACTION_UP, with null text.
                    if (mIgnoreSearchAction) {
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            mCallback.onClickSearchBtn(null);
                        }

                        return true;
                    }

                    return false;
                }
            });

        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void setIgnoreSearchAction(boolean ignoreSearchAction) {
        mIgnoreSearchAction = ignoreSearchAction;
    }

    public void setHintByIgnoreAction() {
        try {
            // Takes effect only if ignore mode is already on, so call setIgnoreSearchAction(true)
            // first; the field then shows a fixed hint, centered.
            if (mIgnoreSearchAction) {
                editTextInput.setHint("오픈인문학 찾기");
                editTextInput.setGravity(Gravity.CENTER);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void setCallback(ICommuSearchbarCallback mCallback) {
        this.mCallback = mCallback;
    }

    private void startOpenAnimation() {
        try {
            // Visibility serves as the open or closed state, and GONE means closed. The width
            // grows from 0 to 82 dp, converted to pixels, over 500 ms and is written through the
            // layout params on each frame.
            if (imageButtonCancel.getVisibility() == GONE) {
                imageButtonCancel.setVisibility(VISIBLE);

                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, (int)SizeUtil.getDpToPixel(getContext(), 82));
                valueAnimator.setDuration(500);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int val = (Integer) animation.getAnimatedValue();
                        ViewGroup.LayoutParams lp = imageButtonCancel.getLayoutParams();
                        lp.width = val;
                        imageButtonCancel.setLayoutParams(lp);
                    }
                });

                valueAnimator.start();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void startCloseAnimation() {
        try {
            if (imageButtonCancel.getVisibility() == VISIBLE) {
                // Shrinks from 82 dp to 0 over 300 ms and sets GONE only when the animation ends,
                // which is what lets the next open animation run.
                ValueAnimator valueAnimator = ValueAnimator.ofInt((int)SizeUtil.getDpToPixel(getContext(), 82), 0);
                valueAnimator.setDuration(300);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int val = (Integer) animation.getAnimatedValue();
                        ViewGroup.LayoutParams lp = imageButtonCancel.getLayoutParams();
                        lp.width = val;
                        imageButtonCancel.setLayoutParams(lp);
                    }
                });

                valueAnimator.addListener(new AbstractAnimationEndListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        imageButtonCancel.setVisibility(GONE);
                    }
                });

                valueAnimator.start();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void setText(String text) {
        try {
            // Text set here also passes through the text watcher, so non-empty text shows the
            // clear button and opens the cancel button.
            if (editTextInput != null) editTextInput.setText(text);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void getAttrs(AttributeSet attrs) {

    }

    @Override
    protected void setTypeArray(TypedArray typeArray) {

    }
}
