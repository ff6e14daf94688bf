/* Stand-in for Baidu OCR SDK (not on any Maven repo). Recognition is Baidu's cloud service, which
 * can't be reached here: getting a token and reading a card both end in onError (a missing image
 * file is reported as such first). The error codes are this stand-in's own. */
package com.baidu.ocr.sdk;

import android.content.Context;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.BankCardParams;
import com.baidu.ocr.sdk.model.BankCardResult;

public class OCR {
    private static final int NETWORK_REQUEST_ERROR = 283504;
    private static final int IMAGE_FILE_ERROR = 216200;
    private static OCR instance;

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) instance = new OCR();
        return instance;
    }

    public void initAccessToken(OnResultListener<AccessToken> listener, Context context) {
        listener.onError(new OCRError(NETWORK_REQUEST_ERROR, "OCR service not reachable"));
    }

    public void recognizeBankCard(BankCardParams params, OnResultListener<BankCardResult> listener) {
        if (params.getImageFile() == null || !params.getImageFile().isFile())
            listener.onError(new OCRError(IMAGE_FILE_ERROR, "image file not found"));
        else listener.onError(new OCRError(NETWORK_REQUEST_ERROR, "OCR service not reachable"));
    }

    public synchronized void release() {
        instance = null;
    }
}
