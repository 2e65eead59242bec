package com.dorbebex.pojo;

public class DropLocation {
}
