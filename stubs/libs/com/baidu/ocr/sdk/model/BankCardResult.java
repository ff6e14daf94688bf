/* Stand-in for Baidu OCR SDK (not on any Maven repo): a recognised bank card. */
package com.baidu.ocr.sdk.model;

public class BankCardResult {
    private String bankCardNumber;

    public String getBankCardNumber() { return bankCardNumber; }
}
