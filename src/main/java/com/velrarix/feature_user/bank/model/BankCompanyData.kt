/*
 * Plain holder for a bank's display name, key and resource IDs.
 */
package com.velrarix.feature_user.bank.model

data class BankCompanyData(
    val name: String,
    val company: String,
    val iconId: Int,
    val bgColorId: Int,
    val bgImgId: Int
)
