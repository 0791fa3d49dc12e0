package com.example.blur_shape;

public final class R {
    private R() {}
}
