package com.dorbebex.pojo;

public class StartedLocation {
}
