/*
 * Imports symmetric keys into key records, unwrapping them with an RSA key (PKCS#1 v1.5 or OAEP)
 * or a TR-31 KEK, and saves, replaces or deletes records in DataStorage by alias.
 * DeriveWorkingKeys and UpdateInitalKeyCounter both read a DUKPT IPEK record from DataStorage,
 * rebuild an AES or TDES DUKPT context from it and, when asked, write the advanced state back
 * under the same alias. So an IPEK must already be stored under iKeyAlias before either is called;
 * otherwise both throw a not-found error.
 */
package com.peltero.calvitec.KMS

import com.peltero.MineHades.Crypto.CryptoAlg
import com.peltero.MineHades.Crypto.MineSecKey
import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.MhdErrorCode
import com.peltero.calvitec.Crypto.AesDukpt.AesDukptUtils
import com.peltero.calvitec.Crypto.TdesDukpt.TdesDukptUtils
import com.peltero.calvitec.Security.Storage.AlgorithmEnum
import com.peltero.calvitec.Security.Storage.DataKey
import com.peltero.calvitec.Security.Storage.DataKey.KeyDataIpekV4
import com.peltero.calvitec.Security.Storage.DataKey.KeyDataV3
import com.peltero.calvitec.Security.Storage.DataStorage
import com.peltero.calvitec.Security.Storage.KeyTypeEnum
import com.peltero.calvitec.Security.Storage.KeyUsageEnum

import org.json.JSONObject

/**
 * Loads key blocks into [DataStorage].
 *
 * For DUKPT keys, the key id is the Initial Key Serial Number (IK).
 */
object CPoCKeyLoaderV2 {
   fun LoadSecretKeyWithRSA(
      keyAlias: String,
      encoded: ByteArray,
      wrappingKeyAlias: String,
      keyId: String,
      algorithmEnum: AlgorithmEnum,
      keyUsage: KeyUsageEnum,
      wrapMode: Int
   ): KeyDataV3 { //wrap mode: 1=PKCS#1 V1.5; 2=PKCS#1 OAEP
      // Only wrapMode 1 selects PKCS#1 v1.5; every other value, including invalid ones, falls
      // through to OAEP.
      val Key = if (wrapMode == 1) {
         MineSecKeyUtils.unwrapRsaPKCSv1KeyBlock(encoded, wrappingKeyAlias)
      } else MineSecKeyUtils.unwrapRsaOAEPKeyBlock(encoded, wrappingKeyAlias)

      return MineSecBlockKeyUtils.createBlockKey(Key, algorithmEnum, keyUsage, keyAlias, keyId)
   }

   fun loadDukptIpekWithRSA(
         keyAlias: String,
         encoded: ByteArray,
         wrappingKeyAlias: String,
         initialKeyId: String,
         algorithmEnum: AlgorithmEnum,
         keyUsage: KeyUsageEnum,
         wrapMode: Int
      ): KeyDataIpekV4 { // wrap mode: 1=PKCS#1 V1.5; 2=PKCS#1 OAEP
      val Key = if (wrapMode == 1) {
         MineSecKeyUtils.unwrapRsaPKCSv1KeyBlock(encoded, wrappingKeyAlias)
      } else MineSecKeyUtils.unwrapRsaOAEPKeyBlock(encoded, wrappingKeyAlias)

      // The initial key id is left-padded with '0' to 16 characters, so "ABC123" becomes
      // "0000000000ABC123"; an id that is already 16 or more characters is passed on unchanged.
      return MineSecKeyUtils.createDukptIpek(Key, keyAlias, keyUsage, algorithmEnum, initialKeyId.padStart(16, '0'))
   }

