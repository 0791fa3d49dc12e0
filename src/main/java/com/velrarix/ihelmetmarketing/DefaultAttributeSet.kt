/*
 * Implements Android's AttributeSet, the interface through which views and styles read attribute
 * values. Its getters use two lookup styles: by position in the set (index), or by namespace plus
 * attribute name. The typed getters for list, boolean, resource, int, unsigned int and float
 * values each exist in both forms and take a defaultValue. The id, class and style getters cover
 * the special attributes of an element.
 */
package com.velrarix.ihelmetmarketing

import android.util.AttributeSet

class DefaultAttributeSet : AttributeSet {
    override fun getAttributeCount(): Int {
        TODO("Not yet implemented")
    }

    override fun getAttributeName(index: Int): String {
        TODO("Not yet implemented")
    }

    override fun getAttributeValue(index: Int): String {
        TODO("Not yet implemented")
    }

    override fun getAttributeValue(namespace: String?, name: String?): String {
        TODO("Not yet implemented")
    }

    override fun getPositionDescription(): String {
        TODO("Not yet implemented")
    }

    override fun getAttributeNameResource(index: Int): Int {
        TODO("Not yet implemented")
    }

    /**
     * options lists the allowed strings for a list-valued attribute, and the Int result is a
     * position in that list, with defaultValue as the fallback.
     */
    override fun getAttributeListValue(
        namespace: String?,
        attribute: String?,
        options: Array<out String>?,
        defaultValue: Int
    ): Int {
        TODO("Not yet implemented")
    }

    override fun getAttributeListValue(index: Int, options: Array<out String>?, defaultValue: Int): Int {
        TODO("Not yet implemented")
    }

    override fun getAttributeBooleanValue(namespace: String?, attribute: String?, defaultValue: Boolean): Boolean {
        TODO("Not yet implemented")
    }

    override fun getAttributeBooleanValue(index: Int, defaultValue: Boolean): Boolean {
        TODO("Not yet implemented")
    }

    override fun getAttributeResourceValue(namespace: String?, attribute: String?, defaultValue: Int): Int {
        TODO("Not yet implemented")
    }

    override fun getAttributeResourceValue(index: Int, defaultValue: Int): Int {
        TODO("Not yet implemented")
    }

    override fun getAttributeIntValue(namespace: String?, attribute: String?, defaultValue: Int): Int {
        TODO("Not yet implemented")
    }

    override fun getAttributeIntValue(index: Int, defaultValue: Int): Int {
        TODO("Not yet implemented")
    }

    /**
     * Unsigned values still come back as a signed Int, so any unsigned value above Int.MAX_VALUE
     * appears negative to Kotlin callers.
     */
    override fun getAttributeUnsignedIntValue(namespace: String?, attribute: String?, defaultValue: Int): Int {
        TODO("Not yet implemented")
    }

    override fun getAttributeUnsignedIntValue(index: Int, defaultValue: Int): Int {
        TODO("Not yet implemented")
    }

    override fun getAttributeFloatValue(namespace: String?, attribute: String?, defaultValue: Float): Float {
        TODO("Not yet implemented")
    }

    override fun getAttributeFloatValue(index: Int, defaultValue: Float): Float {
        TODO("Not yet implemented")
    }

    override fun getIdAttribute(): String {
        TODO("Not yet implemented")
    }

    override fun getClassAttribute(): String {
        TODO("Not yet implemented")
    }

    /**
     * Here defaultValue pairs with the resource reference of the id attribute rather than with an
     * index or a name.
     */
    override fun getIdAttributeResourceValue(defaultValue: Int): Int {
        TODO("Not yet implemented")
    }

    override fun getStyleAttribute(): Int {
        TODO("Not yet implemented")
    }
}
