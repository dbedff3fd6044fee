package com.zalviren.carbon.view.home;

import androidx.appcompat.app.AppCompatActivity;

import com.zalviren.carbon.dagger.controller.home.HomeControllerComponent;

public class HomeActivity extends AppCompatActivity {

    private static HomeControllerComponent homeControllerComponent;

    public static HomeControllerComponent getHomeControllerComponent() {
        return homeControllerComponent;
    }
}
