/*
 * Draws one filled, rounded bar in the theme colour across the view's full height. The bar sits at
 * the left edge, the right edge or the centre depending on location, and rectWidth stretches it
 * beyond a square of side height. The corner radius is half the height, which gives the bar
 * pill-shaped ends. setRectWidth redraws at once, while setLocation only takes effect on the next
 * draw.
 */
package com.huawei.netopen.homenetwork.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.huawei.wefttr.assistant.R;

public class BannerItemView extends View {

	/**
	 * Same value as LOCATION_LEFT, so views created without a location draw at the left edge.
	 */
	private static final int DEFAULT_LOCATION = 2;

	public static final int LOCATION_CENTER = 0;
	public static final int LOCATION_RIGHT = 1;
	public static final int LOCATION_LEFT = 2;

	private int location = DEFAULT_LOCATION;

	private float rectWidth;

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public BannerItemView(Context context) {
		this(context, null);
	}

	public BannerItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BannerItemView(Context context, int lacation) {
		this(context);
		location = lacation;
	}

	public BannerItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		paint.setColor(getResources().getColor(R.color.theme_color_v3));
	}

	public int getLocation() {
		return location;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		switch (location) {
		case LOCATION_LEFT:
			rect.left = 0;
			// Here rectWidth widens the bar rightwards; e.g. height 20, rectWidth 5 gives right edge 25.
			rect.right = getHeight() + rectWidth;
			rect.top = 0;
			rect.bottom = getHeight();
			break;
		case LOCATION_RIGHT:
			// Anchored to the right edge with the same size as the left case; e.g. width 100,
			// height 20 and rectWidth 5 give left 75.
			rect.left = getWidth() - getHeight() - rectWidth;
			rect.right = getWidth();
			rect.top = 0;
			rect.bottom = getHeight();
			break;
		case LOCATION_CENTER:
			// Centred bar, height + 2·rectWidth wide; e.g. width 100, height 20 and rectWidth 5
			// give 35 to 65.
			rect.left = getWidth() / 2 - getHeight() / 2 - rectWidth;
			rect.right = getHeight() / 2 + getWidth() / 2 + rectWidth;
			rect.top = 0;
			rect.bottom = getHeight();
			break;
		// An unknown location leaves rect as it was from the last draw, which is all zeros on the
		// first draw.
		default:
			break;
		}
		canvas.drawRoundRect(rect, getHeight() / 2, getHeight() / 2, paint);
	}

	public void setLocation(int location) {
		this.location = location;
	}

	public void setRectWidth(float rectWidth) {
		this.rectWidth = rectWidth;
		invalidate();
	}

}
