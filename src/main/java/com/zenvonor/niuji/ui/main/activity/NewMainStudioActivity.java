/*
 * Opens the shared studio screen in own-studio mode.
 */
package com.zenvonor.niuji.ui.main.activity;

/**
 * 自己的直播间界面
 */
public class NewMainStudioActivity extends NewStudioActivity {

    @Override
    public boolean isOwnStudio() {
        return true;
    }
}
