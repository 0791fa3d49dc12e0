/*
 * Pairs a bank company key with a card number as a Parcelable value and derives display data from
 * them: companyInfo maps the key to a bank name plus icon, colour and background resources, and
 * showBankNo masks the number.
 */
package com.velrarix.feature_user.bank.model

import android.os.Parcelable

import com.velrarix.feature_user.R

import kotlinx.parcelize.Parcelize

@Parcelize
data class BankItemData(
    val company: String,
    val bankNo: String,
) : Parcelable {

    val companyInfo: BankCompanyData
        get() {
            // Only COMPANY_ZHAOSHANG is matched; any other key, COMPANY_JIANSHE or unknown, gets
            // the jianshe entry.
            return if (company == COMPANY_ZHAOSHANG) {
                BankCompanyData(
                    "招商银行",
                    company,
                    R.drawable.bank_ic_zhaoshang,
                    R.color.bank_bg_zhaoshang,
                    R.drawable.bank_bg_zhaoshang
                )
            } else {
                BankCompanyData(
                    "建设银行",
                    company,
                    R.drawable.bank_ic_jianshe,
                    R.color.bank_bg_jianshe,
                    R.drawable.bank_bg_jianshe
                )
            }
        }

    // Masks the number with bullet groups and keeps only the last group's digits
    val showBankNo: String
        get() {
            val yu = bankNo.length % 4
            val cha = bankNo.length / 4
            var sb = ""
            // Example: 19 digits give yu 3 and cha 4, so four bullet groups then "198"; 16 digits
            // give yu 0, so three groups then the last four digits.
            for (i in (if (yu == 0) cha - 1 else cha) downTo 1) {
                sb += "•••• "
            }
            // An empty number makes the start index -4, so substring throws.
            sb += bankNo.substring(bankNo.length - (if (yu == 0) 4 else yu))
            return sb;
        }

    companion object {
        const val COMPANY_ZHAOSHANG = "zhaoshang"
        const val COMPANY_JIANSHE = "jianshe"
    }
}
