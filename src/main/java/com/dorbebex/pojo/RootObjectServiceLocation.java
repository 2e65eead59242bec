package com.dorbebex.pojo;

import java.util.ArrayList;

/**
 * The service-location list: each entry's location details and its driver balance limits.
 */
public class RootObjectServiceLocation {
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }
}
