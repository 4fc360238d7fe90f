package com.peltero.calvitec.KMS

import com.talrolio.mpos.sdk.core.extensions.toHexString
import com.peltero.calvitec.Security.Storage.DataKey

import java.util.Base64

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object KeyPrinter {
   val logger: Logger = LoggerFactory.getLogger("KMS-DUKPT")

   fun printKey(key: DataKey.KeyDataV3?) {
      // A null key logs nothing.
      key ?: return

      // Hex of the key value with all but the first and last two characters masked
      val b = Base64.getDecoder().decode(key.key_value).toHexString().let {
         "${it.take(2)}${"*".repeat(it.length - 4)}${it.takeLast(2)}"
      }
      logger.debug("key: {} => {} [{}] purpose:{}", key.key_id.uppercase(), b, key.key_kcv, key.key_usage)
   }
}
