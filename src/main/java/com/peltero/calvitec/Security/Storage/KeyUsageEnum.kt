/*
 * Defines a set of key usages, each carrying a distinct numeric code, and converts them to and
 * from several other usage vocabularies: DUKPT and AES DUKPT usages, the MineHades KeyUsage type,
 * small integer property codes, and TR31 usages. Several source values can land on the same entry,
 * and several entries can collapse onto one target, so a round trip through two converters does
 * not always return the starting value. The converters that switch on this enum have no else
 * branch, so any new entry must be handled in each of them before the file compiles.
 */
package com.peltero.calvitec.Security.Storage

import com.peltero.MineHades.Crypto.KeyUsage
import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.KMS.DUKPT.DukptKeyUsage
import com.peltero.MineHades.MhdErrorCode
import com.peltero.calvitec.Crypto.AesDukpt.AesDukptKeyUsage

/**
 * intValue is the code that from() searches on. All twelve codes differ, so each code matches at
 * most one entry. The declaration order is not numeric order: 0x8008 comes before 0x8002.
 */
enum class KeyUsageEnum private constructor(val intValue: Int) {
    KU_KEY_ENCRYPTION_KEY(0x0002),
    KU_PIN_ENCRYPTION(0x1000),
    KU_MESSAGE_AUTH_GEN(0x2000),
    KU_MESSAGE_AUTH_VERFIY(0x2001),
    KU_MESSAGE_AUTH_BOTH(0x2002),
    KU_DATA_ENCRYPTION(0x3000),
    KU_DATA_DECRYPTION(0x3001),
    KU_DATA_BOTH(0x3002),
    KU_KEY_DERIVATION(0x8000),
    KU_KEY_GENERAL(0x8008),
    KU_PAN_ENCRYPTION(0x8002),
    KU_DUKPT_IPEK_KEY(0x8009);

