/*
 * Declares a bodiless class with no base type, state or methods.
 */
package com.velrarix.feature_home.reseller.viewModel

class ResellerPhoneVerifyViewModel
