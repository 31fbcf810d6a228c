/*
 * Provides a clickable navigation row whose label and behaviour come from XML attributes. The
 * constructors inflate the row, attach one click listener to its cell, and, when attributes are
 * given, read the label text and the menu type. A plain row forwards each click to goToMenu; an
 * openable row toggles its selected state, swaps its background and text colours, and reports the
 * new state through openMenu, provided its callback implements INavOpenMenuClickCallback.
 */
package mars.nomad.com.m32_ParallaxMain.View;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nomad.mars.l5_commoncallback.CommonCallback;
import com.nomad.mars.l5_commoncallback.SingleClickListener;

import mars.nomad.com.l4_util.String.StringChecker;
import mars.nomad.com.m0_commonview.BaseView.BaseNsCustomView;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m32_ParallaxMain.R;

public class ViewNavagationMenu extends BaseNsCustomView {

    private LinearLayout linearLayoutCell;
    private TextView textViewMenuName;

    /**
     * Read at click time, so it may be replaced after construction; with none set, clicks do
     * nothing.
     */
    private INavMenuClickCallback mOnClickListener;

    /**
     * Set only by setTypeArray; a row built with the one-argument constructor never reads
     * attributes, so it stays a plain row with no label text.
     */
    private boolean isOpenableMenu = false;

    public ViewNavagationMenu(Context context) {
        super(context);
        initView();
        setEvent();
    }

    /**
     * getAttrs must follow initView, because setTypeArray writes to textViewMenuName, which
     * initView assigns.
     */
    public ViewNavagationMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        setEvent();
        getAttrs(attrs);
    }

    @Override
    protected void initView() {
        try {
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.view_navigation_menu, this, false);
            linearLayoutCell = (LinearLayout) v.findViewById(R.id.linearLayoutCell);
            textViewMenuName = (TextView) v.findViewById(R.id.textViewMenuName);

            addView(v);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    @Override
    protected void setEvent() {
        try {
            linearLayoutCell.setOnClickListener(new SingleClickListener(new CommonCallback.SingleActionCallback() {
                @Override
                public void onAction() {
                    if (mOnClickListener != null) {
                        try {
                            // An openable row whose callback is only the base interface ignores
                            // clicks entirely: no colour change and no goToMenu.
                            if (isOpenableMenu) {
                                if (mOnClickListener instanceof INavOpenMenuClickCallback) {
                                    // Flipping selected first means openMenu receives the new
                                    // state: the first click opens (red background, white text),
                                    // the second closes.
                                    linearLayoutCell.setSelected(!linearLayoutCell.isSelected());
                                    if (linearLayoutCell.isSelected()) {
                                        linearLayoutCell.setBackgroundColor(getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxRed));
                                        textViewMenuName.setTextColor(getResources().getColor(mars.nomad.com.m0_commonview.R.color.colorWhite));
                                    } else {
                                        linearLayoutCell.setBackgroundColor(getResources().getColor(mars.nomad.com.m0_commonview.R.color.colorWhite));
                                        textViewMenuName.setTextColor(getResources().getColor(mars.nomad.com.m30_parallaxcommon.R.color.colorParallaxTextColor));
                                    }
                                    ((INavOpenMenuClickCallback) mOnClickListener).openMenu(linearLayoutCell.isSelected());
                                }
                            } else {
                                mOnClickListener.goToMenu();
                            }
                        } catch (Exception e) {
                            ErrorController.showError(e);
                        }
                    }
                }
            }));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    private void getAttrs(AttributeSet attrs) {
        try {
            // The TypedArray is recycled after setTypeArray returns; setTypeArray catches its own
            // exceptions, so recycle still runs if it fails.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.navigationMenu);
            setTypeArray(a);
            a.recycle();
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    public void setMenuClickListener(INavMenuClickCallback onItemClickCallback) {
        mOnClickListener = onItemClickCallback;
    }

    public interface INavMenuClickCallback {
        void goToMenu();
    }

    public interface INavOpenMenuClickCallback extends INavMenuClickCallback {
        void openMenu(boolean isOpen);
    }

    @Override
    protected void setTypeArray(TypedArray typedArray) {
        try {
            String inputString = typedArray.getString(R.styleable.navigationMenu_nsMenuText);
            textViewMenuName.setText(inputString);

            String menuType = typedArray.getString(R.styleable.navigationMenu_nsMenuType);
            // Only a type of "b", in any case, makes the row openable; a missing or different
            // value leaves it plain.
            if (StringChecker.isStringNotNull(menuType) && menuType.equalsIgnoreCase("b")) {
                isOpenableMenu = true;
            } else {
                isOpenableMenu = false;
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
