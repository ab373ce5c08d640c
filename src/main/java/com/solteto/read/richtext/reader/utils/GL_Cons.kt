package com.solteto.read.richtext.reader.utils

/** App-wide counters shared by the ad placements. */
object GL_Cons {
    /** File opens since the last interstitial; Main_Adapter shows one at 0 and from 3 on. */
    var limit = 0

    /** True while an interstitial is on screen, so the app-open ad stays away. */
    var isShown = false
}
