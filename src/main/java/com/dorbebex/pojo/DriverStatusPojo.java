/*
 * Wraps one Data value under data; there is only a getter, so nothing here sets it.
 */
package com.dorbebex.pojo;

public class DriverStatusPojo {
    private Data data;

    public Data getData() {
        return data;
    }
}
