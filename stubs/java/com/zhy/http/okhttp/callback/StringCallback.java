// Stand-in for okhttputils' StringCallback: receives a request's failure or its body as text, on the
// main thread. id is the request's id (0).
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
