/*
 * Serves as the base for tutorial pages that reveal their views one after another with a scale
 * animation, then tell the pager callback when the last one has started. animateLinear starts a
 * sequence. After 200 ms, startAnimation takes the first remaining view, and doAnimation plays it
 * and schedules the next step 200 ms later. This repeats until the list is empty and
 * onNextBtnAnimation fires. hideLinear stops a running sequence and hides the views again; the
 * enabled flag and the generation counter are checked before each delayed step.
 */
package mars.nomad.com.m31_ParallaxInit.Fragment.Tutorial;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mars.nomad.com.m0_commonview.BaseView.BaseFragment;
import mars.nomad.com.m0_logger.ErrorController;
import mars.nomad.com.m30_parallaxcommon.R;
import mars.nomad.com.m31_ParallaxInit.Adapter.AdapterTutorialPager;

public abstract class BaseTutorialFragment extends BaseFragment {

    public abstract void startCustomAnimation();
    public abstract void hideView();

    /**
     * Starts true; FragmentTutorial1 clears it after its first animation, so a later onViewCreated
     * on the same instance does not replay the sequence.
     */
    private boolean isStartOfPage = true;

    public void setStartOfPage(boolean isStartOfPage) {
        try{
            this.isStartOfPage = isStartOfPage;
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    public boolean isStartOfPage() {
        return isStartOfPage;
    }

    /**
     * Read from the arguments in onCreate; startAnimation calls it when a sequence runs out of
     * views.
     */
    protected AdapterTutorialPager.ITutorialAnimationCallback mCallback;

    /**
     * Set by animateLinear and cleared by hideLinear; startAnimation, doAnimation and every posted
     * step check it, so after hideLinear no further view is animated.
     */
    private boolean isAnimationEnabled = false;

    /**
     * Bumped by animateLinear, so delayed steps of an earlier sequence stop.
     */
    private int mAnimationGeneration = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try{
            // Uses the same "mCallback" key that the subclasses' newInstance methods write.
            mCallback  = getArguments().getParcelable("mCallback");
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    protected void hideLinear(View... views){
        try{
            // Cleared first so that steps already posted by animateLinear or doAnimation do
            // nothing when they run.
            isAnimationEnabled = false;

            for(View v : views){
                if(v != null && v.getContext() != null){
                    v.setVisibility(View.INVISIBLE);
                    // The listener is removed before cancel. Cancelling ends the animation, and
                    // its onAnimationEnd would otherwise make the view visible again right after
                    // it was hidden here.
                    if(v.getAnimation() != null){
                        v.getAnimation().setAnimationListener(null);
                        v.getAnimation().cancel();
                    }
                } else {
                    ErrorController.showMessage("VIEW IS NULL OR CONTEXT IS NULL");
                }
            }

            ErrorController.showMessage("HIDE LINEAR CALLED");
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }


    protected void animateLinear(View... views){
        try{
            isAnimationEnabled = true;
            final int generation = ++mAnimationGeneration;

            final List<View> targetList = new ArrayList<>();
            // Copied into an ArrayList because startAnimation removes from the front, and the
            // varargs array cannot shrink.
            Collections.addAll(targetList, views);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try{
                        if(isAnimationEnabled && generation == mAnimationGeneration){
                            startAnimation(targetList);
                        }
                    }catch (Exception e){
                        ErrorController.showError(e);
                    }
                }
            }, 200);
        } catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * Consumes the list from the front. A null or empty list means the sequence is finished, and
     * the callback is told. Otherwise the first view is removed and animated. If animation was
     * disabled in the meantime, that view is dropped and the sequence ends without a callback.
     */
    protected void startAnimation(List<View> viewList) {
        try{
            if(viewList == null || viewList.size() <= 0){
                mCallback.onNextBtnAnimation();
                return;
            }
            final View target = viewList.get(0);
            viewList.remove(0);

            if(isAnimationEnabled){
                doAnimation(target, viewList);
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }

    /**
     * The target becomes visible only when its scale animation ends. The next step is posted 200
     * ms after this one starts, without waiting for that end. For example, with seven views the
     * last one starts 1400 ms after animateLinear and the callback fires at 1600 ms.
     */
    private void doAnimation(final View target, final List<View> targetList){
        try{
            // Returns early once the fragment has no context, which also ends the sequence without
            // a callback.
            if(getContext() == null) return;
            Animation animationAdd = AnimationUtils.loadAnimation(getContext(), R.anim.scale_bigger);
            animationAdd.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    target.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            if(target.getContext() != null) {
                if(isAnimationEnabled){
                    target.startAnimation(animationAdd);
                    // Captures the current generation, so a later animateLinear turns this posted
                    // step into a no-op.
                    final int generation = mAnimationGeneration;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                if(BaseTutorialFragment.this.getContext() != null && isAnimationEnabled
                                        && generation == mAnimationGeneration){
                                    startAnimation(targetList);
                                }
                            }catch (Exception e){
                                ErrorController.showError(e);
                            }
                        }
                    }, 200);
                }
            }
        }catch (Exception e){
            ErrorController.showError(e);
        }
    }
}
