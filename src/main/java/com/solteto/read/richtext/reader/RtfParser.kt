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
    private val tags = listOf("b", "i", "u")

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
        // Bold, italic and underline as the tags open in html now have them, outermost first.
        var shown = listOf(false, false, false)
        // Fallback characters still to drop after a \uN.
        var fallback = 0

        fun switchTags(to: List<Boolean>) {
            val first = (0..2).firstOrNull { shown[it] != to[it] } ?: return
            for (level in 2 downTo first) if (shown[level]) html.append("</${tags[level]}>")
            for (level in first..2) if (to[level]) html.append("<${tags[level]}>")
            shown = to
        }

        fun emit(c: Char) {
            if (style.skip) return
            if (fallback > 0) {
                fallback--
                return
            }
            switchTags(listOf(style.bold, style.italic, style.underline))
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
        switchTags(listOf(false, false, false))
        return RtfDocument("<html><body style=\"white-space:pre-wrap\">$html</body></html>", text.toString())
    }
}
