package com.velrarix.core_common.permission

/**
 * global permission configuration
 */
class PermissionConfig {
}
