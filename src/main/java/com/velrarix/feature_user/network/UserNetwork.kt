/*
 * Wraps the user-account, invoice, help and policy endpoints in one injected repository whose
 * suspend methods forward to a UserNetworkApi instance built by NetworkManager. Each method picks
 * a BaseRepository wrapper by what its caller needs: a raw NetworkResponse, the unwrapped payload
 * through call, nothing through callNoReturn, or a response through apiCall or callReturnBaseBean.
 * Two paging extensions merge a fetched page into a SwipePageDto. They signal its refreshState in
 * order: startRefresh before the request, then finishRefresh and finishLoadMore after it.
 */
package com.velrarix.feature_user.network

import com.velrarix.core_common.model.SwipePageDto
import com.velrarix.core_data.model.LoginBean
import com.velrarix.core_data.network.NetworkManager
import com.velrarix.core_data.network.NetworkResponse
import com.velrarix.core_data.repository.BaseRepository
import com.velrarix.feature_user.setting.model.AgreementData
import com.velrarix.feature_user.setting.model.CommonProblemData
import com.velrarix.feature_user.setting.model.InvoiceData
import com.velrarix.feature_user.setting.model.PrivacyData
import com.velrarix.feature_user.setting.model.RegulationData
import com.velrarix.feature_user.setting.model.UserManualData
import com.velrarix.feature_user.setting.viewModel.MeInfoData
import javax.inject.Inject
import javax.inject.Singleton
import com.velrarix.core_common.model.PageData

@Singleton
class UserNetwork @Inject constructor() : BaseRepository() {

    private val networkApi: UserNetworkApi = NetworkManager.networkApi(UserNetworkApi::class.java)

    suspend fun login(name: String, password: String): NetworkResponse<LoginBean> {
        // The name parameter is sent under the "phone" key, so callers must pass the phone number
        // here.
        return networkApi.login(mapOf("phone" to name, "password" to password))
    }

    /**
     * The three login-related methods return the raw NetworkResponse without a BaseRepository
     * wrapper, leaving success checks to the caller.
     */
    suspend fun oneKeyLogin(token: String): NetworkResponse<LoginBean> {
        return networkApi.oneKeyLogin(token)
    }

    suspend fun smsLogin(phone: String, verificationCode: String): NetworkResponse<LoginBean> {
        return networkApi.smsLogin(phone, verificationCode)
    }

    suspend fun getVerificationCode(phone: String): NetworkResponse<String> {
        return networkApi.getVerificationCode(phone)
    }

    suspend fun requestVerificationCodeChangePassword(phone: String): String {
        // call returns the response payload typed as the method's return type, here the String
        // payload.
        return call { networkApi.requestVerificationCodeChangePassword(phone) }
    }

    suspend fun requestVerificationCoderetrievePassword(phone: String): String {
        return call { networkApi.requestVerificationCoderetrievePassword(phone) }
    }

    suspend fun requestVerificationCodeChangePhone(newPhone: String): String {
        return call { networkApi.requestVerificationCodeChangePhone(newPhone) }
    }

    suspend fun changePassword(phone: String, code: String, newPassword: String) {
        // The three fields go in a single map under the keys shown, so the server field names live
        // here rather than in the API interface.
        return callNoReturn { networkApi.changePassword(mapOf("phone" to phone, "code" to code, "newPassword" to newPassword)) }
    }

    suspend fun retrievePassword(phone: String, code: String, newPassword: String) {
        return callNoReturn { networkApi.retrievePassword(mapOf("phone" to phone, "code" to code, "newPassword" to newPassword)) }
    }

    suspend fun changePhone(newPhone: String, code: String): NetworkResponse<String> {
        // Unlike the call-based methods, apiCall hands back the whole NetworkResponse<String> to
        // the caller.
        return apiCall { networkApi.changePhone(newPhone, code) }
    }

    suspend fun accountDestroy(): NetworkResponse<*> {
        // Returns the response with a star-projected payload, so callers can read only the
        // payload-independent parts without a cast.
        return callReturnBaseBean { networkApi.accountDestroy() }
    }

    suspend fun invoiceList(): List<InvoiceData> {
        return call { networkApi.invoiceList() }
    }

    suspend fun invoiceRemove(id: Int) {
        return callNoReturn { networkApi.invoiceRemove(id) }
    }

    suspend fun invoiceSave(invoiceType: String?, invoiceTitleType: String?, invoiceMethod: String?,
                            identificationNo: String?, invoicePhone: String?, bank: String?,
                            bankAccount: String?, registerAddress: String?, registerPhone: String?,
                            invoiceTitle: String?, email: String?, area: String?, consignee: String?,
                            address: String?, isDefault: Boolean?) {
        // Every nullable field is forwarded unchanged, so a null reaches the API call as null.
        return callNoReturn { networkApi.invoiceSave(invoiceType, invoiceTitleType, invoiceMethod,
            identificationNo, invoicePhone, bank, bankAccount, registerAddress, registerPhone, invoiceTitle,
            email, area, consignee, address, isDefault) }
    }

    suspend fun invoiceUpdate(id: Int?, invoiceType: String?, invoiceTitleType: String?,
                              invoiceMethod: String?, identificationNo: String?, invoicePhone: String?,
                              bank: String?, bankAccount: String?, registerAddress: String?,
                              registerPhone: String?, invoiceTitle: String?, email: String?,
                              area: String?, consignee: String?, address: String?, isDefault: Boolean?) {
        // Takes the same fields as invoiceSave plus the record id.
        return callNoReturn { networkApi.invoiceUpdate(id, invoiceType, invoiceTitleType, invoiceMethod,
            identificationNo, invoicePhone, bank, bankAccount, registerAddress, registerPhone, invoiceTitle,
            email, area, consignee, address, isDefault) }
    }

