/*
 * Inflates the splash layout for LoadingActivity to show while it loads.
 */
package com.yb.xueba.ui.splash;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvonia.xueba.R;

/**
 * Splash view shown by LoadingActivity while the data loads.
 */
public class LoadingFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passes false so the inflated view is not attached here; the fragment manager adds it to
		// the container.
		return inflater.inflate(R.layout.loading_layout, container, false);
	}
}
