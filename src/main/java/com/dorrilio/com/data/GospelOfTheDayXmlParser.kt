/*
 * Turns an XML feed read from a stream into a list of Entry values using a pull parser. The parse
 * method positions the parser on the root, and readFeed walks the children of feed, handing each
 * entry element to readEntry. That method dispatches title, summary and content to reader helpers
 * and discards anything else through skip. Every helper must leave the parser on its element's end
 * tag, so the enclosing loop resumes at the right depth.
 */
package com.dorrilio.com.data

import android.util.Xml
import java.io.IOException
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

// We don't use namespaces
internal val ns: String? = null

class GospelOfTheDayXmlParser {

    fun parse(inputStream: InputStream): List<Entry> {
        // The use block closes the stream once parsing finishes or throws.
        inputStream.use { inputstream ->
            val parser: XmlPullParser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(inputstream, null)
            // Skips leading whitespace to reach the root start tag, so readFeed's require can
            // check that it is feed.
            parser.nextTag()
            return readFeed(parser)
        }
    }

    private fun readFeed(parser: XmlPullParser): List<Entry> {
        val entries = mutableListOf<Entry>()

        parser.require(XmlPullParser.START_TAG, ns, "feed")
        // The first END_TAG seen at this level is feed's own, because readEntry and skip consume
        // nested elements whole.
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }

            // Starts by looking for the entry tag
            if (parser.name == "entry") {
                entries += readEntry(parser)
            } else {
                skip(parser)
            }
        }
        return entries
    }

    private fun readEntry(parser: XmlPullParser): Entry {
        parser.require(XmlPullParser.START_TAG, ns, "entry")
        var title: String? = null
        var summary: String? = null
        var paragraph: String? = null
        while (parser.next() != XmlPullParser.END_TAG) {
            if (parser.eventType != XmlPullParser.START_TAG) {
                continue
            }
            System.err.println("PARSER NAME " + parser.name)
            when (parser.name) {
                "title" -> title = readTitle(parser)
                "summary" -> summary = readSummary(parser)
                "content" -> paragraph = readParagraph(parser)
                else -> skip(parser)
            }
        }
        return Entry(title, summary, paragraph)
    }

    private fun readTitle(parser: XmlPullParser): String {
        parser.require(XmlPullParser.START_TAG, ns, "title")
        val title = readText(parser)
        parser.require(XmlPullParser.END_TAG, ns, "title")
        return title
    }

    private fun readParagraph(parser: XmlPullParser): String {

        System.err.println("IN READ PARAGRAPH")
        var paragraph = ""
        parser.require(XmlPullParser.START_TAG, ns, "content")

        // Rebuilds the markup inside content as a string, emitting tags as bare names without
        // attributes. Each br becomes one space and text is appended, so <p>Hi<br/>there</p>
        // yields <p>Hi there</p>. The loop stops once the parser reaches a tag named content.
        do {
            parser.next()
            when {
                parser.name != null && parser.eventType == XmlPullParser.START_TAG -> {
                    if (parser.name == "br") {
                        paragraph += " "
                    } else {
                        paragraph += "<" + parser.name + ">"
                    }
                }

                parser.name != null && parser.eventType == XmlPullParser.END_TAG -> {
                    if (parser.name != "br") {
                        paragraph += "</" + parser.name + ">"
                    }
                }

                parser.eventType == XmlPullParser.TEXT -> {
                    paragraph += parser.text ?: ""
                }
            }
        } while (parser.name != "content")

        parser.require(XmlPullParser.END_TAG, ns, "content")
        return paragraph
    }

    // Processes summary tags in the feed.
    private fun readSummary(parser: XmlPullParser): String {
        parser.require(XmlPullParser.START_TAG, ns, "summary")
        val summary = readText(parser)
        parser.require(XmlPullParser.END_TAG, ns, "summary")
        return summary
    }

    // For the tags title and summary, extracts their text values.
    private fun readText(parser: XmlPullParser): String {
        var result = ""
        // When the element is empty, next() already lands on the end tag and an empty string is
        // returned, so the caller's require still passes.
        if (parser.next() == XmlPullParser.TEXT) {
            result = parser.text
            parser.nextTag()
        }
        return result
    }

    /**
     * Consumes an element and all its children by counting depth from 1 at its start tag;
     * <a><b/></a> goes 1, 2, 1, 0 and stops on a's end tag.
     */
    private fun skip(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }
}
