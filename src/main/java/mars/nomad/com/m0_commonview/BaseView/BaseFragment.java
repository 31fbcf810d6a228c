package mars.nomad.com.m0_commonview.BaseView;

import android.content.DialogInterface;
import android.transition.Fade;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import mars.nomad.com.m0_logger.ErrorController;

/**
 * Base of every fragment. Subclasses inflate their view and call initView(view) and setEvent()
 * themselves; the helpers below behave as BaseActivity's do.
 */
public abstract class BaseFragment extends Fragment {

    protected abstract void initView(View view);
    protected abstract void setEvent();

    /**
     * Back press offered to the fragment first; false leaves it to the host.
     */
    public abstract boolean onBackPressed();

    public BaseFragment getFragment() {
        return this;
    }

    protected void showSimpleAlertDialog(String message) {
        try {
            if (getContext() == null) {
                ErrorController.showMessage("[BaseFragment] showSimpleAlertDialog- context is null.");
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

    protected void showSimpleAlertDialog(String message, DialogInterface.OnClickListener confirmListener) {
        try {
            if (getContext() == null) {
                ErrorController.showMessage("[BaseFragment] showSimpleAlertDialog- context is null.");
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
     * Same window fade as BaseActivity.setTransitionSetting, on the host activity's window.
     */
    protected void setTransitionSetting() {
        try {
            Fade fade = new Fade();
            fade.excludeTarget(android.R.id.statusBarBackground, true);
            fade.excludeTarget(android.R.id.navigationBarBackground, true);
            getActivity().getWindow().setEnterTransition(fade);
            getActivity().getWindow().setExitTransition(fade);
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
