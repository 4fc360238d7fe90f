/*
 * Parses a plist-style XML stream into RegionManager.Province objects, each holding named City
 * entries with coordinate Point lists. parse sets up a pull parser without namespace handling,
 * closes the stream when done, and hands the parser to readDicts. readDicts walks the events: a
 * key tag outside a dict opens a province, later tags go to readEntry, and a closing dict tag
 * stores the province. readEntry passes the current city (header) back and forth between calls,
 * where a key starts a new city and a following string supplies its points.
 */
package unnamed

import com.norvitix.android.manager.RegionManager
import com.belritec.util.Log
import java.io.IOException
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

public class RegionPlistParser() {
    @Throws(XmlPullParserException::class, IOException::class)
    public fun parse(xmlInputStream: InputStream): List<RegionManager.Province> {
        return xmlInputStream.use {
            val parser = XmlPullParserFactory.newInstance().apply {
                isNamespaceAware = false
            }.newPullParser().apply {
                setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                // A null encoding lets the parser detect the stream's encoding itself.
                setInput(xmlInputStream, null)
            }
            readDicts(parser)
        }

    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun readDicts(parser: XmlPullParser): List<RegionManager.Province> {
        val list: MutableList<RegionManager.Province> = ArrayList()
        var eventType: Int = parser.eventType
        var currentDict: RegionManager.Province? = null
        // The city most recently started by a key inside the current province; each readEntry call
        // returns the new value.
        var header: RegionManager.City? = null
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    val name: String = parser.name
                    // Outside a dict, only a key tag starts one, and its text becomes the province name.
                    // Other tags are skipped until then.
                    if (currentDict == null) {
                        if (name == "key") {
                            currentDict = RegionManager.Province()
                            // nextText leaves the parser on the key's end tag, so the loop's
                            // next() moves past it.
                            currentDict?.name = parser.nextText()
                            currentDict?.cities = ArrayList()
                        }
                    } else {
                        // Tags other than key or string leave header unchanged.
                        header = readEntry(name, header, parser, currentDict)
                    }
                }
                XmlPullParser.END_TAG -> {
                    val name: String = parser.name
                    // The match ignores case, unlike the key and string checks; a closing dict
                    // with no open province is ignored.
                    if (name.equals("dict", true)) {
                        if (currentDict != null) {
                            list.add(currentDict)
                            // Clearing both means the next key outside a dict starts a fresh
                            // province and no city carries over into it.
                            currentDict = null
                            header = null
                        }

                    }
                }
            }
            eventType = parser.next()
        }
        return list
    }

    @Throws(IOException::class, XmlPullParserException::class)
    private fun readEntry(
        name: String,
        header: RegionManager.City?,
        parser: XmlPullParser,
        currentDict: RegionManager.Province
    ): RegionManager.City? {
        // Local copy so the new city can be returned to readDicts.
        var header: RegionManager.City? = header
        if (name == "key") {
            header = RegionManager.City()
            header.name = parser.nextText()
            header.points = ArrayList()
        } else if (name == "string") {
            val str = parser.nextText()
            try {
                // Comma-separated numbers are read two at a time, second one first.
                str.split(",").chunked(2) { list ->
                    val maxSpeed = list[0]
                    // "10,20" gives Point(20.0, 10.0) (longitude 20, latitude 10). With an odd count the last chunk has one
                    // item, so this throws and is caught below. Points added before that stay on
                    // the header, but the entry is not added.
                    val minSpeed = list[1]
                    header?.points?.add(
                        RegionManager.Point(
                            minSpeed.toDouble(),
                            maxSpeed.toDouble()
                        )
                    )
                }
                // Runs once per string, so a second string under the same key adds the same City
                // again with the new points appended.
                currentDict.cities?.add(header)
            } catch (e: Exception) {
                Log.d(e.message)
            }

        }
        // readDicts keeps this as the header for the next tag.
        return header
    }
}
