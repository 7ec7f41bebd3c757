package com.garrilix.common.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/** An activity that shows one fragment as its page. */
public abstract class BaseFragmentActivity extends AppCompatActivity {

    /** Puts the fragment into the container as the page's root, in place of what was there. */
    public void loadRootFragment(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
