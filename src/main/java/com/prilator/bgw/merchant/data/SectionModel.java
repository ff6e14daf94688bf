/*
 * Wraps one list entry that is either a header of type K or an item of type T. isHeader tells the
 * sectioned adapter which one it is.
 */
package com.prilator.bgw.merchant.data;

import com.chad.library.adapter.base.entity.JSectionEntity;

public class SectionModel<T, K> extends JSectionEntity {
    private T t;
    private K header;
    private boolean isHeader;

    public SectionModel(){}

    public SectionModel(T t) {
        this.t = t;
    }

    public SectionModel(boolean isHeader, K header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public K getHeader() {
        return header;
    }

    public T getT() {
        return t;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    /**
     * This overload sets only the header flag; setHeader(K) sets the header value.
     */
    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setT(T t) {
        this.t = t;
    }
    public void setHeader(K k) {
        this.header = k;
    }
}
