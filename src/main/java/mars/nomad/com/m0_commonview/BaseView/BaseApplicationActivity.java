/*
 * Extends BaseActivity with two abstract hooks every subclass must implement.
 */
package mars.nomad.com.m0_commonview.BaseView;

public abstract class BaseApplicationActivity extends BaseActivity {

    protected abstract void goToNextActivity();
    protected abstract void setActivityManager();
}
