/*
 * Passes writing an input stream to a file path on to the utilcode library's FileIOUtils.
 */
package com.velrarix.ihairhelmet4.util;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.InputStream;

class UtilsBridge {

    static boolean writeFileFromIS(final String filePath, final InputStream is) {
        return FileIOUtils.writeFileFromIS(filePath, is);
    }

}
