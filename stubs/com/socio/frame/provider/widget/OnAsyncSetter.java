/* Stand-in for the maker's base framework (com.socio.frame), which no registry serves: a callback that hands back one asynchronous result. */
package com.socio.frame.provider.widget;

public interface OnAsyncSetter<T> {

    void onStringResult(T result);
}
