// Stand-in for Matisse's Glide image engine (com.zhihu.android:matisse, not served here).
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
