/* Stand-in for the maker's framework (com.socio.frame, not served): base fragment that binds views, attaches its presenter and shows states through its layout or activity. */
package com.socio.frame.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.socio.frame.view.activity.BaseActivity;
import com.socio.frame.view.helper.MultiStateFrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment<V extends BaseFragmentView, P extends BaseFragmentPresenter<V>> extends Fragment
        implements BaseFragmentView {

    protected final String TAG = getClass().getSimpleName();

    protected P presenter;

    private Unbinder unbinder;

    /** Arguments, layout, view binding, then the presenter is attached and postCreateView runs. */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            initExtras(getArguments());
        }
        View layout = inflater.inflate(initLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, layout);
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView(initBaseView(), new CompositeDisposable());
        }
        return postCreateView(layout);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView(false);
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    protected abstract int initLayoutId();

    protected abstract P initPresenter();

    protected abstract V initBaseView();

    protected MultiStateFrameLayout initMultiStateLayout() {
        return null;
    }

    protected void initExtras(@NonNull Bundle arguments) {
    }

    protected View postCreateView(View layout) {
        return layout;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public Activity getSelfActivity() {
        return getActivity();
    }

    /** Shown on this fragment's own layout, or else on the activity's. */
    @Override
    public void showLoadingState() {
        MultiStateFrameLayout layout = initMultiStateLayout();
        if (layout != null) {
            layout.showLoading();
        } else {
            getBaseActivity().showLoadingState();
        }
    }

    @Override
    public void showContentState() {
        MultiStateFrameLayout layout = initMultiStateLayout();
        if (layout != null) {
            layout.showContent();
        } else {
            getBaseActivity().showContentState();
        }
    }

    @Override
    public void showSnackbar(@StringRes int messageId) {
        getBaseActivity().showSnackbar(messageId);
    }

    @Override
    public void showSnackbarError(@StringRes int messageId) {
        getBaseActivity().showSnackbarError(messageId);
    }

    @Override
    public void showSnackbarError(String message) {
        getBaseActivity().showSnackbarError(message);
    }

    public static abstract class CoreBuilder<BuilderT extends CoreBuilder, FragmentT extends Fragment> {

        protected abstract Class<FragmentT> initClass();

        protected Bundle addExtras(Bundle arguments) {
            return arguments;
        }

        public FragmentT build() {
            FragmentT fragment;
            try {
                fragment = initClass().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot create " + initClass().getName(), e);
            }
            fragment.setArguments(addExtras(new Bundle()));
            return fragment;
        }
    }
}
