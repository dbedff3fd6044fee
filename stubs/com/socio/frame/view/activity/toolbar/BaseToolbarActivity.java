/* Stand-in for the maker's framework (com.socio.frame, not served): base activity with a toolbar (title and up button) built in code above the layout. */
package com.socio.frame.view.activity.toolbar;

import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.socio.frame.view.activity.BaseActivity;
import com.socio.frame.view.activity.BaseActivityPresenter;
import com.socio.frame.view.activity.BaseActivityView;

public abstract class BaseToolbarActivity<V extends BaseActivityView, P extends BaseActivityPresenter<V>>
        extends BaseActivity<V, P> {

    protected abstract String initToolbarTitle();

    /**
     * Puts the layout under a toolbar that serves as the action bar, with the title and the up
     * button.
     */
    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        root.addView(toolbar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(getLayoutInflater().inflate(layoutResID, root, false),
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(initToolbarTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onHomeButtonClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onHomeButtonClicked() {
    }
}
