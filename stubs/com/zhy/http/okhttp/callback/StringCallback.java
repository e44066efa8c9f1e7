// Stand-in for the okhttputils library, which no registry serves: what a request hands back,
// called on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    /** The call failed, or the server answered with a non-2xx code. */
    public abstract void onError(Call call, Exception e);

    /** The body of a 2xx answer. */
    public abstract void onResponse(String response);
}
