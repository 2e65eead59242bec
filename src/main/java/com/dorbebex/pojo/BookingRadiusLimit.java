/*
 * An empty class that declares no fields, methods or constructors.
 */
package com.dorbebex.pojo;

public class BookingRadiusLimit {
}
