/*
 * Shows an empty-result page built from a NoResultType: an icon, a title, optional content text
 * and an optional button. The newInstance factories store the type, a top margin and a click
 * listener, and initView later fills the views from them, formats a distance into the title when
 * the type has one, and shifts the container upward by the margin. setContent either updates the
 * content text directly or keeps it for initView, depending on whether the view exists yet.
 */
package com.norvitix.android.ui.activity.sr1.list;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

public class NoResultFragment extends NorviTixSuperFragment {
	
	private NoResultType noResultType;
	private int marginTop;
	private View.OnClickListener buttonListener;
	/**
	 * When non-empty, this replaces the type's own content text in initView.
	 */
	private String message;
	
	/**
	 * A margin of 0 and no listener are stored, so initView always hides the button.
	 */
	public static NoResultFragment newInstance(NoResultType aType) {
		NoResultFragment fragment = new NoResultFragment();
		fragment.configure(0, aType, null);
		return fragment;
	}
	
	public static NoResultFragment newInstance(int aMarginTop, NoResultType aType) {
		NoResultFragment fragment = new NoResultFragment();
		fragment.configure(aMarginTop, aType, null);
		return fragment;
	}
	
	public static NoResultFragment newInstanceWithListener(int aMarginTop, NoResultType aType, View.OnClickListener aButtonListener) {
		NoResultFragment fragment = new NoResultFragment();
		fragment.configure(aMarginTop, aType, aButtonListener);
		return fragment;
	}
	
	private void configure(int aMarginTop, NoResultType aType, View.OnClickListener aButtonListener) {
		marginTop = aMarginTop;
		noResultType = aType;
		buttonListener = aButtonListener;
	}
	
	@Override
	public int getRootViewLayoutId() {
		return R.layout.sr1_no_result;
	}
	
	@Override
	public void initView() {
		
		// Without a type, the layout is left exactly as inflated.
		if (noResultType == null) {
			return;
		}
		
		TextView content = (TextView) rootView.findViewById(R.id.content);
		TextView title = (TextView) rootView.findViewById(R.id.no_result_title);
		ImageView icon = (ImageView) rootView.findViewById(R.id.no_result_icon);
		TextView button = (TextView) rootView.findViewById(R.id.btn);
		button.setOnClickListener(buttonListener);
		
		icon.setImageResource(noResultType.getIconId());
		
		int distanceIdx = noResultType.getDistance();
		
		// For example, a distance of 500 gives "500m", which is placed into the title's format
		// string.
		if (distanceIdx > 0) {
			title.setText(String.format(getResources().getString(noResultType.getTitleTxtId()), distanceText(distanceIdx)));
		} else {
			title.setText(noResultType.getTitleTxtId());
		}
		
		if (!TextUtils.isEmpty(message)) {
			content.setText(message);
			content.setVisibility(View.VISIBLE);
		} else if(noResultType.getContentTxtId() > 0) {
			content.setText(noResultType.getContentTxtId());
			content.setVisibility(View.VISIBLE);
		} else {
			content.setVisibility(View.GONE);
		}
		
		// The button appears only when the type has a label and a listener was supplied.
		if (noResultType.getBtnTxtId() > 0 && buttonListener != null) {
			button.setText(noResultType.getBtnTxtId());
			button.setVisibility(View.VISIBLE);
		} else {
			button.setVisibility(View.GONE);
		}
		
		// move the container up by the given margin
		final ViewGroup.MarginLayoutParams lp =
			    (ViewGroup.MarginLayoutParams) rootView.findViewById(R.id.no_result_container).getLayoutParams();
		// A negative top margin pulls the container up; for example, a marginTop of 40 moves it up
		// 40 pixels.
		lp.setMargins(0, -(marginTop), 0, 0);
		rootView.requestLayout();
	}

	public void setContent(String message) {
		// When the view already exists, only the text changes, and its visibility stays as
		// initView set it.
		if (rootView != null) {
			TextView content = (TextView) rootView.findViewById(R.id.content);
			content.setText(message);
		} else {
			this.message = message;
		}
	}
	
	/**
	 * Only these five distances map to labels; any other value gives an empty string.
	 */
	private String distanceText(int distanceIdx) {
		switch (distanceIdx) {
		case 300:
			return "300m";
		case 500:
			return "500m";
		case 1000:
			return "1km";
		case 1500:
			return "1.5km";
		case 2000:
			return "2km";
		default:
			return "";
		}
	}

	@Override
	public void loadData() {
	}
}
