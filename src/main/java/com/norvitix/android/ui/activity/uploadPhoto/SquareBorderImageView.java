/*
 * BorderImageView measured with its width spec used for both dimensions, so the view always comes
 * out square at whatever width it gets.
 */
package com.norvitix.android.ui.activity.uploadPhoto;

import android.content.Context;
import android.util.AttributeSet;

public class SquareBorderImageView extends BorderImageView {

	public SquareBorderImageView(Context context) {
		super(context);
	}

	public SquareBorderImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SquareBorderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
