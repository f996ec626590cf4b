package text

import android.widget.TextView

/**
 * Styles a text view once, when built: the normal text colour, the highlight (selection) colour
 * and the size in sp taken from the builder.
 */
class TextStyler(builder: Builder) {

    class Builder {
        var normalColor: Int = 0
        var highlightColor: Int = 0
        var textSize: Float = 0f
        var textView: TextView? = null
    }

    init {
        builder.textView?.let {
            it.setTextColor(builder.normalColor)
            it.highlightColor = builder.highlightColor
            if (builder.textSize > 0f) it.textSize = builder.textSize
        }
    }
}
