package com.zalviren.carbon.view.home;

import androidx.appcompat.app.AppCompatActivity;

import com.zalviren.carbon.dagger.controller.home.HomeControllerComponent;
import com.socio.frame.view.activity.BaseActivity;

public class HomeActivity extends AppCompatActivity {

    private static HomeControllerComponent homeControllerComponent;

    public static HomeControllerComponent getHomeControllerComponent() {
        return homeControllerComponent;
    }

    public static class Builder extends BaseActivity.CoreBuilder<Builder, HomeActivity> {
        @Override
        protected Class<HomeActivity> initClass() {
            return HomeActivity.class;
        }
    }
}
