package com.peltero.calvitec.Security.Storage.Crypto

import com.peltero.calvitec.SecureStorageApi

/**
 * Stand-in for the CyWall white-box secure storage, a native part of libminehades (device-bound
 * encrypted tables). Here: tables kept in process memory, lost when the process ends; nothing is
 * encrypted or bound to the device.
 */
class CyWallJavaApi : SecureStorageApi {
    private val tables = HashMap<String, HashMap<String, ByteArray>>()

    override fun sdkCreateTable(tableName: ByteArray): Int {
        tables.getOrPut(String(tableName)) { HashMap() }
        return 0
    }

    override fun sdkDeleteTable(tableName: ByteArray): Int {
        tables.remove(String(tableName))
        return 0
    }

    override fun sdkReadItem(tableName: ByteArray, itemName: ByteArray): ByteArray? =
        tables[String(tableName)]?.get(String(itemName))?.copyOf()

    override fun sdkWriteItem(tableName: ByteArray, itemName: ByteArray, data: ByteArray): Int {
        val table = tables[String(tableName)] ?: return STORAGE_NO_TABLE
        table[String(itemName)] = data.copyOf()
        return 0
    }

    override fun sdkDeleteItem(tableName: ByteArray, itemName: ByteArray): Int {
        tables[String(tableName)]?.remove(String(itemName))
        return 0
    }

    private companion object {
        const val STORAGE_NO_TABLE = -1
    }
}
