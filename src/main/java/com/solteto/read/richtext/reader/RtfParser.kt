package com.solteto.read.richtext.reader

import java.nio.charset.Charset

/** An RTF document as HTML for the WebView and as plain text for the AI actions. */
class RtfDocument(val html: String, val text: String)

/**
 * Reads the text of an RTF file: paragraphs, line breaks and tabs, bold, italic and underline
 * scoped by { } groups, \'hh and \uN escapes and \\ \{ \}. The font, colour and style tables,
 * \info, \pict and every \* destination are left out.
 */
object RtfParser {
    private val skippedDestinations = setOf(
        "fonttbl", "colortbl", "stylesheet", "info", "pict", "header", "footer", "listtable",
        "listoverridetable", "object"
    )
    private val ansi = Charset.forName("windows-1252")

    private data class Style(
        var bold: Boolean = false,
        var italic: Boolean = false,
        var underline: Boolean = false,
        var skip: Boolean = false,
        var unicodeFallback: Int = 1
    )

    fun parse(rtf: String): RtfDocument {
        val html = StringBuilder()
        val text = StringBuilder()
        val groups = ArrayDeque<Style>()
        var style = Style()
        // The formatting of the tags open in html now.
        var shown = Style()
        // Fallback characters still to drop after a \uN.
        var fallback = 0

        fun closeTags() {
            if (shown.underline) html.append("</u>")
            if (shown.italic) html.append("</i>")
            if (shown.bold) html.append("</b>")
        }

        fun emit(c: Char) {
            if (style.skip) return
            if (fallback > 0) {
                fallback--
                return
            }
            if (style.bold != shown.bold || style.italic != shown.italic || style.underline != shown.underline) {
                closeTags()
                if (style.bold) html.append("<b>")
                if (style.italic) html.append("<i>")
                if (style.underline) html.append("<u>")
                shown = style.copy()
            }
            text.append(c)
            when (c) {
                '&' -> html.append("&amp;")
                '<' -> html.append("&lt;")
                '>' -> html.append("&gt;")
                else -> html.append(c)
            }
        }

        var i = 0
        while (i < rtf.length) {
            val c = rtf[i++]
            when {
                c == '{' -> {
                    groups.addLast(style.copy())
                    fallback = 0
                }
                c == '}' -> {
                    style = groups.removeLastOrNull() ?: style
                    fallback = 0
                }
                c == '\r' || c == '\n' -> {}
                c != '\\' -> emit(c)
                i >= rtf.length -> {}
                rtf[i] == '\'' -> {
                    val code = rtf.substring(i + 1, minOf(i + 3, rtf.length)).toIntOrNull(16)
                    if (code != null) emit(String(byteArrayOf(code.toByte()), ansi)[0])
                    i += 3
                }
                rtf[i] in 'a'..'z' || rtf[i] in 'A'..'Z' -> {
                    val wordStart = i
                    while (i < rtf.length && (rtf[i] in 'a'..'z' || rtf[i] in 'A'..'Z')) i++
                    val word = rtf.substring(wordStart, i)
                    val paramStart = i
                    if (i < rtf.length && rtf[i] == '-') i++
                    while (i < rtf.length && rtf[i].isDigit()) i++
                    val param = rtf.substring(paramStart, i).toIntOrNull()
                    // A space ends the control word and is not text.
                    if (i < rtf.length && rtf[i] == ' ') i++
                    when (word) {
                        "par", "line" -> emit('\n')
                        "tab" -> emit('\t')
                        "b" -> style.bold = param != 0
                        "i" -> style.italic = param != 0
                        "ul" -> style.underline = param != 0
                        "ulnone" -> style.underline = false
                        "plain" -> {
                            style.bold = false
                            style.italic = false
                            style.underline = false
                        }
                        "uc" -> style.unicodeFallback = param ?: 1
                        "u" -> if (param != null) {
                            emit((if (param < 0) param + 65536 else param).toChar())
                            fallback = style.unicodeFallback
                        }
                        in skippedDestinations -> style.skip = true
                    }
                }
                else -> when (val symbol = rtf[i++]) {
                    '\\', '{', '}' -> emit(symbol)
                    '*' -> style.skip = true
                    '~' -> emit('\u00A0')
                    '_' -> emit('-')
                    '\r', '\n' -> emit('\n')
                }
            }
        }
        closeTags()
        return RtfDocument("<html><body style=\"white-space:pre-wrap\">$html</body></html>", text.toString())
    }
}
