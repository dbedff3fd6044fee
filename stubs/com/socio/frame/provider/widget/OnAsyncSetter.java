/* Stand-in for the maker's framework (com.socio.frame, not served): a callback that hands back one asynchronous result. */
package com.socio.frame.provider.widget;

public interface OnAsyncSetter<T> {

    void onStringResult(T result);
}
