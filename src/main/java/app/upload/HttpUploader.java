/*
 * Sends key/value parameters and files to a URL as one multipart/form-data POST on a background
 * thread and hands the response text back through a callback. upload wraps its arguments in an
 * UploadTask and gives it to BackgroundExecutor; run writes the parameter parts, then the file
 * parts (optionally compressed first), then the closing boundary, and reads the whole response.
 * The result travels as a Message whose what is SUCCESS_WHAT or FAILURE_WHAT, with the body under
 * "retVal", to ResponseHandler, which calls Callback on its looper's thread. release detaches the
 * callback and handler so later results are dropped.
 */
package app.upload;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prilator.bgw.merchant.App;

import app.picker.BackgroundExecutor;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * 以 multipart/form-data 方式上传键/值对参数和文件
 */
public class HttpUploader {
    private static final int SUCCESS_WHAT = 0;
    private static final int FAILURE_WHAT = 1;
    // 超时时间
    private static final int TIMEOUT_MILLIS = 100000000;
    // 编码类型
    private static final String CHARSET_NAME = "utf-8";
    // 边界
    private static final String BOUNDARY_PREFIX = "--";
    // 换行符
    private static final String LINE_END = "\r\n";
    // 多数据上传
    private static final String MULTIPART_FORM_DATA = "multipart/form-data";
    // uuid标签
    private static final String BOUNDARY = UUID.randomUUID().toString();
    private Handler handler;
    private Callback callback;

    public HttpUploader() {
        // The no-argument Handler binds to the looper of the thread that constructs the uploader,
        // so callbacks run on that thread.
        handler = new ResponseHandler(this);
    }

    /**
     * 文件上传线程类的内部类
     */
    public final class UploadTask implements Runnable {
        private String url;
        private HashMap<String, String> params;
        private File[] files;
        private boolean compress;

        private UploadTask(String url, HashMap<String, String> params, File[] files, boolean compress) {
            super();
            this.url = url;
            this.params = params;
            this.files = files;
            this.compress = compress;
        }

