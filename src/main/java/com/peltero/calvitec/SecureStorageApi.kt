package com.peltero.calvitec

/**
 * Backend of the SDK's secure storage (DataStorage): named tables of items. Methods return 0 on
 * success or an error code; reading a missing item gives null.
 */
interface SecureStorageApi {
    fun sdkCreateTable(tableName: ByteArray): Int
    fun sdkDeleteTable(tableName: ByteArray): Int
    fun sdkReadItem(tableName: ByteArray, itemName: ByteArray): ByteArray?
    fun sdkWriteItem(tableName: ByteArray, itemName: ByteArray, data: ByteArray): Int
    fun sdkDeleteItem(tableName: ByteArray, itemName: ByteArray): Int
}