    companion object {
        // Looks up the entry by its numeric code; unknown codes are rejected.
        fun from(value: Int): KeyUsageEnum {
            // This is a linear scan over entries. For example, 0x3001 returns KU_DATA_DECRYPTION,
            // while 0x0001 matches nothing and reaches the throw with the key-type error code.
            return entries.firstOrNull { it.intValue == value }
                ?: throw MhdRuntimeException(
                    MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code,
                    "unknown key usage code $value"
                )
        }

        /**
         * Both DukptKeyDerivation and KeyDerivataion map to KU_KEY_DERIVATION here. The MineHades
         * converter instead sends its DukptKeyDerivation to KU_DUKPT_IPEK_KEY, so the two
         * "derivation" sources do not agree.
         */
        fun DukptKeyUsageToKeyUsageEnum(ku: DukptKeyUsage): KeyUsageEnum {
            return when (ku) {
                DukptKeyUsage.DukptKeyDerivation -> KU_KEY_DERIVATION
                DukptKeyUsage.KeyEncryptionKey -> KU_KEY_ENCRYPTION_KEY
                DukptKeyUsage.KeyDerivataion -> KU_KEY_DERIVATION
                DukptKeyUsage.DataDecryption -> KU_DATA_DECRYPTION
                DukptKeyUsage.DataEncryption -> KU_DATA_ENCRYPTION
                DukptKeyUsage.PinEncryption -> KU_PIN_ENCRYPTION
                DukptKeyUsage.DataEncryptionBoth -> KU_DATA_BOTH
                DukptKeyUsage.Message_Authentication_Verification -> KU_MESSAGE_AUTH_VERFIY
                DukptKeyUsage.MessageAuthenticationGeneration -> KU_MESSAGE_AUTH_GEN
                DukptKeyUsage.MessageAuthenticationBothWays -> KU_MESSAGE_AUTH_BOTH
            }
        }

        /**
         * This mapping is lossy. KU_DUKPT_IPEK_KEY shares _KeyDerivation with KU_KEY_DERIVATION,
         * and KU_PAN_ENCRYPTION and KU_KEY_GENERAL share _DataEncryptionBothWays with
         * KU_DATA_BOTH, so the AES DUKPT value alone cannot tell those entries apart.
         */
        fun KeyUsageEnumToAesDukptKeyUsage(ku: KeyUsageEnum): AesDukptKeyUsage {
            return when (ku) {
                KU_KEY_ENCRYPTION_KEY -> AesDukptKeyUsage._KeyEncryptionKey
                KU_PIN_ENCRYPTION -> AesDukptKeyUsage._PINEncryption
                KU_MESSAGE_AUTH_GEN -> AesDukptKeyUsage._MessageAuthenticationGeneration
                KU_MESSAGE_AUTH_VERFIY -> AesDukptKeyUsage._MessageAuthenticationVerification
                KU_MESSAGE_AUTH_BOTH -> AesDukptKeyUsage._MessageAuthenticationBothWays
                KU_DATA_ENCRYPTION -> AesDukptKeyUsage._DataEncryptionEncrypt
                KU_DATA_DECRYPTION -> AesDukptKeyUsage._DataEncryptionDecrypt
                KU_DATA_BOTH -> AesDukptKeyUsage._DataEncryptionBothWays
                KU_KEY_DERIVATION -> AesDukptKeyUsage._KeyDerivation
                KU_DUKPT_IPEK_KEY -> AesDukptKeyUsage._KeyDerivation
                KU_PAN_ENCRYPTION -> AesDukptKeyUsage._DataEncryptionBothWays
                KU_KEY_GENERAL -> AesDukptKeyUsage._DataEncryptionBothWays
            }
        }

        /**
         * DukptKeyDerivation and DukptIPEK both become KU_DUKPT_IPEK_KEY. The reverse converter
         * turns that entry back into DukptIPEK, so DukptKeyDerivation comes back as DukptIPEK
         * after a round trip.
         */
        fun MineHadesKeyUsageToKeyUsageEnum(ku: KeyUsage): KeyUsageEnum {
            return when (ku) {
                KeyUsage.KeyEncryptionKey -> KU_KEY_ENCRYPTION_KEY
                KeyUsage.PinEncryption -> KU_PIN_ENCRYPTION
                KeyUsage.MessageAuthenticationGeneration -> KU_MESSAGE_AUTH_GEN
                KeyUsage.MessageAuthenticationVerify -> KU_MESSAGE_AUTH_VERFIY
                KeyUsage.MessageAuthenticationBothWays -> KU_MESSAGE_AUTH_BOTH
                KeyUsage.DataEncryption -> KU_DATA_ENCRYPTION
                KeyUsage.DataDecryption -> KU_DATA_DECRYPTION
                KeyUsage.DataEncryptionBoth -> KU_DATA_BOTH
                KeyUsage.KeyDerivataion -> KU_KEY_DERIVATION
                KeyUsage.DukptKeyDerivation -> KU_DUKPT_IPEK_KEY
                KeyUsage.DukptIPEK -> KU_DUKPT_IPEK_KEY
                KeyUsage.PANEncryption -> KU_PAN_ENCRYPTION
                KeyUsage.GeneralPurpose -> KU_KEY_GENERAL
            }
        }

        /**
         * Each entry maps to its own distinct KeyUsage value, so this direction loses nothing.
         */
        fun KeyUsageEnumToMineHadesKeyUsage(key_usage: KeyUsageEnum): KeyUsage {
            return when (key_usage) {
                KU_KEY_ENCRYPTION_KEY -> KeyUsage.KeyEncryptionKey
                KU_PIN_ENCRYPTION -> KeyUsage.PinEncryption
                KU_MESSAGE_AUTH_GEN -> KeyUsage.MessageAuthenticationGeneration
                KU_MESSAGE_AUTH_VERFIY -> KeyUsage.MessageAuthenticationVerify
                KU_MESSAGE_AUTH_BOTH -> KeyUsage.MessageAuthenticationBothWays
                KU_DATA_ENCRYPTION -> KeyUsage.DataEncryption
                KU_DATA_DECRYPTION -> KeyUsage.DataDecryption
                KU_DATA_BOTH -> KeyUsage.DataEncryptionBoth
                KU_KEY_DERIVATION -> KeyUsage.KeyDerivataion
                KU_DUKPT_IPEK_KEY -> KeyUsage.DukptIPEK
                KU_PAN_ENCRYPTION -> KeyUsage.PANEncryption
                KU_KEY_GENERAL -> KeyUsage.GeneralPurpose
            }
        }

        /**
         * Only 1 through 10 are accepted; zero, negatives and anything above 10 throw. No code
         * yields KU_PAN_ENCRYPTION or KU_KEY_GENERAL, so those entries cannot be produced from a
         * property code.
         */
        fun MsKeyPropertiesToKeyUsageEnum(keyUsageProperty: Int): KeyUsageEnum {
            return when (keyUsageProperty) {
                1 -> KU_KEY_ENCRYPTION_KEY
                2 -> KU_PIN_ENCRYPTION
                3 -> KU_MESSAGE_AUTH_GEN
                4 -> KU_MESSAGE_AUTH_VERFIY
                5 -> KU_MESSAGE_AUTH_BOTH
                6 -> KU_DATA_ENCRYPTION
                7 -> KU_DATA_DECRYPTION
                8 -> KU_DATA_BOTH
                9 -> KU_KEY_DERIVATION
                10 -> KU_DUKPT_IPEK_KEY
                else -> throw MhdRuntimeException(
                    MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code, "unknown MsKeyProperties key usage code ${keyUsageProperty}"
                )
            }
        }

        /**
         * Two pairs share a code, so the mapping cannot be undone exactly. For example,
         * KU_PAN_ENCRYPTION gives 6, and 6 read back through MsKeyPropertiesToKeyUsageEnum gives
         * KU_DATA_ENCRYPTION. Likewise KU_KEY_GENERAL gives 8, which reads back as KU_DATA_BOTH.
         */
        fun KeyUsageEnumToMsKeyProperties(keyUsageProperty: KeyUsageEnum): Int {
            return when (keyUsageProperty) {
                KU_KEY_ENCRYPTION_KEY -> 1
                KU_PIN_ENCRYPTION -> 2
                KU_MESSAGE_AUTH_GEN -> 3
                KU_MESSAGE_AUTH_VERFIY -> 4
                KU_MESSAGE_AUTH_BOTH -> 5
                KU_DATA_ENCRYPTION, KU_PAN_ENCRYPTION -> 6
                KU_DATA_DECRYPTION -> 7
                KU_DATA_BOTH, KU_KEY_GENERAL -> 8
                KU_KEY_DERIVATION -> 9
                KU_DUKPT_IPEK_KEY -> 10
            }
        }

        /**
         * Just four TR31 usages are accepted: key encryption or wrapping, initial DUKPT key, PIN
         * encryption and data encryption. Any other TR31 usage throws with the key-type error
         * code, and this file has no converter back to TR31.
         */
        fun Tr31KeyUsageToKeyUsageEnum(keyUsage: com.peltero.calvitec.Crypto.Tr31.KeyUsage): KeyUsageEnum {
            return when (keyUsage) {
                com.peltero.calvitec.Crypto.Tr31.KeyUsage._K0_KEY_ENCRYPTION_OR_WRAPPING -> KU_KEY_ENCRYPTION_KEY
                com.peltero.calvitec.Crypto.Tr31.KeyUsage._B1_INITIAL_DUKPT_KEY -> KU_DUKPT_IPEK_KEY
                com.peltero.calvitec.Crypto.Tr31.KeyUsage._P0_PIN_ENCRYPTION -> KU_PIN_ENCRYPTION
                com.peltero.calvitec.Crypto.Tr31.KeyUsage._D0_DATA_ENCRYPTION -> KU_DATA_ENCRYPTION
                else -> throw MhdRuntimeException(
                    MhdErrorCode.MHD_KMS_KEY_TYPE_ERROR.code,
                    "key usage ${keyUsage} is not supported in TR31 implementation"
                )
            }
        }
    }
}
