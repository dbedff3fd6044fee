/* Stand-in for the maker's framework (com.socio.frame, not served): base of paged list presenters: item and page counts and the list-update chains. */
package com.socio.frame.view.fragment.list;

import com.socio.frame.view.fragment.BaseFragmentPresenterImpl;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseListFragmentPresenterImpl<Item, V extends BaseListFragmentView>
        extends BaseFragmentPresenterImpl<V> implements BaseListFragmentPresenter<V> {

    private final CompositeDisposable listOperationsDisposable = new CompositeDisposable();

    private int itemCount;

    // index of the page being loaded: 0 first, advanced by loadMore
    private int pageCount;

    private boolean moreDataFinished;

    @Override
    public void detachView(boolean retainInstance) {
        listOperationsDisposable.clear();
        super.detachView(retainInstance);
    }

    @Override
    public void loadMore() {
        pageCount++;
    }

    /** Starts over from the first page with no items and more data to come. */
    @Override
    public void refresh() {
        itemCount = 0;
        pageCount = 0;
        moreDataFinished = false;
    }

    protected void addItemCount(int count) {
        itemCount += count;
    }

    protected int getItemCount() {
        return itemCount;
    }

    /** With the check on, fewer items than full pages so far (35 of 2 x 20) end the paging. */
    protected void handlePageCount() {
        if (isContentPerPageCheckEnabled() && itemCount < (pageCount + 1) * getContentsPerPage()) {
            moreDataFinished = true;
        }
    }

    @Override
    public boolean isMoreDataFinished() {
        return moreDataFinished;
    }

    public void setMoreDataFinished(boolean moreDataFinished) {
        this.moreDataFinished = moreDataFinished;
    }

    protected int getContentsPerPage() {
        return 20;
    }

    protected boolean isContentPerPageCheckEnabled() {
        return true;
    }

    protected void clearListOperationsDisposable() {
        listOperationsDisposable.clear();
    }

    protected void addListOperationsDisposable(Disposable disposable) {
        listOperationsDisposable.add(disposable);
    }
}
