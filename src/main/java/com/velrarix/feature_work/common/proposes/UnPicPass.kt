package com.velrarix.feature_work.common.proposes

/**
 * A row of ProposesImgUnPassActivity: the view to take again with its sample picture, and the photos picked for its
 * slots (btn_unPicPass, then unPicPass2 and unPicPass3 for a part row of [count] photos).
 */
class UnPicPass @JvmOverloads constructor(
    val title: String,
    val context: String,
    val unPicPass_example: Int,
    var btn_unPicPass: String?,
    val itemType: Int = ProposesImgUnPassAdapter.ITEM_TYPE_NORMAL,
) {
    constructor(title: String, context: String, unPicPass_example: Int, itemType: Int) :
        this(title, context, unPicPass_example, null, itemType)

    var count = 0
    var unPicPass2: String? = null
    var unPicPass3: String? = null
}
