package com.velrarix.feature_home.main

import com.velrarix.feature_home.product.model.ProductCategory

val recommendTab =
    ProductCategory("推荐", 0, "", emptyList())