    suspend fun updatePersonInfo(avatarUrl: String, birthDate: String, gender: String, nickName: String) {
        return callNoReturn { networkApi.updatePersonInfo(avatarUrl, birthDate, gender, nickName) }
    }

    suspend fun queryUserInfo(): MeInfoData {
        return call { networkApi.queryUserInfo() }
    }

    suspend fun getAliAuthUrl(): String {
        return call { networkApi.getAliAuthUrl() }
    }

    suspend fun aliAuth(alipayUserId: String, authCode: String): String {
        return call { networkApi.aliAuth(alipayUserId, authCode) }
    }

    suspend fun aliAuthUnBind() {
        return callNoReturn { networkApi.aliAuthUnBind() }
    }

    suspend fun unBindAuthLogin(unbindType: String): NetworkResponse<*> {
        return callReturnBaseBean { networkApi.unBindAuthLogin(unbindType) }
    }

    // A refresh loads the first page, otherwise the page after the current one
    suspend fun commonProblemsList(mode: Int, page: SwipePageDto<CommonProblemData>): SwipePageDto<CommonProblemData> {
        // For example, a load-more with current = 3 and size = 10 requests page 4 with size 10,
        // while a refresh requests page 1 with size 10.
        return callSwipePage(mode, page) { networkApi.commonProblemsList(
            if (mode == PAGE_LIST_REFRESH) 1 else page.pageDto.current + 1, page.pageDto.size) }
    }

    /**
     * Uses the same page arithmetic as commonProblemsList.
     */
    suspend fun userManualList(mode: Int, page: SwipePageDto<UserManualData>): SwipePageDto<UserManualData> {
        return callSwipePage(mode, page) { networkApi.userManualList(
            if (mode == PAGE_LIST_REFRESH) 1 else page.pageDto.current + 1, page.pageDto.size) }
    }

    suspend fun commonProblemFeedback(commonProblemsId: Int, isResolve: Boolean, describes: String) {
        return callNoReturn { networkApi.commonProblemFeedback(commonProblemsId, isResolve, describes) }
    }

    suspend fun getRegulation(): RegulationData {
        return call { networkApi.getRegulation() }
    }

    suspend fun feedback(content: String, imageList: String) {
        return callNoReturn { networkApi.feedback(content, imageList) }
    }

    suspend fun userAgreement(): AgreementData {
        return call { networkApi.userAgreement() }
    }

    suspend fun userPrivacy(): PrivacyData {
        return call { networkApi.userPrivacy() }
    }

    companion object {
        /**
         * These values match the literal 1 and 2 that callSwipePage and callSwipePageList compare
         * mode against.
         */
        const val PAGE_LIST_REFRESH = 1
        const val PAGE_LIST_MORE = 2
    }
}

// mode: 1 = refresh, 2 = load more (results are appended to the existing list)
suspend fun <T> BaseRepository.callSwipePage(
    mode: Int,
    pageInfo: SwipePageDto<T>,
    autoRefreshState: Boolean = true,
    api: suspend () -> NetworkResponse<PageData<T>>
): SwipePageDto<T> {
    // The refresh indicator starts only on a refresh, and only when the caller has not turned off
    // automatic state handling.
    if (autoRefreshState && mode == 1) {
        pageInfo.refreshState.startRefresh()
    }

    // call unwraps the PageData payload, whose list is used below.
    val data = call(api)
    // On load-more the old items go in front of the new page, so old [a, b] and fetched [c, d]
    // give [a, b, c, d]. The cast requires the payload list to be mutable at runtime.
    if (mode == 2) {
        (data.list as MutableList<T>).addAll(0, pageInfo.list)
    }
    // The new dto takes the fetched page data and keeps the caller's index and the same
    // refreshState object, so the state calls below act on the caller's indicator.
    val dto = pageInfo.copy(data, pageInfo.index, pageInfo.refreshState)
    if (autoRefreshState) {
        if (mode == 1) {
            dto.refreshState.finishRefresh()
        }
        // Called in both modes, so the load-more footer always reflects whether the merged result
        // reports more pages.
        dto.refreshState.finishLoadMore(dto.hasMore)
    }

    return dto
}

/**
 * This variant is for endpoints that return a bare list with no page metadata, so the page number
 * is computed here instead of taken from the response.
 */
suspend fun <T> BaseRepository.callSwipePageList(
    mode: Int,
    pageInfo: SwipePageDto<T>,
    autoRefreshState: Boolean = true,
    api: suspend () -> NetworkResponse<MutableList<T>>
): SwipePageDto<T> {
    if (autoRefreshState && mode == 1) {
        pageInfo.refreshState.startRefresh()
    }

    val list = call(api)
    if (mode == 2) {
        // The list is typed MutableList, so it can be merged in place with no cast.
        list.addAll(0, pageInfo.list)
    }
    // A refresh resets current to 1; a load-more with current = 2 sets it to 3.
    val dto = pageInfo.copy(
        list,
        if (mode == 1) 1 else pageInfo.pageDto.current + 1,
        pageInfo.index,
        pageInfo.refreshState
    )
    if (autoRefreshState) {
        if (mode == 1) {
            dto.refreshState.finishRefresh()
        }
        // As in callSwipePage, hasMore is read from the new dto after the merge, in both modes.
        dto.refreshState.finishLoadMore(dto.hasMore)
    }

    return dto
}
