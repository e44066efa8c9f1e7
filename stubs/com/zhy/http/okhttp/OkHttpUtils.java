// Stand-in for the okhttputils library, which no registry serves: builds form or multipart POSTs
// on OkHttp 3 and hands the answer to a callback on the main thread.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpUtils {
    private static OkHttpUtils instance;
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;

    private OkHttpUtils() {
        // With -Derp.server=http://host:port every request goes to that server instead of the
        // host the code names, keeping path, query and body.
        client = new OkHttpClient.Builder().addInterceptor(chain -> {
            String server = System.getProperty("erp.server");
            Request request = chain.request();
            if (server == null) {
                return chain.proceed(request);
            }
            HttpUrl to = HttpUrl.get(server);
            HttpUrl url = request.url().newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build();
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Keeps HTTP responses in dir (10 MB), so a later FORCE_CACHE request can read them. */
    public void cache(String dir) {
        File file = new File(dir);
        if (client.cache() == null || !client.cache().directory().equals(file)) {
            client = client.newBuilder().cache(new Cache(file, 10 * 1024 * 1024)).build();
        }
    }

    public static class PostFormBuilder {
        private String url;
        private final Map<String, String> params = new LinkedHashMap<>();
        private final MultipartBody.Builder files = new MultipartBody.Builder().setType(MultipartBody.FORM);
        private boolean hasFiles;

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostFormBuilder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public PostFormBuilder addFile(String name, String filename, File file) {
            // Every file is sent as application/octet-stream, where the library guesses the type
            // from the file name.
            files.addFormDataPart(name, filename, RequestBody.create(MediaType.get("application/octet-stream"), file));
            hasFiles = true;
            return this;
        }

        public RequestCall build() {
            RequestBody body;
            // With files, the params are added after the file parts, so they follow them in the
            // body, where the library writes the params first.
            if (hasFiles) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    files.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
                }
                body = files.build();
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
                body = form.build();
            }
            return new RequestCall(new Request.Builder().url(url).post(body).build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        /** Runs the request off the main thread; failures and non-2xx answers reach onError. */
        public void execute(final StringCallback callback) {
            getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    mainHandler.post(() -> callback.onError(call, e));
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code() + " from " + response.request().url());
                        }
                        final String text = body.string();
                        mainHandler.post(() -> callback.onResponse(text));
                    } catch (final IOException e) {
                        mainHandler.post(() -> callback.onError(call, e));
                    }
                }
            });
        }
    }
}