   /**
    * Unwraps a TR-31 key block with the given KEK and creates a block key or DUKPT IPEK from it.
    */
   fun LoadKeyBlockByTR31(
      tr31Packet: String, kekName: String, keyName: String
   ): DataKey {
      // The TR-31 packet is unwrapped with the KEK stored as kekName, and the record type is then
      // chosen from the unwrapped content rather than from a parameter.
      val tr31UnwrappedPacket = MineSecKeyUtils.unwrapTR31KeyBlock(tr31Packet, kekName)
      return MineSecKeyUtils.createBlockKeyOrDukptIpek(tr31UnwrappedPacket, keyName)
   }

   @OptIn(ExperimentalStdlibApi::class)
   fun DeriveWorkingKeys(
      keyAlias: String,
      iKeyAlias: String,
      keyUsage: KeyUsageEnum,
      workingKeyType: KeyTypeEnum,
      update: Boolean
   ): KeyDataV3 {
      // The return inside also leaves the function with the derived key, so the elvis branch is
      // reached only when no IPEK is stored under iKeyAlias.
      DataStorage.readDukptIPEK(iKeyAlias)?.also {
         return if (it.algorithm == AlgorithmEnum.ALG_AES) {
            val aesDukptContext = MineSecDukptKeyUtils.createAesDukptContext(it)
            val dukptWorkingKey = AesDukptUtils.generateWorkingKey(
               aesDukptContext,
               KeyUsageEnum.KeyUsageEnumToAesDukptKeyUsage(keyUsage),
               KeyTypeEnum.toAesDukptKeyType(workingKeyType)
            )
            // The KSN is the initial key id followed by the counter in hex, padded to at least 8
            // digits; a hex form of "1a" becomes "0000001a".
            val ksn = aesDukptContext.initialKeyId +
               aesDukptContext.encryptionCounter.toHexString().padStart(8, '0')
            val attributes = JSONObject().apply {
               put("IK", aesDukptContext.initialKeyId)
               put("KSN", ksn)
            }
            val dataKeyBlock =
               MineSecBlockKeyUtils.createBlockKey(
                  dukptWorkingKey, AlgorithmEnum.ALG_AES, keyUsage, keyAlias, ksn, attributes.toString()
               )
            // The working key is written before the IPEK is advanced, so if the update below
            // fails, the new working key is already stored.
            DataStorage.writeKey(keyAlias, dataKeyBlock)

            // Without update the stored IPEK is left as read, so the next call starts again from
            // the same counter state.
            if (update) {
               AesDukptUtils.updateStateForNextTransaction(aesDukptContext)
               val nextIpek = MineSecDukptKeyUtils.createAesDukptKeyBlock(aesDukptContext, iKeyAlias)
               DataStorage.writeKey(iKeyAlias, nextIpek)
            }

            dataKeyBlock
         } else if (it.algorithm == AlgorithmEnum.ALG_TDES) {
            val tdesDukptContext = MineSecDukptKeyUtils.createTdesDukptContext(it)

            // This fills the context's key registers, which the values read below depend on.
            TdesDukptUtils.workingKeyGeneration(tdesDukptContext)
            val attributes = JSONObject().apply {
               put("IK", tdesDukptContext.initialKeySerialNumber)
               put("KSN", tdesDukptContext.getCurrentKeySerialNumber())
            }
            val keyKsn = tdesDukptContext.getCurrentKeySerialNumber()
            // PIN encryption takes the PIN key register and every other usage takes the data
            // encryption register; clone keeps the block key from sharing the context's array.
            val keyValue: ByteArray = if (keyUsage == KeyUsageEnum.KU_PIN_ENCRYPTION) {
               tdesDukptContext.pinKeyRegister.clone()
            } else {
               tdesDukptContext.dataEncryptionKeyRegister.clone()
            }

            val dataKeyBlock = MineSecBlockKeyUtils.createBlockKey(
               keyValue, AlgorithmEnum.ALG_TDES, keyUsage, keyAlias, keyKsn, attributes.toString()
            )
            DataStorage.writeKey(keyAlias, dataKeyBlock)

            // Like the AES branch, the IPEK is rewritten only after the working key has been
            // stored.
            if (update) {
               TdesDukptUtils.updateFutureKeys(tdesDukptContext)
               val nextIpek = MineSecDukptKeyUtils.createTdesDukptKeyBlock(tdesDukptContext, iKeyAlias)
               DataStorage.writeKey(iKeyAlias, nextIpek)
            }

            dataKeyBlock
         } else {
            // Reached for any algorithm other than AES or TDES, after the IPEK was found but
            // before anything is written.
            throw MhdRuntimeException(
               MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code,
               "key deprivation only supports AES/TDES. unsupported algorithm ${it.algorithm}"
            )
         }
      } ?: throw MhdRuntimeException(
         MhdErrorCode.MHD_STORAGE_ERR_KEY_NOTFOUND.code,
         """$iKeyAlias IPEK is not found"""
      )
   }

