/*
 * Works out the SDK's current status from initialization, registration, remote block and the last
 * attestation level, and pushes status events to the host app. Each report method sends one event
 * to two targets: an Android Message posted to the registered Handler, and an AttestationEvent
 * wrapping an MhdResult passed to the registered SdkEventHandler. Either target is skipped while
 * it is unset, so receivers must be set before reports are made. sdkSecurityCheck runs the same
 * checks in the same order as evaluateSdkStatus, but it throws MhdRuntimeException where
 * evaluateSdkStatus would return a non-healthy status.
 */
package com.peltero.calvitec.Service

import android.os.Handler
import android.os.Message
import com.peltero.MineHades.Exceptions.MhdRuntimeException
import com.peltero.MineHades.Interfaces.SdkEventHandler
import com.peltero.MineHades.MhdErrorCode
import com.peltero.MineHades.MhdResult
import com.peltero.MineHades.Model.AttestationEvent
import com.peltero.MineHades.enums.SdkStatus
import com.peltero.calvitec.Attestation.RemoteAttestResponse
import com.peltero.calvitec.Attestation.RemoteAttestService
import com.peltero.calvitec.Core.SdkCoreManager
import com.peltero.calvitec.Core.SdkHeartBeatService
import com.peltero.calvitec.Model.AttestationResponse

object SdkCoreProvider2 {

    /**
     * The singleton holds only the latest receiver set, and only that receiver gets events.
     */
    private var AppEventReceiver: SdkEventHandler? = null

    private var AppEventHandler: Handler? = null

    fun setAppEventReceiver(receiver: SdkEventHandler){
        this.AppEventReceiver=receiver
    }

    fun setAppEventHandler(eventHandler: Handler){
        this.AppEventHandler=eventHandler
    }
    /**
     * Packs an event into a fresh Message: what carries the event type, arg1 the sub-type or error
     * code, arg2 a level and obj the payload.
     */
    private fun createReportMessage(type: Int, subType: Int, level: Int, result: Any?): Message {
        val message = Message()
        message.what = type
        message.arg1 = subType
        message.arg2 = level
        message.obj = result
        return message
    }

    fun reportSdkBlocked(blocked:Boolean){
        //report to user
        var evaluatedSdkStatus=evaluateSdkStatus()
        // The status is worked out again from current state each time this method is called.
        val result= MhdResult(
            60018,"SDK block status changed",evaluatedSdkStatus)
        val blockedEvent= AttestationEvent(result)
        // For the Handler, arg2 carries the numeric code of the evaluated status and obj the
        // SdkStatus itself.
        var eventMessage=this.createReportMessage(3,
            60018,evaluateSdkStatus().code,evaluateSdkStatus())
        AppEventHandler?.sendMessage(eventMessage)
        AppEventReceiver?.onEventHandler(blockedEvent)
    }

    /**
     * The Message carries the response error code as sub-type, the level mapped by
     * AttestationResponse.getResponseAttestationLevel as arg2, and the detail message as obj.
     */
    fun reportSdkAttestationResponse(result: RemoteAttestResponse){
        //report to user
        var eventMessage=this.createReportMessage(3,
            result.errorCode,
            AttestationResponse.getResponseAttestationLevel(result.attestLevel),
            result.errorDetailMessage
            )

        // The receiver event keeps the response code and message but pairs them with the status
        // evaluated now, which comes from whatever RemoteAttestService reports as its last result.
        var response:MhdResult<SdkStatus> =MhdResult(result.errorCode,result.errorDetailMessage,evaluateSdkStatus())
        var event=AttestationEvent(response)

        AppEventHandler?.sendMessage(eventMessage)
        AppEventReceiver?.onEventHandler(event)
    }

