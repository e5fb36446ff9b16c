/*
 * Injects a viewport meta tag, a theme meta tag and a CSS block built from the current font size
 * and theme into an HTML document's head using Jsoup, then returns the re-serialized HTML. Both
 * updatedContent overloads parse the content, append the output of getStyle and return
 * document.html(). The screen metrics come from system Resources once, when the object
 * initializes, and are reused for every later call.
 */
package name.lifelines.app.utils

import android.content.res.Resources
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

object WebViewStyleConstants {
    private val webViewTextColor = "#000000"
    /**
     * These values are raw pixel sizes taken once; later changes to the display, such as rotation,
     * are not picked up.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels
    private val screenHeight = Resources.getSystem().displayMetrics.heightPixels
    private val dpi = Resources.getSystem().displayMetrics.densityDpi
    fun updatedContent(
        content: String,
        currentFontSize: BaseFontSize,
        currentTheme: BaseTheme
    ): String {
        // Jsoup.parse builds html, head and body elements even for a body-only fragment, so head()
        // always has a place to append to.
        val document = Jsoup.parse(content)
        document.head().append(
            getStyle(
                currentFontSize,
                currentTheme
            )
        )
        // html() serializes the whole document, including any html, head and body wrappers that
        // Jsoup generated.
        return document.html()
    }

    fun updatedContent(
        content: String,
        currentFontSize: BaseFontSize,
        currentTheme: BaseTheme,
        width: Int,
        contentWidth: Int
    ): String {
        // Same flow as the first overload, except that width and contentWidth are also passed on
        // to getStyle.
        val document = Jsoup.parse(content)
        document.head().append(getStyle(currentFontSize, currentTheme, width, contentWidth))
        return document.html()
    }

    /**
     * The ui-theme value is "light" only for a LightTheme; any other BaseTheme gives "dark".
     * Dividing textSize() by 1f yields a Float, so a size of 16 prints as 16.0px. The iframe
     * height is screenWidth × 0.563 written as a Double with no unit, so 1080 gives 608.04. The
     * img max-height works the same way from screenHeight.
     */
    fun getStyle(
        currentFontSize: BaseFontSize,
        currentTheme: BaseTheme,
        width: Int? = null,
        contentWidth: Int? = null
    ): String {
        // The meta lines start at column zero, so trimIndent removes no indentation here and only
        // drops the blank first line.
        return """
<meta name="viewport"  content="width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0"/>
<meta name="ui-theme" content="${if (currentTheme is LightTheme) "light" else "dark"}"/>                    <style>
                       @font-face {
                           font-family: Roboto Slab;
                           src: url("file:///android_res/font/robotoslab_regular.ttf")
                       }
                       :root {                            background: ${currentTheme.detailsBackgroundColor()}                       }                       h1, h2, h3, h4, h5, h6 {
                           font-family: proxima nova;
                        }
                        blockquote {
                            font-family: Roboto Slab;
                            font-style: normal;
                            font-weight: 400;
                            font-size: ${currentFontSize.textSize().div(1f)}px;
                            line-height: ${currentFontSize.textLineSize()}px;
                            color: ${currentTheme.textPrimaryColorHex()};
                            word-break: break-word
                        }
                        p {
                            width: 100%;
                            min-width: 100%;
                            font-family: Roboto Slab;
                            font-style: normal;
                            font-weight: 400;
                            font-size: ${currentFontSize.textSize().div(1f)}px;
                            line-height: ${currentFontSize.textLineSize()}px;
                            color: ${currentTheme.textPrimaryColorHex()};
                            word-break: break-word
                        }
                        a {
                            color: ${currentTheme.purpleHex()};
                            text-decoration: none;
                        }
                        iframe {
                                min-width: 100%;
                                width: 100px;
                                *width: 100%;
                                height: ${screenWidth.times(0.563)};
                                *height: ${screenWidth.times(0.563)};
                        }
                        img {
                            width:auto;
                            height:auto;
                            max-width:100%;
                            max-height:${screenHeight.times(0.563)}
                        }
                        body {
                            margin-left:0px;
                            margin-top: 0px;
                            margin-right: 0px;
                            margin-bottom: 0px;
                            font-family: Roboto Slab;
                            font-style: normal;
                            word-break: break-all;
                            font-weight: 400;
                            font-size: ${currentFontSize.textSize().div(1f)}px;
                            line-height: ${currentFontSize.textLineSize()}px;
                            color: ${currentTheme.textPrimaryColorHex()};
                            word-break: break-word
                        }
                    </style>""".trimIndent()
    }

}
