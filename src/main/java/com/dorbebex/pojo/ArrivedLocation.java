package com.dorbebex.pojo;

public class ArrivedLocation {
}