    /**
     * Checks run in priority order: not initialized, then not registered, then remotely blocked,
     * and only then the attestation level. For example, an SDK that is both blocked and
     * uninitialized reports SDK_NOT_INITILIZED.
     */
    fun evaluateSdkStatus():SdkStatus{
        if(!SdkCoreManager.isInitialized){
            return SdkStatus.SDK_NOT_INITILIZED
        }else if(!SdkCoreManager.isRegistered){
            return SdkStatus.SDK_NOT_REGISTERED
        }else{
            if(SdkHeartBeatService.isSdkRemotelyBlocked){
                return SdkStatus.SDK_UNDER_BLOCKED
            }else{
                // look up the level of the last remote attestation
                val attestResult=RemoteAttestService.getInstance()?.lastAttestResult()?.attestLevel?:"HEATH"
                // If RemoteAttestService or its last result is unavailable, the fallback string
                // matches no case and the else branch yields SDK_HEALTH; an unknown level does the
                // same.
                when(attestResult){
                    "HEALTH" -> {
                        return SdkStatus.SDK_HEALTH
                    }
                    "FUNCTIONAL_FLAW" -> {
                        return SdkStatus.SDK_FUNCTIONAL_FLAW
                    }
                    "UNDER_ATTACKING" -> {
                        return SdkStatus.SDK_UNDER_ATTACKING
                    }
                    "SECURITY_FLAW" -> {
                        return SdkStatus.SDK_SECURITY_FLAW
                    }
                    else -> {
                        return SdkStatus.SDK_HEALTH
                    }
                }

            }
        }
    }

    /**
     * Returns normally only when the SDK is initialized, registered and not blocked, and the last
     * level is HEALTH or unrecognised. The first two failures throw their own error codes, while
     * the block and the attestation failures share MHD_SDK_NOT_AVAILABLE.
     */
    fun sdkSecurityCheck(){
        if(!SdkCoreManager.isInitialized){
            throw MhdRuntimeException(MhdErrorCode.MHD_SDK_SECURITY_NOT_INITIALIZED.code,"Sdk is Not initialized yet, please Init it first")
        }else if(!SdkCoreManager.isRegistered){
            throw MhdRuntimeException(MhdErrorCode.MHD_SDK_SECURITY_NOT_REGISTERED.code,"Sdk is Not initialized yet, please do a success initialization to complete the registration")
        }else{

            if(SdkHeartBeatService.isSdkRemotelyBlocked){
                throw MhdRuntimeException(MhdErrorCode.MHD_SDK_NOT_AVAILABLE.code,"Sdk is blocked by AMS backend. Please contact admin to unblock SDK")
            }else{
                // look up the level of the last remote attestation
                val attestResult=RemoteAttestService.getInstance()?.lastAttestResult()?.attestLevel?:"HEATH"
                // HEALTH and unrecognised levels, including a missing result, pass without
                // throwing; the SdkStatus values in those branches are discarded.
                when(attestResult){
                    "HEALTH" -> {
                        SdkStatus.SDK_HEALTH
                    }
                    "FUNCTIONAL_FLAW" -> {
                        throw MhdRuntimeException(MhdErrorCode.MHD_SDK_NOT_AVAILABLE.code,"Sdk latest Attestation state is FUNCTIONAL FLAW ${RemoteAttestService.getInstance()?.lastAttestResult()?.errorDetailMessage}}")
                    }
                    "UNDER_ATTACKING" -> {
                        throw MhdRuntimeException(MhdErrorCode.MHD_SDK_NOT_AVAILABLE.code,"Sdk latest Attestation state is UNDER ATTACKING")
                    }
                    "SECURITY_FLAW" -> {
                        throw MhdRuntimeException(MhdErrorCode.MHD_SDK_NOT_AVAILABLE.code,"Sdk latest Attestation state is SECURITY FLAW ${RemoteAttestService.getInstance()?.lastAttestResult()?.errorDetailMessage}}")
                    }
                    else -> {
                        SdkStatus.SDK_HEALTH
                    }
                }

            }
        }

    }
}
