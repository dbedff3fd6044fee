/*
 * Shows one intro page whose image is chosen by a drawable resource name passed in the fragment
 * arguments. The Builder writes that name under a shared key, initExtras reads it back, and
 * postCreateView resolves it to a resource and sets it on the image view. The fragment has no
 * presenter and no view contract.
 */
package com.zalviren.carbon.view.intro;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zalviren.carbon.R;
import com.socio.frame.provider.helper.Logger;
import com.socio.frame.provider.helper.ResourceHelper;
import com.socio.frame.provider.utils.TextUtilsFrame;
import com.socio.frame.view.fragment.BaseFragment;
import com.socio.frame.view.fragment.BaseFragmentPresenter;
import com.socio.frame.view.fragment.BaseFragmentView;

public class IntroPageFragment extends BaseFragment {

    /**********************************************************************************************
     * BINDERS
     *********************************************************************************************/

    @BindView(R.id.image_intro)
    ImageView imageIntro;


    /**********************************************************************************************
     * MEMBERS
     *********************************************************************************************/
    private String drawableRes;


    /**********************************************************************************************
     *
     * Customise OVERRIDES
     *
     *********************************************************************************************/
    @Override
    protected int initLayoutId() {
        return R.layout.fragment_intro_page;
    }

    @Override
    protected BaseFragmentPresenter initPresenter() {
        // No presenter is supplied, so this page has no presenter logic.
        return null;
    }

    @Override
    protected void initExtras(@NonNull Bundle savedInstanceState) {
        super.initExtras(savedInstanceState);
        // A missing key yields "". Under Android's Bundle rules, a null stored by a Builder whose
        // drawableRes was never set also yields "", so drawableRes is never null here.
        drawableRes = savedInstanceState.getString(Builder.ARG_INTRO_DRAWABLE_RES,"");
    }

    /**
     * When implementing extras if the param needs to be parsed before using, it should be done
     * here
     */
    @Override
    protected View postCreateView(View layout) {
        View view = super.postCreateView(layout);

        // The image is set only for a non-empty name, which ResourceHelper turns into a drawable
        // id; otherwise the image view keeps whatever the layout gives it.
        if (TextUtilsFrame.isNotEmpty(drawableRes)){
                imageIntro.setImageResource
                        (ResourceHelper.getDrawableResByString(drawableRes));
        }
        else {
            Logger.e(TAG,"drawable res string is null");
        }
        return view;

    }



    @Override
    protected BaseFragmentView initBaseView() {
        // No view contract is supplied, matching the null presenter.
        return null;
    }

    /**********************************************************************************************
     * BUILDER
     *********************************************************************************************/

    public static final class Builder extends BaseFragment.CoreBuilder<Builder, IntroPageFragment> {

        /**
         * The same key is used by addExtras to write the name and by the fragment's initExtras to
         * read it back.
         */
        private static final String ARG_INTRO_DRAWABLE_RES = "introDrawableResId" ;

        private String drawableRes;

        public Builder(){
            super();
        }

        @Override
        protected Class<IntroPageFragment> initClass() {
            return IntroPageFragment.class;
        }

        @Override
        protected Bundle addExtras(Bundle arguments) {
            Bundle bundle = super.addExtras(arguments);

            // Stores null when drawableRes was not called, which the fragment reads as an empty
            // name.
            bundle.putString(ARG_INTRO_DRAWABLE_RES, drawableRes);

            return bundle;
            }

     /**
      * Returns this builder so calls can be chained before building the fragment.
      */
     public Builder drawableRes(String drawableRes){
            this.drawableRes = drawableRes;
            return this;
         }
    }


}
