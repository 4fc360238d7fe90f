/*
 * Implements the card command set on top of one CardConnector. Each command builds a request from
 * raw hex or text, or from an ApduInstruction header with optional data. It pairs that request
 * with a freshly built parser chain and an ApduValidator, wraps them in a response-typed Apdu and
 * calls transmit on the connector. No request, parser or validator is kept between calls, so the
 * only shared state is connector. connect and disconnect switch the connector on or off and
 * install or drop the handler for an established connection.
 */
package com.talrolio.mpos.sdk.card

import com.talrolio.mpos.sdk.card.apdu.ApduFactory
import com.talrolio.mpos.sdk.card.apdu.applicationdata.ApplicationDataApdu
import com.talrolio.mpos.sdk.card.apdu.applicationdata.ApplicationDataResponse
import com.talrolio.mpos.sdk.card.apdu.base.Apdu
import com.talrolio.mpos.sdk.card.apdu.base.ApduRequest
import com.talrolio.mpos.sdk.card.apdu.base.ByteCommandData
import com.talrolio.mpos.sdk.card.apdu.base.HexStringCommandData
import com.talrolio.mpos.sdk.card.apdu.base.RequestData
import com.talrolio.mpos.sdk.card.apdu.base.StringCommandData
import com.talrolio.mpos.sdk.card.apdu.instruction.ApduInstruction
import com.talrolio.mpos.sdk.card.apdu.parser.ApduProcessor
import com.talrolio.mpos.sdk.card.apdu.parser.FciTemplateParser
import com.talrolio.mpos.sdk.card.apdu.parser.data.DataFactory
import com.talrolio.mpos.sdk.card.apdu.parser.fci.ApplicationParser
import com.talrolio.mpos.sdk.card.apdu.parser.fci.LogEntryParser
import com.talrolio.mpos.sdk.card.apdu.parser.fci.SelectResponseFactory
import com.talrolio.mpos.sdk.card.apdu.parser.raw.RawFactory
import com.talrolio.mpos.sdk.card.apdu.parser.record.RecordFactory
import com.talrolio.mpos.sdk.card.apdu.parser.response.ApplicationListParser
import com.talrolio.mpos.sdk.card.apdu.parser.response.FciResponseParser
import com.talrolio.mpos.sdk.card.apdu.parser.response.SelectResponseParser
import com.talrolio.mpos.sdk.card.apdu.readrecord.LazyReadRecordResponse
import com.talrolio.mpos.sdk.card.apdu.readrecord.ReadRecordResponse
import com.talrolio.mpos.sdk.card.apdu.response.ApduResponseImpl
import com.talrolio.mpos.sdk.card.apdu.response2.LazySelectResponse
import com.talrolio.mpos.sdk.card.apdu.response2.SelectApduResponse
import com.talrolio.mpos.sdk.card.apdu.selectapplication.EmptySelectApplicationResponse
import com.talrolio.mpos.sdk.card.apdu.selectapplication.SelectApplicationResponse
import com.talrolio.mpos.sdk.card.apdu.selectppse.EmptySelectPPSEResponse
import com.talrolio.mpos.sdk.card.apdu.selectppse.SelectPPSEResponse
import com.talrolio.mpos.sdk.card.apdu.validation.ApduValidator
import com.talrolio.mpos.sdk.card.connectors.CardConnector
import com.talrolio.mpos.sdk.core.emv.Validator

internal class CardCommandsImpl private constructor(private val apduFactory: ApduFactory) : CardCommands {

    /**
     * This must be assigned from outside before any method runs, since reading a lateinit property
     * before assignment throws UninitializedPropertyAccessException.
     */
    override lateinit var connector: CardConnector

    constructor() : this(ApduFactory())

    override fun transmitHex(hex: String): SelectApplicationResponse {
        val command: RequestData = HexStringCommandData(hex)

        val request = ApduFactory.create(command)
        // The parsers are nested from outer to inner, each receiving the next as its child, with
        // LogEntryParser innermost, and the whole chain is rebuilt on every call.
        val parser: ApduProcessor = SelectResponseFactory(
            parser = FciTemplateParser(
                child = ApplicationParser(
                    child = LogEntryParser()
                )
            )
        )
        val validator: Validator<Any?> = ApduValidator()
        val apdu: Apdu<SelectApplicationResponse> = EmptySelectApplicationResponse(request, parser, validator)

        return apdu.transmit(connector)
    }

    /**
     * This follows the same flow as transmitHex, but the input is plain text wrapped in
     * StringCommandData, and the reply goes through a different chain, ending in
     * ApplicationListParser, into a SelectPPSEResponse.
     */
    override fun transmitString(string: String): SelectPPSEResponse {
        val command: RequestData = StringCommandData(string)

        val request = ApduFactory.create(command)
        val parser: ApduProcessor = SelectResponseParser(
            resultHandler = FciTemplateParser(
                child = FciResponseParser(
                    parseContext = ApplicationListParser()
                )
            )
        )
        val validator: Validator<Any?> = ApduValidator()
        val apdu: Apdu<SelectPPSEResponse> = EmptySelectPPSEResponse(request, parser, validator)

        return apdu.transmit(connector)
    }

