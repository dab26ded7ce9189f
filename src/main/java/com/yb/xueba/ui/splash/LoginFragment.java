package com.yb.xueba.ui.splash;

import android.support.v4.app.Fragment;

/**
 * Created by LoadingActivity but never added.
 */
public class LoginFragment extends Fragment {
}
