/*
 * Shows a full-screen intro with a swipeable pager of image pages and offers sign-in and sign-up.
 * After the base creation step, initIntro reads three string arrays from resources: image names,
 * headers and bodies. When the image list has entries, it builds the pager adapter, attaches the
 * page indicator except in white label builds, and updates the header and body text for each
 * selected page. The two buttons each start a credential screen through its builder. Dagger fills
 * the presenter and other dependencies from the app component, and the presenter field is what the
 * base class receives.
 */
package com.zalviren.carbon.view.intro;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalviren.carbon.R;
import com.zalviren.carbon.core.CarbonApp;
import com.zalviren.carbon.provider.helper.CarbonAppInfoHelper;
import com.zalviren.carbon.view.credentials.login.LoginActivity;
import com.zalviren.carbon.view.credentials.signup.SignUpActivity;
import com.zalviren.carbon.view.intro.adapter.IntroFragmentAdapter;
import com.socio.frame.provider.helper.BreadcrumbHelper;
import com.socio.frame.provider.helper.Logger;
import com.socio.frame.provider.helper.ResourceHelper;
import com.socio.frame.provider.manager.OpenUriProvider;
import com.socio.frame.provider.utils.ListUtils;
import com.socio.frame.view.activity.BaseActivity;
import com.socio.frame.view.helper.MultiStateFrameLayout;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

public class IntroActivity extends BaseActivity<IntroView, IntroPresenter>
implements IntroView{

    /**********************************************************************************************
     * BINDERS
     *********************************************************************************************/
    @BindView(R.id.multiStateFrameLayout_intro)
    protected MultiStateFrameLayout multiStateFrameLayout;

    @BindView(R.id.view_pager_intro)
    protected ViewPager viewPagerIntro;

    @BindView(R.id.text_header)
    protected TextView textHeader;

    @BindView(R.id.text_body)
    protected TextView textBody;

    @BindView(R.id.indicator)
    protected CircleIndicator circleIndicator;

    /**********************************************************************************************
     * MEMBERS
     *********************************************************************************************/
    @Inject
    protected IntroPresenter presenter;

    @Inject
    protected OpenUriProvider openUriProvider;

    /**********************************************************************************************
     * OVERRIDES
     *********************************************************************************************/

    @Override
    protected void initLayoutFlags() {
        // The base flags are applied first and the fullscreen flag is added on top, so both sets
        // stay in effect.
        super.initLayoutFlags();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_intro;
    }

    @Override
    protected void initDagger() {
        super.initDagger();
        // Fills the @Inject fields, including presenter, from the application's component.
        CarbonApp.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected IntroPresenter initPresenter() {
        // Returns the injected field, so it is null unless initDagger has already run.
        return presenter;
    }

    @Override
    protected void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initIntro();
    }

    /**********************************************************************************************
     * METHODS
     *********************************************************************************************/

    private void initIntro(){
        // An empty image list leaves the pager with no adapter, no indicator and no page listener.
        String[] introImageList = ResourceHelper.getStringArrayById(R.array.intro_image_list);
        if(ListUtils.isListNotEmpty(introImageList)){
            // The same white label flag that hides the indicator is also handed to the adapter.
            IntroFragmentAdapter introFragmentAdapter = new IntroFragmentAdapter(
                                                        getSupportFragmentManager(),
                                                        introImageList,
                                                        CarbonAppInfoHelper.isWhiteLabel());
            viewPagerIntro.setAdapter(introFragmentAdapter);

            // Headers and bodies are matched to pages by position and captured by the listener
            // below, so they are read once per initIntro call.
            String[] introHeaderList = ResourceHelper.getStringArrayById(R.array.intro_header_list);
            String[] introBodyList = ResourceHelper.getStringArrayById(R.array.intro_body_list);

            // white label builds show no page indicator
            if(!CarbonAppInfoHelper.isWhiteLabel()){
                circleIndicator.setViewPager(viewPagerIntro);
            }
            
            viewPagerIntro.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    Logger.d(TAG,"onPageScrolled() called with: position = [" + position + "], "
                        + "positionOffset = [" + positionOffset + "], "
                        + "positionOffsetPixels = [" + positionOffsetPixels + "]");
                }

                @Override
                public void onPageSelected(int position) {
                    Logger.d(TAG,"onPageSelected() called with: position = [" + position + "]");
                    // If the text arrays are shorter than the image list, for example three images
                    // and two headers, selecting position 2 throws before either text is set. The
                    // header and body then keep the previous page's text.
                    try {
                        textHeader.setText(introHeaderList[position]);
                        textBody.setText(introBodyList[position]);
                    }
                    catch (IndexOutOfBoundsException e){
                        // Logged as a warning breadcrumb so a short resource array does not crash
                        // the screen.
                        BreadcrumbHelper.w(TAG, "onPageSelected: ", e);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    Logger.d(TAG,"onPageScrollStateChanged() called with: state = [" + state + "]");

                }
            });
        }
    }

    /**********************************************************************************************
     * CLICK
     *********************************************************************************************/

    @OnClick(R.id.button_sign_in)
    protected final void onLoginClick() {
        Logger.d(TAG,"onLoginClick() called");
        // Passes this activity to the builder, which starts the login screen from it.
        new LoginActivity.LoginBuilder().start(this);
    }

    @OnClick(R.id.button_sign_up)
    protected final void onSignupClick() {
        Logger.d(TAG,"onSignupClick() called");
        // Passes this activity to the builder, which starts the sign-up screen from it.
        new SignUpActivity.SignUpBuilder().start(this);
    }



    /**********************************************************************************************
     * GETTER / SETTER
     *********************************************************************************************/

    @Override
    protected MultiStateFrameLayout initMultiStateLayout() {
        // Hands the bound layout to the base class.
        return multiStateFrameLayout;
    }

    @Override
    protected IntroView initBaseView() {
        // The activity itself serves as the IntroView.
        return this;
    }

    /**********************************************************************************************
     * BUILDER
     *********************************************************************************************/

    public static final class Builder extends BaseActivity.CoreBuilder<IntroActivity.Builder, IntroActivity> {
        @Override
        protected Class<IntroActivity> initClass() {
            // Tells the shared builder which activity class to start.
            return IntroActivity.class;
        }
    }
}
