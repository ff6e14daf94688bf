/* Stand-in for Baidu OCR SDK (not on any Maven repo): the cloud service's access token. */
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
