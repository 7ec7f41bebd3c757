/*
 * Hosts one RedEnvelopesFragment in the R.id.content container of a shared fragment layout. It
 * keeps the screen on while shown and reports an analytics event each time it is created.
 */
package com.garrilix.walk.plays.activity;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.garrilix.common.base.BaseFragmentActivity;
import com.garrilix.walk.R;
import com.garrilix.walk.plays.fragment.RedEnvelopesFragment;

import unnamed.AnalyticsReporter;

public class RedEnvelopesActivity extends BaseFragmentActivity {
    private RedEnvelopesFragment fragment;
    
    private void addFragment() {
        // The fragment is built only when none exists yet, so a repeated call reuses the same
        // instance.
        if (fragment == null) fragment = RedEnvelopesFragment.newInstance(false);
        loadRootFragment(fragment, R.id.content);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);        
        setContentView(R.layout.activity_fragment);
        // Runs after setContentView so that the R.id.content container already exists.
        addFragment();               
        // 统计进入翻牌次数
        AnalyticsReporter.getInstance().reportEvent(this,"count_into_fanpai");                       
    }
}