   fun UpdateInitalKeyCounter(
      iKeyAlias: String
   ): KeyDataIpekV4 {
      return DataStorage.readDukptIPEK(iKeyAlias)?.let {
         if (it.algorithm == AlgorithmEnum.ALG_AES) {
            val aesDukptContext = MineSecDukptKeyUtils.createAesDukptContext(it)

            AesDukptUtils.updateStateForNextTransaction(aesDukptContext)
            MineSecDukptKeyUtils.createAesDukptKeyBlock(aesDukptContext, iKeyAlias).also { ipek ->
               DataStorage.writeKey(iKeyAlias, ipek)
            }
         } else if (it.algorithm == AlgorithmEnum.ALG_TDES) {
            val tdesDukptContext = MineSecDukptKeyUtils.createTdesDukptContext(it)

            // The TDES state is advanced first and the working key registers are regenerated from
            // it; only then is the record rebuilt and persisted.
            TdesDukptUtils.updateFutureKeys(tdesDukptContext)
            TdesDukptUtils.workingKeyGeneration(tdesDukptContext)
            MineSecDukptKeyUtils.createTdesDukptKeyBlock(tdesDukptContext, iKeyAlias).also { ipek ->
               DataStorage.writeKey(iKeyAlias, ipek)
            }

         } else {
            throw MhdRuntimeException(
               MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code,
               "key deprivation only supports AES/TDES. unsupported algorithm ${it.algorithm}"
            )
         }
      } ?: throw MhdRuntimeException(
         MhdErrorCode.MHD_STORAGE_ERR_KEY_NOTFOUND.code,
         """$iKeyAlias IPEK is not found"""
      )
   }

   fun saveKeyBlock(key: MineSecKey) {
      // IK takes precedence over KS, and a key with neither gets an empty id; a null value under
      // either name also ends up as "" below.
      val initialKeyId = if (key.attributes.containsKey("IK")) key.attributes["IK"] as String?
      else if (key.attributes.containsKey("KS")) key.attributes["KS"] as String?
      else ""
      // Matching ignores case, so "aes" maps to AES; any unlisted algorithm throws before anything
      // is written.
      val alg = key.algorithm.uppercase().let {
         when (it) {
            "AES" -> CryptoAlg.AES
            "RSA" -> CryptoAlg.RSA
            "CMAC" -> CryptoAlg.CMAC
            "HMAC" -> CryptoAlg.HMAC
            "TDES" -> CryptoAlg.TDES
            else -> null
         }
      } ?: throw MhdRuntimeException(MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code, "unsupported algorithm ${key.algorithm}")

      val keyBlock = MineSecKeyUtils.createBlockKeyOrDukptIpek(
         key.wrappedKey,
         key.keyAlias,
         key.keyUsage,
         alg,
         initialKeyId ?: ""
      )
      // The record is stored under the key's own alias and replaces any existing record with that
      // alias.
      DataStorage.writeKey(key.keyAlias, keyBlock)
   }

   fun saveKeyBlock(key: KeyDataV3) {
      // The record is stored as given, under the alias it already carries, without being rebuilt.
      DataStorage.writeKey(key.key_alias, key)
   }

   fun deleteKey(keyAlias: String) {
      DataStorage.deleteKey(keyAlias)
   }
}
