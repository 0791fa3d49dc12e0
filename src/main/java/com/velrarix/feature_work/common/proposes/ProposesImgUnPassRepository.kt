/*
 * The contract for uploading image files for a position and reporting through a RepositoryResult
 * that the caller configures.
 */
package com.velrarix.feature_work.common.proposes

import com.velrarix.core_data.network.RepositoryResult
import java.io.File

interface ProposesImgUnPassRepository {
    /**
     * 功能描述: 上传图片
     * */
    fun updateImageList(
        files: Array<File>,
        position: String,
        result: (RepositoryResult<String>) -> Unit
    )
}
