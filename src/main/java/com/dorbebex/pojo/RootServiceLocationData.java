package com.dorbebex.pojo;

/**
 * The same service-location list, under the name the fare and statistics screens use.
 */
public class RootServiceLocationData extends RootObjectServiceLocation {
}
