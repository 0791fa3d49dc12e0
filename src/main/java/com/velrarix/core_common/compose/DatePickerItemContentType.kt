package com.velrarix.core_common.compose

// Items carry no content type; the index is still looked up in the list.
class DatePickerItemContentType(private val items: List<Pair<Int, String>>)
    : (Int) -> Any?{

    override fun invoke(index: Int): Any? {
        // An out-of-range index throws here before null is returned.
        items[index]
        return null
    }
}
