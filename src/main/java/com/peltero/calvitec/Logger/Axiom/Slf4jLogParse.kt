/*
 * Turns logback-style text lines into AxiomLogEntry objects. A line matching the header pattern
 * starts a new entry whose time is converted to UTC. Any other line, such as a stack trace line,
 * is appended to the previous entry's message, and lines before the first match are dropped.
 */
package com.peltero.calvitec.Logger.Axiom

import java.io.File
import java.io.FileNotFoundException
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import kotlin.text.Regex
import kotlin.text.RegexOption

class Slf4jLogParse {
    fun parse(logbackEntries: List<String>): List<AxiomLogEntry> {
        val parsedLogs = mutableListOf<AxiomLogEntry>()

        logbackEntries.forEach {
            val logObj = analyzeLog(it)
            if (logObj != null)
                parsedLogs.add(logObj)
            else if (parsedLogs.size >= 1)
                parsedLogs[parsedLogs.size - 1].let { lastLog ->
                    lastLog.message = "${lastLog.message}\n$it"
                }
        }

        return parsedLogs
    }

    @Throws(FileNotFoundException::class)
    fun parse(file: File): List<AxiomLogEntry> {
        // A missing file yields an empty list instead of reaching readLines.
        if (file.exists().not())
            return emptyList()

        return parse(file.readLines())
    }

    /**
     * The time is read as local in the JVM default zone, so at offset +02:00 the time 12:00:00,000
     * becomes an instant ending 10:00:00Z.
     */
    private fun localTimeToUTC(localTime: String): String {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss,SSS")
        // the zone's offset at that moment, daylight saving included
        return LocalDateTime.parse(localTime, formatter).atZone(ZoneId.systemDefault()).toInstant().toString()
    }

    private fun analyzeLog(line: String): AxiomLogEntry? {
        // The groups are the timestamp, the bracketed thread, the level, a logger made only of
        // word characters, and the rest of the line as the message.
        val logRegex = """^(\d{4}-\d{2}-\d{2} \d{2}:\d{2}:\d{2},\d{3}) \[([^\]]+)\] (\w+) (\w+) - (.*)$""".toRegex(RegexOption.DOT_MATCHES_ALL)
        val match = logRegex.find(line)

        if (match == null)
            return null

        // practically no other possibility, not going to even null-safe
        val (time, thread, level, logger, message) = match.destructured
        val utcWithOffset = localTimeToUTC(time)

        return AxiomLogEntry(utcWithOffset, thread, level, logger, message, null)
    }
}
