/*
 * Gives short static names to secure storage operations on one shared CyWallJavaApi instance:
 * creating and deleting tables, and writing, reading and deleting items. It also fetches random
 * bytes from the MineHadesNet instance named "Rand" and writes level-based SLF4J log lines.
 */
package com.peltero.calvitec.Local;

import com.peltero.calvitec.Net.MineHadesNet;
import com.peltero.calvitec.Security.Storage.Crypto.CyWallJavaApi;
import com.peltero.calvitec.SecureStorageApi;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class zsstst {
  private static final Logger log = LoggerFactory.getLogger(zsstst.class);
  private static final SecureStorageApi storage = new CyWallJavaApi();

  public static int zsstCt(byte[] tableName) {
    return storage.sdkCreateTable(tableName);
  }

  public static int zsstWt( byte[] tableName,  byte[] itemName,  byte[] data) {
    return storage.sdkWriteItem(tableName, itemName, data);
  }

  public static byte[] zsstRt( byte[] tableName,  byte[] itemName) {
    return storage.sdkReadItem(tableName, itemName);
  }

  public static int zsstDi( byte[] tableName,  byte[] itemName) {
    return storage.sdkDeleteItem(tableName, itemName);
  }

  public static int zsstDt( byte[] tableName) {
    return storage.sdkDeleteTable(tableName);
  }

  public static byte[] zsstRndn( int length) {
    return MineHadesNet.getInstance("Rand").requestRandomNumbers(length);
  }

  public static void zsstMg( int level,  String what,  String reason,  String header) {
    // levels 0 and 1 log as info, 2 as error
    switch (level) {
      case 0: case 1:
        // Example: header "DB", what "write" and reason "ok" log the line "DB action write ok".
        log.info("{} action {} {}", header, what, reason);
        break;
      case 2:
        log.error("{} action {} {}", header, what, reason);
        break;
      // Levels other than 0, 1 and 2 produce no log output.
      default:
        break;
    }
  }
}
