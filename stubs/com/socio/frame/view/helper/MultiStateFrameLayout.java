/* Stand-in for the maker's base framework (com.socio.frame), which no registry serves: a FrameLayout that shows its content, a progress bar over it, or an error text. */
package com.socio.frame.view.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class MultiStateFrameLayout extends FrameLayout {

    private ProgressBar progressBar;
    private TextView errorText;

    public MultiStateFrameLayout(Context context) {
        super(context);
    }

    public MultiStateFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStateFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Hides the progress bar and the error text, leaving the content.
     */
    public void showContent() {
        setOverlay(false, false);
    }

    /**
     * Shows a progress bar over the content.
     */
    public void showLoading() {
        if (progressBar == null) {
            progressBar = new ProgressBar(getContext());
            addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        setOverlay(true, false);
    }

    /**
     * Shows the message in a text over the content.
     */
    public void showError(String message) {
        if (errorText == null) {
            errorText = new TextView(getContext());
            errorText.setGravity(Gravity.CENTER);
            addView(errorText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        errorText.setText(message);
        setOverlay(false, true);
    }

    private void setOverlay(boolean loading, boolean error) {
        if (progressBar != null) {
            progressBar.setVisibility(loading ? VISIBLE : GONE);
        }
        if (errorText != null) {
            errorText.setVisibility(error ? VISIBLE : GONE);
        }
    }
}