        /**
         * 文件上传线程
         */
        @Override
        public void run() {
            HttpURLConnection conn = null;
            DataOutputStream output = null;
            InputStream input = null;
            ByteArrayOutputStream buffer = null;
            // One message is filled by whichever path ends the upload, with "retVal" missing when
            // no response bytes were buffered.
            Message msg = Message.obtain();
            Bundle bundle = new Bundle();
            try {
                conn = (HttpURLConnection) new URL(this.url).openConnection();
                conn.setReadTimeout(TIMEOUT_MILLIS);
                conn.setConnectTimeout(TIMEOUT_MILLIS);
                conn.setDoInput(true);
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Charset", "utf-8");
                conn.setRequestProperty("connection", "keep-alive");
                conn.setRequestProperty("Content-Type", MULTIPART_FORM_DATA + ";boundary=" + BOUNDARY);
                output = new DataOutputStream(conn.getOutputStream());
                writeParams(params, output);
                writeFileParts(files, output, compress);
                // The final delimiter is "--" + BOUNDARY + "--", which closes the multipart body
                // after all parameter and file parts.
                output.write((BOUNDARY_PREFIX + BOUNDARY + BOUNDARY_PREFIX + LINE_END).getBytes());
                output.flush();
                // For HTTP error statuses getInputStream throws, so the catch runs with buffer
                // still null and onFailure receives null.
                input = conn.getInputStream();
                buffer = new ByteArrayOutputStream();
                int len;
                byte[] data = new byte[1024 * 1024];
                while ((len = input.read(data)) != -1) {
                    buffer.write(data, 0, len);
                }
                msg.what = SUCCESS_WHAT;
                // The response bytes are decoded with the platform default charset, not the
                // CHARSET_NAME constant.
                bundle.putString("retVal", new String(buffer.toByteArray()));
                msg.setData(bundle);
                // handler is null after release, and then the result is silently discarded.
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            } catch (IOException e) {
                e.printStackTrace();
                msg.what = FAILURE_WHAT;
                // buffer is only non-null when the failure happened while reading the response, so
                // retVal then holds the partial body.
                if (buffer != null) {
                    bundle.putString("retVal", new String(buffer.toByteArray()));
                }
                msg.setData(bundle);
                if (handler != null) {
                    handler.sendMessage(msg);
                }
            } finally {
                try {
                    if (output != null) {
                        output.close();
                    }
                    if (input != null) {
                        input.close();
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                } catch (Exception e) {
                    // An error while closing streams or disconnecting is also reported as a
                    // failure, carrying any buffered response text.
                    msg.what = FAILURE_WHAT;
                    if (buffer != null) {
                        bundle.putString("retVal", new String(buffer.toByteArray()));
                    }
                    msg.setData(bundle);
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 静态内部类
     */
    public static class ResponseHandler extends Handler {
        /**
         * A weak reference keeps pending messages from holding the uploader in memory.
         */
        public WeakReference<HttpUploader> uploader;

        public ResponseHandler(HttpUploader uploader) {
            this.uploader = new WeakReference<>(uploader);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            HttpUploader httpUploader = uploader.get();
            // 上传器已被回收或未设置回调时不再分发结果
            if (httpUploader == null || httpUploader.callback == null) {
                return;
            }
            String retVal = msg.getData().getString("retVal");
            switch (msg.what) {
                case SUCCESS_WHAT: {
                    httpUploader.callback.onResponse(retVal);
                }
                break;
                case FAILURE_WHAT: {
                    httpUploader.callback.onFailure(retVal);
                    break;
                }
            }
        }
    }

    /**
     * 写入参数到body
     *
     * @param output
     */
    private void writeParams(@NonNull HashMap<String, String> map, @NonNull DataOutputStream output) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Each entry becomes its own part; for key "id" and value "7" it adds
            // "--BOUNDARY\r\nContent-DisPosition: form-data; name=\"id\"\r\n\r\n7\r\n". An empty
            // map writes nothing.
            sb.append(BOUNDARY_PREFIX)
                    .append(BOUNDARY)
                    .append(LINE_END)
                    .append("Content-DisPosition: form-data; name=\"")
                    .append(entry.getKey())
                    .append("\"")
                    .append(LINE_END)
                    .append(LINE_END)
                    .append(entry.getValue())
                    .append(LINE_END);
        }

        output.write(sb.toString().getBytes(StandardCharsets.UTF_8));
        output.flush();
    }

    /**
     * 写入文件到body
     *
     * @param files
     * @param output
     * @throws IOException
     */
    private void writeFileParts(File[] files, DataOutputStream output, boolean compress) throws IOException {
        // A null array adds no file parts, so the body is just the parameters and the closing
        // boundary.
        if (files == null)
            return;

        if (compress) {
            // Compression replaces entries of the caller's array in place before the parts are
            // written.
            compressImages(files);
        }

        for (File file : files) {
            // Null slots and files that do not exist produce no part at all.
            if (file == null || !file.exists()) {
                continue;
            }
            // 生成文件头
            String fileHeader = buildFileHeader(file);
            // 写入文件头
            output.write(fileHeader.getBytes(StandardCharsets.UTF_8));
            // 写入文件内容
            try (InputStream in = new FileInputStream(file)) {
                byte[] bytes = new byte[1024];
                int len;
                while ((len = in.read(bytes)) != -1) {
                    output.write(bytes, 0, len);
                }
                output.writeBytes(LINE_END);
            } catch (IOException e) {
                // A read error here is only printed; the loop moves on to the next file.
                e.printStackTrace();
            } finally {
                try {
                    output.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 生成文件头
     *
     * @param file
     * @return
     */
    private String buildFileHeader(@NonNull File file) {
        // The form field name is the text before the first dot: "photo.v2.jpg" gives name "photo"
        // and filename "photo.v2.jpg", a name without a dot is used whole, and ".hidden" gives an
        // empty name.
        int dotIndex = file.getName().indexOf(".");
        String baseName = dotIndex >= 0 ? file.getName().substring(0, dotIndex) : file.getName();
        // The result ends with a blank line, so the raw file bytes written next form the part's
        // content.
        return String.format("%s%s%sContent-Disposition: form-data;name=\"%s\"; filename=\"%s\"%sContent-Type: application/octet-stream; charset=%s%s%s",
                BOUNDARY_PREFIX, BOUNDARY, LINE_END, baseName, file.getName(), LINE_END, CHARSET_NAME, LINE_END, LINE_END);
    }

    /**
     * 压缩图片
     *
     * @param files
     */
    private void compressImages(@Nullable File[] files) {
        if (files == null)
            return;
        // The compressor is built from the application context with quality 85 and reused for
        // every file.
        id.zelory.compressor.Compressor compressor = new id.zelory.compressor.Compressor(App.getInstance()).setQuality(85);
        File compressedFile = null;
        for (int i = 0; i < files.length; i++) {
            compressedFile = files[i];
            try {
                // Null or missing entries skip the assignment below and stay unchanged in the
                // array.
                if (compressedFile == null || !files[i].exists()) {
                    continue;
                }

                // If compression throws, compressedFile still holds the original file, so that
                // file is kept.
                compressedFile = compressor.compressToFile(files[i]);
            } catch (IOException e) {
                e.printStackTrace();
            }

            files[i] = compressedFile;
        }
    }

    /**
     * After this the instance has no handler, so any later upload still runs but its result
     * reaches no callback.
     */
    public void release() {
        callback = null;
        if (handler != null) {
            // Passing null removes every pending result message, so none is delivered after
            // release.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * 添加参数
     * 添加文件
     */
    public void upload(String url, @NonNull HashMap<String, String> params, @NonNull File[] files, boolean compress) {
        // The call returns at once; the outcome arrives later through the Callback.
        BackgroundExecutor.execute(new UploadTask(url, params, files, compress));
    }

    @NonNull
    public HttpUploader setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * onResponse receives the full response body; onFailure receives the partially read body or
     * null.
     */
    public interface Callback {
        /**
         * 成功
         */
        void onResponse(String retVal);

        /**
         * 失败
         */
        void onFailure(String retVal);
    }
}
