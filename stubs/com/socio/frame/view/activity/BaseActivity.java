/* Stand-in for the maker's framework (com.socio.frame, not served): base activity that binds views, attaches its presenter and shows states and snackbars. */
package com.socio.frame.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.socio.frame.view.helper.MultiStateFrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity<ViewT extends BaseActivityView, PresenterT extends BaseActivityPresenter<ViewT>>
        extends AppCompatActivity implements BaseActivityView {

    protected final String TAG = getClass().getSimpleName();

    protected PresenterT presenter;

    private Unbinder unbinder;

    /**
     * Extras, layout flags, layout, view binding, injection, then the presenter is attached and
     * onActivityCreated runs.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            initExtras(extras);
        }
        initLayoutFlags();
        setContentView(initLayoutId());
        unbinder = ButterKnife.bind(this);
        initDagger();
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView(initBaseView(), new CompositeDisposable());
        }
        onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView(false);
        }
        unbinder.unbind();
        super.onDestroy();
    }

    protected abstract int initLayoutId();

    protected abstract PresenterT initPresenter();

    protected abstract ViewT initBaseView();

    protected abstract MultiStateFrameLayout initMultiStateLayout();

    protected void initDagger() {
    }

    protected void initLayoutFlags() {
    }

    protected void onActivityCreated(@Nullable Bundle savedInstanceState) {
    }

    protected void initExtras(@NonNull Bundle extras) {
    }

    @Override
    public Activity getSelfActivity() {
        return this;
    }

    @Override
    public void showLoadingState() {
        MultiStateFrameLayout layout = initMultiStateLayout();
        if (layout != null) {
            layout.showLoading();
        }
    }

    @Override
    public void showContentState() {
        MultiStateFrameLayout layout = initMultiStateLayout();
        if (layout != null) {
            layout.showContent();
        }
    }

    public void onLoadMoreState() {
        showLoadingState();
    }

    @Override
    public void showSnackbar(@StringRes int messageId) {
        Snackbar.make(findViewById(android.R.id.content), messageId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showSnackbarError(@StringRes int messageId) {
        Snackbar.make(findViewById(android.R.id.content), messageId, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showSnackbarError(String message) {
        Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show();
    }

    protected void addFragment(int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, fragment, fragment.getClass().getName())
                .commitNow();
    }

    /** Removes the fragment of that class at once; false when there is none. */
    protected boolean removeFragmentIfExists(Class<? extends Fragment> fragmentClass) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentClass.getName());
        if (fragment == null) {
            return false;
        }
        fragmentManager.beginTransaction().remove(fragment).commitNow();
        return true;
    }

    public static abstract class CoreBuilder<BuilderT extends CoreBuilder, ActivityT extends Activity> {

        private boolean clearTask;

        protected abstract Class<ActivityT> initClass();

        protected Bundle addExtras(Bundle extras) {
            return extras;
        }

        /** When true, the started activity begins a new task and the old task is cleared. */
        @SuppressWarnings("unchecked")
        public BuilderT clearTask(boolean clearTask) {
            this.clearTask = clearTask;
            return (BuilderT) this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, initClass());
            intent.putExtras(addExtras(new Bundle()));
            if (clearTask) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            activity.startActivity(intent);
        }
    }
}
