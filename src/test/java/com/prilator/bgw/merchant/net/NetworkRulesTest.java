package com.prilator.bgw.merchant.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.lambda.retrofit.model.ApiException;
import com.prilator.bgw.merchant.net.retrofit.ApiResponse;
import com.prilator.bgw.merchant.net.retrofit.DefaultInterceptor;
import com.prilator.bgw.merchant.net.retrofit.transformer.ErrorCheckTransformer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import app.util.PrefsStore;
import cn.jpush.android.api.JPushInterface;
import io.reactivex.rxjava3.core.Observable;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The rules every call rests on: the answer's envelope and the common parameters. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    private static <T> ApiResponse<T> answer(String code, String message, T data) {
        ApiResponse<T> r = new ApiResponse<>();
        r.setCode(code);
        r.setMessage(message);
        r.setData(data);
        return r;
    }

    private static <T> T unwrap(ApiResponse<T> response, boolean showSuccess) {
        return Observable.just(response).compose(new ErrorCheckTransformer<T>(showSuccess)).blockingFirst();
    }

    @Test
    public void envelopeCodes() {
        assertEquals("data", unwrap(answer("SUCCESS", "ok", "data"), false));
        assertEquals("已保存", unwrap(answer("SUCCESS", "已保存", ""), true));
        for (String code : new String[]{"FAIL", "OAUTHFAIL"}) {
            try {
                unwrap(answer(code, "密码错误", ""), false);
                fail(code);
            } catch (ApiException e) {
                assertEquals(code, e.getCode());
                assertEquals("密码错误", e.getMsg());
            }
        }
    }

    /** Sends the request through DefaultInterceptor and returns what would go on the wire. */
    private static Request send(Request request) throws Exception {
        AtomicReference<Request> sent = new AtomicReference<>();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new DefaultInterceptor())
                .addInterceptor(chain -> {
                    sent.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                            .body(ResponseBody.create("{}", MediaType.get("application/json"))).build();
                }).build();
        client.newCall(request).execute().close();
        return sent.get();
    }

    private static String field(Request request, String name) {
        FormBody form = (FormBody) request.body();
        for (int i = 0; i < form.size(); i++) if (form.name(i).equals(name)) return form.value(i);
        return null;
    }

    @Test
    public void commonParametersGoIntoTheFormAndTheQuery() throws Exception {
        PrefsStore.clearAll();
        Request form = send(new Request.Builder().url("http://127.0.0.1/PACKAGEK/api_storeInfo/login")
                .post(new FormBody.Builder().add("phoneNum", "138 0000 0000").build()).build());
        assertEquals("AES_KEY_PLACEHOLDER", field(form, "OAUTHCODE"));
        assertEquals("13800000000", field(form, "phoneNum"));
        assertEquals(PrefsStore.getDeviceId(), field(form, "UNIQUENUM"));
        assertEquals("", field(form, "token"));
        assertEquals("1.0.3.6", field(form, "version"));
        assertNull(field(form, "storeId"));

        PrefsStore.putString("apiToken", "T1");
        PrefsStore.putString("phoneNumber", "13800000000");
        PrefsStore.putString("KEY_STORE_ID", "S1");
        Request empty = send(new Request.Builder().url("http://127.0.0.1/PACKAGEK/api_storeInfo/getStoreInfo")
                .post(RequestBody.create(new byte[0], null)).build());
        assertEquals("T1", field(empty, "OAUTHCODE"));
        assertEquals("13800000000", field(empty, "phoneNum"));
        assertEquals("S1", field(empty, "storeId"));

        Request multipart = send(new Request.Builder().url("http://127.0.0.1/PACKAGEK/api_storeInfo/addStoreInfo?storeName=A")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("f", "x").build()).build());
        assertTrue(multipart.body() instanceof MultipartBody);
        assertEquals("A", multipart.url().queryParameter("storeName"));
        assertEquals("T1", multipart.url().queryParameter("OAUTHCODE"));
        assertFalse(multipart.url().queryParameter("timestamp").isEmpty());
    }

    @Test
    public void pushRegistrationIdsGoOnEveryRequest() throws Exception {
        // JPush registers in the background at start-up, Aliyun push at once
        com.prilator.bgw.merchant.testing.Backend.waitFor(() -> !JPushInterface.getRegistrationID(org.robolectric.RuntimeEnvironment.getApplication()).isEmpty());
        Request form = send(new Request.Builder().url("http://127.0.0.1/PACKAGEK/api_storeInfo/login")
                .post(new FormBody.Builder().add("phoneNum", "13800000000").build()).build());
        assertEquals(JPushInterface.getRegistrationID(org.robolectric.RuntimeEnvironment.getApplication()), field(form, "jPushId"));
        assertFalse(field(form, "aliPushId").isEmpty());
        assertEquals(PushServiceFactory.getCloudPushService().getDeviceId(), field(form, "aliPushId"));
    }
}
