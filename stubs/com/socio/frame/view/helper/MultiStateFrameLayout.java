/* Stand-in for the maker's framework (com.socio.frame, not served): a FrameLayout that shows its content, or a progress bar over it. */
package com.socio.frame.view.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MultiStateFrameLayout extends FrameLayout {

    private ProgressBar progressBar;

    public MultiStateFrameLayout(Context context) {
        super(context);
    }

    public MultiStateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showContent() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
    }

    /** Shows a progress bar over the content. */
    public void showLoading() {
        if (progressBar == null) {
            progressBar = new ProgressBar(getContext());
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progressBar.setVisibility(VISIBLE);
    }
}