    override fun getProcessingOptions(data: ByteArray): ApduResponseImpl {
        val ins = ApduInstruction.GET_PROCESSING_OPTIONS
        val header = ins.toHeader()

        // Unlike the select, record and data commands, the header and data go straight to
        // ApduFactory.create, which yields the Apdu itself, and no parser or validator is supplied
        // here.
        val apdu: Apdu<ApduResponseImpl> = ApduFactory.create(header, data)

        return apdu.transmit(connector)
    }

    /**
     * index becomes P1 of the header and no P2 is given to toHeader, while data travels as the
     * command body.
     */
    override fun resumeGetProcessingOptions(index: Int, data: ByteArray): ApduResponseImpl {
        val ins = ApduInstruction.RESUME_GET_PROCESSING_OPTIONS
        val header = ins.toHeader(
            p1 = index
        )

        val apdu: Apdu<ApduResponseImpl> = ApduFactory.create(header = header, data = data)

        return apdu.transmit(connector)
    }

    override fun getProcessingOptionsData(index: Int, data: ByteArray): ApduResponseImpl {
        val ins = ApduInstruction.DATA_GET_PROCESSING_OPTIONS
        val header = ins.toHeader(
            p1 = index
        )

        val apdu: Apdu<ApduResponseImpl> = ApduFactory.create(header = header, data = data)

        return apdu.transmit(connector)
    }

    /**
     * sfi and record are handed to toHeader as its first two arguments, so any packing of them
     * into header bytes happens there.
     */
    override fun readRecord(sfi: Int, record: Int): ReadRecordResponse {
        val header = ApduInstruction.READ_RECORD.toHeader(sfi, record)
        val request = ApduRequest<RequestData>(header = header, ne = 0)
        val parser: ApduProcessor = RecordFactory()
        val validator: Validator<Any?> = ApduValidator()

        val apdu: Apdu<ReadRecordResponse> = LazyReadRecordResponse(
            request = request,
            processor = parser,
            validator = validator
        )

        return apdu.transmit(connector)
    }

    /**
     * This sends GET_DATA with fixed P1 and P2 and no command body, and uses RawFactory as the
     * processor for the ApplicationDataResponse.
     */
    override fun getApplicationData(): ApplicationDataResponse {
        val p1 = 0xDF // 0xDF
        val p2 = 0x3D // 0x3D
        val header = ApduInstruction.GET_DATA.toHeader(p1, p2)
        val request = ApduRequest<RequestData>(header = header, ne = 0)
        val parser: ApduProcessor = RawFactory()
        val validator: Validator<Any?> = ApduValidator()

        val apdu: Apdu<ApplicationDataResponse> =
            ApplicationDataApdu(request = request, processor = parser, validator = validator)

        return apdu.transmit(connector)
    }

    /**
     * The handler keeps this object and the callback so it can act once the connector reports a
     * connection, and a second connect replaces the earlier handler.
     */
    override fun connect(callback: CardConnectionListener) {
        connector.enabled = true
        connector.onConnectionEstablishedCallback =
            ConnectionEstablishedHandler(
                connector = connector,
                commands = this,
                callback = callback
            )
    }

    /**
     * This reverses connect: the connector is disabled and its handler is dropped, so the listener
     * given to connect is no longer reachable through it.
     */
    override fun disconnect() {
        connector.enabled = false
        connector.onConnectionEstablishedCallback = null
    }

    /**
     * Here the bytes travel as ByteCommandData under PUT_DATA with fixed P1 and P2, no ne is
     * passed, and the reply goes through DataFactory into a SelectApduResponse.
     */
    override fun putData(data: ByteArray): SelectApduResponse {
        val p1 = 0xDF // 0xDF
        val p2 = 0x3F // 0x3F
        val header = ApduInstruction.PUT_DATA.toHeader(p1, p2)
        val commandData: RequestData = ByteCommandData(data = data)
        val request = ApduRequest(header = header, commandData = commandData)
        val parser: ApduProcessor = DataFactory()
        val validator: Validator<Any?> = ApduValidator()

        val apdu: Apdu<SelectApduResponse> =
            LazySelectResponse(request = request, processor = parser, validator = validator)

        return apdu.transmit(connector)
    }

    /**
     * This builds the same request, processor and validator as readRecord for the same sfi and
     * record.
     */
    override fun readRecordAlternate(sfi: Int, record: Int): ReadRecordResponse {
        val header = ApduInstruction.READ_RECORD.toHeader(sfi, record)
        val request = ApduRequest<RequestData>(header = header, ne = 0)
        val parser: ApduProcessor = RecordFactory()
        val validator: Validator<Any?> = ApduValidator()

        val apdu: Apdu<ReadRecordResponse> = LazyReadRecordResponse(
            request = request,
            processor = parser,
            validator = validator
        )

        return apdu.transmit(connector)
    }
}
