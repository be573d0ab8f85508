package com.tallavan.nhpdss.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;

public class LandscapeAutoFitTextureView extends TextureView {

    private int mRatioWidth = 0;
    private int mRatioHeight = 0;

    public LandscapeAutoFitTextureView(Context context) {
       this(context, null);
    }

    public LandscapeAutoFitTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LandscapeAutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    /**
     * Sets the aspect ratio for this view. The size of the view will be measured based on the ratio
     * calculated from the parameters. Note that the actual sizes of parameters don't matter, that is,
     * calling setAspectRatio(2, 3) and setAspectRatio(4, 6) make the same result.
     *
     * @param width  Relative horizontal size.
     * @param height Relative vertical size.
     */
    public void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;

        requestLayout();
    }

    /**
     * Manages the view layout. Without a ratio set, the default measurement is kept.
     *
     * @param widthMeasureSpec
     * During the layout pass, each parent is given a chance to determine the specifications of each
     * view it contains. This is done by sending down two measure specifications as parameters:
     * widthMeasureSpec and heightMeasureSpec. These parameters are packed versions of the width and
     * height that the parent requires its child to have. A MeasureSpec encapsulates the layout
     * requirements passed from parent to child.
     * @param heightMeasureSpec
     * During the layout pass, each parent is given a chance to determine the specifications of each
     * view it contains. This is done by sending down two measure specifications as parameters:
     * widthMeasureSpec and heightMeasureSpec. These parameters are packed versions of the width
     * and height that the parent requires its child to have. A MeasureSpec encapsulates the layout
     * requirements passed from parent to child.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (0 != mRatioWidth && 0 != mRatioHeight) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = View.MeasureSpec.getSize(heightMeasureSpec);
            if (width < height * mRatioWidth / mRatioHeight) {
                height = width * mRatioHeight / mRatioWidth;
            } else {
                width = height * mRatioWidth / mRatioHeight;
            }
            setMeasuredDimension(width, height);
        }
    }
}
