/*
 * Holds one member's level profile: points, level number, display texts, images, benefits and all
 * rank icons. Because some of its properties are arrays, equals and hashCode are written by hand,
 * and both read the same fields in the same order so that equal instances hash alike.
 */
package com.velrarix.feature_home.my.model

//会员等级类
data class MemberShipLevelData(
    // ICON连接
    val icon: String,
    //会员积分
    val memberPoint: Long,
    //当前会员等级
    val currentLevel: Int,
    //名称
    val name: String,
    //权益描述
    val equityDescription: String,
    //等级说明
    val gradeDescription: String,
    //背景图
    val backImage: String,
    //权益
    val purview: Array<PurViewData>,
    //当前积分
    val currentPoint: String,
    //差值
    val differPoint: String,
    //上一等级
    val beforeLevel: String,
    //上一等级名称
    val beforeName: String,
    //所有等级图标
    val memberRanks: Array<LevelItemData>
) {
    // icon 与 currentPoint 不参与比较；purview 按引用比较，memberRanks 按内容比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // This also rejects null, because a null other yields a null class that cannot match.
        if (javaClass != other?.javaClass) return false

        other as MemberShipLevelData

        if (memberPoint != other.memberPoint) return false
        if (currentLevel != other.currentLevel) return false
        if (name != other.name) return false
        if (equityDescription != other.equityDescription) return false
        if (gradeDescription != other.gradeDescription) return false
        if (backImage != other.backImage) return false
        if (purview != other.purview) return false
        if (differPoint != other.differPoint) return false
        if (beforeLevel != other.beforeLevel) return false
        if (beforeName != other.beforeName) return false
        // This compares element by element, so two distinct arrays holding equal items in the same
        // order still match.
        if (!memberRanks.contentEquals(other.memberRanks)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = memberPoint.hashCode()
        // Each step multiplies by 31 and adds the next field, and Int overflow wraps silently; for
        // example, memberPoint 0 and currentLevel 2 give 2.
        result = 31 * result + currentLevel
        result = 31 * result + name.hashCode()
        result = 31 * result + equityDescription.hashCode()
        result = 31 * result + gradeDescription.hashCode()
        result = 31 * result + backImage.hashCode()
        // This is an identity hash, which matches the reference check on purview in equals.
        result = 31 * result + purview.hashCode()
        result = 31 * result + differPoint.hashCode()
        result = 31 * result + beforeLevel.hashCode()
        result = 31 * result + beforeName.hashCode()
        result = 31 * result + memberRanks.contentHashCode()
        return result
    }
}
