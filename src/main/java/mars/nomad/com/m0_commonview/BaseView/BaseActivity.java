package mars.nomad.com.m0_commonview.BaseView;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import mars.nomad.com.m0_commonview.Dialog.LoadingDialog;
import mars.nomad.com.m0_commonview.R;
import mars.nomad.com.m0_commonview.Value.ViewConstants;
import mars.nomad.com.m0_logger.ErrorController;

/**
 * Base of every screen. Subclasses set their content view in initView and wire it in setEvent.
 * Every helper here logs its failure instead of throwing.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    /** Blocking loading dialog; shown at most once however often startLoading runs. */
    private LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    protected abstract void initView();
    protected abstract void setEvent();

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    /**
     * Cancelable, with a single "확인" that only closes it.
     */
    protected void showSimpleAlertDialog(String message) {
        try {
            if (getContext() == null) {
                ErrorController.showMessage("[BaseActivity] showSimpleAlertDialog- context is null.");
            } else {
                new AlertDialog.Builder(getContext())
                        .setMessage(message)
                        .setPositiveButton("확인", null)
                        .create().show();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Not cancelable, so "확인" and its listener are the only way out.
     */
    protected void showSimpleAlertDialog(String message, DialogInterface.OnClickListener confirmListener) {
        try {
            if (getContext() == null) {
                ErrorController.showMessage("[BaseActivity] showSimpleAlertDialog- context is null.");
            } else {
                new AlertDialog.Builder(getContext())
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("확인", confirmListener)
                        .create().show();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Confirm/cancel question; not cancelable, so one of the two listeners always runs.
     */
    protected void showSimpleAlertDialog(String message, DialogInterface.OnClickListener confirmListener,
                                         DialogInterface.OnClickListener cancelListener) {
        try {
            if (getContext() == null) {
                ErrorController.showMessage("[BaseActivity] showSimpleAlertDialog- context is null.");
            } else {
                new AlertDialog.Builder(getContext())
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("확인", confirmListener)
                        .setNegativeButton("취소", cancelListener)
                        .create().show();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    protected void startLoading() {
        try {
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this);
            }
            if (!mLoadingDialog.isShowing() && !isFinishing()) {
                mLoadingDialog.show();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    protected void stopLoading() {
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Loading shown by an overlay inside the screen's own layout instead of the dialog.
     */
    protected void startLoading(RelativeLayout relativeLayoutLoading) {
        try {
            relativeLayoutLoading.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    protected void stopLoading(RelativeLayout relativeLayoutLoading) {
        try {
            relativeLayoutLoading.setVisibility(View.GONE);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Default look: white status bar with dark icons.
     */
    protected void setStatusBarWrapper() {
        setLightStatusBar(getWindow().getDecorView(), this);
        setStatusBarColor(R.color.colorWhite);
    }

    protected void setStatusBarColor(int colorRes) {
        try {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Full screen without a status bar (start, login, tutorial). Called before super.onCreate.
     */
    protected void setNoStatusBar(Activity activity) {
        try {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Immersive full screen that also hides the navigation bar (video and recording screens). The
     * system clears these flags when the screen is left, so callers apply it again in onResume.
     */
    protected void setNoStatusBar2(Activity activity) {
        try {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Content drawn under a transparent status bar and the navigation bar; the screen makes room
     * for the navigation bar itself (see getNavigationBarSize).
     */
    protected void setNoStatusBar3(Activity activity) {
        try {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Dark status-bar icons, for a light status bar.
     */
    public static void setLightStatusBar(View view, Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Light status-bar icons, for a dark status bar.
     */
    public static void setDarkStatusBar(View view, Activity activity) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Fades the rest of the screen around shared-element transitions, leaving the system bars out
     * so they do not flash.
     */
    protected void setTransitionSetting() {
        try {
            Fade fade = new Fade();
            fade.excludeTarget(android.R.id.statusBarBackground, true);
            fade.excludeTarget(android.R.id.navigationBarBackground, true);
            getWindow().setEnterTransition(fade);
            getWindow().setExitTransition(fade);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Keeps the screen size in ViewConstants, where the layouts read it.
     */
    protected void printScreenSize() {
        try {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            ViewConstants.SCREEN_WIDTH = metrics.widthPixels;
            ViewConstants.SCREEN_HEIGHT = metrics.heightPixels;
            ErrorController.showMessage("SCREEN SIZE : " + metrics.widthPixels + " x " + metrics.heightPixels);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Size of the navigation bar: the difference between the real screen and the usable area, on
     * whichever side it lies. (0, 0) when there is none.
     */
    protected Point getNavigationBarSize(Context context) {
        Point size = new Point();
        try {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point usable = new Point();
            Point real = new Point();
            display.getSize(usable);
            display.getRealSize(real);
            if (usable.x < real.x) {
                size.set(real.x - usable.x, usable.y);
            } else if (usable.y < real.y) {
                size.set(usable.x, real.y - usable.y);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
        return size;
    }

    protected void fadeInAndShow(Context context, final View view) {
        try {
            Animation fadeIn = new AlphaAnimation(0, 1);
            fadeIn.setInterpolator(new DecelerateInterpolator());
            fadeIn.setDuration(500);
            view.setVisibility(View.VISIBLE);
            view.startAnimation(fadeIn);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    protected void fadeoutAndHide(Context context, final View view) {
        try {
            Animation fadeOut = new AlphaAnimation(1, 0);
            fadeOut.setInterpolator(new AccelerateInterpolator());
            fadeOut.setDuration(500);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    view.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(fadeOut);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Shows emptyView while the list's adapter has no items (or there is no adapter yet) and hides
     * it otherwise. The orientation argument does not change this.
     */
    protected void changeRecyclerViewDefault(RecyclerView recyclerView, TextView emptyView, int orientation) {
        try {
            boolean isEmpty = recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0;
            emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }

    /**
     * Rows redrawn after notifyItemChanged no longer cross-fade.
     */
    protected void disableRecyclerViewFlickering(RecyclerView recyclerView) {
        try {
            RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
            if (animator instanceof SimpleItemAnimator) {
                ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
            }
        } catch (Exception e) {
            ErrorController.showError(e);
        }
    }
}
