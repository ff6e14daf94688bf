/*
 * Subclasses supply the context, the common parameters and an encryption step. intercept gathers
 * the request's existing parameters into one map, passes it through getCommonParams and then
 * handleEncrypt, and writes the returned map back in place of the originals. Whatever the
 * subclasses return replaces every original parameter, so a parameter they drop is dropped from
 * the request.
 */
package common.net.interceptor;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Adds the common parameters to every request: a form body gets them as fields (a POST without
 * fields gets such a body), a multipart request or any other gets them in its query string.
 */
public abstract class BaseParamsInterceptor implements Interceptor {

    public abstract Context getContext();

    /**
     * Receives the request's own parameters and returns the map to send; handleEncrypt then gets
     * that result.
     */
    public abstract HashMap<String, String> getCommonParams(HashMap<String, String> params);

    public abstract HashMap<String, String> handleEncrypt(HashMap<String, String> params);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        HashMap<String, String> params = new HashMap<>();
        HttpUrl url = request.url();
        // A POST with no body, or a body of length 0, becomes a form so the common parameters have
        // a place to go. An unknown length (-1) doesn't count as empty.
        boolean asForm = body instanceof FormBody || "POST".equals(request.method()) && (body == null || body.contentLength() == 0);
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            // A repeated field name keeps only its last value, because the map holds one value per
            // name.
            for (int i = 0; i < form.size(); i++) params.put(form.name(i), form.value(i));
        } else {
            // Multipart and other bodies are never read here; only the query string is collected,
            // and the body stays as it is.
            for (String name : url.queryParameterNames()) params.put(name, url.queryParameter(name));
        }
        HashMap<String, String> all = handleEncrypt(getCommonParams(params));
        Request.Builder builder = request.newBuilder();
        if (asForm) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : all.entrySet()) form.add(e.getKey(), e.getValue());
            // Replaces the body with the rebuilt form while keeping the method. The request's
            // query string is left as it is.
            builder.method(request.method(), form.build());
        } else {
            HttpUrl.Builder query = url.newBuilder();
            // The old parameters are removed first, because the map already holds them and adding
            // them again would send each one twice.
            for (String name : url.queryParameterNames()) query.removeAllQueryParameters(name);
            for (Map.Entry<String, String> e : all.entrySet()) query.addQueryParameter(e.getKey(), e.getValue());
            builder.url(query.build());
        }
        return chain.proceed(builder.build());
    }
}
