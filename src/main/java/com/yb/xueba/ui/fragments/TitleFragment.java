/*
 * Title bar fragment that inflates R.layout.title and exposes its back, title, next and container
 * views as public fields for the host activity. These fields stay null until onCreateView runs, so
 * initClick and any reads must come after it.
 */
package com.yb.xueba.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selvonia.xueba.R;

public class TitleFragment extends Fragment {

	public View mBack;
	public TextView mTitle;
	public TextView mNext;
	public RelativeLayout mTitleLayout;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View contentView= inflater.inflate(R.layout.title, container, false);

		mBack = contentView.findViewById(R.id.back);
		mTitle = (TextView) contentView.findViewById(R.id.title);
		mNext = (TextView) contentView.findViewById(R.id.next);
		mTitleLayout = (RelativeLayout) contentView.findViewById(R.id.title_ly);

		return contentView;
	}
	
	/**
	 * One listener serves all four views, and the caller tells them apart by getId(), as
	 * WrongActivity does for R.id.back.
	 */
	public void initClick(View.OnClickListener clickListener){
		mBack.setOnClickListener(clickListener);
		mTitle.setOnClickListener(clickListener);
		mNext.setOnClickListener(clickListener);
		mTitleLayout.setOnClickListener(clickListener);
	}
}
